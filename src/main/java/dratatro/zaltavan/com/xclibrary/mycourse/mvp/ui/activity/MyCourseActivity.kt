/*
 * Shows a screen with two tabs over a pager, where each page is a MyCourseFragment for one course
 * type. init sets up the tab bar and adds the two tabs, then builds the page list in the same
 * order, so tab index i selects fragment i. The screen has no presenter and loads nothing itself,
 * because each fragment fetches its own list. Callers open it through launch.
 */
package dratatro.zaltavan.com.xclibrary.mycourse.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.qmui.QMUITabSegment
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import kotlinx.android.synthetic.main.activity_my_course.*

import me.jessyan.art.mvp.IPresenter

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.mycourse.mvp.ui.fragment.MyCourseFragment

import dratezo.com.jlibrary.adapter.VPAdapter

class MyCourseActivity : JActivity<IPresenter>() {

    override fun init(savedInstanceState: Bundle?) {

        setCommonTitle("我的课程", "")

        tabCourse.setHasIndicator(true)
        tabCourse.setIndicatorPosition(false)
        tabCourse.setIndicatorWidthAdjustContent(false)
        tabCourse.setMode(QMUITabSegment.MODE_FIXED)

        ViewUtil.setCommonTab(this, tabCourse)
        tabCourse.addTab(QMUITabSegment.Tab("申论", true))
        tabCourse.addTab(QMUITabSegment.Tab("行测", true))

        val listFragment = ArrayList<JFragment<*>>()

        // The first tab is paired with type 1 and the second with type 0, so reordering the tabs
        // without reordering these lines would put each label over the other list.
        listFragment.add(MyCourseFragment.newInstance(1))//申论
        listFragment.add(MyCourseFragment.newInstance(0))//行测

        vpCourse.adapter = VPAdapter(supportFragmentManager, listFragment)
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        vpCourse.offscreenPageLimit = 2
        tabCourse.setupWithViewPager(vpCourse, false)

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_course
    }

    override fun obtainPresenter(): IPresenter? {
        return null
    }

    override fun getData() {
    }

    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, MyCourseActivity::class.java))
        }

    }
}
