/*
 * Pairs a nullable dynamicId with an Int rewardNum; both are mutable.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.model

class RewardBean(
        var dynamicId: Long?,
        var rewardNum: Int
) {
}
