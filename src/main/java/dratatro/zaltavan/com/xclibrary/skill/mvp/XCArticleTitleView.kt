/*
 * Contract through which a presenter hands the screen its loaded list of ExamSkillsTitleEntity
 * items.
 */
package dratatro.zaltavan.com.xclibrary.skill.mvp

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.skill.mvp.model.ExamSkillsTitleEntity

interface XCArticleTitleView : MyView {
    fun success(data: List<ExamSkillsTitleEntity>)
}
