/*
 * Shows a speed-training result report. launch stores a report id under "xc_value", getData passes
 * that id to the presenter, and the EaiReportSuccess callback fills the score fields, radar chart,
 * question list and share view. The click handlers set up in init read reportId and stageReportId.
 * Both stay 0 until EaiReportSuccess stores them, so the buttons do nothing before a report has
 * loaded.
 */
package dratatro.zaltavan.com.xclibrary.speed.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView

import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.FormatUtil
import com.qualatec.commonlibrary.widget.NoDoubleClickListener
import com.qualatec.commonlibrary.widget.TextBoldView
import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import kotlinx.android.synthetic.main.activity_xceai_report.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.adapter.XCEaiReportAdapter
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiReportEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.XCEaiBackActivity
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.XCEaiStageReportActivity
import dratatro.zaltavan.com.xclibrary.eai.mvp.view.EaiBrush
import dratatro.zaltavan.com.xclibrary.speed.mvp.presenter.XCSpeedCardPresenter
import dratatro.zaltavan.com.xclibrary.widget.XCShareView2

//提速训练报告
class XCSpeedTrainReportActivity : JActivity<XCSpeedCardPresenter>(), EaiBrush.EaiReport {
    /**
     * Zero means no report has loaded yet, and every button handler checks for 0L before acting.
     */
    var reportId: Long = 0
    var stageReportId: Long = 0
    /**
     * Stays null until EaiReportSuccess creates it, so a share tap before then does nothing.
     */
    var xcShareView2: XCShareView2? = null
    val mXCEaiReportAdapter: XCEaiReportAdapter = XCEaiReportAdapter()

    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle(object : NoDoubleClickListener() {
            override fun onMultiClick(v: View) {
                if (xcShareView2 != null)
                    xcShareView2?.share()
            }

        }, "结果报告", "", R.mipmap.xc_icon_share_black)
        findViewById<TextBoldView>(R.id.tvQuestionTitle).text = "提速训练"
        ViewUtil.setRecycler(this, rv_report, 5)
        rv_report.adapter = mXCEaiReportAdapter

        val view: NestedScrollView = findViewById(R.id.mNestedScrollView)
        initStatusLayout(view)

        tvStageReport.setOnClickListener {
            if (stageReportId != 0L)
                XCEaiStageReportActivity.launch(this, stageReportId, XCEaiBackActivity.MODE_SPEED)
        }
        tvGoAll.setOnClickListener {
            if (reportId != 0L)
                XCEaiBackActivity.launch(this, 1, reportId, XCEaiBackActivity.MODE_SPEED)
        }
        tvGoError.setOnClickListener {
            if (reportId != 0L)
                // Reads the score text rendered from userRightRate plus "%". Both "100%" and
                // "100.0%" count as all correct, which covers either way the number may print.
                if ("100%" == tvExamScore.text || "100.0%" == tvExamScore.text)
                    showMessage("无错题,全部正确!")
                else
                    XCEaiBackActivity.launch(this, 2, reportId, XCEaiBackActivity.MODE_SPEED)
        }
        tvGoAgain.setOnClickListener {
            if (reportId != 0L) {
                // Starts a new training session and closes this report, so pressing back does not
                // return to the old result.
                XCSpeedTrainActivity.launch(this)
                finish()
            }
        }
    }

    override fun obtainPresenter(): XCSpeedCardPresenter {
        return XCSpeedCardPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xceai_report
    }

    override fun getData() {
        // Falls back to 0 when the extra is missing, and that 0 is passed to the presenter as the
        // id.
        mPresenter.getReport(this, intent.getLongExtra("xc_value", 0))
    }

    override fun EaiReportSuccess(data: XCEaiReportEntity) {
        reportId = data.reportId
        stageReportId = data.stageReportId
        // For example, a rate of 85.5 shows as "85.5%".
        tvExamScore.text = data.userRightRate.toString() + "%"
        tvExamTime.text = FormatUtil.examTime2Number(data.totalTime)
        tvExamNum.text = "${data.rightCount}/${data.questionCount}"
        tvExamDifficulty.text = data.difficulty.toString()
        tvStageReport.visibility = if (data.isHave) View.VISIBLE else View.GONE

        val progressList: ArrayList<Int> = ArrayList()
        val labels: ArrayList<String> = ArrayList()
        val oldProgressList: ArrayList<Int> = ArrayList()

        // Builds three parallel lists with one entry per extend item, in the same order. A
        // typeName "Reading" with rate 80 gives the label "Reading80%". The progress value drops
        // the fraction, so 80.9 becomes 80. Every old-progress value is 0.
        for (e in data.extendList.withIndex()) {
            labels.add(e.value.typeName + e.value.rightRate + "%")
            progressList.add(e.value.rightRate.toInt())
            oldProgressList.add(0)
        }
        stage_radarView.textArray = labels
        stage_radarView.progressList=progressList
        stage_radarView.oldProgressList=oldProgressList
        stage_radarView.visibility= View.VISIBLE
        // Redraws the chart only after all three lists and the visibility have been set.
        stage_radarView.doInvalidate()
        mXCEaiReportAdapter.setNewData(data.questionList)
        // The tapped position is passed on, so the full-question review (mode 1) opens at that
        // question.
        mXCEaiReportAdapter.setOnItemClickListener { adapter, view, position ->
            XCEaiBackActivity.launch(this, 1, reportId, position, XCEaiBackActivity.MODE_SPEED)
        }

        // A new share view is built on each successful load and replaces any earlier one.
        xcShareView2 = XCShareView2(this)
        xcShareView2!!.setData(data)
    }


    companion object {
        /**
         * The extra key must match the one getData reads.
         */
        fun launch(activity: Activity, reportID: Long) {
            val intent = Intent(activity, XCSpeedTrainReportActivity::class.java)
            intent.putExtra("xc_value", reportID)
            activity.startActivity(intent)
        }
    }

    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }
}
