/*
 * Shows an answer card for the CardEntity list passed in through the intent, where the user can
 * jump back to a question or submit the exam. init reads the extras, fills the grid and counts
 * unanswered items once; tapping a cell posts CardToActivityEvent with its position and closes the
 * screen. submit packs the list and time into a SaveEaiBean for the presenter's putExam, and the
 * result comes back through handleMessage. The two launch overloads each set a different extra, so
 * the missing one falls back to its default.
 */
package dratatro.zaltavan.com.xclibrary.speed.mvp.ui.activity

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

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.eai.CardToActivityEvent
import dratatro.zaltavan.com.xclibrary.eai.XCPushEaiSuccessEvent
import dratatro.zaltavan.com.xclibrary.eai.adapter.XCEaiBrushCardAdapter
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.speed.mvp.presenter.XCSpeedCardPresenter

class XCSpeedCardActivity: JActivity<XCSpeedCardPresenter>(){
    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("答题卡","")
        swipeBackLayout.setEnableGesture(false)
        // The submit button is shown only when xc_type is false, which is the default when the
        // time-based launch is used.
        var mType = intent.getBooleanExtra("xc_type",false)
        if (!mType) findViewById<SuperTextView>(R.id.tvSubmit).visibility = View.VISIBLE
        var mAdapter = XCEaiBrushCardAdapter(mType)
        mCardEntity = intent.getSerializableExtra("cx_list") as List<CardEntity>
        // Stays 0 when the type-based launch opened the screen, since that overload puts no
        // xc_value.
        mExamTime = intent.getLongExtra("xc_value",0)
        ViewUtil.setRecycler(this,findViewById<RecyclerView>(R.id.rvCard),6)
        mAdapter.setNewData(mCardEntity)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            EventBus.getDefault().post(CardToActivityEvent(position))
           finish()
        }
        findViewById<RecyclerView>(R.id.rvCard).adapter = mAdapter
        // count unanswered questions
        var unanswered = 0
        mCardEntity?.forEach {
            // Counts each entry whose userAnswer fails TUtils.isValue, so 20 cards with 3 lacking
            // answers gives 3.
            if (!TUtils.isValue(it.userAnswer))
            unanswered++
        }
        findViewById<SuperTextView>(R.id.tvSubmit).setOnClickListener {
            // unanswered is counted once when the screen opens and is not recounted, so the prompt
            // reflects the answers passed in through the intent.
            if (unanswered != 0)
                XCTowBtnDialog.Builder(this)
                    .setJCallBack {
                        // Only the CHECK_RIGHT choice submits; any other choice leaves this screen
                        // open with no submission.
                        if (it.equals(XCTowBtnDialog.CHECK_RIGHT))
                        {
                            submit()
                        }
                    }.setLeftText_2("完善题目")
                    .setRightText_2("继续提交")
                    .setTitleText_2("当前还有道" + unanswered + "题未做,是否交卷?")
                    .create().show()
            else
                submit()
        }

    }

    fun submit(){
        var saveBean = SaveEaiBean()
        // The Long elapsed time is narrowed to Int here, so values above Int.MAX_VALUE wrap.
        saveBean.totalTime = mExamTime.toInt()
        // Read from shared static state on XCSpeedTrainActivity at the moment of submitting, not
        // when the screen opened.
        saveBean.gettime = XCSpeedTrainActivity.GET_TIME
        saveBean.questionList = mCardEntity
        // Binds this activity as the target, so the presenter's reply to putExam reaches
        // handleMessage below.
        var msg = Message.obtain(this,this)
        mPresenter.putExam(saveBean,msg)
    }

    var mCardEntity:List<CardEntity>? =null
    private var mExamTime:Long = 0
    override fun getData() {
    }

    override fun obtainPresenter(): XCSpeedCardPresenter {
        var component: AppComponent = ArtUtils.obtainAppComponentFromContext(this)
        return XCSpeedCardPresenter(component)
    }

    override fun handleMessage(message: Message) {
        when(message.what){
            0->{
                // what 0 means success; obj must hold a Long, which is passed to the report screen
                // before this card is closed.
                XCSpeedTrainReportActivity.launch(this,message.obj as Long)
                EventBus.getDefault().post(XCPushEaiSuccessEvent())
                finish()
            }
            1->{
                showMessage("交卷失败!")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?)= R.layout.activity_xceai_brush_card

    override fun getSizeInDp() = 375f

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    companion object  {

        fun launch(activity: Activity, data:  List<CardEntity>, mExamTime:Long){
            val intent = Intent(activity, XCSpeedCardActivity::class.java)
            // The cast requires the caller's list to be serializable, because it travels inside
            // the Intent.
            intent.putExtra("cx_list",data as Serializable)
            intent.putExtra("xc_value",mExamTime)
            activity.startActivity(intent)
        }

        fun launch(activity: Activity, data:  List<CardEntity>,type:Boolean){
            val intent = Intent(activity, XCSpeedCardActivity::class.java)
            intent.putExtra("cx_list",data as Serializable)
            intent.putExtra("xc_type",type)
            activity.startActivity(intent)
        }
    }
}
