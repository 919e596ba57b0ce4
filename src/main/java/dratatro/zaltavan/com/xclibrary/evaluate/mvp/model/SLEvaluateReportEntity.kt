/*
 * Holds the evaluation report: two nullable texts, then lists of course packages, plan items and
 * articles, each of which starts as an empty list rather than null.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.model

import dratatro.zaltavan.com.xclibrary.home.mvp.model.SLPlanItemEntity
import dratatro.zaltavan.com.xclibrary.widget.model.NewArticleEntity

/**
 * The evaluation report: advice and the courses, plans and articles it recommends.
 */
class SLEvaluateReportEntity {
    var desc: String? = null
    var learningTime: String? = null
    var coursePackage: List<CoursePackageBean> = listOf()
    var plan: List<SLPlanItemEntity> = listOf()
    var article: List<NewArticleEntity> = listOf()

    /**
     * Prices in cents.
     */
    class CoursePackageBean {
        // sysId starts as an empty string and the counts and prices start at 0, so an unset
        // package reads as blank values, not null.
        var sysId = ""
        var bagName: String? = null
        var thumbnail: String? = null
        var brief: String? = null
        var clickNum = 0
        var type: String? = null
        var packageTag: String? = null
        var originalPrice = 0
        var favourablePrice = 0
    }
}
