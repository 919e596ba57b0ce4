package dratatro.zaltavan.com.xclibrary.friend.mvp.model

/**
 * The topic list, with the topic picked for the user when there is one.
 */
class TopicCheckEntity {
    var topicVO: TopicChoiceEntity? = null
    var topicVOList: List<TopicChoiceEntity> = listOf()
}
