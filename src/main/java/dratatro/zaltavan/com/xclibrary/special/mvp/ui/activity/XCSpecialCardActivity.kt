/*
 * Shows the answer card for a special-practice exam and submits the answers. launch packs the type
 * id, question list, elapsed time and name into the Intent, and init reads them back and binds the
 * list to a six-column grid. Tapping a question posts its position on EventBus and closes the
 * card. Submitting sends a SaveEaiBean through the presenter, and the presenter answers through
 * handleMessage. On success the report screen opens and this card closes.
 */
package dratatro.zaltavan.com.xclibrary.special.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_xceai_brush_card.*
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
import dratatro.zaltavan.com.xclibrary.special.mvp.presenter.XCSpecialCardPresenter

class XCSpecialCardActivity : JActivity<XCSpecialCardPresenter>() {

    var mCardEntity :List<CardEntity>? = null
    override fun initView(savedInstanceState:Bundle?): Int = R.layout.activity_xceai_brush_card
    override fun init(savedInstanceState:Bundle?) {
        setCommonTitle("答题卡","")
        swipeBackLayout.setEnableGesture(false)
        // launch below puts no xc_type extra, so on that path this reads false and the submit
        // button is shown.
        val xcType = intent.getBooleanExtra("xc_type",false)
        if (!xcType){
            tvSubmit.visibility =View.VISIBLE
        }
       val xEaiBrushCardAdapter = XCEaiBrushCardAdapter(xcType)
        // Casts back the list that launch stored as Serializable. mCardEntity is then shared with
        // submit, which sends the same list.
        mCardEntity = intent.getSerializableExtra("cx_list") as List<CardEntity>
        mExamTime = intent.getLongExtra("xc_value",0L)
        ViewUtil.setRecycler(this,rvCard,6)
        xEaiBrushCardAdapter.setNewData(mCardEntity)
        // Posting the position lets the listening exam screen jump to that question before this
        // card finishes.
        xEaiBrushCardAdapter.setOnItemClickListener { adapter, view, position ->
            EventBus.getDefault().post(CardToActivityEvent(position))
            finish()
        }
        rvCard.adapter =  xEaiBrushCardAdapter
        // Counts questions whose user answer fails TUtils.isValue, once at startup. For example,
        // 10 questions with 3 unanswered give num = 3, so the click shows the confirm dialog
        // instead of submitting.
        var num =0
        mCardEntity?.forEach {
            if (!TUtils.isValue(it.getUserAnswer())){
                num++
            }
        }
        tvSubmit.setOnClickListener {
            if (num==0){
                submit()
            }else{
                XCTowBtnDialog.Builder(this).setJCallBack { result ->
                    if (result== XCTowBtnDialog.CHECK_RIGHT){
                        //执行确定操作
                        submit()
                    }
                }.setLeftText_2("完善题目").setRightText_2("继续提交").setTitleText_2("当前还有道${num}题未做,是否交卷?").create().show()
            }
        }
    }
    /**
     * Builds the payload from the Intent's type id, the elapsed exam time and the card list, plus
     * XCSpecialActivity.GET_TIME.
     */
    fun submit(){
        val xcSaveEai = SaveEaiBean()
        xcSaveEai.setTypeId(intent.getLongExtra("cx_position",0))
        // The Long time is narrowed to Int, which is what setTotalTime is given.
        xcSaveEai.setTotalTime(mExamTime.toInt())
        xcSaveEai.setQuestionList(mCardEntity)
        xcSaveEai.setGettime(XCSpecialActivity.GET_TIME)
        mPresenter.putExam(xcSaveEai, Message.obtain(this,this))
    }

    override fun getData() {
    }

    override fun obtainPresenter(): XCSpecialCardPresenter = XCSpecialCardPresenter(ArtUtils.obtainAppComponentFromContext(this))

    /**
     * what 0 carries the new report id in obj as a Long. what 1 only shows a failure toast and
     * keeps the card open.
     */
    override fun handleMessage(message: Message) {
        when(message.what){
            0->{
                XCSpecialReportActivity.launch(this,message.obj as Long,
                    intent.getLongExtra("cx_position",0),intent.getStringExtra("xc_name")!!)
                EventBus.getDefault().post(XCPushEaiSuccessEvent())
                finish()
            }
            1->showMessage("交卷失败!")
        }
    }

    companion object {
        /**
         * The extra keys here must match the ones init, submit and handleMessage read.
         */
        fun launch(activity: Activity, typeID: Long, data: List<CardEntity>,mExamTime:Long,name:String) {
            val intent = Intent(activity, XCSpecialCardActivity::class.java)
            intent.putExtra("cx_position",typeID)
            intent.putExtra("cx_list",data as Serializable)
            intent.putExtra("xc_value",mExamTime)
            intent.putExtra("xc_name",name)
            activity.startActivity(intent)
        }
    }

    private var mExamTime =0L

    override fun getSizeInDp(): Float = 375.0f   //设计图宽度(dp)

    override fun isBaseOnWidth(): Boolean = true   //以宽度为基准适配

}
