/*
 * Success and failure callbacks for a FriendSayRvEntity feed, with nested interfaces for like and
 * follow actions.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRvEntity

interface SonFriendTypeView : MyView {

    fun getFriendSaySuccess(data: List<FriendSayRvEntity>)
    fun getFriendSayfial()

    /**
     * Like and follow results carry only the item's list position, not its data.
     */
    interface Likes : MyView {
        fun addLikesSuccess(position: Int)
        fun deleteLikesSuccess(position: Int)
    }

    interface Follow : MyView {
        fun addFollowSuccess(position: Int)
        fun deleteFollowSuccess(position: Int)
    }

}
