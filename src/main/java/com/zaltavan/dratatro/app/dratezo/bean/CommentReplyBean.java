/*
 * Holds a reply's text, set once by the constructor.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

public class CommentReplyBean {
    private String content;

    public CommentReplyBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
