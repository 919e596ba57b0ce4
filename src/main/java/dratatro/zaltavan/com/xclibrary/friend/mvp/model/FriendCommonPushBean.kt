package dratatro.zaltavan.com.xclibrary.friend.mvp.model

/**
 * Body of the follow request.
 */
class FriendCommonPushBean(var userId: String)
