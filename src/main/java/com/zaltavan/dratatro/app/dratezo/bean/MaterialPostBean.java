/*
 * Carries one materialIds String, given at construction and replaceable by the setter; no
 * splitting or parsing of the ids happens here.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

public class MaterialPostBean {
    private String materialIds;

    public MaterialPostBean(String materialIds) {
        this.materialIds = materialIds;
    }

    public String getMaterialIds() {
        return materialIds;
    }

    public void setMaterialIds(String materialIds) {
        this.materialIds = materialIds;
    }
}
