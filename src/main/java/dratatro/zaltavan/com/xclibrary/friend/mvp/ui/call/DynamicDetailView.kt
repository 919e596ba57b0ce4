/*
 * Callbacks for a dynamic detail screen: the loaded dynamic, a comment success signal with no
 * data, and one comment item.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.DynamicDetailEntity

interface DynamicDetailView : MyView {
    fun dynamicSuccess(data: DynamicDetailEntity)
    fun commentSuccess()
    fun commentDetail(data: DynamicDetailEntity.CommentAllOutVOListBeanX)
}
