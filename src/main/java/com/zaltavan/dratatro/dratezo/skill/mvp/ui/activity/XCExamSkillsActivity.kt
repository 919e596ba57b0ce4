/*
 * Shows exam-skill articles in a tab bar over a view pager, with one page per article column plus
 * a leading page with no column id. init builds the fixed first tab and its fragment, getData asks
 * the presenter for the column titles, and the presenter calls success back with them. success
 * appends one tab and fragment per column, then attaches the adapter and links the tabs to the
 * pager.
 */
package com.zaltavan.dratatro.dratezo.skill.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.qualatec.commonlibrary.widget.qmui.QMUITabSegment
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.zaltavan.dratatro.dratezo.skill.mvp.presenter.ExamSkillsPresenter

import kotlinx.android.synthetic.main.activity_xc_exam_skills.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.skill.mvp.XCArticleTitleView
import dratatro.zaltavan.com.xclibrary.skill.mvp.model.ExamSkillsTitleEntity
import dratatro.zaltavan.com.xclibrary.skill.mvp.ui.fragment.XCExamSkillsFragment

import dratezo.com.jlibrary.adapter.VPAdapter

/**
 * 考试技巧
 */
class XCExamSkillsActivity : JActivity<ExamSkillsPresenter>(), XCArticleTitleView {

    /**
     * Pages in tab order; index 0 is the page created in init with a null column id.
     */
    var mFragmentS = mutableListOf<Fragment>()

    override fun getData() {
        mPresenter.getXCArticleTitle(this)
    }

    companion object {
        /**
         * 启动当前 Activity
         */
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, XCExamSkillsActivity::class.java))
        }
    }

    override fun obtainPresenter(): ExamSkillsPresenter? {
        return ExamSkillsPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xc_exam_skills
    }

    /**
     * Runs before success, so the "全部" tab and its page both sit at index 0.
     */
    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("考试技巧", "")

        initStatusLayout(vpSkills)

        tabSkills.setMode(QMUITabSegment.MODE_SCROLLABLE)
        tabSkills.setDefaultNormalColor(Color.parseColor("#131319"))
        tabSkills.setDefaultSelectedColor(Color.parseColor("#06C2C3"))
        tabSkills.setHasIndicator(false)
        tabSkills.addTab(QMUITabSegment.Tab("全部"))

        mFragmentS.add(XCExamSkillsFragment.newInstance(null))
    }

    /**
     * Tabs and fragments are added in pairs, so tab i shows fragment i; empty data leaves only the
     * first page.
     */
    override fun success(data: List<ExamSkillsTitleEntity>) {
        for (item in data) {
            tabSkills.addTab(QMUITabSegment.Tab(item.columnName))

            mFragmentS.add(XCExamSkillsFragment.newInstance(item.sysId))
        }

        vpSkills.adapter = VPAdapter(supportFragmentManager, mFragmentS)
        // With 3 columns this is 4, which keeps every page alive while swiping.
        vpSkills.offscreenPageLimit = mFragmentS.size
        tabSkills.setupWithViewPager(vpSkills, false)
    }
}
