/*
 * Carries a chapter index and a mode value as one mutable event object.
 */
package dratatro.zaltavan.com.xclibrary.collection

class XCEditA2FEvent {

    /**
     * current 当前章节下标
     */
    var current: Int = 0
    var mode: Int = 0

    constructor(current: Int, mode: Int) {
        this.current = current
        this.mode = mode
    }
}
