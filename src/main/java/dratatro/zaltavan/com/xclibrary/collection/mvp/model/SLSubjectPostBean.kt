package dratatro.zaltavan.com.xclibrary.collection.mvp.model

/**
 * Query of the collected essay questions, paged after lastId.
 */
class SLSubjectPostBean {
    var area: String? = null
    var year: String? = null
    var lastId: Long? = null
    var pageSize = 0
}
