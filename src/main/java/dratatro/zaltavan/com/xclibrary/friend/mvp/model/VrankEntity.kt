/*
 * Holds the user's own ranking summary alongside the list of ranked users; both carry the same
 * three badge flags.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.model

/**
 * A big-V ranking: the user's own place and the ranked users.
 */
class VrankEntity {
    /**
     * Being lateinit, reading it before it is assigned throws.
     */
    lateinit var celebrityRankVO: CelebrityRankVOBean
    var celebrityRankVOList: MutableList<CelebrityRankVOListBean> = mutableListOf()

    class CelebrityRankVOBean {
        var whetherAuthentication = 0
        var whetherRanking = 0
        var rank = 0
        // The score is text here but an Int in the list entries.
        var score = ""
        var isCelebrity = 0
        var isSlVip = 0
        var isXcVip = 0
    }

    class CelebrityRankVOListBean {
        var userName: String? = null
        var userImg: String? = null
        var score = 0
        var isCelebrity = 0
        var isSlVip = 0
        var isXcVip = 0
    }
}
