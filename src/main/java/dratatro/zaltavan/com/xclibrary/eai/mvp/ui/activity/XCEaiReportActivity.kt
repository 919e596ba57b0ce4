/*
 * Shows the result report for one submitted session, looked up by the id in the "xc_value" extra.
 * getData asks the presenter for the report, and the presenter answers through EaiReportSuccess.
 * That callback fills the score fields, radar chart and question list, and builds the share view.
 * It also stores reportId and stageReportId, and every navigation button does nothing while the id
 * it checks is still 0. Until that callback runs, the share icon in the title bar does nothing
 * either.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.FormatUtil
import com.qualatec.commonlibrary.widget.NoDoubleClickListener
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import kotlinx.android.synthetic.main.activity_xceai_report.*
import me.jessyan.art.utils.ArtUtils
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.adapter.XCEaiReportAdapter
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiReportEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.presenter.XCEaiReportPresenter
import dratatro.zaltavan.com.xclibrary.eai.mvp.view.EaiBrush
import dratatro.zaltavan.com.xclibrary.widget.XCShareView2

/**
 * e_ai智能刷题 测评报告
 */
class XCEaiReportActivity : JActivity<XCEaiReportPresenter>(), EaiBrush.EaiReport {
    /**
     * Stays 0 until EaiReportSuccess runs, and the all, wrong-answer and retry buttons ignore
     * clicks until then.
     */
    var reportId: Long = 0
    /**
     * The stage-report button checks only this id, not reportId.
     */
    var stageReportId: Long = 0
    /**
     * Null until EaiReportSuccess, so share clicks before the report loads are ignored.
     */
    var xcShareView2: XCShareView2? = null
    /**
     * Created with the activity so init can attach it before any data arrives.
     */
    val mXCEaiReportAdapter = XCEaiReportAdapter()
    override fun obtainPresenter(): XCEaiReportPresenter? {
        return XCEaiReportPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xceai_report
    }

    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle(object : NoDoubleClickListener() {
            override fun onMultiClick(v: View) {
                if (xcShareView2 != null) {
                    xcShareView2!!.share()
                }
            }
        }, "结果报告", "", R.mipmap.xc_icon_share_black)
        tvQuestionTitle.setText("E-AI刷题")

        ViewUtil.setRecycler(this@XCEaiReportActivity, rv_report, 5)
        rv_report.setAdapter(mXCEaiReportAdapter)
        initStatusLayout(mNestedScrollView)
        tvStageReport.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if (stageReportId != 0L) {
                    XCEaiStageReportActivity.Companion.launch(this@XCEaiReportActivity, stageReportId, XCEaiBackActivity.MODE_EAI)
                }
            }

        })

        tvGoAll.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if (reportId != 0L) {
                    XCEaiBackActivity.launch(this@XCEaiReportActivity, 1, reportId, XCEaiBackActivity.MODE_EAI)
                }
            }
        })

        tvGoError.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if (reportId != 0L) {
                    // This compares the text EaiReportSuccess wrote (userRightRate plus "%"). A
                    // rate printed as 100 or 100.0 means there are no wrong answers and shows a
                    // toast instead.
                    if ("100%" != tvExamScore.getText() && "100.0%" != tvExamScore.getText()) {
                        XCEaiBackActivity.Companion.launch(this@XCEaiReportActivity, 2, reportId, XCEaiBackActivity.MODE_EAI)
                    } else {
                        showMessage("无错题,全部正确!")
                    }
                }
            }
        })

        tvGoAgain.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if (reportId != 0L) {
                    // Starts a new session and closes this report, so going back skips it.
                    XCEaiBrushActivity.launch(this@XCEaiReportActivity)
                    finish()
                }
            }
        })
    }

    override fun getData() {
        // Defaults to id 0 when the extra is missing; the reply arrives through EaiReportSuccess,
        // because this activity is the EaiBrush.EaiReport view.
        mPresenter.getReport(this, intent.getLongExtra("xc_value", 0))
    }

    override fun EaiReportSuccess(data: XCEaiReportEntity) {
        reportId = data.reportId
        stageReportId = data.stageReportId
        tvExamScore.setText(data.userRightRate.toString() + "%")
        tvExamTime.setText(FormatUtil.examTime2Number(data.totalTime))
        tvExamNum.setText(data.rightCount.toString() + "/" + data.questionCount)
        tvExamDifficulty.setText(data.difficulty.toString()+ "")
        // isHave decides whether the stage-report entry is offered at all.
        tvStageReport.setVisibility(if (data.isHave) View.VISIBLE else View.GONE)
        val mTypeScoreValue: MutableList<Int?> = ArrayList()
        val mTypeScoreKey: MutableList<String?> = ArrayList()
        val mTypeScoreAvg: MutableList<Int?> = ArrayList()
        // Each extendList entry becomes one radar axis. Its label is typeName with the rate and
        // "%" appended, and its value is the rate cut to Int, so a rate of 82.5 plots as 82.
        for ((index,value) in data.extendList.withIndex()) {
            mTypeScoreKey.add( value!!.typeName+ value!!.rightRate + "%")
            mTypeScoreValue.add( value!!.rightRate.toInt())
            // The comparison series is all zeros, one per axis, so it matches the label and value
            // lists in length.
            mTypeScoreAvg.add( 0)
        }
        stage_radarView.setTextArray(mTypeScoreKey)
        stage_radarView.setProgressList(mTypeScoreValue)
        stage_radarView.setOldProgressList(mTypeScoreAvg)
        stage_radarView.setVisibility(View.VISIBLE)
        // The chart is redrawn only after all three lists and the visibility are set.
        stage_radarView.doInvalidate()
        mXCEaiReportAdapter.setNewData(data.questionList)
        mXCEaiReportAdapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(p0: BaseQuickAdapter<*, *>?, p1: View?, position: Int) {
                // Uses the same type code 1 as the all-questions button, plus the tapped position
                // so the review can open at that question.
                XCEaiBackActivity.Companion.launch(this@XCEaiReportActivity, 1, reportId, position, XCEaiBackActivity.MODE_EAI)
            }
        })

        //----- 生成分享View ---------
        xcShareView2 = XCShareView2(this).apply { setData(data) }
    }

    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    companion object {
        /**
         * The report id goes under "xc_value", the key getData reads.
         */
        fun launch(activity: Activity, reportID: Long) {
            val intent = Intent(activity, XCEaiReportActivity::class.java)
            intent.putExtra("xc_value", reportID)
            activity.startActivity(intent)
        }
    }
}
