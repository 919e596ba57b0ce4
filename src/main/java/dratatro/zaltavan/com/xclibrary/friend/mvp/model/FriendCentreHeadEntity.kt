package dratatro.zaltavan.com.xclibrary.friend.mvp.model

/**
 * The header of a user's centre page; wherFollow 0 none, 1 following, 2 oneself, 3 both ways.
 */
class FriendCentreHeadEntity {
    var userName = ""
    var attentionNum = 0
    var fansNum = 0
    var dynamicNum = 0
    var msgNum = 0
    var wherFollow = 0
    var isCelebrity = 0
    var isSlVip = 0
    var isXcVip = 0
}
