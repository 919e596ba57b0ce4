package dratatro.zaltavan.com.xclibrary.skill.mvp.model

/**
 * One exam-skill column tab.
 */
class ExamSkillsTitleEntity {
    var sysId: String? = null
    var columnName: String? = null
}
