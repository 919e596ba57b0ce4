package dratatro.zaltavan.com.xclibrary.collection.mvp.model

/**
 * One collected essay question; type "01" is a past paper.
 */
class SLSubjectEntity {
    var id: Long? = null
    var essayQuestionId = 0L
    var title: String? = null
    var status = 0
    var type: String? = null
}
