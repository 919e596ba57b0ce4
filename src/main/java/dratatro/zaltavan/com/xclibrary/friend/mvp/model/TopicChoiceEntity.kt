package dratatro.zaltavan.com.xclibrary.friend.mvp.model

/**
 * One topic; a topic met in a text carries just its name and id.
 */
class TopicChoiceEntity(var topicName: String?, var id: Long) {
    var image: String? = null
    var text: String? = null
    var discussNum = 0
    var lookNum = 0

    constructor() : this(null, 0)
}
