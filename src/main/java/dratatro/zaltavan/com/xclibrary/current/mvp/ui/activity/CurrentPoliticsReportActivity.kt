/*
 * Shows the result report for one exam paper: getData asks the presenter for the report by the id
 * that launch put in the intent, and getReportSuccess fills the score views, the question list and
 * the share view from the returned entity. Every click handler set up in init reads state that
 * exists only after that callback. The review buttons need mCurrentPoliticsReportEntity, the error
 * and retry buttons need paperId, and the title share icon needs xcShareView2, so taps before the
 * report arrives do nothing. The error button decides whether anything is wrong by reading back
 * the score text that getReportSuccess wrote.
 */
package dratatro.zaltavan.com.xclibrary.current.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.coorchice.library.SuperTextView
import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.FormatUtil
import com.qualatec.commonlibrary.widget.NoDoubleClickListener
import com.qualatec.commonlibrary.widget.TextBoldView
import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.current.adapter.CurrentPoliticsReportAdapter
import dratatro.zaltavan.com.xclibrary.current.mvp.model.CurrentPoliticsReportEntity
import dratatro.zaltavan.com.xclibrary.current.mvp.presenter.CurrentPoliticsDetailPresenter
import dratatro.zaltavan.com.xclibrary.current.mvp.ui.CurrentPoliticsReportView
import dratatro.zaltavan.com.xclibrary.widget.XCShareView2
import dratatro.zaltavan.com.xclibrary.widget.dialog.VipDialog

class CurrentPoliticsReportActivity : JActivity<CurrentPoliticsDetailPresenter>(), CurrentPoliticsReportView {
    /**
     * Set only in getReportSuccess and passed whole to the review screen; the ?.let guards make
     * clicks before then no-ops.
     */
    private var mCurrentPoliticsReportEntity: CurrentPoliticsReportEntity? = null
    /**
     * Zero means no report has arrived yet, and the error and retry buttons return early on it.
     */
    var paperId = 0L
    /**
     * Built in getReportSuccess; until then the share icon's click does nothing.
     */
    var xcShareView2: XCShareView2? = null
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_current_politics_report
    }

    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle(object : NoDoubleClickListener() {
            override fun onMultiClick(v: View) {
                xcShareView2?.share()
            }
        }, "结果报告", "", R.mipmap.xc_icon_share_black)
        initStatusLayout(findViewById<NestedScrollView>(R.id.mNestedScrollView))
        ViewUtil.setRecycler(this, findViewById(R.id.rv_report), 5)
        findViewById<RecyclerView>(R.id.rv_report).adapter = mCurrentPoliticsReportAdapter
        // A tapped row opens the review of all questions and passes the row position as the
        // starting index.
        mCurrentPoliticsReportAdapter.setOnItemClickListener { adapter, view, position ->
            mCurrentPoliticsReportEntity?.let {
                CurrentPoliticsDetailBackActivity.launch(this, it, CurrentPoliticsDetailBackActivity.ALLQUESTION, position)
            }
        }
        findViewById<SuperTextView>(R.id.tvGoAll).setOnClickListener {
            mCurrentPoliticsReportEntity?.let {
                CurrentPoliticsDetailBackActivity.launch(this, it, CurrentPoliticsDetailBackActivity.ALLQUESTION, 0)
            }
        }
        findViewById<SuperTextView>(R.id.tvGoError).setOnClickListener {
            if (paperId == 0L) {
                return@setOnClickListener
            }
            // "No wrong answers" is read from the displayed rate text, which is correctRate
            // followed by "%", so a full score prints as "100%" or "100.0%" depending on how
            // correctRate renders.
            if ("100%" == findViewById<TextBoldView>(R.id.tvExamScore).text || "100.0%" == findViewById<TextBoldView>(R.id.tvExamScore).text) {
                showMessage("无错题,全部正确!")
            } else {
                mCurrentPoliticsReportEntity?.let {
                    CurrentPoliticsDetailBackActivity.launch(this, it, CurrentPoliticsDetailBackActivity.ERRORQUESTION, 0)
                }
            }
        }
        findViewById<SuperTextView>(R.id.tvGoAgain).setOnClickListener {
            if (paperId == 0L) {
                return@setOnClickListener
            }
            // Retrying reopens the paper and closes this report only when the stored "xc_vip" flag
            // (default false) is set; otherwise VipDialog is shown instead.
            if (SPUtil.get(this, "xc_vip", false) as Boolean) {
                CurrentPoliticsDetailActivity.launch(this, paperId)
                finish()
            } else {
                VipDialog(this, 2).show()
            }
        }
    }

    override fun obtainPresenter(): CurrentPoliticsDetailPresenter {
        return CurrentPoliticsDetailPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun getData() {
        // Reads the id that launch stored under "xc_value", falling back to 0 when the extra is
        // missing.
        mPresenter.getSZReport(intent.getLongExtra("xc_value", 0), this)
    }

    companion object {
        fun launch(activity: Activity, reportID: Long) {
            val intent = Intent(activity, CurrentPoliticsReportActivity::class.java)
            intent.putExtra("xc_value", reportID)
            activity.startActivity(intent)
        }
    }

    override fun getReportSuccess(data: CurrentPoliticsReportEntity) {
        data.let {
            mCurrentPoliticsReportEntity = it
            findViewById<TextBoldView>(R.id.tvExamTime).text = FormatUtil.examTime2Number(it.userTime)
            findViewById<TextBoldView>(R.id.tvExamNum).text = it.correctNumber.toString() + "/" + it.questionNumber.toString()
            findViewById<TextBoldView>(R.id.tvQuestionTitle).text = it.paperName
            // The error button compares exactly this text against "100%" and "100.0%".
            findViewById<TextBoldView>(R.id.tvExamScore).text = it.correctRate.toString() + "%"
            findViewById<TextBoldView>(R.id.tvExamDifficulty).text = it.coefficient.toString()
            paperId = it.paperId
            mCurrentPoliticsReportAdapter.setNewData(it.questions)
            // A new share view is made for each report delivered, carrying that report's data.
            xcShareView2 = XCShareView2(this).apply { setData(it) }
        }
    }

    /**
     * Created with the activity so that init can attach it before any data exists; setNewData
     * later replaces its list.
     */
    var mCurrentPoliticsReportAdapter = CurrentPoliticsReportAdapter()

}
