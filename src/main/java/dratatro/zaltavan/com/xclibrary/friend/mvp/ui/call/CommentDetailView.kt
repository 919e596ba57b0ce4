/*
 * Callback that a presenter calls with a loaded comment detail entity.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.CommentDetailEntity

interface CommentDetailView:MyView {
    fun commentSuccess(data: CommentDetailEntity)
}
