/*
 * Shows the result report of a special-practice exam. getData asks the presenter for the report by
 * the id from launch, and EaiReportSuccess fills the score, time, count, difficulty and
 * per-question grid, and stores reportId and stageReportId. Until that callback runs, those ids
 * stay 0 and the share view stays null. So the share, stage-report, review and retry actions do
 * nothing before the data arrives. The review actions open XCEaiBackActivity in MODE_SPECIAL, with
 * mode 1 for all questions and 2 for wrong ones.
 */
package dratatro.zaltavan.com.xclibrary.special.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.FormatUtil
import com.qualatec.commonlibrary.widget.NoDoubleClickListener
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import kotlinx.android.synthetic.main.activity_xcspecial_report.*
import me.jessyan.art.utils.ArtUtils
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.adapter.XCEaiReportAdapter
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiReportEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.XCEaiBackActivity
import dratatro.zaltavan.com.xclibrary.eai.mvp.view.EaiBrush
import dratatro.zaltavan.com.xclibrary.special.mvp.presenter.XCSpecialReportPresenter
import dratatro.zaltavan.com.xclibrary.widget.XCShareView2

class XCSpecialReportActivity : JActivity<XCSpecialReportPresenter>(),
    EaiBrush.EaiReport {
    override fun initView(savedInstanceState:Bundle?): Int = R.layout.activity_xcspecial_report

    override fun obtainPresenter(): XCSpecialReportPresenter = XCSpecialReportPresenter(ArtUtils.obtainAppComponentFromContext(this))


    override fun init(savedInstanceState:Bundle?) {
        // NoDoubleClickListener filters rapid repeat taps, and the null check skips sharing until
        // the report has loaded.
        val xcShareClickListener: View.OnClickListener = object : NoDoubleClickListener() {
            override fun onMultiClick(v: View?) {
                if (xcShareView2!= null)
                    xcShareView2?.share()
            }
        }
        setCommonTitle(xcShareClickListener, intent.getStringExtra("xc_name")!!,"",R.mipmap.xc_icon_share_black)
        tvQuestionTitle.text = "专项提升"
        ViewUtil.setRecycler(this, rv_report , 5)
        rv_report.adapter = mXCEaiReportAdapter
        initStatusLayout(mNestedScrollView)

        tvStageReport.setOnClickListener {
            if (stageReportId !=0L){
                XCSpecialStageReportActivity.launch(this,stageReportId)
            }
        }
        tvGoAll.setOnClickListener {
            if (reportId !=0L){
                XCEaiBackActivity.launch(this,1,reportId,XCEaiBackActivity.MODE_SPECIAL)
            }
        }
        tvGoError.setOnClickListener {
            if (reportId !=0L){
                // The score text is built in EaiReportSuccess from the truncated rate plus "%". A
                // 100 rate gives "100%" and shows a toast instead of opening an empty wrong-answer
                // list. A rate of 99.6 gives "99%" and opens the list.
                if ("100%"==tvExamScore.text||"100.0%"==tvExamScore.text){
                    showMessage("无错题,全部正确!")
                }else{
                    XCEaiBackActivity.launch(this,2,reportId,XCEaiBackActivity.MODE_SPECIAL)
                }
            }
        }
        // The Intent's xc_type holds the type id here, so retrying restarts that same exam type
        // under the same name and leaves this report.
        tvGoAgain.setOnClickListener {
            if (reportId !=0L){
                XCSpecialActivity.launch(this,intent.getLongExtra("xc_type",0),intent.getStringExtra("xc_name")!!)
                finish()
            }
        }

    }
    var xcShareView2: XCShareView2? = null
    /**
     * xc_value is the report id that launch received from the answer card's submit result.
     */
    override fun getData() {
        mPresenter.getReport(intent.getLongExtra("xc_value",0),this)
    }

    val mXCEaiReportAdapter= XCEaiReportAdapter()
    var reportId = 0L
    var stageReportId = 0L
    /**
     * Replaces the ids with the server's values, which enables the guarded buttons. The stage
     * report link is shown only when isHave is true.
     */
    override fun EaiReportSuccess(data: XCEaiReportEntity) {
        reportId = data.reportId
        stageReportId = data.stageReportId
        // toInt truncates, so a rate of 66.7 is shown as "66%". tvExamNum then shows right over
        // total, such as "7/10".
        tvExamScore.text = data.userRightRate.toInt().toString() +"%"
        tvExamTime.text = FormatUtil.examTime2Number(data.totalTime)
        tvExamNum.text = data.rightCount.toString() +"/"+data.questionCount
        tvExamDifficulty.text = data.difficulty.toString()
        tvStageReport.visibility = if (data.isHave) View.VISIBLE else View.GONE
        mXCEaiReportAdapter.setNewData(data.questionList)
        // Tapping a question opens the all-questions review at that position.
        mXCEaiReportAdapter.setOnItemClickListener { adapter, view, position ->
            XCEaiBackActivity.launch(this,1,reportId, position,XCEaiBackActivity.MODE_SPECIAL)
        }
        // The share view is created only here, from the loaded report data.
        xcShareView2= XCShareView2(this)
        xcShareView2?.setData(data)

    }
    companion object{
        /**
         * Stores the report id, type id and name under the keys that getData and the buttons read
         * back.
         */
        fun launch(activity:Activity,reportId:Long,typeId:Long,name:String){
            val intent = Intent(activity,XCSpecialReportActivity::class.java)
            intent.putExtra("xc_value",reportId)
            intent.putExtra("xc_type",typeId)
            intent.putExtra("xc_name",name)
            activity.startActivity(intent)
        }
    }
    override fun getSizeInDp(): Float = 375.0f   //设计图宽度(dp)

    override fun isBaseOnWidth(): Boolean = true   //以宽度为基准适配


}
