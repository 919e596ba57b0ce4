/*
 * Wraps a two-level nesting: result holds one course detail, which carries a title, an author, a
 * resource type, two URL strings, a duration and a size. Reaching a field takes
 * getResult().getCourseDetail(), with a null check at each step, since either level may be unset.
 */
package com.zaltavan.dratatro.entity;

public class GetAppChapterDetailEntity {
    private ResultBean result;

    /**
     * Returns the stored object itself, so setters called on it change this entity.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Null unless set; nothing in this class creates it.
         */
        private CourseDetailBean courseDetail;

        public CourseDetailBean getCourseDetail() {
            return courseDetail;
        }

        public void setCourseDetail(CourseDetailBean courseDetail) {
            this.courseDetail = courseDetail;
        }

        public static class CourseDetailBean {
            private String title;
            private String authorName;
            /**
             * Kept as free text rather than a fixed set of values, so any string is accepted.
             */
            private String resourceType;
            private String soundUrl;
            private String originalUrl;
            /**
             * Primitive double, so it reads 0.0 when never set, while urlsize beside it is text
             * and reads null.
             */
            private double urlDuration;
            private String urlsize;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getResourceType() {
                return resourceType;
            }

            public void setResourceType(String resourceType) {
                this.resourceType = resourceType;
            }

            public String getSoundUrl() {
                return soundUrl;
            }

            public void setSoundUrl(String soundUrl) {
                this.soundUrl = soundUrl;
            }

            public String getOriginalUrl() {
                return originalUrl;
            }

            public void setOriginalUrl(String originalUrl) {
                this.originalUrl = originalUrl;
            }

            public double getUrlDuration() {
                return urlDuration;
            }

            public void setUrlDuration(double urlDuration) {
                this.urlDuration = urlDuration;
            }

            public String getUrlsize() {
                return urlsize;
            }

            public void setUrlsize(String urlsize) {
                this.urlsize = urlsize;
            }
        }
    }
}
