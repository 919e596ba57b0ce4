package dratatro.zaltavan.com.xclibrary.friend.mvp.model

/**
 * Event carrying a single follow state; state stays mutable.
 */
class FollowEvent(var state:Int)
