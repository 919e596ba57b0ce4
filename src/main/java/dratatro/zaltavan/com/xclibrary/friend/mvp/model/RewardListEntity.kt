package dratatro.zaltavan.com.xclibrary.friend.mvp.model

/**
 * One reward amount offered for a dynamic; wherDefault 1 is preselected.
 */
class RewardListEntity {
    var admireNum = 0
    var admireText: String? = null
    var wherDefault: Int? = null
}
