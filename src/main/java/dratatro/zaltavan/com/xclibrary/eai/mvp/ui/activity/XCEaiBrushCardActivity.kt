/*
 * Shows the answer card for a question session in one of two modes, chosen by the "xc_mode" extra
 * that the companion launch overloads set. In mode 0 it lists CardEntity items, and tapping one
 * posts a CardToActivityEvent with that position and closes the card. Its submit button counts
 * blank answers, asks for confirmation if there are any, then hands a SaveEaiBean to the
 * presenter. The presenter's reply comes back through handleMessage, which opens the report on
 * success. In mode 1 it only renumbers grouped questions and shows them, with no submit handler
 * attached.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_xceai_brush_card.*
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.eai.CardToActivityEvent
import dratatro.zaltavan.com.xclibrary.eai.XCPushEaiSuccessEvent
import dratatro.zaltavan.com.xclibrary.eai.adapter.XCEaiBrushCardAdapter
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.presenter.XCEaiBrushCardPresenter
import dratatro.zaltavan.com.xclibrary.zhenti.adapter.XCZhenTiCardAdapter
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiDetailEntity
import dratezo.com.jlibrary.call.JCallBack

/**
 * e_ai 答题卡
 */
class XCEaiBrushCardActivity: JActivity<XCEaiBrushCardPresenter>() {
    /**
     * Filled only in mode 0, and submit sends it as the question list, so in mode 1 it stays null.
     */
    var mCardEntity: List<CardEntity>? = null
    var mode = 0
    /**
     * Read from "xc_value"; only the first launch overload puts it, so the other overloads leave
     * it at 0.
     */
    private var mExamTime: Long = 0
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xceai_brush_card
    }

    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("答题卡", "")
        swipeBackLayout.setEnableGesture(false)
        // The default false shows the submit button; the same flag is passed to the card adapter.
        val xc_type = intent.getBooleanExtra("xc_type", false)
        if (!xc_type) {
            tvSubmit.setVisibility(View.VISIBLE)
        }
        val mAdapter = XCEaiBrushCardAdapter(xc_type)
        mExamTime = intent.getLongExtra("xc_value", 0)
        mode = intent.getIntExtra("xc_mode", 0)
        // Only the third launch overload puts "xc_mode" as 1; the other overloads fall back to 0.
        if (mode == 0) {
            // Both mode-0 launch overloads put a List<CardEntity> under "cx_list", which this cast
            // relies on.
            mCardEntity = intent.getSerializableExtra("cx_list") as List<CardEntity>
            ViewUtil.setRecycler(this, rvCard, 6)
            mAdapter.setNewData(mCardEntity)
            mAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // The subscriber jumps to the tapped position, and this card closes straight
                    // after.
                    EventBus.getDefault().post(CardToActivityEvent(position))
                    finish()
                }
            })
            rvCard.setAdapter(mAdapter)
            // Counted once when the screen opens, so the dialog shows this snapshot; for example,
            // 10 cards with 3 blank answers give 3.
            var unansweredCount = 0
            if (mCardEntity != null) {
                for (cardEntity in mCardEntity!!) {
                    // A card counts as unanswered when its userAnswer fails TUtils.isValue.
                    if (!TUtils.isValue(cardEntity.userAnswer)) {
                        unansweredCount++
                    }
                }
            }

            tvSubmit.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    if (unansweredCount != 0) {
                        XCTowBtnDialog.Builder(this@XCEaiBrushCardActivity).setJCallBack(object : JCallBack{
                            override fun baseCall(type: Any?) {
                                // Only the right-button result (继续提交) submits; any other callback
                                // type does nothing here.
                                if (type == XCTowBtnDialog.CHECK_RIGHT) {
                                    submit()
                                }
                            }


                        })
                            .setLeftText_2("完善题目")
                            .setRightText_2("继续提交")
                            .setTitleText_2("当前还有道" + unansweredCount + "题未做,是否交卷?")
                            .create().show()
                    } else {
                        submit()
                    }
                }
            })

        } else {
            val questionGroups = intent.getSerializableExtra("cx_list") as List<XCZhenTiDetailEntity.QuestionTypeDTOListBean>
            // Numbering runs on across groups and starts at 1 because the counter rises before it
            // is assigned; groups of 3 and 2 questions get 1–3 and 4–5.
            var indexNum = 0
            for (data in questionGroups) {
                data.questionNum.forEach {
                    indexNum++
                    it.questionNum = indexNum
                }
            }
            val adapterTitle = XCZhenTiCardAdapter(4)
            adapterTitle.setNewData(questionGroups)
            ViewUtil.setRecycler(this@XCEaiBrushCardActivity, rvCard)
            rvCard.setAdapter(adapterTitle)

        }
    }

    @Subscribe
    fun getCardToActivityEvent(e: CardToActivityEvent) {
        // Closes the card only for events whose mode is 4; other CardToActivityEvents are ignored
        // here.
        if (e.mode == 4) {
            finish()
        }
    }

    /**
     * 交卷
     */
    fun submit() {
        val bean = SaveEaiBean()
        // The Long exam time is narrowed to Int for the bean.
        bean.totalTime = mExamTime.toInt()
        bean.gettime =  XCEaiBrushActivity.GET_TIME
        bean.questionList = mCardEntity
        // The message targets this activity, so the presenter's result is delivered to
        // handleMessage.
        mPresenter.putExam(bean, Message.obtain(this, this))
    }

    /**
     * what 0 carries the new report id as a Long in obj: the report opens, the success event is
     * posted and the card closes. what 1 only shows a toast, and any other code is ignored.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            0 -> {
                XCEaiReportActivity.launch(this, message.obj as Long)
                EventBus.getDefault().post(XCPushEaiSuccessEvent())
                finish()
            }
            1 -> showMessage("交卷失败!")
            else -> {
            }
        }
    }

    override fun obtainPresenter(): XCEaiBrushCardPresenter? {
        return XCEaiBrushCardPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    override fun getData() {}


    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        fun launch(activity: Activity, data: List<CardEntity>, mExamTime: Long) {
            val intent = Intent(activity, XCEaiBrushCardActivity::class.java)
            intent.putExtra("cx_list", data as Serializable)
            intent.putExtra("xc_value", mExamTime)
            activity.startActivity(intent)
        }

        fun launch(activity: Activity, data: List<CardEntity>, xcType: Boolean) {
            val intent = Intent(activity, XCEaiBrushCardActivity::class.java)
            intent.putExtra("cx_list", data as Serializable)
            intent.putExtra("xc_type", xcType)
            activity.startActivity(intent)
        }

        /**
         * The only overload that sets mode 1; it passes question groups instead of CardEntity
         * items.
         */
        fun launch(activity: Activity, xcType: Boolean, mBackCard: List<XCZhenTiDetailEntity.QuestionTypeDTOListBean>) {
            val intent = Intent(activity, XCEaiBrushCardActivity::class.java)
            intent.putExtra("xc_type", xcType)
            intent.putExtra("cx_list", mBackCard as Serializable)
            intent.putExtra("xc_mode", 1)
            activity.startActivity(intent)
        }
    }
}
