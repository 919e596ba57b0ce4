package dratatro.zaltavan.com.xclibrary.friend.mvp.model

/**
 * One fan or followed user; wherFollow as in FriendCentreHeadEntity.
 */
class FriendFollowEntity {
    var followId: Long? = null
    var fansUserId = ""
    var userName: String? = null
    var userImg: String? = null
    var wherFollow = 0
    var isCelebrity = 0
    var isSlVip = 0
    var isXcVip = 0
}
