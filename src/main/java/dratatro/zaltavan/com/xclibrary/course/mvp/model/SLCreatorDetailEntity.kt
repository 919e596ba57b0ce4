package dratatro.zaltavan.com.xclibrary.course.mvp.model

/**
 * One bargain with its course package; prices in cents.
 */
class SLCreatorDetailEntity {
    lateinit var coursePackage: CoursePackageBean
    lateinit var discount: SLBargainEntity.DiscountBean
    var alreadyDiscount = ""
    var surplusDiscount = ""
    var discountTime = 0L
    /**
     * 0 lapsed, 1 may buy, 2 still bargaining.
     */
    var discountStatus = 0

    class CoursePackageBean {
        var thumbnail: String? = null
        var bagName = ""
        var goodsType = ""
        var isDiscount = 0
    }
}
