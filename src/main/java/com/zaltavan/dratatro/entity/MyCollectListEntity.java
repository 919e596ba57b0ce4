/*
 * Holds a list of nested entries, each with an id, the id and type of a related item, a package
 * id, a title, a type name and a creation date, all strings. The nested class is named
 * ResultEntity rather than ResultBean, as in the sibling entities.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class MyCollectListEntity {
    /**
     * Null until set; getResult returns this same list, so edits through it change this entity.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {
        private String sysId;
        /**
         * relationId and relationalType are stored separately and never checked against each
         * other.
         */
        private String relationId;
        private String relationalType;
        /**
         * Stored independently and may be null; nothing ties it to relationalType.
         */
        private String packageId;
        private String articelTitle;
        private String typeName;
        /**
         * Kept as text, so sorting these strings follows time order only when every value uses one
         * fixed-width, year-first format.
         */
        private String createDate;

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public String getRelationalType() {
            return relationalType;
        }

        public void setRelationalType(String relationalType) {
            this.relationalType = relationalType;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getArticelTitle() {
            return articelTitle;
        }

        public void setArticelTitle(String articelTitle) {
            this.articelTitle = articelTitle;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
