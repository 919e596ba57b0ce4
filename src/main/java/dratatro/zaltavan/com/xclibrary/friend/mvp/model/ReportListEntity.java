/*
 * Holds the report reasons for a dynamic as one list behind a getter and setter; each reason pairs
 * a numeric id with the text shown for it.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.model;

import java.util.List;

/**
 * The report reasons offered for a dynamic.
 */
public class ReportListEntity {

    /**
     * Null until setResult is called; getResult returns this same list object.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private long id;
        private String text;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
