package dratatro.zaltavan.com.xclibrary.zhenti.mvp.model

/**
 * The page request of the paper list, filtered by area, year and name.
 */
class XCPostZTListBean {
    var type = 0
    var area: String? = null
    var year: String? = null
    var name: String? = null
    var lastId: Long? = null
}
