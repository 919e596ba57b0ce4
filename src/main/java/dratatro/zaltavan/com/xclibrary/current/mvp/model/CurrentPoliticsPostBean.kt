/*
 * Request body that CurrentPoliticsRepository.getShiZheng passes to CommonApi; every field is
 * nullable.
 */
package dratatro.zaltavan.com.xclibrary.current.mvp.model

class CurrentPoliticsPostBean {
    /**
     * area : string
     * belongYearMonth : string
     * lastId : 0
     */

    var area: String? = null
    var belongYearMonth: String? = null
    var lastId: Long? = null
}
