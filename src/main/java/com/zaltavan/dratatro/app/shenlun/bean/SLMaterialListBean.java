/*
 * Holds a list of entries, each pairing a title string with a content string. The outer list and
 * both strings stay null until their setters run, and each getter returns whatever its setter last
 * stored.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

import java.util.List;

public class SLMaterialListBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
