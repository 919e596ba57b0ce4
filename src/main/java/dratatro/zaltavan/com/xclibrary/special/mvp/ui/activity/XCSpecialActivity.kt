/*
 * Runs a timed special-practice session: the presenter loads the questions, and success builds one
 * fragment per question in a ViewPager along with parallel lists (collection flag, id, stem,
 * answer-card entry) that stay aligned by page index. A Handler runnable adds one to the elapsed
 * time and refreshes the title each second. It stops while the exit dialog is showing or the
 * activity is paused, and restarts on dismiss or on resume once data has loaded. EventBus
 * CardEntity events write answers into the card list. That list is then passed to the card
 * activity, or saved through the presenter when the user picks save-and-exit.
 */
package dratatro.zaltavan.com.xclibrary.special.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.widget.FormatUtil
import com.google.android.material.snackbar.Snackbar
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.zzhoujay.richtext.RichText

import kotlinx.android.synthetic.main.activity_xceai_brush.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.eai.CardToActivityEvent
import dratatro.zaltavan.com.xclibrary.eai.XCPushEaiSuccessEvent
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.ExamSettingDialog
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.fragment.XCEaiBrushFragment
import dratatro.zaltavan.com.xclibrary.eai.pop.XCExamHintPop
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.SeekHelpActivity
import dratatro.zaltavan.com.xclibrary.special.XCSpecial
import dratatro.zaltavan.com.xclibrary.special.mvp.presenter.XCSpecialPresenter

import dratezo.com.jlibrary.adapter.VPAdapter
import dratezo.com.jlibrary.call.JCallBack

/**
 * @描述 : 专项练习
 */
class XCSpecialActivity : JActivity<XCSpecialPresenter>(), XCSpecial.Home, JCallBack {

    companion object {
        //获取时间
        var GET_TIME = ""

        /**
         * Stores typeId under "xc_value" and name under "xc_name"; getData, goToCard and baseCall
         * read these keys back, and goToCard asserts the name is non-null.
         */
        fun launch(activity: Activity, typeId: Long, name: String) {
            var intent = Intent(activity, XCSpecialActivity::class.java)
            intent.putExtra("xc_value", typeId);
            intent.putExtra("xc_name", name);
            activity.startActivity(intent)
        }
    }

    //fragment的集合
    var mFragments: MutableList<Fragment> = arrayListOf()

    //是这题否是收藏集合
    var mCollection: MutableList<Boolean> = arrayListOf()

    //保存题目下标的对应的题目ID
    var mQuestionID: MutableList<Long> = arrayListOf()

    //保存题目下标的对应的题目题干
    var mQuestionTitle: MutableList<String> = arrayListOf()

    //答题卡数据集合
    var mCardEntity: MutableList<CardEntity> = arrayListOf()

    //是否获得了数据
    var dataInit = false

    //考试的时间
    private var mExamTime = 0L

    //考试计时
    var mRunnable: Runnable? = null

    //提示
    var mXCTowBtnDialog: XCTowBtnDialog? = null

    var mHandler = Handler()

    override fun init(savedInstanceState: Bundle?) {
        RichText.initCacheDir(this);
        swipeBackLayout.setEnableGesture(false)

        // The settings-dialog callback opens the help screen for the question on the current page;
        // the size check makes it do nothing before questions have loaded.
        var examSettingDialog = ExamSettingDialog(this) {
            if (mQuestionID.size > 0) {
                SeekHelpActivity.launch(this, 1, mQuestionID.get(vp_exam.currentItem), mQuestionTitle.get(vp_exam.currentItem))
            }
        }

        //点击提示的- 退出对话框
        mXCTowBtnDialog = XCTowBtnDialog.Builder(this)
                .setJCallBack(this)
                .setLeftText_2("直接退出")
                .setRightText_2("保存并退出")
                .setTitleText_2("确定要退出练习吗?")
                .create()
        // Stopping ticks while the dialog shows keeps the time spent deciding out of mExamTime; on
        // dismiss any pending tick is removed before posting, so only one self-rescheduling chain
        // runs.
        mXCTowBtnDialog?.setOnShowListener {
            mRunnable?.let { mHandler.removeCallbacks(it) }
        }
        mXCTowBtnDialog?.setOnDismissListener {
            mRunnable?.let {
                mHandler.removeCallbacks(it)
                mHandler.post(it)
            }
        }

        setCommonTitle(View.OnClickListener {
            if (!examSettingDialog.isShowing()) {
                examSettingDialog.show()
            }
        }, "", "00:00:00", R.mipmap.xc_icon_more_black)

        // Each run adds one second and reschedules itself, so resuming from totalTime 59 shows 60
        // on the first tick; the title is only updated when the formatted string is non-empty.
        mRunnable = Runnable {
            mExamTime++
            var time = FormatUtil.examTime2Number(mExamTime)
            if (!TextUtils.isEmpty(time)) {
                setCommonTitle("", time)
            }
            mRunnable?.let { mHandler.postDelayed(it, 1000) }
        }

        iv_exam_down_load.setOnClickListener { showMessage("暂未开放下载功能!") }

        iv_exam_card.setOnClickListener { goToCard() }

        // Flips the current question's flag and its icon at once, then asks the presenter to add
        // or delete; the size check ignores taps before data has loaded.
        iv_exam_star.setOnClickListener {
            //收藏或取消
            if (mCollection.size > vp_exam.currentItem) {
                mCollection[vp_exam.currentItem] = !mCollection[vp_exam.currentItem]
                if (mCollection[vp_exam.currentItem]) {
                    iv_exam_star.setImageResource(R.mipmap.xc_icon_star_red)
                    mPresenter.addCollection(mQuestionID[vp_exam.currentItem])
                } else {
                    iv_exam_star.setImageResource(R.mipmap.xc_icon_star_black)
                    mPresenter.deleteCollection(mQuestionID[vp_exam.currentItem])
                }
            }
        }


        vp_exam.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // With 5 questions the adapter count is 5, so selecting page 4 shows the submit hint;
            // mCollection[position] relies on the list matching the adapter's pages.
            override fun onPageSelected(position: Int) {
                //展示答题卡的是提示
                if (position == vp_exam.adapter!!.count - 1) {
                    Snackbar.make(vp_exam, "点击答题卡按钮可进行试卷提交噢~", Snackbar.LENGTH_LONG)
                            .setAction("去交卷") { goToCard() }
                            .show()
                }
                //判断是否是收藏题
                iv_exam_star.setImageResource(if (mCollection[position]) R.mipmap.xc_icon_star_red else R.mipmap.xc_icon_star_black)
            }

        })
        vp_exam.let { initStatusLayout(it) }
    }

    /**
     * Closes this screen whenever an XCPushEaiSuccessEvent is posted.
     */
    @Subscribe
    fun getXCPushEaiSuccessEvent(event: XCPushEaiSuccessEvent) {
        finish()
    }

    private fun goToCard() {
        if (mCardEntity.size > 0) {
            XCSpecialCardActivity.launch(this, intent.getLongExtra("xc_value", 0), mCardEntity, mExamTime, intent.getStringExtra("xc_name")!!)
        }
    }

    @Subscribe
    fun getCardEntity(entity: CardEntity) {
        // qusetionNum is 1-based. Answering question 3 while on page 2 (2 != 3) advances to page
        // 3. The stored answer drops its last character, so "AB," becomes "AB".
        if (entity.isJump && vp_exam.currentItem != entity.qusetionNum && mFragments.size >= entity.qusetionNum) {
            vp_exam.setCurrentItem(vp_exam.currentItem + 1)
        }
        var userAnswer = if (entity.userAnswer.length > 0) entity.userAnswer.substring(0, entity.userAnswer.length - 1) else ""
        mCardEntity.get(entity.qusetionNum - 1)!!.userAnswer = userAnswer
        mCardEntity.get(entity.qusetionNum - 1)!!.oneTime = entity.oneTime
    }

    @Subscribe
    fun getCardToActivityEvent(event: CardToActivityEvent) {
        // Moves to the page index sent back from the card screen.
        vp_exam.setCurrentItem(event.current)
    }

    override fun success(data: EAIBrushBean) {
        // The hint popup shows while the "xc_exam_hint" preference is true, which is the default.
        if (SPUtil.get(this, "xc_exam_hint", true) as Boolean) {
            XCExamHintPop(this).showPopupWindow()//展示提示
        }
        // The fetch time is kept in the companion, so it outlives this instance.
        GET_TIME = data.gettime!!
        // The timer continues from the loaded totalTime, with the first tick a second after
        // loading.
        mExamTime = data.totalTime
        mRunnable?.let {
            mHandler.removeCallbacks(it)
            mHandler.postDelayed(it, 1000)
        }
        // Setting dataInit lets onResume and onPause start and stop the timer from now on.
        dataInit = true

        // All five lists are cleared together so indexes stay aligned if success runs again.
        mFragments.clear()
        mCardEntity.clear()
        mCollection.clear()
        mQuestionID.clear()
        mQuestionTitle.clear()

        for (bean in data.questionList) {
            mCollection.add(bean.collectionStatus == 1)
            mQuestionID.add(bean.id)
            mQuestionTitle.add(bean.question)
            mCardEntity.add(CardEntity(bean.userAnswer, bean.questionNum, bean.id, 0L))
            mFragments.add(XCEaiBrushFragment.newInstance(bean, data.questionList.size))
        }
        if (mCollection.size > 0) {
            iv_exam_star.setImageResource(if (mCollection[0]) R.mipmap.xc_icon_star_red else R.mipmap.xc_icon_star_black)
        }

        vp_exam.adapter = VPAdapter(supportFragmentManager, mFragments)
        vp_exam.offscreenPageLimit = 10
        // currentQuestionNum is 1-based, so question 4 opens page 3.
        vp_exam.setCurrentItem(data.currentQuestionNum - 1)

    }

    override fun onResume() {
        super.onResume()
        // The guard keeps the timer from starting before totalTime is known; removing first avoids
        // doubling the tick chain.
        if (dataInit) {
            mHandler.removeCallbacks(mRunnable!!)
            mHandler.post(mRunnable!!)
        }
    }

    override fun onPause() {
        super.onPause()
        if (dataInit) {
            mRunnable?.let { mHandler.removeCallbacks(it) }
        }
    }

    /**
     * Called after the presenter has saved the progress; the screen then closes.
     */
    override fun saveSuccess() {
        showMessage("保存成功")
        finish()
    }

    override fun baseCall(value: Any?) {
        // CHECK_RIGHT is the save-and-exit button: it saves the type id, the elapsed seconds
        // truncated to Int, and the card list, then waits for saveSuccess. Any other value exits
        // without saving.
        if (XCTowBtnDialog.CHECK_RIGHT == value) {
            //保存数据并退出


            val saveEaiBean = SaveEaiBean()
            saveEaiBean.typeId = intent.getLongExtra("xc_value", 0)!!
            saveEaiBean.totalTime = mExamTime.toInt()
            saveEaiBean.questionList = mCardEntity
            mPresenter.saveSpecial(saveEaiBean)

        } else {
            finish()
        }
    }

    /**
     * Back never leaves directly; it opens the exit dialog, and the callback decides how to leave.
     */
    override fun onBackPressedSupport() {
        if (!mXCTowBtnDialog!!.isShowing) {
            mXCTowBtnDialog?.show()
        }
    }

    override fun getData() {
        mPresenter.getSpecialDetail(intent.getLongExtra("xc_value", 0))
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_xceai_brush

    override fun obtainPresenter() = XCSpecialPresenter(ArtUtils.obtainAppComponentFromContext(this), this)

    override fun useEventBus() = true


    /**
     * Pending ticks are removed so the runnable cannot fire after destruction, and RichText
     * releases what it set up in init.
     */
    override fun onDestroy() {
        RichText.recycle();
        mRunnable?.let { mHandler.removeCallbacks(it) }
        mXCTowBtnDialog = null;
        super.onDestroy()
    }
}
