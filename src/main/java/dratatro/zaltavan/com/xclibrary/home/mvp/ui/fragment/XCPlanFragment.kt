/*
 * Shows two plan lists, the user's own plans capped at three rows and the featured plans, and
 * opens a plan's detail screen on tap. onResume, and onHiddenChanged when the fragment becomes
 * visible, ask the presenter for the user's plans only when logged in; otherwise the list is
 * emptied and shows an inflated empty view. getData, which pull-to-refresh triggers, asks for the
 * featured plans. The presenter answers through myPlanSuccess, myChoiceSuccess or onError, and the
 * last two stop the refresh indicator. mHidden, set by onHiddenChanged, keeps onResume from
 * loading while another page covers this one.
 */
package dratatro.zaltavan.com.xclibrary.home.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JFragment
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.fragment_xcplan.*
import kotlinx.android.synthetic.main.include_empty_plan_view.view.*
import me.jessyan.art.utils.ArtUtils
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.home.adapter.SLPlanAdapter
import dratatro.zaltavan.com.xclibrary.home.mvp.model.SLPlanItemEntity
import dratatro.zaltavan.com.xclibrary.home.mvp.presenter.XCPlanPresenter
import dratatro.zaltavan.com.xclibrary.home.mvp.view.SLHomePlanView
import dratatro.zaltavan.com.xclibrary.plan.mvp.ui.activity.AllPlansActivity
import dratatro.zaltavan.com.xclibrary.plan.mvp.ui.activity.SLPlanDetailActivity
import dratatro.zaltavan.com.xclibrary.widget.dialog.VipDialog

/**
 * 我的学习计划页面
 */
class XCPlanFragment : JFragment<XCPlanPresenter>(), SLHomePlanView {

    //精选计划
    var mChoice: SLPlanAdapter
    //是否在其它页面
    var mHidden: Boolean = false
    /**
     * Inflated once in init and reused as the empty view whenever the user has no plans or is
     * logged out.
     */
    var myPlanEmptyView: View? = null
    //正在学习列表
    var myPlans = SLPlanAdapter(true)

    /**
     * Runs at construction, so the adapter exists before init binds it to rvChoicePlan.
     */
    init {
        mChoice = SLPlanAdapter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The callback given to the status layout reruns onResume, which reloads only the user's
        // plans, and only when the fragment is visible and logged in.
        initStatusLayout(rvChoicePlan) {
            onResume()
        }
        ivAddPlan.setOnClickListener {
            // The integer passed to AllPlansActivity.launch depends on the entry point: 0 here and
            // from the empty view, 1 for check-all, 2 for check-more.
            AllPlansActivity.launch(_mActivity,0)
        }
        llCheckAll.setOnClickListener {
            AllPlansActivity.launch(_mActivity,1)
        }
        // Inflated with a null parent so that it can later be handed to the adapter as its empty
        // view.
        myPlanEmptyView = LayoutInflater.from(_mActivity).inflate(R.layout.include_empty_plan_view, null)
        myPlanEmptyView?.tvAddPlan?.setOnClickListener {
            AllPlansActivity.launch(_mActivity,0)
        }


        //我的计划
        ViewUtil.setRecycler(_mActivity, rvMyPlan)
        rvMyPlan.adapter = myPlans
        myPlans.setOnItemClickListener { _, _, position ->
            if (myPlans.data.size <= position) return@setOnItemClickListener
            // A plan with chargeType 2 opens only when the cached vip flag is true; otherwise a
            // VipDialog is shown and navigation stops.
            if (myPlans.data[position].chargeType == 2) {
                val vip = SPUtil.get(_mActivity, "vip", false) as Boolean
                if (!vip) {
                    VipDialog(_mActivity).show()
                    return@setOnItemClickListener
                }
            }
            MobclickAgent.onEvent(_mActivity,"a_home_plan_plan_detail")
            SLPlanDetailActivity.launch(_mActivity, myPlans.data[position].planId)
        }
        //精选计划
        ViewUtil.setRecycler(_mActivity, rvChoicePlan)
        rvChoicePlan.adapter = mChoice
        mChoice.setOnItemClickListener { _, _, position ->
            if (mChoice.data.size > position) {
                SLPlanDetailActivity.launch(_mActivity, mChoice.data[position].planId)
            }
        }
        // Pull-to-refresh reloads only the featured plans; the user's plans reload through
        // onResume.
        srfLayout.setOnRefreshListener {
            getData()
        }
        llCheckMore.setOnClickListener {
            AllPlansActivity.launch(_mActivity,2)
        }
    }

    override fun initView(): Int {
        return R.layout.fragment_xcplan
    }

    override fun obtainPresenter(): XCPlanPresenter {
        val component = ArtUtils.obtainAppComponentFromContext(_mActivity)
        return XCPlanPresenter(component)
    }

    /**
     * 获取精选计划
     */
    override fun getData() {
        mPresenter.getChoicePlans(2, 0, this)
    }

    override fun myPlanSuccess(data: List<SLPlanItemEntity>) {
        if (data.isNotEmpty()) {
            val list= arrayListOf<SLPlanItemEntity>()
            // With 5 plans the first 3 are shown and llCheckMore becomes visible; with 3 plans all
            // 3 are shown and llCheckMore is hidden.
            if (data.size > 3) {
                llCheckMore.visibility=View.VISIBLE
                for (i in 0 until 3) {
                    list.add(data[i])
                }
            } else {
                list.addAll(data)
                llCheckMore.visibility=View.GONE
            }
            myPlans.setNewData(list)
            ivAddPlan.visibility=View.VISIBLE
        } else {
            ivAddPlan.visibility=View.INVISIBLE
            llCheckMore.visibility=View.GONE
            // Clears the adapter's list in place and notifies it, then attaches the empty view so
            // that it shows in place of the rows.
            myPlans.data.clear()
            myPlans.notifyDataSetChanged()
            myPlans.setEmptyView(myPlanEmptyView)
        }


    }

    override fun myChoiceSuccess(data: List<SLPlanItemEntity>) {
        // Ends the refresh animation that pull-to-refresh started.
        ViewUtil.setSmartFinish(srfLayout)
        mChoice.setNewData(data)
    }

    override fun onError() {
        super.onError()
        // A failed request also has to stop the refresh indicator, or it keeps spinning.
        ViewUtil.setSmartFinish(srfLayout)
    }

    override fun onResume() {
        super.onResume()
        // Skipped while another page is in front; onHiddenChanged calls onResume again once this
        // page is shown.
        if (!mHidden) {
            if (BaseApplication.isLogin()) {
                mPresenter.getUserPlans(2, 0, this)
            } else {
                ivAddPlan.visibility=View.INVISIBLE
                myPlans.data.clear()
                myPlans.notifyDataSetChanged()
                myPlans.setEmptyView(myPlanEmptyView)

            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Stored before onResume runs, so its mHidden check sees the new state.
        mHidden = hidden
        if (!hidden) {
            onResume()
        }
    }
}
