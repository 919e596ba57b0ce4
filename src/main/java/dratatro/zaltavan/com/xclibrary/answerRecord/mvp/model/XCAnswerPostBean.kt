/*
 * Holds the exam type and the optional paging cursor sent to getAnswerRecord.
 */
package dratatro.zaltavan.com.xclibrary.answerRecord.mvp.model

class XCAnswerPostBean constructor(var examType: Int,var lastId: Long?) {
}
