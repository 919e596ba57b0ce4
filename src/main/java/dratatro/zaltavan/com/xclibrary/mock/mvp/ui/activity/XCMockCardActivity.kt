/*
 * Shows an answer-card screen for a mock exam and submits the paper from it. launch packs the
 * question groups, answer cards, paper id, elapsed time and a flag into Intent extras, and init
 * reads them back to fill a RecyclerView through XCZhenTiCardAdapter. Pressing submit hands a
 * SaveEaiBean to the presenter, asking for confirmation first if any card has no answer. The
 * presenter replies through handleMessage, and a CardToActivityEvent on EventBus also closes the
 * screen.
 */
package dratatro.zaltavan.com.xclibrary.mock.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.coorchice.library.SuperTextView
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import java.io.Serializable
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.eai.CardToActivityEvent
import dratatro.zaltavan.com.xclibrary.eai.XCPushEaiSuccessEvent
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.mock.mvp.presenter.XCMockInfoPresenter
import dratatro.zaltavan.com.xclibrary.zhenti.adapter.XCZhenTiCardAdapter
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiDetailEntity

class XCMockCardActivity : JActivity<XCMockInfoPresenter>() {
    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("答题卡", "")
        swipeBackLayout.setEnableGesture(false)
        // The submit button is only made visible here when xc_type is false or absent, since
        // getBooleanExtra defaults to false.
        if (!intent.getBooleanExtra("xc_type", false))findViewById<SuperTextView>(R.id.tvSubmit).visibility = View.VISIBLE
        val mAdapter = XCZhenTiCardAdapter(1)
        mAdapter.setCards(intent.getSerializableExtra("cx_bean") as List<CardEntity>)
        mCardS = intent.getSerializableExtra("cx_list") as List<XCZhenTiDetailEntity.QuestionTypeDTOListBean>
        // Both launch overloads are read here, but only the first puts xc_value, so the second
        // yields 0.
        mExamTime = intent.getLongExtra("xc_value",0)
        ViewUtil.setRecycler(this,findViewById<RecyclerView>(R.id.rvCard))
        mAdapter.setNewData(mCardS)
        findViewById<RecyclerView>(R.id.rvCard).adapter = mAdapter
        // count unanswered questions
        var noDo = 0
        // The unanswered count is taken once, when the screen opens. For example, three cards with
        // one answered give noDo = 2, so pressing submit opens the dialog.
        val cardBean = intent.getSerializableExtra("cx_bean") as List<CardEntity>
        for (card in cardBean) {
            if (!TUtils.isValue(card.userAnswer)) {
                noDo++
            }
        }
        findViewById<SuperTextView>(R.id.tvSubmit).setOnClickListener {
            // With unanswered cards, submit runs only when the dialog reports CHECK_RIGHT, and any
            // other result does not submit.
            if (noDo!=0){
                XCTowBtnDialog.Builder(this)
                        .setJCallBack {
                            if (it == XCTowBtnDialog.CHECK_RIGHT) {
                                submit()
                            }
                        }.setLeftText_2("完善题目")
                        .setRightText_2("继续提交")
                        .setTitleText_2("当前还有道${noDo}题未做,是否交卷?")
                        .create().show()
            }else{
                submit()
            }
        }
    }
    fun submit() {
        val submitBean = SaveEaiBean()
        // The elapsed Long is narrowed with toInt to fit SaveEaiBean.totalTime.
        submitBean.totalTime = mExamTime.toInt()
        submitBean.questionList = intent.getSerializableExtra("cx_bean") as List<CardEntity>
        // The Message targets this activity, so the presenter's result comes back through
        // handleMessage below. xc_id defaults to 0 when it was not passed.
        mPresenter.submitMock(intent.getLongExtra("xc_id",0),submitBean, Message.obtain(this@XCMockCardActivity,this@XCMockCardActivity))
    }
    /**
     * Holds the question groups from cx_list that init hands to the adapter.
     */
    var mCardS:List<XCZhenTiDetailEntity.QuestionTypeDTOListBean>?=null
    private var mExamTime: Long = 0

    override fun initView(savedInsanceState: Bundle?): Int =R.layout.activity_xceai_brush_card

    override fun useEventBus(): Boolean =true

    override fun getData() {

    }
    /**
     * This handler is registered because useEventBus returns true.
     */
    @Subscribe
    fun getCardToActivityEvent(event: CardToActivityEvent){
        finish()
    }
    override fun obtainPresenter(): XCMockInfoPresenter {
        return XCMockInfoPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    override fun handleMessage(message: Message) {
        when(message.what){
            0->{
                // On success obj is cast to Long, so the presenter must put a Long there or the
                // cast throws. XCPushEaiSuccessEvent is then posted before this screen closes.
                XCMockReportActivity.launch(this,message.obj as Long)
                EventBus.getDefault().post(XCPushEaiSuccessEvent())
                finish()
            }
            1->{
                // Failure only shows a message and keeps the screen open, so the user can press
                // submit again.
                showMessage("交卷失败!")
            }
        }
    }
    companion object {
        fun launch(activity: Activity,
                   data: List<XCZhenTiDetailEntity.QuestionTypeDTOListBean>,
                   card: List<CardEntity>, paperId: Long,
                   mExamTime: Long,type:Boolean) {
            val intent = Intent(activity, XCMockCardActivity::class.java)
            intent.putExtra("cx_list", data as Serializable)
            intent.putExtra("cx_bean", card as Serializable)
            intent.putExtra("xc_id", paperId)
            intent.putExtra("xc_value", mExamTime)
            intent.putExtra("xc_type", type)
            activity.startActivity(intent)
        }
        /**
         * This overload puts cx_list, xc_type and an empty cx_bean.
         */
        fun launch(activity: Activity,
                   data: List<XCZhenTiDetailEntity.QuestionTypeDTOListBean>,
                   type:Boolean) {
            // xc_id and xc_value are not put, and cx_bean is empty, so noDo stays 0 and pressing
            // submit sends directly with paper id 0 and time 0.
            val intent = Intent(activity, XCMockCardActivity::class.java)
            intent.putExtra("cx_list", data as Serializable)
            intent.putExtra("cx_bean", ArrayList<CardEntity>() as Serializable)
            intent.putExtra("xc_type", type)
            activity.startActivity(intent)
        }
    }
}
