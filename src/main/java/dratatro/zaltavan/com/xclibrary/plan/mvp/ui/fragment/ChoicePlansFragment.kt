/*
 * Lists the selected plans for the type given to newInstance, with pull-to-refresh, load-more and
 * a retry hook on the status layout. Every load path ends in onLazyInitView, which calls
 * XCPlanPresenter.getChoicePlans with the stored type and the lastId cursor. Pages are drawn in
 * myChoiceSuccess, while myPlanSuccess does nothing in this fragment. Tapping a row logs an
 * analytics event before opening the plan's detail screen.
 */
package dratatro.zaltavan.com.xclibrary.plan.mvp.ui.fragment

import android.os.Bundle

import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JFragment
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.common_smartrefreshlayout.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.home.adapter.SLPlanAdapter
import dratatro.zaltavan.com.xclibrary.home.mvp.model.SLPlanItemEntity
import dratatro.zaltavan.com.xclibrary.home.mvp.presenter.XCPlanPresenter
import dratatro.zaltavan.com.xclibrary.home.mvp.view.SLHomePlanView
import dratatro.zaltavan.com.xclibrary.plan.mvp.ui.activity.SLPlanDetailActivity

class ChoicePlansFragment : JFragment<XCPlanPresenter>(), SLHomePlanView {

    var mSLPlanAdapter = SLPlanAdapter()

    companion object {
        fun newInstance(type: Int): ChoicePlansFragment {
            val args = Bundle()
            val fragment = ChoicePlansFragment()
            // The "xc_type" key must match the one onLazyInitView reads, or
            // requireArguments().getInt gets no stored value.
            args.putSerializable("xc_type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initStatusLayout(smRL) { onLazyInitView(null) }
        smRL.setEnableLoadMore(true)
            .setOnRefreshListener {
                // Clearing the cursor here is what makes the next result replace the list rather
                // than append to it.
                lastId = null
                onLazyInitView(null)
            }
            .setOnLoadMoreListener {
                // With no items yet the cursor becomes null, so this load-more behaves like a
                // refresh.
                lastId = mSLPlanAdapter.data.lastOrNull()?.planId
                onLazyInitView(null)
            }
        rvCommon.run {
            setNestedScrollingEnabled(true)
            ViewUtil.setRecycler(_mActivity, rvCommon)
            adapter = mSLPlanAdapter
        }

        mSLPlanAdapter.setOnItemClickListener { adapter, view, position ->
            if (mSLPlanAdapter.data.size > position) {
                // The event is sent only for a position inside the current data, and it is sent
                // before the detail screen opens.
                MobclickAgent.onEvent(_mActivity, "a_selected_plan_detail")
                SLPlanDetailActivity.launch(_mActivity, mSLPlanAdapter.data[position].planId)
            }
        }
    }

    override fun initView(): Int {
        return R.layout.common_smartrefreshlayout
    }

    override fun obtainPresenter(): XCPlanPresenter {
        return XCPlanPresenter(ArtUtils.obtainAppComponentFromContext(_mActivity));
    }

    override fun getData() {
    }

    override fun myPlanSuccess(data: List<SLPlanItemEntity>) {

    }

    override fun onError() {
        super.onError()
        // Stops the refresh or load-more spinner even when the request fails, so the list can be
        // pulled again.
        ViewUtil.setSmartFinish(smRL)
    }

    override fun myChoiceSuccess(data: List<SLPlanItemEntity>) {
        ViewUtil.setSmartFinish(smRL)
        // Fewer than 20 items means the last page: a reply of 12 marks no more data, while a full
        // 20 leaves load-more enabled.
        if (data.size < 20) smRL.finishLoadMoreWithNoMoreData()
        // A present cursor marks a load-more reply to append; a null cursor from a refresh or
        // first load replaces the list.
        if (TUtils.isNotEmpty(lastId)) {
            mSLPlanAdapter.addData(data)
        } else {
            mSLPlanAdapter.setNewData(data)
        }
        if (mSLPlanAdapter.data.size == 0) {
            mSLPlanAdapter.setEmptyView(ViewUtil.getEmptyView(_mActivity, DefaultGraphUtil.AllPlan()))
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPresenter.getChoicePlans(requireArguments().getInt("xc_type"), lastId, this)
    }

    /**
     * Holds the planId of the last loaded item for the next load-more, and is reset to null on
     * refresh.
     */
    private var lastId: Long? = null
}
