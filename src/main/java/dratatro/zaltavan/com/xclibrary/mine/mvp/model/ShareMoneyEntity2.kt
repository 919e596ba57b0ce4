package dratatro.zaltavan.com.xclibrary.mine.mvp.model

/**
 * What the commission share shows.
 */
class ShareMoneyEntity2 {
    var title: String? = null
    var content: String? = null
    var shareUrl: String? = null
    var iconImg: String? = null
}
