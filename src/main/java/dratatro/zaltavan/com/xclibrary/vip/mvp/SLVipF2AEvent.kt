/*
 * Groups a mode, a change flag, a price and a system id into one mutable event object.
 */
package dratatro.zaltavan.com.xclibrary.vip.mvp

class SLVipF2AEvent(
    var mode: Int,
    var needChange: Boolean,
    var pice: Float,
    var sysId: String
)
