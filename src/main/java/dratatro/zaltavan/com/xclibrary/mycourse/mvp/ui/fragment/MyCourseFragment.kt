/*
 * Shows one paged course list for the type given to newInstance, and loads it through
 * MyCoursePresenter into a shared MyCourseAdapter. First display, refresh, load-more and
 * status-layout retry all go through onLazyInitView, which sends the current nextPage and sort
 * cursor. Refresh clears the cursor and load-more sets it from the last loaded item, so each
 * listener sets these fields before it calls the load.
 */
package dratatro.zaltavan.com.xclibrary.mycourse.mvp.ui.fragment

import android.os.Bundle

import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import kotlinx.android.synthetic.main.common_smartrefreshlayout.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.mycourse.adapter.MyCourseAdapter
import dratatro.zaltavan.com.xclibrary.mycourse.mvp.presenter.MyCoursePresenter

class MyCourseFragment : JFragment<MyCoursePresenter>() {
    companion object {
        /**
         * onLazyInitView reads the type back with requireArguments, which throws if the fragment
         * was built without these arguments.
         */
        fun newInstance(type: Int): MyCourseFragment {
            val args = Bundle()
            args.putInt("xc_type", type)
            val fragment = MyCourseFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var nextPage: String? = null//下一页
    var sort: Int = 0//最后一项的排序值

    /**
     * The same instance goes to the presenter and to rvCommon, so whatever the presenter puts into
     * it is what the list shows.
     */
    var mMyCourseAdapter = MyCourseAdapter()

    override fun initView(): Int {
        return R.layout.common_smartrefreshlayout
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPresenter.getMyCourse(requireArguments().getInt("xc_type"),
            nextPage, sort, smRL, this)
    }

    override fun obtainPresenter(): MyCoursePresenter {
        return MyCoursePresenter(ArtUtils.obtainAppComponentFromContext(activity), mMyCourseAdapter)
    }

    override fun getData() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // A retry from the status layout keeps the current cursor instead of resetting it.
        initStatusLayout(smRL) { onLazyInitView(null) }

        smRL.setEnableLoadMore(true)
            .setOnRefreshListener {
                nextPage = null
                sort = 0
                onLazyInitView(null)
            }

            .setOnLoadMoreListener {
                // The load-more cursor is the last loaded item's packageId and sort. With no item
                // in the adapter, the first page is requested.
                val myCourseEntity = mMyCourseAdapter.data.lastOrNull()
                nextPage = myCourseEntity?.packageId
                sort = myCourseEntity?.sort ?: 0
                onLazyInitView(null)
            }

        rvCommon.setNestedScrollingEnabled(true)
        ViewUtil.setRecycler(_mActivity, rvCommon)
        rvCommon.adapter = mMyCourseAdapter
    }

}
