package dratatro.zaltavan.com.xclibrary.order.mvp.model

/**
 * One order of the user; orderState "01" unpaid, "02" paid, "03" cancelled, "05" paid and
 * waiting for the group, "06" group done.
 */
class SLOrderListEntity {
    var orderNo: String? = null
    var orderState = ""
    var discountPrice: String? = null
    var expressCompany: String? = null
    var expressNumber: String? = null
    var groupBookingId = ""
    var relationData: RelationDataBean? = null

    class RelationDataBean {
        var name: String? = null
        var tag: String? = null
        var thumbnail: String? = null
    }
}
