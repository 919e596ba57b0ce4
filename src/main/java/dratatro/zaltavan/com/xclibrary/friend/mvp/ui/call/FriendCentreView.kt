/*
 * Success and failure callbacks for header data; it does not extend MyView.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendCentreHeadEntity

interface FriendCentreView {
    fun getUserHeadSuccess(data: FriendCentreHeadEntity)
    fun getUserHeadFail()
}
