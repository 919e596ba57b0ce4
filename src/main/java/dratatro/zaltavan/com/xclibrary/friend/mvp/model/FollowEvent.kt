package dratatro.zaltavan.com.xclibrary.friend.mvp.model

/**
 * Event carrying the follow state of the user userId; state stays mutable.
 */
class FollowEvent(var state:Int, var userId:String?)
