package com.qualatec.commonlibrary.base;

import java.util.List;

/**
 * Answer of the common list endpoints: a list of named entries.
 */
public class CommonListResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
