/*
 * Shows an answer-record screen with six tabs, where each tab is backed by a list fragment for one
 * practice category. init sets up a scrollable tab bar and builds one fragment for each mode from
 * 1 to 6, in the same order as the tab titles. It then hands the fragments to a pager adapter and
 * links the tab bar to the pager. The screen uses no presenter, and getData does nothing.
 */
package dratatro.zaltavan.com.xclibrary.answerRecord.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.qmui.QMUITabSegment
import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import kotlinx.android.synthetic.main.activity_xcanswer_record.*

import me.jessyan.art.mvp.IPresenter

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.answerRecord.mvp.ui.fragment.XCAnswerRecordPracticeFragment

import dratezo.com.jlibrary.adapter.VPAdapter

/**
 *
 * @ClassName:     XCAnswerRecordActivity
 * @Description:  作答记录
 */
class XCAnswerRecordActivity : JActivity<IPresenter>() {
    /**
     * Filled once in init, where index i holds the fragment for mode i+1, so this order must stay
     * in step with the tab order.
     */
    var mFragments: MutableList<Fragment> = ArrayList()

    companion object {
        fun launch(activity: Activity) {
            val intent = Intent(activity, XCAnswerRecordActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("作答记录","")
        qmTab.setHasIndicator(true)
        qmTab.setIndicatorPosition(false)
        qmTab.setIndicatorWidthAdjustContent(false)
        qmTab.setMode(QMUITabSegment.MODE_SCROLLABLE)
        qmTab.addTab(QMUITabSegment.Tab("E-AI刷题", true, true))
        qmTab.addTab(QMUITabSegment.Tab("专项提升", true, true))
        qmTab.addTab(QMUITabSegment.Tab("提速训练", true, true))
        qmTab.addTab(QMUITabSegment.Tab("历年真题", true, true))
        qmTab.addTab(QMUITabSegment.Tab("模拟考试", true, true))
        qmTab.addTab(QMUITabSegment.Tab("各省时政", true, true))
        ViewUtil.setCommonTab(this,qmTab)

        // Modes 1 to 6 pair with the six tabs above in order, so the fourth tab ("历年真题") gets mode
        // 4.
        for (i in 1..6) {
            mFragments.add(XCAnswerRecordPracticeFragment.newInstance(i))
        }
        vp_answer_record.adapter = VPAdapter(supportFragmentManager, mFragments)
        // Keeps all six pages alive, so each fragment loads once and keeps its list while the user
        // switches tabs.
        vp_answer_record.offscreenPageLimit = mFragments.size
        qmTab.setupWithViewPager(vp_answer_record, false)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xcanswer_record
    }

    override fun getData() {
    }

    /**
     * Returns null because this screen has no presenter of its own, and all loading is done inside
     * the tab fragments.
     */
    override fun obtainPresenter(): IPresenter? {
        return null
    }
}
