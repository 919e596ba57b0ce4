/*
 * Pairs a method name with a map of string parameters; both are plain fields with getters and
 * setters, and neither has a default.
 */
package com.zaltavan.dratatro.entity;

import java.util.Map;

public class ArticleContentParamsEntity {
    private String method;
    private Map<String, String> params;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
