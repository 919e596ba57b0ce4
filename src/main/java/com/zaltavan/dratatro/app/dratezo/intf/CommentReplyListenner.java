/*
 * Callbacks for a list position: a praise toggle and a reply action.
 */
package com.zaltavan.dratatro.app.dratezo.intf;

public interface CommentReplyListenner {

    void onPraise(int position, boolean isPraise);

    void onReply(int position);

}
