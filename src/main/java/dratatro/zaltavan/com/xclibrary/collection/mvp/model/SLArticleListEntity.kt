package dratatro.zaltavan.com.xclibrary.collection.mvp.model

/**
 * One collected article; isSelected is local state of the edit mode.
 */
class SLArticleListEntity {
    var relationalType: String? = null
    var relationId: String? = null
    var packageId: String? = null
    var sysId: String? = null
    var articelTitle: String? = null
    var typeName: String? = null
    var createDate: String? = null
    var isSelected = false
}
