/*
 * Shows a stage report, with a summary line, a radar chart of accuracy per category, and a list of
 * recommended plans. `launch` puts the report id and type into the intent. `getData` reads them
 * back and asks the presenter for the report, passing this activity as the callback.
 * `EaiStageReportSuccess` then fills the text views, the chart and the plan adapter. Tapping a
 * plan opens its detail screen by `planId`.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.AlignedTextView
import com.qualatec.commonlibrary.widget.ShareDialog
import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiStageReportEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.presenter.XCEaiReportPresenter
import dratatro.zaltavan.com.xclibrary.eai.mvp.view.EaiBrush
import dratatro.zaltavan.com.xclibrary.home.adapter.SLPlanAdapter
import dratatro.zaltavan.com.xclibrary.plan.mvp.ui.activity.SLPlanDetailActivity
import dratatro.zaltavan.com.xclibrary.widget.radar.RadarView

/**
 *@function 获取阶段性报告
 */
class XCEaiStageReportActivity : JActivity<XCEaiReportPresenter>(),EaiBrush.EaiStageReport{

    companion object {
        /**
         * The extra keys "xc_value" and "xc_type" must match the ones `getData` reads; `type` is
         * non-null here, so the `!!` there holds when the activity is started through this method.
         */
        fun launch(activity: Activity, stageReportId:Long,type:String){
            val intent = Intent(activity,XCEaiStageReportActivity::class.java)
            intent.putExtra("xc_value",stageReportId)
            intent.putExtra("xc_type",type)
            activity.startActivity(intent)

        }
    }

    /**
     * Starts empty and is filled only by `EaiStageReportSuccess`; the click listener reads its
     * current `data` list.
     */
    var mSLPlanAdapter: SLPlanAdapter = SLPlanAdapter()

    override fun init(savedInstanceState: Bundle?) {
        // The title bar gets one icon through the spread `intArrayOf`, and the click opens a new
        // share dialog each time.
        setCommonTitle(View.OnClickListener {
            ShareDialog(this).show()
        }, "阶段性报告" ,"",*intArrayOf(R.mipmap.xc_icon_share_black))

        ViewUtil.setRecycler(this, findViewById<RecyclerView>(R.id.rvStage))
        findViewById<RecyclerView>(R.id.rvStage).adapter = mSLPlanAdapter
        mSLPlanAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                if (mSLPlanAdapter.data.size <= position) {
                    return@OnItemClickListener
                }
                SLPlanDetailActivity.launch(
                    this, mSLPlanAdapter.data[position].planId)
            }
    }

    override fun getData() {
        // Falls back to id 0 when the extra is missing, but a missing "xc_type" makes the `!!`
        // below throw.
        val xtValue = intent.getLongExtra("xc_value",0)
        val xtType = intent.getStringExtra("xc_type")
        mPresenter.getStageReport(xtValue,xtType!!,this)
    }

    override fun EaiStageReportSuccess(data: XCEaiStageReportEntity) {
        findViewById<AlignedTextView>(R.id.tvBestType).text = "本阶段你共完成${data.totalCount}题，各专项的作答正确率如下图所示："
        findViewById<AlignedTextView>(R.id.tvWorstType).text = data.recommendDTO.slogan
        val titles = ArrayList<String>()
        val progress = ArrayList<Int>()
        val old_progress = ArrayList<Int>()
        // Builds three parallel lists with one slot per category, so their lengths always match.
        // Each title joins the name and the rate with a percent sign, progress is
        // `rightRate.toInt()`, and the old progress is always 0.
        data.extendList.forEachIndexed { _, extendBean ->
            titles.add("${extendBean.typeName}${extendBean.rightRate}%")
            progress.add(extendBean.rightRate.toInt())
            old_progress.add(0)
        }
        val stage_radarView = findViewById<RadarView>(R.id.stage_radarView)
        stage_radarView.setTextArray(titles)
        stage_radarView.setProgressList(progress)
        stage_radarView.setOldProgressList(old_progress)
        stage_radarView.setVisibility(View.VISIBLE)
        // Runs after all three lists and the visibility are set, so the redraw sees the complete
        // data.
        stage_radarView.doInvalidate()

        // Replaces the adapter's list; the click guard above checks against this new list.
        mSLPlanAdapter.setNewData(data.recommendDTO.planList)


    }

    override fun obtainPresenter(): XCEaiReportPresenter {
        val appComponent: AppComponent = ArtUtils.obtainAppComponentFromContext(this)
        return XCEaiReportPresenter(appComponent)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xceai_stage_report
    }

    override fun getSizeInDp(): Float {
        return 375F
    }

    override fun isBaseOnWidth(): Boolean {
       return true
    }


}
