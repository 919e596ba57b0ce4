package dratatro.zaltavan.com.xclibrary.friend.mvp.model

/**
 * Body of a new comment: on a dynamic (relationId) or in reply to a comment (commentId).
 */
class PushCommentBean {
    var content: String? = null
    var relationId: String? = null
    var commentId: Long? = null
}
