package dratatro.zaltavan.com.xclibrary.zhenti.mvp.model

/**
 *描述：答题状态变化事件
 */
class XCAnswerStateEvent(var state:Int,var record:Long)
