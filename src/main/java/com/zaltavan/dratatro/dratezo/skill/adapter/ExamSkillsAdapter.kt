/*
 * Shows exam skill articles as rows of the xc_item_exam_skills layout and opens an article when a
 * row is tapped. convert fills in each row's title, type, release date and read count. The click
 * handler reads the adapter's current data, so it sees whatever setNewData or addData last stored
 * there.
 */
package com.zaltavan.dratatro.dratezo.skill.adapter

import android.app.Activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.utils.StartUtil

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.skill.mvp.model.ExamSkillsEntity

class ExamSkillsAdapter() : BaseQuickAdapter<ExamSkillsEntity, BaseViewHolder>(R.layout.xc_item_exam_skills) {

    init {
        setOnItemClickListener { _, _, position ->
            if (data.size > position)
                StartUtil.goArticle(mContext as Activity, data[position].articleId)
        }
    }

    override fun convert(helper: BaseViewHolder, item: ExamSkillsEntity) {
        helper.setText(R.id.tvTitle, item.title)
                .setText(R.id.tv_type, item.typeName)
                .setText(R.id.tv_date, item.releaseDate)
                .setText(R.id.tv_read_num, "${item.clickCount}  阅读")
    }

}
