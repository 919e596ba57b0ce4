/*
 * Holder for posting a comment: a relation type and id, plus the comment text, all fixed by the
 * constructor and exposed through getters only.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

public class CommentPostBean {
    private String relationType;
    private long relationId;
    private String content;

    public CommentPostBean(String relationType, long relationId, String content) {
        this.relationType = relationType;
        this.relationId = relationId;
        this.content = content;
    }

    public String getRelationType() {
        return relationType;
    }

    public long getRelationId() {
        return relationId;
    }

    public String getContent() {
        return content;
    }
}
