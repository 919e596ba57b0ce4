/*
 * Carries chapter position, total chapter count and clicked question number; the constructor sets
 * all three together.
 */
package dratatro.zaltavan.com.xclibrary.collection

class XCEditF2AEvent {

    /**
     * current 当前章节下标
     *
     * allSize 总章节数
     * number 点击了第几题
     */
    var current: Int = 0
    var allSize: Int = 0
    var number: Int = 0

    constructor(current: Int, allSize: Int, number: Int) {
        this.current = current
        this.allSize = allSize
        this.number = number
    }
}
