/*
 * Builds a tabbed pager of course categories for one mode. onLazyInitView asks the presenter for
 * the category titles, and success turns each title into a tab and an XCCourseListFragment page,
 * then binds the tabs to the pager. The mode comes from the "xc_mode" argument written by
 * newInstance and is passed on to every page as its type. init only styles the tab strip and
 * registers a retry that repeats the title request.
 */
package dratatro.zaltavan.com.xclibrary.course.mvp.ui.fragment

import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.qualatec.commonlibrary.widget.qmui.QMUITabSegment
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import kotlinx.android.synthetic.main.fragment_xccourse.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.course.mvp.XCCourse
import dratatro.zaltavan.com.xclibrary.course.mvp.model.XCCourseTitleEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.presenter.XCCoursePresenter

import dratezo.com.jlibrary.adapter.VPAdapter

/**
 * 公务员分类
 */
class XCCourseFragment : JFragment<XCCoursePresenter>(), XCCourse.Title {
    private val mode: String
        get() = requireArguments().getString("xc_mode") ?: ""

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPresenter.getCourseTitleList(mode, this);
    }

    override fun success(data: List<XCCourseTitleEntity>) {
        val fmList = ArrayList<Fragment>()
        // Each tab and its page are added in the same loop, so the tab at index i matches page i.
        // Each page gets the mode and that entry's sysId.
        data.forEach { xcCourseTitleEntity ->
            tabCourse.addTab(QMUITabSegment.Tab(xcCourseTitleEntity.classify_name, true, true))
            fmList.add(XCCourseListFragment.newInstance(mode, xcCourseTitleEntity.sysId))
        }
        vpCourse.adapter = VPAdapter(childFragmentManager, fmList)
        // The limit equals the page count, so with 4 categories all 4 pages stay built and keep
        // their loaded lists when the user switches tabs.
        vpCourse.offscreenPageLimit = fmList.size
        tabCourse.setupWithViewPager(vpCourse, false)
    }

    override fun obtainPresenter(): XCCoursePresenter = XCCoursePresenter(ArtUtils.obtainAppComponentFromContext(_mActivity))
    override fun initView(): Int = R.layout.fragment_xccourse

    override fun getData() {

    }

    override fun init(savedInstanceState: Bundle?) {
        initStatusLayout(flContent) { onLazyInitView(null) }
        tabCourse.setHasIndicator(false)
        tabCourse.setMode(QMUITabSegment.MODE_SCROLLABLE)
        tabCourse.setDefaultNormalColor(Color.parseColor("#FF131319"))
        tabCourse.setDefaultSelectedColor(Color.parseColor("#FF06C2C3"))
    }

    companion object {
        fun newInstance(mode: String): XCCourseFragment {
            val args = Bundle()
            args.putString("xc_mode", mode)
            val fragment = XCCourseFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
