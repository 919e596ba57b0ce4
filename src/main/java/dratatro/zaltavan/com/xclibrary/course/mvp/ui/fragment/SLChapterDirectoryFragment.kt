/*
 * Shows the chapter directory of one package in a list. The package id travels in the arguments
 * under "xc_value": newInstance sets it, and each onResume reads it and asks the presenter for the
 * catalog, with this fragment as the XCCourse.Chapter callback. The presenter's answer arrives in
 * detailSuccess, which hands the list to the adapter bound in init. The coupon and guess-course
 * callbacks of the same interface do nothing here.
 */
package dratatro.zaltavan.com.xclibrary.course.mvp.ui.fragment

import android.os.Bundle

import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import kotlinx.android.synthetic.main.fragment_slchapter_directory.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.course.adapter.SLChapterAdapter
import dratatro.zaltavan.com.xclibrary.course.mvp.XCCourse
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLChapterDirectorEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCouponEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCourseListEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.presenter.SLCoursePresenter

/**
 * @function :公务员课程目录
 */
class SLChapterDirectoryFragment : JFragment<SLCoursePresenter>(), XCCourse.Chapter {
    var mSLChapterAdapter: SLChapterAdapter = SLChapterAdapter()
    override fun init(savedInstanceState: Bundle?) {
        initStatusLayout(rvChapter) { onResume() }
        ViewUtil.setRecycler(_mActivity, rvChapter, false)
        rvChapter.adapter = mSLChapterAdapter
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen fetches the catalog again. A
        // missing id becomes an empty string, while a fragment built without an arguments bundle
        // throws here.
        mPresenter.getCatalogDetail(requireArguments().getString("xc_value") ?: "", false, this)
    }

    override fun obtainPresenter(): SLCoursePresenter = SLCoursePresenter(ArtUtils.obtainAppComponentFromContext(_mActivity))
    override fun initView(): Int = R.layout.fragment_slchapter_directory
    override fun getData() {

    }

    override fun detailSuccess(data: List<SLChapterDirectorEntity>, flag: Boolean) {
        mSLChapterAdapter.setNewData(data)
    }

    companion object {
        fun newInstance(packageId: String): SLChapterDirectoryFragment {
            val args = Bundle()
            args.putString("xc_value", packageId)
            val fragment = SLChapterDirectoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun couponFree(data: SLCouponEntity) {
    }

    override fun guessCourse(data: List<SLCourseListEntity>) {
    }

}
