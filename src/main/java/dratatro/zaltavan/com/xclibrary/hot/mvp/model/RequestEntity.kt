package dratatro.zaltavan.com.xclibrary.hot.mvp.model

/**
 * A page request: the list type, the cursor and the page size.
 */
class RequestEntity(var type: String?, var nextPage: String?, var pageSize: Int) {
    constructor(nextPage: String?, pageSize: Int) : this(null, nextPage, pageSize)
}
