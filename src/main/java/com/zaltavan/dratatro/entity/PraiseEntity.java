/*
 * Holds a relationalType, a relationId, a packageId, text content and a list of image strings,
 * each set on its own through a setter with no checks between them.
 */
package com.zaltavan.dratatro.entity;

import java.util.ArrayList;

public class PraiseEntity {
    private String relationalType;
    private String relationId;
    private String packageId;
    private String content;
    /**
     * Declared as ArrayList rather than List, so setImageList accepts only ArrayList instances.
     * The getter returns the stored list itself, and the field is null until set.
     */
    private ArrayList<String> imageList;

    public String getRelationalType() {
        return relationalType;
    }

    public void setRelationalType(String relationalType) {
        this.relationalType = relationalType;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }
}
