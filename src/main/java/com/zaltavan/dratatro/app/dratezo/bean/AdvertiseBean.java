/*
 * Holds an advertisement payload under result: an image URL and a related link, each a plain
 * string with a getter and setter. Result and both strings stay null until set.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

public class AdvertiseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String imgUrl;
        private String relationLink;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getRelationLink() {
            return relationLink;
        }

        public void setRelationLink(String relationLink) {
            this.relationLink = relationLink;
        }
    }
}
