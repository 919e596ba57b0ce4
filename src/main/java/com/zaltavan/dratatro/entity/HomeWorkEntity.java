/*
 * Holds a list of nested work entries with a resource id, a resource type, a title, a display
 * state and a score, all strings. Values pass through the setters unchanged.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class HomeWorkEntity {
    /**
     * Null until set; getResult returns the stored list itself, so edits through it change this
     * entity.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String resourceId;
        private String resourceType;
        private String title;
        /**
         * Display state and score are text, so a score that was never set stays a null string, not
         * zero.
         */
        private String displayState;
        private String score;

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDisplayState() {
            return displayState;
        }

        public void setDisplayState(String displayState) {
            this.displayState = displayState;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
