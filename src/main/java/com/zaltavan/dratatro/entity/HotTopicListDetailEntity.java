/*
 * Holds a list of nested entries with an id, a title, a thumbnail, a column id and name, a hot
 * index, a release date and time, and click and comment counts. The counts are ints that default
 * to 0; every other field, hotIndex included, is a string that stays null when not set.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class HotTopicListDetailEntity {
    /**
     * Null until set; the getter returns the stored list itself rather than a copy.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String sysId;
        private String title;
        private String thumbnail;
        /**
         * The column id and name are stored independently, and nothing keeps them consistent.
         */
        private String columnId;
        private String columnName;
        /**
         * Text here, while HotListEntity stores its indices as doubles, so values cannot move
         * between the two without parsing.
         */
        private String hotIndex;
        /**
         * Date and time are separate strings, never joined or parsed in this class.
         */
        private String releaseDate;
        private String releaseTime;
        /**
         * Primitive int counts, so a value of 0 means either a real zero or never set.
         */
        private int clickNum;
        private int commentsNum;

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getHotIndex() {
            return hotIndex;
        }

        public void setHotIndex(String hotIndex) {
            this.hotIndex = hotIndex;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public int getCommentsNum() {
            return commentsNum;
        }

        public void setCommentsNum(int commentsNum) {
            this.commentsNum = commentsNum;
        }
    }
}
