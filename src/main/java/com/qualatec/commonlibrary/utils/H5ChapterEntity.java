/*
 * Plain data holder the JSON parser fills from a bridge command: method names the action and
 * params carries its arguments. ParamsBean is one flat set of optional fields shared by every
 * method, so any field a command does not send stays null.
 */
package com.qualatec.commonlibrary.utils;

/**
 * A command sent by an H5 page through the JS bridge, e.g.
 * {"method":"courseDetail","params":{"packageId":"1","catalogId":"2","resourceId":"3"}}.
 */
public class H5ChapterEntity {
    private String method;
    /**
     * Null when the command carries no params object.
     */
    private ParamsBean params;

    public String getMethod() {
        return method;
    }

    /**
     * The method value decides which params fields matter; this class does not check that they
     * match.
     */
    public void setMethod(String method) {
        this.method = method;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Every value is text, ids and price included.
     */
    public static class ParamsBean {
        /**
         * Every field is optional; which ones arrive depends on the command's method.
         */
        private String address;
        private String articleId;
        private String catalogId;
        private String examPaperId;
        private String goodsId;
        /**
         * goodsType and relationalType are codes kept as text; this class gives them no meaning.
         */
        private String goodsType;
        /**
         * Text as well, so compare it as a string or parse it first.
         */
        private String level;
        private String mockId;
        private String name;
        private String packageId;
        /**
         * Price arrives as text and is not parsed here; convert it before doing arithmetic with
         * it.
         */
        private String price;
        private String relationId;
        private String relationalType;
        private String resourceId;
        /**
         * Kept exactly as sent, like every other id here.
         */
        private String subjectTypeRelationId;
        private String sysId;
        /**
         * Stored as sent; this class neither checks nor encodes it.
         */
        private String url;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public String getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(String catalogId) {
            this.catalogId = catalogId;
        }

        public String getExamPaperId() {
            return examPaperId;
        }

        public void setExamPaperId(String examPaperId) {
            this.examPaperId = examPaperId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getMockId() {
            return mockId;
        }

        public void setMockId(String mockId) {
            this.mockId = mockId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        /**
         * Returns the raw text, or null when the command carried no price.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getSubjectTypeRelationId() {
            return subjectTypeRelationId;
        }

        public void setSubjectTypeRelationId(String subjectTypeRelationId) {
            this.subjectTypeRelationId = subjectTypeRelationId;
        }

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
