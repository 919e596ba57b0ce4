package dratatro.zaltavan.com.xclibrary.friend.mvp.model

/**
 * One message of the user's centre; whetherToRead 0 is unread.
 */
class CentreMessageEntity {
    var id: Long? = null
    var userImg: String? = null
    var userName: String? = null
    var messageTime: String? = null
    var text: String? = null
    var whetherToRead = 0
    /**
     * 1 to 3 are about a dynamic, 4 about a comment.
     */
    var newsType = 0
    var dynamicId = 0L
    var commentMatchingId: Long? = null
}
