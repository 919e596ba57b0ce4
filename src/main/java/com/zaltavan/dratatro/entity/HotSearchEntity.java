/*
 * Holds a list of nested entries, each carrying a single words string.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class HotSearchEntity {
    /**
     * Null until set, and getResult returns this same list, so callers need a null check before
     * iterating it.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}
