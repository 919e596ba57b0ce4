package dratatro.zaltavan.com.xclibrary.home.mvp.model

/**
 * One study plan; chargeType 2 is VIP, status 1 joined or pending, 2 finished.
 */
class SLPlanItemEntity {
    var planId = 0L
    var planName: String? = null
    var planImg: String? = null
    var brief: String? = null
    var count = 0
    var status = 0
    var chargeType = 0
}
