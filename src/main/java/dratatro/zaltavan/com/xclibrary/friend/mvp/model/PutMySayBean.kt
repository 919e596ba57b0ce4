package dratatro.zaltavan.com.xclibrary.friend.mvp.model

/**
 * Body of a new, forwarded or draft dynamic.
 */
class PutMySayBean {
    var text: String? = null
    var imageList: List<String>? = null
    var topicIds: String? = null
    var dyOrAn = 0
    var modularType: Int? = null
    var questionId: Long? = null
    var whetherToForward = 0
    var dynamicId: Long? = null
    var draftDynamicId: Long? = null
    /**
     * "01" issues a draft, "02" updates it.
     */
    var draftIssueOrUpdate: String? = null
}
