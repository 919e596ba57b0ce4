/*
 * Runs a timed question-practice screen: it loads a question set through the presenter, builds one
 * page per question in a ViewPager, and ticks an elapsed-seconds counter shown in the title bar.
 * Answers arrive as EventBus CardEntity events and are written into mCardEntity, which the answer
 * card screen and the save request both read. The timer runnable reposts itself each second on
 * mHandler; resume, the exit dialog's dismiss, and data arrival restart it, while pause, the
 * dialog's show, and destroy stop it. Leaving goes through the exit dialog, whose callback either
 * saves progress and time or simply finishes.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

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
import dratatro.zaltavan.com.xclibrary.eai.mvp.presenter.XCEaiBrushPresenter
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.fragment.XCEaiBrushFragment
import dratatro.zaltavan.com.xclibrary.eai.mvp.view.EaiBrush
import dratatro.zaltavan.com.xclibrary.eai.pop.XCExamHintPop
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.SeekHelpActivity

import dratezo.com.jlibrary.adapter.VPAdapter
import dratezo.com.jlibrary.call.JCallBack

/**
@description:我的电子资料库-刷题进入页
 */
class XCEaiBrushActivity : JActivity<XCEaiBrushPresenter>(), EaiBrush, JCallBack {
    /**
     * Elapsed seconds: seeded from the server in EaiBrushSuccess, incremented once per tick, and
     * sent with saves and to the answer card screen.
     */
    private var mExamTime: Long = 0
    var mRunnable: Runnable? = null
    var mXCTowBtnDialog: XCTowBtnDialog? = null//保存进度
    /**
     * Stays false until questions load, so onResume and onPause leave the timer alone before data
     * exists.
     */
    var dataInit = false //数据请求后才打开线程
    /**
     * These lists run in parallel, indexed by page position, and are rebuilt together in
     * EaiBrushSuccess, so index i in each refers to the same question.
     */
    var mFragments: MutableList<Fragment> = ArrayList() //碎片
    var mHandler = Handler()
    var mCardEntity: MutableList<CardEntity> = ArrayList()//答题卡的内容
    var mCollection: MutableList<Boolean> = ArrayList() //收藏
    var mQuestionID: MutableList<Long> = ArrayList() //题目的ID
    var mQuestionTitle: MutableList<String> = ArrayList() //题目的标题


    companion object {
        // Holds the gettime value from the last load; it is shared through the companion rather
        // than per instance.
        var GET_TIME = ""
        fun launch(activity: Activity) {
            val intent = Intent(activity, XCEaiBrushActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun baseCall(value: Any?) {
        // The right button saves the current time and answers, and the screen closes only after
        // SaveEaiSuccess; any other value closes at once without saving.
        if (XCTowBtnDialog.CHECK_RIGHT == value) {
            //保存并退出
            val bean = SaveEaiBean()
            bean.totalTime = mExamTime.toInt()
            bean.questionList = mCardEntity
            mPresenter.setSave(bean)
        } else {
            finish()
        }
    }

    override fun SaveEaiSuccess() {
        showMessage("保存成功")
        finish()
    }

    //答题卡选择的内容
    @Subscribe
    fun getCardEntity(entity: CardEntity) {
        // Advances one page when the answered question is flagged as a jump; e.g. qusetionNum 3
        // while on page 2 gives 2 != 3, and with at least 3 fragments the pager moves to page 3.
        if (entity.isJump && vp_exam.currentItem != entity.qusetionNum) {
            if (mFragments.size >= entity.qusetionNum) {
                vp_exam.currentItem = vp_exam.currentItem + 1
            }
        }
        // qusetionNum is 1-based, so question 3 is stored at index 2; the answer loses its last
        // character, e.g. "ABC" becomes "AB", and an empty answer stays empty.
        mCardEntity[entity.qusetionNum - 1].userAnswer = if (entity.userAnswer.length > 0) entity.userAnswer.substring(0, entity.userAnswer.length - 1) else ""
        mCardEntity[entity.qusetionNum - 1].oneTime = entity.oneTime //答题时间
    }

    @Subscribe
    fun getCardToActivityEvent(event: CardToActivityEvent) {
        vp_exam.setCurrentItem(event.current) //答题卡跳转
    }

    @Subscribe
    fun getXCPushEaiSuccessEvent(event: XCPushEaiSuccessEvent) {
        //提交成功,退出考试
        finish()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun init(savedInstanceState: Bundle?) {
        RichText.initCacheDir(this) //初始化富文本
        swipeBackLayout.setEnableGesture(false)
        val examSettingDialog = ExamSettingDialog(this) {
            // Until questions load the lists are empty, so the help screen is not opened.
            if (mQuestionID.size > 0) {
                SeekHelpActivity.launch(this, 1, mQuestionID[vp_exam.currentItem], mQuestionTitle[vp_exam.currentItem])
            }
        }
        //退出dialog
        mXCTowBtnDialog = XCTowBtnDialog.Builder(this)
                .setJCallBack(this)
                .setLeftText_2("直接退出")
                .setRightText_2("保存并退出")
                .setTitleText_2("确定要退出练习吗?")
                .create()
        if (mXCTowBtnDialog != null)
            // Stops the tick while the exit dialog is up so time does not count during the prompt.
            mXCTowBtnDialog?.setOnShowListener {
                if (mRunnable != null) mHandler.removeCallbacks(mRunnable)
            }
        if (mXCTowBtnDialog != null)
            mXCTowBtnDialog?.setOnDismissListener {
                // Removing before posting keeps a single pending tick; two queued copies would
                // each repost and count two seconds per second.
                if (mRunnable != null) {
                    mHandler.removeCallbacks(mRunnable)
                    mHandler.post(mRunnable)
                }
            }
        setCommonTitle({
            if (!examSettingDialog.isShowing) {
                examSettingDialog.show()
            }
        }, "00:00:00", "", R.mipmap.xc_icon_more_black)

        // 考试计时
        mRunnable = Runnable {
            mExamTime++
            val time = FormatUtil.examTime2Number(mExamTime)
            if (!TextUtils.isEmpty(time)) {
                setCommonTitle(time,"")
            }
            if (mRunnable != null) {
                mHandler.postDelayed(mRunnable, 1000)
            }

        }
        iv_exam_down_load.setOnClickListener { showMessage("暂未开放下载功能!") }
        iv_exam_card.setOnClickListener { goToCard() }
        iv_exam_star.setOnClickListener {
            // Guards against taps before the collection flags exist, then toggles the flag and
            // syncs the icon and the server add or delete.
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
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // On the last page a snackbar offers a shortcut to the answer card for submitting.
                if (position == vp_exam.adapter!!.count - 1) {
                    val snackbar = Snackbar.make(vp_exam, "点击答题卡按钮可进行试卷提交噢~", Snackbar.LENGTH_LONG)
                    snackbar.setAction("去交卷") { goToCard() }.show()
                }
                // Keeps the star icon in step with the newly shown question's collection flag.
                iv_exam_star.setImageResource(if (mCollection[position]) R.mipmap.xc_icon_star_red else R.mipmap.xc_icon_star_black)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        initStatusLayout(vp_exam)
    }

    private fun goToCard() {
        // The answer card opens only once there are answers to show, and it receives the current
        // elapsed time.
        if (mCardEntity.size > 0) XCEaiBrushCardActivity.launch(this, mCardEntity, mExamTime)
    }

    override fun onBackPressedSupport() {
        // Back never exits directly; it always routes through the exit dialog.
        if (!mXCTowBtnDialog!!.isShowing) mXCTowBtnDialog?.show() //退出
    }

    override fun EaiBrushSuccess(data: EAIBrushBean) {
        // The hint popup appears while the "xc_exam_hint" preference is true, which is also its
        // default.
        if (SPUtil.get(this, "xc_exam_hint", true) as Boolean) {
            val xcExamHintPop = XCExamHintPop(this)
            xcExamHintPop.showPopupWindow()
        }
        GET_TIME = data.gettime
        mExamTime = data.totalTime.toLong() //返回的是秒
        // The first tick is delayed a second so the restored total is not bumped immediately;
        // removing first avoids a duplicate tick chain.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable)
            mHandler.postDelayed(mRunnable, 1000)
        }
        dataInit = true
        // Clearing before the loop keeps the lists aligned if data loads more than once.
        mFragments.clear()
        mCardEntity.clear()
        mCollection.clear() //收藏
        mQuestionID.clear() //题目的ID
        mQuestionTitle.clear() //题目的标题
        for (bean in data.questionList) {
            mCollection.add(bean.collectionStatus == 1) //收藏的处理
            mQuestionID.add(bean.id)
            mQuestionTitle.add(bean.question)
            mCardEntity.add(CardEntity(bean.userAnswer, bean.questionNum, bean.id, 0))
            mFragments.add(XCEaiBrushFragment.newInstance(bean, data.questionList.size))
        }
        if (mCollection.size > 0) {
            iv_exam_star.setImageResource(if (mCollection[0]) R.mipmap.xc_icon_star_red else R.mipmap.xc_icon_star_black)
        }
        vp_exam.adapter = VPAdapter(supportFragmentManager, mFragments)
        // Keeps up to ten pages on each side alive so nearby question fragments are not rebuilt
        // while swiping.
        vp_exam.offscreenPageLimit = 10
        // currentQuestionNum is 1-based; a value of 5 opens page 4.
        vp_exam.currentItem = data.currentQuestionNum - 1
    }

    override fun onResume() {
        super.onResume()
        // Restarts the timer on returning to the screen, removing first so only one tick chain
        // runs.
        if (dataInit) {
            if (mRunnable != null) mHandler.removeCallbacks(mRunnable)
            if (mRunnable != null) mHandler.post(mRunnable)
        }
    }

    override fun onPause() {
        super.onPause()
        if (dataInit && mRunnable != null) mHandler.removeCallbacks(mRunnable)
    }

    override fun getData() {
        mPresenter.getEaiBrush()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xceai_brush
    }

    override fun obtainPresenter(): XCEaiBrushPresenter {
        return XCEaiBrushPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun onDestroy() {
        RichText.recycle()
        // Stops pending ticks so the runnable does not keep running after the activity is gone.
        if (mRunnable != null) mHandler.removeCallbacks(mRunnable)
        mXCTowBtnDialog = null
        super.onDestroy()
    }

}
