/*
 * Holds a topic's header fields together with the dynamics listed under it.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.model

/**
 * A topic with its dynamics.
 */
class TopicDetailEntity {
    /**
     * Being lateinit, reading it before it is assigned throws.
     */
    lateinit var topicVO: TopicVOBean
    var dynamicList: List<FriendSayRvEntity> = listOf()

    class TopicVOBean {
        var id = 0L
        var topicName: String? = null
        var image: String? = null
        var text: String? = null
        var discussNum = 0
        var lookNum = 0
    }
}
