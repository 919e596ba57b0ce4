/*
 * Immutable event carrying an Int position and a Long oneTime value.
 */
package dratatro.zaltavan.com.xclibrary.speed.mvp.model

class XCSpeedF2AEvent(val position:Int,val oneTime:Long)
