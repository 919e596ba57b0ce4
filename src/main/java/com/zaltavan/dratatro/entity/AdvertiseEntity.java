/*
 * Response model that adds a list of advertisement items to BaseEntity. Each item holds an id, an
 * image address, a relation type and content, and a state, all stored as plain strings.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class AdvertiseEntity extends BaseEntity {

    /**
     * Null until set; an empty response body leaves it that way.
     */
    private List<ResultBean> result;

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One advertisement item. Every field is a String that stays null when its key is absent, and
     * the getters return the stored value unchanged.
     */
    public static class ResultBean {
        /**
         * sysId : String
         * imgUrl : String
         * relationType : String
         * relationContent : String
         * state : String
         */

        private String sysId;
        private String imgUrl;
        /**
         * relationType and relationContent are independent fields; nothing here checks that they
         * are set together.
         */
        private String relationType;
        private String relationContent;
        private String state;

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setRelationType(String relationType) {
            this.relationType = relationType;
        }

        public void setRelationContent(String relationContent) {
            this.relationContent = relationContent;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getSysId() {
            return sysId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getRelationType() {
            return relationType;
        }

        public String getRelationContent() {
            return relationContent;
        }

        public String getState() {
            return state;
        }
    }
}
