/*
 * Plain holder for one mutable mode string, with no behavior of its own.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.event

class FDPushSaySuccessEvent(
    var mode: String
)
