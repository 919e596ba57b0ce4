/*
 * Shows the result report for one mock exam. getData asks the presenter for the report using the
 * id stored under "xc_value" by launch, and success fills the text views, a radar chart of
 * per-type right rates and the answer-card list. success also stores the record id, scores, paper
 * name and a copy of the question-type list in mBackCard. The title share action, the two review
 * buttons and the card event handler read this state, so they do nothing useful until success has
 * run.
 */
package dratatro.zaltavan.com.xclibrary.mock.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.FormatUtil
import com.qualatec.commonlibrary.widget.NoDoubleClickListener
import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import kotlinx.android.synthetic.main.activity_xcmock_report.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.CardToActivityEvent
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.XCEaiBackActivity
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockReportEntity
import dratatro.zaltavan.com.xclibrary.mock.mvp.presenter.XCMockInfoPresenter
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.XCMockView
import dratatro.zaltavan.com.xclibrary.widget.XCShareView2
import dratatro.zaltavan.com.xclibrary.zhenti.adapter.XCZhenTiCardAdapter
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiDetailEntity

/**
 *Describe: 模考详情（报告 ）
 */
class XCMockReportActivity : JActivity<XCMockInfoPresenter>(), XCMockView.Report {
    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle(object : NoDoubleClickListener() {
            override fun onMultiClick(v: View?) {

                // xcShareView2 is only created in success, so before the report loads the share
                // action does nothing.
                if (xcShareView2 != null) {
                    xcShareView2?.share()
                }
            }
        }, "结果报告", "", R.mipmap.xc_icon_share_black)

        ViewUtil.setRecycler(this, rv_report)
        rv_report.adapter = mXCZhenTiCardAdapter
        initStatusLayout(mNestedScrollView)
        tvGoAll.setOnClickListener {
            // reportId stays 0 until success sets it, so a tap before the report loads is ignored;
            // the cast works because mutableListOf gives an ArrayList on the JVM.
            if (reportId != 0L) XCEaiBackActivity.launch(
                this@XCMockReportActivity, 1, reportId,
                0, XCEaiBackActivity.MODE_MOCK, paperName,
                mBackCard as ArrayList<XCZhenTiDetailEntity.QuestionTypeDTOListBean>
            )
        }
        tvGoError.setOnClickListener {
            if (reportId != 0L) {
                // A full score means there are no wrong answers to review, e.g. score 100.0
                // against total 100 shows the message instead of opening review mode 2.
                if (userScore >= totalScore) {
                    showMessage("无错题,全部正确!")
                } else {
                    XCEaiBackActivity.launch(
                        this@XCMockReportActivity, 2, reportId,
                        0, XCEaiBackActivity.MODE_MOCK, paperName,
                        mBackCard as ArrayList<XCZhenTiDetailEntity.QuestionTypeDTOListBean>
                    )
                }
            }
        }
    }

    /**
     * Receives card taps only because useEventBus returns true; unlike the buttons it does not
     * check reportId before launching.
     */
    @Subscribe
    public fun getCardToActivityEvent(event: CardToActivityEvent) {
        if (event.mode == 3) {
            // Opens the review at the tapped question index event.current instead of 0.
            XCEaiBackActivity.launch(
                this, 1, this.reportId, event.current,
                XCEaiBackActivity.MODE_MOCK, paperName,
                mBackCard as ArrayList<XCZhenTiDetailEntity.QuestionTypeDTOListBean>
            )
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun success(data: XCMockReportEntity) {
        xcShareView2 = XCShareView2(this)
        xcShareView2?.setData(data)
        totalScore = data.totalScore
        userScore = data.score.toDouble()
        paperName = data.paperName
        tvQuestionTitle.text = data.paperName
        tvQuestionTime.text = data.examTime
        tvExamFraction.text = "总分：${data.totalScore}分"
        reportId = data.recordId
        tvExamScore.text = data.score.toString()
        tvExamTime.text = FormatUtil.examTime2Number(data.totalTime)
        tvExamNum.text = data.rightAnswerCount.toString() + "/" + data.totalQuestionCount
        tvExamAverage.text = data.allAverage.toString() //参加考试平均分
        tvExamBeat.text = data.defeat.toString() //击败了
        tvMaxScore.text = data.maxScore.toString() //最高分
        tvExamDifficulty.text = data.diff.toString() //试卷难度

        // The label and score lists must stay index-aligned, since the radar view pairs them by
        // position.
        val radarScore = ArrayList<Int>()   //雷达图用户的分数
        val radarTypeNames = ArrayList<String>() //雷达图文字
        val oldScore = ArrayList<Int>() //雷达图历史的分数
        var longScores = ArrayList<Int>() //类型名较长的分数
        var longTypeNames = ArrayList<String>() //类型名较长的文字
        // Each label is type name, right rate and "%"; the score truncates the rate, e.g. 66.7
        // gives 66, while oldScore gets a 0 for every entry.
        data.extendList.forEach {
            // Names of seven or more characters are set aside, so none of them is placed in list
            // order.
            if (it.typeName != null && it.typeName.length >= 7) {
                longTypeNames.add( it.typeName+it.rightRate+"%")
                longScores.add(it.rightRate.toDouble().toInt())
            } else {
                radarTypeNames.add(it.typeName+it.rightRate+"%")
                radarScore.add(it.rightRate.toDouble().toInt())
            }
            oldScore.add(0)
        }
        // Only the first long-named type is put back, at the front of both lists; any other
        // long-named types are left out of the chart.
        if(longScores.size > 0){
            radarScore.add(0,longScores.get(0))
            radarTypeNames.add(0,longTypeNames.get(0))
        }
        //正确率
        stage_radarView.setTextArray(radarTypeNames)
        stage_radarView.progressList = radarScore
        stage_radarView.oldProgressList = oldScore
        stage_radarView.visibility = View.VISIBLE
        stage_radarView.doInvalidate()

        mXCZhenTiCardAdapter.setNewData(data.questionTypeDTOList)
        // Refilling the same list keeps its contents equal to the adapter's question types for
        // later launches.
        mBackCard.clear()
        mBackCard.addAll(data.questionTypeDTOList)
    }

    var reportId = 0L
    var totalScore = 0
    var userScore = 0.0
    var paperName = ""
    val mXCZhenTiCardAdapter = XCZhenTiCardAdapter(
        lookType = 3
    )
    var mBackCard = mutableListOf<XCZhenTiDetailEntity.QuestionTypeDTOListBean>()
    var xcShareView2: XCShareView2? = null

    override fun getData() {
        // A missing extra gives id 0.
        mPresenter.getMockReport(intent.getLongExtra("xc_value", 0), 0, this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xcmock_report
    }

    override fun obtainPresenter(): XCMockInfoPresenter {
        return XCMockInfoPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }


    companion object {
        /**
         * The id is stored under the same "xc_value" key that getData reads.
         */
        fun launch(activity: Activity, id: Long) {
            val intent = Intent(activity, XCMockReportActivity::class.java)
            intent.putExtra("xc_value", id)
            activity.startActivity(intent)
        }
    }
}
