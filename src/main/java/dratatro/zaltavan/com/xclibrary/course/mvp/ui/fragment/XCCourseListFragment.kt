/*
 * Shows one category's course list with pull-to-refresh and load-more. Every request goes through
 * onLazyInitView, which passes the presenter the type and sysId arguments, the cursor held in
 * nextPage and sort, and the adapter and refresh layout. The refresh and load-more listeners set
 * that cursor first and then call onLazyInitView, so both fields must hold the wanted position
 * before each request.
 */
package dratatro.zaltavan.com.xclibrary.course.mvp.ui.fragment

import android.os.Bundle

import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import kotlinx.android.synthetic.main.common_smartrefreshlayout.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.course.adapter.SLCourseAdapter
import dratatro.zaltavan.com.xclibrary.course.mvp.presenter.XCCoursePresenter

/**
 * 公务员分类列表
 */
class XCCourseListFragment : JFragment<XCCoursePresenter>() {
    private val sysId: String?
        get() = requireArguments().getString("xc_id")
    /**
     * Cursor for the next request: an empty id and a zero sort mean the first page.
     */
    private var nextPage = ""
    private var sort = 0
    var mSLCourseAdapter: SLCourseAdapter = SLCourseAdapter()

    override fun getData() {
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPresenter.getCourseList(requireArguments().getString("xc_type")
                ?: "", sysId, nextPage, sort, mSLCourseAdapter, smRL, this)
    }

    override fun init(savedInstanceState: Bundle?) {
        initStatusLayout(smRL) { onLazyInitView(null) }
        smRL.setEnableLoadMore(true)
                .setOnRefreshListener {
                    // Refresh resets the cursor before loading, so the list starts again from the
                    // top.
                    nextPage = ""
                    sort = 0
                    onLazyInitView(null)
                }.setOnLoadMoreListener {
                    // next page starts after the last loaded item
                    // an empty list starts again from the first page
                    val last = mSLCourseAdapter.data.lastOrNull()
                    // For example, if the last row has packageId "a7" and sort 12, the next
                    // request is sent with "a7" and 12.
                    nextPage = last?.packageId ?: ""
                    sort = last?.sort ?: 0
                    onLazyInitView(null)
                }
        rvCommon.isNestedScrollingEnabled = true
        ViewUtil.setRecycler(_mActivity, rvCommon)
        rvCommon.adapter = mSLCourseAdapter
    }

    override fun obtainPresenter(): XCCoursePresenter = XCCoursePresenter(ArtUtils.obtainAppComponentFromContext(_mActivity))
    override fun initView(): Int = R.layout.common_smartrefreshlayout

    companion object {
        fun newInstance(type: String, sysId: String?): XCCourseListFragment {
            val args = Bundle()
            args.putString("xc_type", type)
            args.putString("xc_id", sysId)
            val fragment = XCCourseListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
