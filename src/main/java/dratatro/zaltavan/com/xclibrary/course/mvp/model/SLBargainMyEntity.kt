package dratatro.zaltavan.com.xclibrary.course.mvp.model

/**
 * Answer to starting a bargain: data is the new bargain when isDiscount.
 */
class SLBargainMyEntity {
    var isDiscount = false
    var message = ""
    lateinit var data: SLBargainEntity.DiscountBean
}
