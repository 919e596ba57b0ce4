/*
 * Shows the result report for one finished practice paper attempt. init wires the title share
 * button, the card list and three navigation buttons, and getData asks the presenter for the
 * report by the record id passed in the launch intent. reportSuccess then fills the score fields,
 * the radar chart, the card adapter and the share view. recordId, isAllRight, paperName, mBackCard
 * and xcShareView2 keep their defaults until reportSuccess runs, so the buttons check recordId for
 * zero and sharing does nothing before then. Card taps arrive as EventBus events and open the
 * answer review at the tapped question.
 */
package dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.FormatUtil
import com.qualatec.commonlibrary.widget.NoDoubleClickListener
import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import kotlinx.android.synthetic.main.activity_xczhen_ti_report.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.CardToActivityEvent
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.XCEaiBackActivity
import dratatro.zaltavan.com.xclibrary.widget.XCShareView2
import dratatro.zaltavan.com.xclibrary.zhenti.adapter.XCZhenTiCardAdapter
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZTReportEntity
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiDetailEntity
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.presenter.XCZhenTiCardPresenter
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.XCZhenTiView

/**
 * description: 真题报告页
 */
class XCZhenTiReportActivity : JActivity<XCZhenTiCardPresenter>(), XCZhenTiView.Report {

    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle(object : NoDoubleClickListener() {
            override fun onMultiClick(v: View) {
                // Stays null until reportSuccess builds the share view, so the safe call skips
                // sharing before data arrives.
                xcShareView2?.share()
            }
        }, "结果报告", "", R.mipmap.xc_icon_share_black)
        ViewUtil.setRecycler(this, rv_report)
        rv_report.adapter = mXCZhenTiCardAdapter
        initStatusLayout(mNestedScrollView)
        tvGoAll.setOnClickListener {
            // recordId stays 0 until reportSuccess sets it, so taps before the report loads are
            // ignored.
            if (recordId == 0L) return@setOnClickListener
            // mBackCard comes from mutableListOf, which returns an ArrayList on the JVM, so this
            // cast holds.
            XCEaiBackActivity.launch(
                activity = this,
                lookType = 1,
                reportId = recordId,
                current = 0,
                mode = XCEaiBackActivity.MODE_ZHENTI,
                title = paperName,
                mBackCard = mBackCard as ArrayList<XCZhenTiDetailEntity.QuestionTypeDTOListBean>
            )

        }
        tvGoError.setOnClickListener {
            if (recordId == 0L) return@setOnClickListener
            // isAllRight is true when the score reached the total, so there are no wrong answers
            // to review.
            if (isAllRight)
                showMessage("无错题,全部正确!")
            else
                XCEaiBackActivity.launch(
                    activity = this,
                    lookType = 2,
                    reportId = recordId,
                    current = 0,
                    mode = XCEaiBackActivity.MODE_ZHENTI,
                    title = paperName,
                    mBackCard = mBackCard as ArrayList<XCZhenTiDetailEntity.QuestionTypeDTOListBean>
                )
        }
        tvGoAgain.setOnClickListener {
            if (recordId == 0L) return@setOnClickListener
            // Reopens the paper using the id that launch stored under "xc_value", then finishes so
            // this report leaves the back stack.
            XCZhenTiDetailActivity.launch(this, intent.getLongExtra("xc_value", 0L))
            finish()
        }
    }

    override fun getData() {
        // Uses the record id stored under "xc_id", or 0 if it is missing; the result comes back
        // through reportSuccess.
        mPresenter.getReport(intent.getLongExtra("xc_id", 0L), this)
    }

    val mXCZhenTiCardAdapter = XCZhenTiCardAdapter(3)
    var paperId: Long = 0
    var recordId: Long = 0
    var isAllRight = false
    var mBackCard = mutableListOf<XCZhenTiDetailEntity.QuestionTypeDTOListBean>()
    /**
     * @description   get卡片到Activity的消息
     */
    @Subscribe
    fun getCardToActivityEvent(event: CardToActivityEvent) {
        when (event.mode) {
            // Only mode 3 is handled, and other modes are ignored; review opens at the tapped
            // card's index.
            3 ->
                XCEaiBackActivity.launch(
                    activity = this,
                    lookType = 1,
                    reportId = recordId,
                    current = event.current,
                    mode = XCEaiBackActivity.MODE_ZHENTI,
                    title = paperName,
                    mBackCard = mBackCard as ArrayList<XCZhenTiDetailEntity.QuestionTypeDTOListBean>
                )
        }
    }

    var paperName = ""
    override fun reportSuccess(data: XCZTReportEntity) {
        recordId = data.recordId
        // score is a string parsed as a double, so "98.5" against a total of 100 gives false.
        isAllRight = data.score.toDouble() >= data.totalScore
        paperName = data.paperName
        tvQuestionTitle.text = data.paperName
        tvExamFraction.text = "总分：" + data.totalScore + "分"
        tvExamScore.text = data.score
        tvExamTime.text = FormatUtil.examTime2Number(data.totalTime)
        tvExamNum.text = data.rightAnswerCount.toString() + "/" + data.totalQuestionCount
        tvExamDifficulty.text = data.diff.toString()
        tvExamAverage.text = data.allAverage.toString()
        tvExamBeat.text = data.defeat.toString()


        val progressList = mutableListOf<Int>()
        val textList = mutableListOf<String>()
        val oldList = mutableListOf<Int>()

        val longProgressList = mutableListOf<Int>()
        val longTextList = mutableListOf<String>()
        // Type names that are null or shorter than 7 characters feed the chart directly; longer
        // names are set aside.
        data.extendList.forEachIndexed { _, bean ->
            if (bean.typeName == null || bean.typeName.length < 7) {
                textList.add(bean.typeName + bean.rightRate + "%")
                // The rate string is parsed and then truncated, so "66.7" becomes 66.
                progressList.add(bean.rightRate.toDouble().toInt())
            } else {
                longTextList.add(bean.typeName + bean.rightRate + "%")
                longProgressList.add(bean.rightRate.toDouble().toInt())
            }
            // Adds one zero for every extendList entry, whether its name is short or long.
            oldList.add(0)
        }
        // Only the first long-named entry is kept, and it goes at the front. For example, names of
        // lengths 3, 8 and 9 give the labels [8-char, 3-char].
        if (longProgressList.size > 0) {
            progressList.add(0, longProgressList[0])
            textList.add(0, longTextList[0])
        }
        stage_radarView.textArray = textList// 替换标签文字
        stage_radarView.progressList = progressList// 替换进度
        stage_radarView.oldProgressList = oldList// 替换进度
        stage_radarView.visibility = View.VISIBLE
        stage_radarView.doInvalidate()

        mXCZhenTiCardAdapter.setNewData(data.questionTypeDTOList)
        mBackCard.clear()
        // Keeps a separate copy of the question groups, which is handed to the review screen on
        // each launch.
        mBackCard.addAll(data.questionTypeDTOList)

        // Builds a new share view on each report, replacing any earlier one.
        xcShareView2 = XCShareView2(this).apply { setData(data) }
    }

    var xcShareView2: XCShareView2? = null

    override fun obtainPresenter(): XCZhenTiCardPresenter = XCZhenTiCardPresenter(ArtUtils.obtainAppComponentFromContext(this))

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_xczhen_ti_report

    override fun getSizeInDp(): Float = 375F

    override fun isBaseOnWidth(): Boolean = true

    override fun useEventBus(): Boolean = true

    companion object {
        /**
         * The report is fetched by recordId, while paperId is only read back for the retake
         * button.
         */
        fun launch(activity: Activity, paperId: Long, recordId: Long) {
            val intent = Intent(activity, XCZhenTiReportActivity::class.java)
            intent.putExtra("xc_value", paperId)
            intent.putExtra("xc_id", recordId)
            activity.startActivity(intent)
        }
    }
}
