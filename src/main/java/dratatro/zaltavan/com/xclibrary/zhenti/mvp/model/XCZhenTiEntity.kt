package dratatro.zaltavan.com.xclibrary.zhenti.mvp.model

/**
 * One paper of a list; status 3 is done, recordId then names the answer record.
 */
class XCZhenTiEntity {
    var paperId = 0L
    var paperName: String? = null
    var answerCount = 0
    var status = 0
    var recordId = 0L
}
