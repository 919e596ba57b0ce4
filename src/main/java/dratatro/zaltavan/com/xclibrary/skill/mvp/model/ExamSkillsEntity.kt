package dratatro.zaltavan.com.xclibrary.skill.mvp.model

/**
 * One exam-skill article of a list.
 */
class ExamSkillsEntity {
    var articleId: String? = null
    var title: String? = null
    var typeName: String? = null
    var releaseDate: String? = null
    var clickCount = 0
}
