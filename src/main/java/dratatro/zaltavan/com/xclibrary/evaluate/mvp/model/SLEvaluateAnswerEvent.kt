/*
 * Carries a position plus either a single int value or a list of items. The field the chosen
 * constructor leaves unset keeps its default, 0 or null.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.model

class SLEvaluateAnswerEvent {
    var position: Int = 0
    var value: Int = 0
    var bean: List<SLEvaluateBean.list>? = null

    constructor(position: Int, value: Int) {
        this.position = position
        this.value = value
    }
    constructor(position: Int, bean: List<SLEvaluateBean.list>) {
        this.position = position
        this.bean = bean
    }
}
