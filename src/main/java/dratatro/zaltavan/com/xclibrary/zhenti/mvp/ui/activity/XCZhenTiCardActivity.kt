/*
 * Shows an answer sheet built from the question groups in "cx_list", with answers from "cx_bean"
 * when they are given. The five-argument launch carries answers, paper id and elapsed time and
 * shows the Submit button; the two-argument launch carries only the groups and a flag that decides
 * whether Submit shows. Submit counts unanswered cards, asks for confirmation if there are any,
 * then calls putExam. handleMessage turns a success into an answer-state event, opens the report
 * and closes the screen, and a failure into a message. A CardToActivityEvent also closes the
 * screen.
 */
package dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.coorchice.library.SuperTextView
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.eai.CardToActivityEvent
import dratatro.zaltavan.com.xclibrary.eai.XCPushEaiSuccessEvent
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.zhenti.adapter.XCZhenTiCardAdapter
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCAnswerStateEvent
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiDetailEntity
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.presenter.XCZhenTiCardPresenter

class XCZhenTiCardActivity : JActivity<XCZhenTiCardPresenter>() {
    var mCardS: List<XCZhenTiDetailEntity.QuestionTypeDTOListBean>? = null
    /**
     * Elapsed exam time read from "xc_value"; submit sends it as totalTime.
     */
    private var mExamTime = 0L
    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("答题卡", "")
        swipeBackLayout.setEnableGesture(false)
        // getBooleanExtra defaults to false, so the five-argument launch, which never sets
        // "xc_type", shows Submit; the two-argument launch shows it only when type is false.
        if (!(intent.getBooleanExtra("xc_type", false))) {
            findViewById<SuperTextView>(R.id.tvSubmit).visibility = View.VISIBLE
        }

        val mCardA = XCZhenTiCardAdapter(1)
        // The two-argument launch passes no cx_bean, so its cells show no answers.
        (intent.getSerializableExtra("cx_bean") as List<CardEntity>?)?.let { mCardA.setCards(it) }
        mCardS = intent.getSerializableExtra("cx_list") as List<XCZhenTiDetailEntity.QuestionTypeDTOListBean>
        mExamTime = intent.getLongExtra("xc_value", 0)

        ViewUtil.setRecycler(this, findViewById<RecyclerView>(R.id.rvCard))
        mCardA.setNewData(mCardS)
        findViewById<RecyclerView>(R.id.rvCard).adapter = mCardA

        // orEmpty makes count zero when no "cx_bean" was passed.
        val mCardEntities = (intent.getSerializableExtra("cx_bean") as List<CardEntity>?).orEmpty()
        var count = 0
        for (card in mCardEntities) {
            // Counted once when the screen is created. Example: 10 cards, 3 of whose userAnswer
            // fails TUtils.isValue, gives count 3, so the confirm dialog appears.
            if (!TUtils.isValue(card.userAnswer)) count++
        }
        findViewById<SuperTextView>(R.id.tvSubmit).setOnClickListener {
            if (count != 0) {
                XCTowBtnDialog.Builder(this).setJCallBack {
                    // Only the right button submits; the left one just closes the dialog and
                    // leaves the sheet open.
                    if (it == XCTowBtnDialog.CHECK_RIGHT) {
                        submit()
                    }
                }.setLeftText_2("完善题目").setRightText_2("继续提交").setTitleText_2("当前还有道" + count + "题未做,是否交卷?").create().show()
            } else submit()
        }
    }

    fun submit() {
        //交卷
        val mSaveEaiBean = SaveEaiBean()
        // toInt truncates the Long time to an Int.
        mSaveEaiBean.totalTime = mExamTime.toInt()
        mSaveEaiBean.questionList = intent.getSerializableExtra("cx_bean") as List<CardEntity>
        // "xc_id" falls back to 0 when it is absent; the Message routes the result to
        // handleMessage.
        mPresenter.putExam(intent.getLongExtra("xc_id", 0), mSaveEaiBean, me.jessyan.art.mvp.Message.obtain(this, this))
    }

    @Subscribe
    fun getCardToActivityEvent(event: CardToActivityEvent) {
        // Closes the sheet whenever any CardToActivityEvent is posted on the bus.
        finish()
    }

    override fun obtainPresenter(): XCZhenTiCardPresenter {
        return XCZhenTiCardPresenter(me.jessyan.art.utils.ArtUtils.obtainAppComponentFromContext(this))
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xceai_brush_card
    }

    /**
     * All data comes from the intent, so there is nothing to fetch.
     */
    override fun getData() {}

    override fun useEventBus(): Boolean {
        return true
    }

    override fun handleMessage(message: me.jessyan.art.mvp.Message) {
        when (message.what) {
            0 -> {
                // message.obj holds the new record id; state 3 makes XCZhenTiActivity open the
                // report for that row on its next tap.
                EventBus.getDefault().post(XCAnswerStateEvent(3, message.obj as Long))
                XCZhenTiReportActivity.launch(this, intent.getLongExtra("xc_id", 0), message.obj as Long)
                EventBus.getDefault().post(XCPushEaiSuccessEvent())
                finish()
            }
            1 -> {
                // Stays on the sheet after a failure so submitting can be retried.
                showMessage("交卷失败!")
            }
        }

    }

    companion object {

        /**
         * Used for a live exam: the answers, paper id and elapsed time are what submit later
         * needs.
         */
        fun launch(activity: Activity, data: List<XCZhenTiDetailEntity.QuestionTypeDTOListBean>, card: List<CardEntity>, paperId: Long, mExamTime: Long) {
            val intent = Intent(activity, XCZhenTiCardActivity::class.java)
            intent.putExtra("cx_list", data as java.io.Serializable)
            intent.putExtra("cx_bean", card as java.io.Serializable)
            intent.putExtra("xc_id", paperId)
            intent.putExtra("xc_value", mExamTime)
            activity.startActivity(intent)
        }

        /**
         * Passes no answers, id or time, so it is meant for viewing the question groups.
         */
        fun launch(activity: Activity, data: List<XCZhenTiDetailEntity.QuestionTypeDTOListBean>, type: Boolean) {
            val intent = Intent(activity, XCZhenTiCardActivity::class.java)
            intent.putExtra("cx_list", data as java.io.Serializable)
            intent.putExtra("xc_type", type)
            activity.startActivity(intent)
        }
    }
}
