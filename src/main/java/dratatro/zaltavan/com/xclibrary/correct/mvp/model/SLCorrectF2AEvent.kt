/*
 * Reports one tab's price and count to the purchase screen, with a redisplay flag.
 */
package dratatro.zaltavan.com.xclibrary.correct.mvp.model

class SLCorrectF2AEvent(var position: Int, var needChange: Boolean, var pice: String, var count: Int)
