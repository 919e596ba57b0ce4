/*
 * Runs a timed practice session over a list of questions, one fragment per ViewPager page. After
 * the presenter loads the data, EaiBrushSuccess fills the fragment list and four parallel lists.
 * Index i in each of them belongs to pager position i, so they must stay aligned. A self-reposting
 * Runnable on mHandler counts elapsed seconds into mExamTime and is started, paused, resumed and
 * removed with the lifecycle. EventBus events from the pages and the card screen write answers and
 * per-question times back and move the pager. The back key opens a two-button dialog whose
 * callback either saves the session through the presenter or just finishes.
 */
package dratatro.zaltavan.com.xclibrary.speed.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.jzvd.Jzvd

import com.qualatec.commonlibrary.widget.FormatUtil
import com.google.android.material.snackbar.Snackbar
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.zzhoujay.richtext.RichText

import kotlinx.android.synthetic.main.activity_xceai_brush.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.eai.CardToActivityEvent
import dratatro.zaltavan.com.xclibrary.eai.XCPushEaiSuccessEvent
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.ExamSettingDialog
import dratatro.zaltavan.com.xclibrary.eai.mvp.view.EaiBrush
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.SeekHelpActivity
import dratatro.zaltavan.com.xclibrary.speed.mvp.model.XCSpeedA2FEvent
import dratatro.zaltavan.com.xclibrary.speed.mvp.model.XCSpeedF2AEvent
import dratatro.zaltavan.com.xclibrary.speed.mvp.presenter.XCSpeedTrainPresenter
import dratatro.zaltavan.com.xclibrary.speed.mvp.ui.fragment.XCSpeedFragment

import dratezo.com.jlibrary.adapter.VPAdapter
import dratezo.com.jlibrary.call.JCallBack

import me.jessyan.art.utils.ArtUtils

/**
 * The presenter calls back into EaiBrushSuccess and SaveEaiSuccess, and the exit dialog reports
 * its button choice through baseCall.
 */
class XCSpeedTrainActivity : JActivity<XCSpeedTrainPresenter>(), EaiBrush, JCallBack {
    var mXCTowBtnDialog: XCTowBtnDialog? = null
    /**
     * Stays false until the first successful load, so onResume and onPause leave the timer alone
     * before there is any data.
     */
    var dataInit = false
    /**
     * Elapsed seconds, seeded from the server's totalTime and raised by one on each Runnable tick.
     */
    private var mExamTime: Long = 0
    var mRunnable: Runnable? = null
    var mFragments: MutableList<Fragment> = ArrayList()
    var mHandler = Handler()
    /**
     * mCardEntity, mCollection, mQuestionID and mQuestionTitle are parallel lists indexed by pager
     * position.
     */
    var mCardEntity: MutableList<CardEntity> = ArrayList()
    var mCollection: MutableList<Boolean> = ArrayList()
    var mQuestionID: MutableList<Long> = ArrayList()
    var mQuestionTitle: MutableList<String> = ArrayList()

    override fun init(savedInstanceState: Bundle?) {
        RichText.initCacheDir(this)
        //禁止滑动关闭
        swipeBackLayout.setEnableGesture(false)
        // The size check matters because the lists are empty until the load succeeds, and get() on
        // the current item would then throw.
        val examSettingDialog: ExamSettingDialog = ExamSettingDialog(this) {
                    if (mQuestionID.size>0){
                        SeekHelpActivity.launch(this,1,mQuestionID.get(vp_exam.currentItem),mQuestionTitle.get(vp_exam.currentItem) )
                    }

                }
        mXCTowBtnDialog = XCTowBtnDialog.Builder(this)
                .setJCallBack(this)
                .setLeftText_2("直接退出")
                .setRightText_2("保存并退出")
                .setTitleText_2("确定要退出练习吗?")
                .create()
        // Posts false while the exit dialog is on screen and true once it is dismissed, so
        // subscribers can react to the dialog.
        mXCTowBtnDialog?.setOnShowListener(DialogInterface.OnShowListener { EventBus.getDefault().post(XCSpeedA2FEvent(false)) })
        mXCTowBtnDialog?.setOnDismissListener(DialogInterface.OnDismissListener { EventBus.getDefault().post(XCSpeedA2FEvent(true)) })

        setCommonTitle(View.OnClickListener {
            if (!examSettingDialog.isShowing) {
                examSettingDialog.show()
            }
        }, "", "", R.mipmap.xc_icon_more_black)
        // Each run adds one second and schedules itself again after 1000 ms. Two scheduled copies
        // would count twice as fast, which is why onResume removes the callback before posting.
        mRunnable = Runnable {
            mExamTime += 1
            mHandler.postDelayed(mRunnable!!, 1000)
        }

        iv_exam_down_load.setOnClickListener { showMessage("暂未开放下载功能!") }
        iv_exam_card.setOnClickListener { goToCard() }
        iv_exam_star.setOnClickListener(View.OnClickListener {
            // Ignores taps before the data loads. Otherwise it flips the current question's flag,
            // swaps the star icon, and asks the presenter to add or remove that question id.
            if (mCollection.size > vp_exam.getCurrentItem()) {
                mCollection[vp_exam.getCurrentItem()] = !mCollection[vp_exam.getCurrentItem()]
                if (mCollection[vp_exam.getCurrentItem()]) {
                    iv_exam_star.setImageResource(R.mipmap.xc_icon_star_red)
                    mPresenter!!.addCollection(mQuestionID[vp_exam.getCurrentItem()])
                } else {
                    iv_exam_star.setImageResource(R.mipmap.xc_icon_star_black)
                    mPresenter!!.deleteCollection(mQuestionID[vp_exam.getCurrentItem()])
                }
            }
        })
        vp_exam.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Only the last page shows the hint that offers a shortcut to the answer card.
                if (position == vp_exam.adapter!!.count - 1) {
                    Snackbar.make(vp_exam, "点击答题卡按钮可进行试卷提交噢~", Snackbar.LENGTH_LONG).setAction("去交卷") { goToCard() }.show()
                }
                iv_exam_star.setImageResource(if (mCollection.get(position)) R.mipmap.xc_icon_star_red else R.mipmap.xc_icon_star_black)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        initStatusLayout(vp_exam)

    }

    private fun goToCard() {
        // Passes the card list and the elapsed seconds. Nothing happens until questions are
        // loaded.
        if (mCardEntity.size > 0) XCSpeedCardActivity.launch(this, mCardEntity,mExamTime);
    }


    override fun baseCall(value: Any?) {
        // CHECK_RIGHT is the "save and exit" button. It saves the elapsed time, narrowed from Long
        // to Int, together with the card list, and the screen closes later in SaveEaiSuccess. Any
        // other value closes at once without saving.
        if (XCTowBtnDialog.CHECK_RIGHT == value) {
            var bean: SaveEaiBean = SaveEaiBean()
            bean.setTotalTime(mExamTime.toInt())
            bean.setQuestionList(mCardEntity)
            mPresenter!!.setSave(bean)
        } else {
            finish()
        }
    }

    override fun onBackPressedSupport() {
        // Jzvd.backPress returns true when the video player consumed the key, for example to leave
        // fullscreen.
        if (Jzvd.backPress()) {
            return
        }
        // The back key never finishes the activity directly; leaving always goes through the
        // dialog.
        if (!mXCTowBtnDialog!!.isShowing) {
            if (mXCTowBtnDialog != null) {
                mXCTowBtnDialog!!.show()
            }
        }
    }

    override fun EaiBrushSuccess(data: EAIBrushBean) {
        // Kept in the companion object, so the value is shared with every instance and other
        // classes.
        GET_TIME = data.gettime
        mExamTime = data.totalTime
        mRunnable?.let {
            mHandler.postDelayed(it, 1000)
        }
        dataInit = true
        // Clearing first means a repeated load replaces the lists instead of appending to them.
        mFragments.clear()
        mCardEntity.clear()
        mCollection.clear()
        mQuestionID.clear()
        mQuestionTitle.clear()
        for (bean in data.questionList) {
            mCollection.add(bean.collectionStatus == 1)
            mQuestionID.add(bean.id)
            mQuestionTitle.add(bean.question)
            mCardEntity.add(CardEntity(bean.userAnswer,bean.questionNum,bean.id,bean.oneTime))
            mFragments.add(XCSpeedFragment.newInstance(bean, data.questionList.size))
        }
        if (mCollection.size>0){
            iv_exam_star.setImageResource(if (mCollection.get(0)) R.mipmap.xc_icon_star_red else R.mipmap.xc_icon_star_black)
        }
        vp_exam.adapter = VPAdapter(supportFragmentManager, mFragments)
        // Keeping every page offscreen keeps each fragment alive, so no page is rebuilt when the
        // user swipes back to it.
        vp_exam.offscreenPageLimit = mFragments.size
        // The server number is 1-based, so currentQuestionNum 3 opens pager index 2.
        vp_exam.currentItem = data.currentQuestionNum - 1
    }

    override fun SaveEaiSuccess() {
        showMessage("保存成功")
        finish()
    }

    override fun onResume() {
        super.onResume()
        if (dataInit) {
            mRunnable?.let {
                // Removing first keeps a single chain running. Posting without delay adds a second
                // right away on resume.
                mHandler.removeCallbacks(it)
                mHandler.post(it)
            }

        }
    }

    override fun onPause() {
        super.onPause()
        if (dataInit) {
            mRunnable?.let {
                mHandler.removeCallbacks(it)
            }
        }
    }

    @Subscribe
    fun getCardEntity(entity: CardEntity) {
        // Advances one page after an answer that asks to jump. For example, answering question 2
        // on pager index 1 (1 != 2, and size >= 2) moves to index 2.
        if (entity.isJump&&vp_exam.currentItem!=entity.qusetionNum&&mFragments.size>=entity.qusetionNum){
            vp_exam.currentItem=vp_exam.currentItem+1
        }
        // qusetionNum is 1-based. The answer drops its last character, so "AB," is stored as "AB",
        // and an empty answer stays empty.
        mCardEntity[entity.getQusetionNum() - 1].userAnswer = (if (entity.getUserAnswer().length > 0) entity.getUserAnswer().substring(0, entity.getUserAnswer().length - 1) else "")
        mCardEntity[entity.getQusetionNum() - 1].oneTime = entity.oneTime
    }
    @Subscribe
    fun getXCSpeedF2AEvent(event: XCSpeedF2AEvent){
        // An empty conversion result skips both the title update and the stored time.
        // event.position is 1-based like qusetionNum.
        var time=FormatUtil.examTime2Number(event.oneTime)
        if (!TextUtils.isEmpty(time)){
            setCommonTitle(time,"")
            mCardEntity.get(event.position-1).oneTime=event.oneTime
        }
    }

    @Subscribe
    fun getCardToActivityEvent(event: CardToActivityEvent) {
        // event.current is used as the pager index unchanged.
        vp_exam.currentItem = event.current
    }
    @Subscribe
    fun getXCPushEaiSuccessEvent(event: XCPushEaiSuccessEvent) {
        // Fires when the session has been submitted from elsewhere, so this screen closes without
        // the exit dialog.
        finish()
    }

    override fun getData() {
        mPresenter!!.getSpeed()

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xceai_brush
    }

    override fun obtainPresenter(): XCSpeedTrainPresenter {
        return XCSpeedTrainPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun onDestroy() {
        // Removing the callback stops the Runnable from re-posting itself after the activity is
        // gone.
        RichText.recycle()
        mRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        super.onDestroy()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * Set from the load response in EaiBrushSuccess and empty until then.
         */
        var GET_TIME = ""

        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, XCSpeedTrainActivity::class.java))
        }
    }
}
