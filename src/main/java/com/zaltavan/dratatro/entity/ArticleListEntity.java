/*
 * Plain data holder for a list of articles. Each has an id, a title, a column name, a click count,
 * created and updated dates, and an item type.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class ArticleListEntity {
    /**
     * Stays null until it is set; an empty answer is not turned into an empty list.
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
        private String columnName;
        /**
         * An int, so a value that is never set reads as 0, not null.
         */
        private int clickNum;
        /**
         * Both dates are kept as strings in whatever format was supplied; no parsing happens here.
         */
        private String createDate;
        private String updDate;
        /**
         * Also an int that defaults to 0; its meaning is left to the code that reads it.
         */
        private int itemType;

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

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdDate() {
            return updDate;
        }

        public void setUpdDate(String updDate) {
            this.updDate = updDate;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
