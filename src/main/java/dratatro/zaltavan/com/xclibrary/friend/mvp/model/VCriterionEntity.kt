package dratatro.zaltavan.com.xclibrary.friend.mvp.model

/**
 * The big-V conditions and privileges; applyType "01" may apply, "02" may not, "03" in review,
 * "04" passed.
 */
class VCriterionEntity {
    var applyType: String? = null
    var celebrityConditionDOS: List<CelebrityConditionDOSBean> = listOf()
    var celebrityPrivilegeDOS: List<CelebrityConditionDOSBean> = listOf()

    class CelebrityConditionDOSBean {
        var titleName: String? = null
        var img: String? = null
    }
}
