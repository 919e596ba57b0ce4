/*
 * Event pairing a string value with an int state; both fields are mutable.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.model

class LikesEvent(var value:String,var state:Int)
