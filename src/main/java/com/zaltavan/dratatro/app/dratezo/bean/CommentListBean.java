/*
 * Wraps a list of comments under result; the list is stored and returned as given and is null
 * until set.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommentsDTOList;
import java.util.List;

public class CommentListBean {
    private List<CommentsDTOList> result;

    public List<CommentsDTOList> getResult() {
        return result;
    }

    public void setResult(List<CommentsDTOList> result) {
        this.result = result;
    }
}
