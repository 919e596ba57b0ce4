package dratatro.zaltavan.com.xclibrary.collection.mvp.model

/**
 * Body of the article collection list and delete requests.
 */
class XCCollectionPostBean {
    var pageSize: Int? = null
    var nextPage: String? = null
    var relationalType: String? = null
    var relationId: String? = null
    var packageId: String? = null
}
