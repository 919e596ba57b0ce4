/*
 * Wraps a list of strings under result, stored as given and null until set.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

import java.util.List;

public class SelectTypeAreaBean {
    private List<String> result;

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
