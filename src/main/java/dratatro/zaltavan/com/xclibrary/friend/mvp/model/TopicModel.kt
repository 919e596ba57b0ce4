package dratatro.zaltavan.com.xclibrary.friend.mvp.model

/**
 * A topic found in a text: its range there, its name and id.
 */
class TopicModel(var start: Int, var end: Int, var name: String, var id: String)
