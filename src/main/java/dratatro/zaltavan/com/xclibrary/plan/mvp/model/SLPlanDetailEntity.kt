package dratatro.zaltavan.com.xclibrary.plan.mvp.model

/**
 * One study plan in detail; chargeType 2 is VIP, status 0 not joined yet.
 */
class SLPlanDetailEntity {
    var planName: String? = null
    var brief: String? = null
    var stage: String? = null
    var type = 0
    var chargeType = 0
    var status = 0
    var count = 0
    var totalDay = 0
}
