package dratatro.zaltavan.com.xclibrary.plan.mvp.model

/**
 * One task of a plan; lockStatus 0 is locked, recommendTime in minutes.
 */
class SLPlanListEntity {
    var taskId = 0L
    var taskName: String? = null
    var star: String? = null
    var recommendTime = 0L
    var lockStatus = 0
}
