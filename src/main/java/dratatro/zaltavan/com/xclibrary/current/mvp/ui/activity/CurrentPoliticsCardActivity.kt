/*
 * Shows an answer-sheet grid built from the serialized card list passed in the intent, and lets
 * the user jump back to a question or submit the paper. Tapping a cell posts the cell's position
 * on the EventBus and closes this screen. The submit button counts the unanswered cards, asks for
 * confirmation if any remain, and hands the "cx_bean" extra to the presenter. When the presenter
 * reports success through saveSuccess, the screen broadcasts completion events, opens the report
 * screen and finishes.
 */
package dratatro.zaltavan.com.xclibrary.current.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.coorchice.library.SuperTextView
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import java.io.Serializable

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.current.mvp.model.QuestionsEntity
import dratatro.zaltavan.com.xclibrary.current.mvp.model.QuestionsSyncEntity
import dratatro.zaltavan.com.xclibrary.current.mvp.presenter.CurrentPoliticsDetailPresenter
import dratatro.zaltavan.com.xclibrary.current.mvp.ui.CurrentPoliticsView
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.eai.CardToActivityEvent
import dratatro.zaltavan.com.xclibrary.eai.XCPushEaiSuccessEvent
import dratatro.zaltavan.com.xclibrary.eai.adapter.XCEaiBrushCardAdapter
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCAnswerStateEvent

class CurrentPoliticsCardActivity : JActivity<CurrentPoliticsDetailPresenter>(), CurrentPoliticsView {

    /**
     * Filled from the "cx_list" extra in init and read once there to count unanswered cards.
     */
    var mCardEntity: List<CardEntity>? = null

    override fun obtainPresenter(): CurrentPoliticsDetailPresenter {
        return CurrentPoliticsDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_xceai_brush_card

    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("答题卡", "")
        swipeBackLayout.setEnableGesture(false)
        // Defaults to false when the extra is absent, as with the bean-based launch, so the submit
        // button is shown only in that case.
        val xcType = intent.getBooleanExtra("xc_type", false)
        if (!xcType) {
            findViewById<SuperTextView>(R.id.tvSubmit).setVisibility(View.VISIBLE)
        }
        val xcEaiCardAdapter = XCEaiBrushCardAdapter(xcType)
        mCardEntity = intent.getSerializableExtra("cx_list") as List<CardEntity>
        ViewUtil.setRecycler(this, findViewById(R.id.rvCard), 6)
        xcEaiCardAdapter.setNewData(mCardEntity)
        // Posts the tapped position for EventBus subscribers and closes the sheet, so the caller
        // regains focus on that question.
        xcEaiCardAdapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            EventBus.getDefault().post(CardToActivityEvent(position))
            finish()
        }
        findViewById<RecyclerView>(R.id.rvCard).adapter = xcEaiCardAdapter
        // Count questions without an answer
        var num = 0;
        mCardEntity?.forEach {
            if (!TUtils.isValue(it.userAnswer)) {
                num += 1;
            }
        }
        findViewById<SuperTextView>(R.id.tvSubmit).setOnClickListener {
            // With unanswered cards, submission happens only if the dialog's right button is
            // chosen; the left button just dismisses it.
            if (num != 0) {
                XCTowBtnDialog.Builder(this@CurrentPoliticsCardActivity)
                        .setJCallBack {
                            if (it == XCTowBtnDialog.CHECK_RIGHT) {
                                mPresenter.submitSaveShiZheng(intent.getSerializableExtra("cx_bean") as QuestionsSyncEntity,this@CurrentPoliticsCardActivity)
                            }
                        }
                        .setLeftText_2("完善题目")
                        .setRightText_2("继续提交")
                        .setTitleText_2("当前还有道" + num + "题未做,是否交卷?")
                        .create()
                        .show()
            } else {
                mPresenter.submitSaveShiZheng(intent.getSerializableExtra("cx_bean") as QuestionsSyncEntity,this@CurrentPoliticsCardActivity)
            }
        }
    }

    companion object {

        /**
         * Passes the paper bean and no "xc_type", so the sheet opens with the submit button
         * visible.
         */
        fun launch(activity: Activity, data: List<CardEntity>, bean: QuestionsSyncEntity) {
            var intent = Intent(activity, CurrentPoliticsCardActivity::class.java)
            intent.putExtra("cx_list", data as Serializable)
            intent.putExtra("cx_bean", bean)
            activity.startActivity(intent)
        }

        /**
         * Passes only the flag and no "cx_bean"; a true flag hides the submit button.
         */
        fun launch(activity: Activity, data: List<CardEntity>, xcType: Boolean) {
            var intent = Intent(activity, CurrentPoliticsCardActivity::class.java)
            intent.putExtra("cx_list", data as Serializable)
            intent.putExtra("xc_type", xcType)
            activity.startActivity(intent)
        }
    }


    override fun getData() {

    }

    override fun detailSuccess(data: QuestionsEntity) {

    }

    /**
     * Reads the same "cx_bean" used for submission, posts a state event with 3 and the paper
     * record id, opens the report, then posts the push-success event before closing.
     */
    override fun saveSuccess() {
        val bean = intent.getSerializableExtra("cx_bean") as QuestionsSyncEntity
        EventBus.getDefault().post(XCAnswerStateEvent(3,bean.paperRecordId))
        CurrentPoliticsReportActivity.launch(this,bean.paperRecordId)
        EventBus.getDefault().post(XCPushEaiSuccessEvent())
        finish()
    }

}
