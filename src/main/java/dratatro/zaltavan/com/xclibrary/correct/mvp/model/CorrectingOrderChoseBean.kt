package dratatro.zaltavan.com.xclibrary.correct.mvp.model

/**
 * Body of the correcting-order request, sent as Base64 JSON.
 */
class CorrectingOrderChoseBean {
    var relationId: String? = null
    var relationType: String? = null
    var goodsType: String? = null
    var appType: String? = null
}
