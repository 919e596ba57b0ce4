/*
 * Shows one plan's detail header and its task list, keyed by the id passed through launch. Every
 * resume asks the presenter for both; results return through planDetail and planList. planDetail
 * records whether joining needs VIP, whether the user has joined and whether the plan is staged.
 * Those flags gate the join button in submit and task taps in the item listener. A successful join
 * marks the plan unlocked and reloads the list.
 */
package dratatro.zaltavan.com.xclibrary.plan.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.qualatec.commonlibrary.aspectj.CheckLogin
import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.gyf.immersionbar.ImmersionBar
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import kotlinx.android.synthetic.main.activity_slplan_detail.*
import me.jessyan.art.utils.ArtUtils
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.plan.adapter.SLPlanListAdapter
import dratatro.zaltavan.com.xclibrary.plan.mvp.model.SLPlanDetailEntity
import dratatro.zaltavan.com.xclibrary.plan.mvp.model.SLPlanListEntity
import dratatro.zaltavan.com.xclibrary.plan.mvp.presenter.SLPlanDetailPresenter
import dratatro.zaltavan.com.xclibrary.plan.mvp.ui.SLPlanView
import dratatro.zaltavan.com.xclibrary.widget.dialog.VipDialog

/**
 * 申论计划详情
 */
class SLPlanDetailActivity : JActivity<SLPlanDetailPresenter>(), SLPlanView {

    /**
     * True only for the three named stages; it is forwarded to the adapter and to task launches.
     */
    private var isStep = false
    /**
     * Stays false until a detail with a nonzero status arrives or a join succeeds; while false,
     * every task tap is refused.
     */
    private var isUnlock = false
    private var type = 0
    private var needVip = true
    var mSLPlanListAdapter: SLPlanListAdapter = SLPlanListAdapter()
    /**
     * A missing extra gives 0; once first read, the value stays fixed for the life of the
     * activity.
     */
    private val planId: Long by lazy {
        intent.getLongExtra("xc_value", 0)
    }

    /**
     * Both requests run on each resume, so the header, join state and lock states are refetched
     * whenever the screen returns.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getPlanDetail(planId)
        mPresenter.getPlans(planId)
    }

    override fun planDetail(data: SLPlanDetailEntity) {
        // chargeType 2 marks a VIP plan. type later picks which stored VIP flag and which dialog
        // variant submit uses.
        needVip = data.chargeType == 2  //2:vip
        type = data.type
        detail_toolbar.title = data.planName
        setSupportActionBar(detail_toolbar)
        tvDetail.text = data.brief
        tvCyrs.text = data.count.toString() + "人"
        tvZjsc.text = data.totalDay.toString() + "天"
        // Falls back to a fixed label whenever TUtils.isValue rejects the stage.
        if (!TUtils.isValue(data.stage)) {
            tvStage.text = "其他"
        } else {
            tvStage.text = data.stage
        }
        // Status 0 means not joined: the join button shows and task taps are refused. Any other
        // status hides the button and unlocks the tasks.
        if (data.status == 0) {
            flSubmit.visibility = View.VISIBLE
            isUnlock = false
        } else {
            isUnlock = true
            flSubmit.visibility = View.GONE
        }
        isStep = data.stage == "初级" || data.stage == "中级" || data.stage == "高级"
        mSLPlanListAdapter.isStep = isStep
        // The list can arrive before the detail, so rows already shown are redrawn to pick up
        // isStep; an empty list is skipped.
        if (mSLPlanListAdapter.data.size > 0)
            mSLPlanListAdapter.notifyDataSetChanged()
        // Listeners are set again on each detail result; each set replaces the previous listener.
        fl_common_back.setOnClickListener {
            finish()
        }
        flSubmit.setOnClickListener {
            submit()
        }
    }

    @CheckLogin
    fun submit() {
        // A VIP plan needs the stored flag for its type: key xc_vip for type 0, vip otherwise. If
        // the flag is missing, a VipDialog opens (variant 2 for type 0, else 1) and no join is
        // sent.
        if (needVip) {
            val s = if (type == 0) "xc_vip" else "vip"
            if (!(SPUtil.get(this, s, false) as Boolean)) {
                VipDialog(this, if (type == 0) 2 else 1).show()
                return
            } else mPresenter.joinPlan(planId) {
                flSubmit.isEnabled = false
                tvSubmit.text = "已参与"
                tvSubmit.setTextColor(Color.parseColor("#F2F2F2"))
                isUnlock = true
                mPresenter.getPlans(planId)
            }
        } else mPresenter.joinPlan(planId) {
            flSubmit.isEnabled = false
            tvSubmit.text = "已参与"
            tvSubmit.setTextColor(Color.parseColor("#F2F2F2"))
            isUnlock = true
            mPresenter.getPlans(planId)
        }
    }


    override fun planList(data: List<SLPlanListEntity>) {
        // Each result replaces the adapter's whole data set rather than appending.
        mSLPlanListAdapter.setNewData(data)
    }

    override fun getData() {

    }

    override fun obtainPresenter(): SLPlanDetailPresenter =
        SLPlanDetailPresenter(ArtUtils.obtainAppComponentFromContext(this), this)

    override fun init(savedInstanceState: Bundle?) {

        ImmersionBar.with(this).titleBar(detail_toolbar).init()
        // Retry on the status layout calls onResume, which repeats both requests.
        initStatusLayout(rvPlanDetail) {
            onResume()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        //设置RecyclerView相关参数，具体实现在 ViewUtil
        ViewUtil.setRecycler(this, rvPlanDetail)
        rvPlanDetail.adapter = mSLPlanListAdapter

        mSLPlanListAdapter.setOnItemClickListener { adapter, view, position ->
            if(mSLPlanListAdapter.data.size<=position)return@setOnItemClickListener
            val data = mSLPlanListAdapter.data.get(position)
            if (isUnlock){
                // lockStatus 1 opens the task detail, 0 shows the unlock hint, and any other value
                // does nothing. For example, a joined user tapping a task with lockStatus 0 sees
                // the 3.5-star message.
                if(data.lockStatus == 1){
                    StartUtil.goTaskDetail(this, data.taskName, planId, data.taskId, data.recommendTime,isStep)
                }else if (data.lockStatus == 0){
                    showMessage("上一任务正确率达到3.5颗星才能解锁下一任务哦~")
                }
            }else{
                showMessage("参与计划解锁任务")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_slplan_detail
    }

    override fun useImmersionBar(): Boolean = false

    companion object {
        fun launch(activity: Activity, plannId: Long) {
            // Stores the id under xc_value, the key that planId reads.
            val intent = Intent(activity, SLPlanDetailActivity::class.java)
            intent.putExtra("xc_value", plannId)
            activity.startActivity(intent)
        }
    }


}
