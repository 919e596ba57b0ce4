package dratatro.zaltavan.com.xclibrary.widget.model

/**
 * One chosen article of the home list; relationType 1 article, 2 practice, 3 past paper.
 */
class NewArticleEntity {
    var choiceId: Long? = null
    var sort: Int? = null
    var relationType = 0
    var relationId = ""
    var title = ""
    var subTitle: String? = null
    var choiceImg: String? = null
    var releaseTime: String? = null
    var count = 0
}
