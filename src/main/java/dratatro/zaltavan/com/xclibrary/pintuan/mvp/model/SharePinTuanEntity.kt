package dratatro.zaltavan.com.xclibrary.pintuan.mvp.model

/**
 * What the group-booking share shows; path opens it in the mini program.
 */
class SharePinTuanEntity {
    var path: String? = null
    var userName: String? = null
    var title: String? = null
    var content: String? = null
    var url: String? = null
    var iconImg: String? = null
}
