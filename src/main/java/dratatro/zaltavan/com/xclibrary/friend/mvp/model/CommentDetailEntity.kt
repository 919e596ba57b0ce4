package dratatro.zaltavan.com.xclibrary.friend.mvp.model

/**
 * The detail of a comment; CommentDetailView names it, nothing reads it yet.
 */
class CommentDetailEntity
