/*
 * Callback that receives a loaded list of FriendFollowEntity items.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendFollowEntity

interface FansFollowView : MyView {
    fun getListSuccess(data: List<FriendFollowEntity>)
}
