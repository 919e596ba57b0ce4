/*
 * Holds a list of nested entries, each carrying a name, an image URL and a group booking id as
 * plain strings passed through setters unchanged.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class CourseHomeBannerEntity {
    /**
     * Null until set; getResult hands back this same list, so changes made through it show up
     * here.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String name;
        private String imageUrl;
        /**
         * Kept as text, and no format is checked when it is set.
         */
        private String groupBookingId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getGroupBookingId() {
            return groupBookingId;
        }

        public void setGroupBookingId(String groupBookingId) {
            this.groupBookingId = groupBookingId;
        }
    }
}
