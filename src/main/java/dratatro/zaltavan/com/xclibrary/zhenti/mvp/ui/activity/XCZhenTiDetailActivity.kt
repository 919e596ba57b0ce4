/*
 * Shows a paper of questions as ViewPager pages, one fragment per question, with an
 * elapsed-seconds counter in the title bar. getData asks the presenter for the paper whose id is
 * in the "xc_value" extra, and detailSuccess fills lists indexed by page position, builds the
 * pages and starts the timer. CardEntity, CardToActivityEvent and XCPushEaiSuccessEvent arrive
 * over EventBus and record answers, change page or close the screen. Back press opens a two-button
 * dialog whose right button saves progress through the presenter. The self-reposting timer
 * Runnable is stopped while that dialog shows or the activity is paused, and restarted on dismiss
 * or resume once data has loaded.
 */
package dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity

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

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.eai.CardToActivityEvent
import dratatro.zaltavan.com.xclibrary.eai.XCPushEaiSuccessEvent
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.ExamSettingDialog
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.fragment.XCEaiBrushFragment
import dratatro.zaltavan.com.xclibrary.eai.pop.XCExamHintPop
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.SeekHelpActivity
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCAnswerStateEvent
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiDetailEntity
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.presenter.XCZhenTiDetailPresenter
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.XCZhenTiView

import dratezo.com.jlibrary.adapter.VPAdapter
import dratezo.com.jlibrary.call.JCallBack

class XCZhenTiDetailActivity : JActivity<XCZhenTiDetailPresenter>(),XCZhenTiView.Detail,JCallBack {

    /**
     * Becomes true only in detailSuccess, so onResume and onPause leave the timer alone until the
     * saved totalTime has been loaded.
     */
    var dataInit = false

    companion object {
        /**
         * The paper id is stored under "xc_value"; getData, goToCard and baseCall read it back
         * with a default of 0.
         */
        fun launch(activity: Activity, paperId: Long) {
            val intent = Intent(activity, XCZhenTiDetailActivity::class.java)
            intent.putExtra("xc_value", paperId)
            activity.startActivity(intent)
        }
    }

    private var mExamTime: Long = 0 //计时器 单位 秒
    var mRunnable: Runnable? = null
    var mXCTowBtnDialog: XCTowBtnDialog? = null
    /**
     * mFragments, mCardEntity, mCollection, mQuestionID and mQuestionTitle are parallel: index i
     * is the i-th entry of questionList and ViewPager page i. mCardS holds the question type
     * groups passed to the answer card.
     */
    var mFragments: MutableList<Fragment> = mutableListOf()
    var mHandler: Handler = Handler()
    var mCardEntity: MutableList<CardEntity> = mutableListOf()
    var mCollection: MutableList<Boolean> = mutableListOf()
    var mQuestionID: MutableList<Long> = mutableListOf()
    var mQuestionTitle: MutableList<String> = mutableListOf()
    var mCardS: MutableList<XCZhenTiDetailEntity.QuestionTypeDTOListBean> = mutableListOf()

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_xceai_brush

    override fun init(savedInstanceState: Bundle?) {
        RichText.initCacheDir(this)
        swipeBackLayout.setEnableGesture(false)
        val examSettingDialog =
            ExamSettingDialog(this) {
                // Guards the help launch before data has loaded, when the lists are empty.
                if (mQuestionID.size > 0)
                    SeekHelpActivity.launch(this, 1, mQuestionID[vp_exam.currentItem], mQuestionTitle[vp_exam.currentItem])
            }
        mXCTowBtnDialog = XCTowBtnDialog.Builder(this).setJCallBack(this)
            .setLeftText("直接退出")
            .setRightText("保存并退出")
            .setTitleText("确定要退出练习吗?").create()
        // Stops the timer while the exit dialog is visible, so time spent deciding is not counted.
        mXCTowBtnDialog?.setOnShowListener {
            if (mRunnable != null) mHandler.removeCallbacks(mRunnable!!)
        }
        // Removing before posting keeps a single copy of the Runnable queued; two copies would
        // advance the counter twice per second.
        mXCTowBtnDialog?.setOnDismissListener {
            if (mRunnable != null) {
                mHandler.removeCallbacks(mRunnable!!)
                mHandler.post(mRunnable!!)
            }
        }
        setCommonTitle({
            if (!examSettingDialog.isShowing) examSettingDialog.show()
        }, "00:00:00", "", *intArrayOf(R.mipmap.xc_icon_more_black))
        // Each tick adds one second, updates the title and reposts itself after 1000 ms, so the
        // chain only ends through removeCallbacks.
        mRunnable = Runnable {
            mExamTime++
            val value = FormatUtil.examTime2Number(mExamTime)
            if (!TextUtils.isEmpty(value))
                setCommonTitle(value, "")
            if (mRunnable != null) mHandler.postDelayed(mRunnable!!, 1000)
        }

        iv_exam_down_load.setOnClickListener {
            showMessage("暂未开放下载功能!")
        }
        iv_exam_card.setOnClickListener {
            goToCard()
        }
        iv_exam_star.setOnClickListener {
            // The size check ignores taps before data loads. The flag is flipped locally first,
            // then the presenter adds or deletes the collection for the current question's id.
            if(mCollection.size > vp_exam.currentItem){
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

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Reaching the last page offers a shortcut to the answer card, where the paper is
                // submitted.
                if (position == vp_exam.adapter!!.count - 1) {
                    Snackbar.make(vp_exam, "点击答题卡按钮可进行试卷提交噢~", Snackbar.LENGTH_LONG)
                        .setAction("去交卷") { goToCard() }.show()
                }
                // Restores the star icon from the new page's stored collection flag.
                iv_exam_star.setImageResource(if (mCollection[position]) R.mipmap.xc_icon_star_red else R.mipmap.xc_icon_star_black)
            }
        })
        initStatusLayout(vp_exam)
    }

    override fun baseCall(value: Any) {
        // Only the right button ("save and exit") with loaded data saves. The left button, or a
        // save attempt before load, simply finishes.
        if (XCTowBtnDialog.CHECK_RIGHT == value && mCardEntity.size > vp_exam.currentItem) {
            val entity = SaveEaiBean()
            entity.totalTime = mExamTime.toInt()
            // sort is the current page's questionNum; on page 3 of a paper numbered from 1 this is
            // 3, letting the server resume there.
            entity.sort = mCardEntity[vp_exam.currentItem].questionNum
            entity.currentQuestionId = mQuestionID[vp_exam.currentItem]
            entity.questionList = mCardEntity
            mPresenter.setSave(intent.getLongExtra("xc_value", 0),entity)
        } else {
            finish()
        }
    }

    /**
     * 前往答题卡
     */
    private fun goToCard(){
        if (mCardS.size > 0)
            XCZhenTiCardActivity.launch(this, mCardS, mCardEntity,intent.getLongExtra("xc_value", 0), mExamTime)
    }

    override fun onBackPressedSupport() {
        // Back never closes the screen directly; the dialog's callback decides.
        if (!mXCTowBtnDialog!!.isShowing) {
            mXCTowBtnDialog?.show()
        }
    }

    @Subscribe
    fun getCardEntity(entity: CardEntity) {
        if (entity.isJump) {
            // qusetionNum is 1-based and currentItem 0-based. Answering question 3 on page 2 gives
            // 2 != 3, and with at least 3 fragments the pager advances to page 3.
            if (vp_exam.currentItem != entity.qusetionNum && mFragments.size >= entity.qusetionNum) {
                vp_exam.currentItem += 1
            }
        }
        // Drops the final character of the incoming answer, so "ABC" is stored as "AB"; an empty
        // answer stays empty.
        mCardEntity[entity.qusetionNum - 1].userAnswer =
            if (entity.userAnswer.isNotEmpty()) entity.userAnswer.substring(
                0,
                entity.userAnswer.length - 1
            ) else ""
        mCardEntity[entity.qusetionNum - 1].oneTime = entity.oneTime
    }

    @Subscribe
    fun getXCPushEaiSuccessEvent(event: XCPushEaiSuccessEvent) {
        finish()
    }

    @Subscribe
    fun getCardToActivityEvent(event: CardToActivityEvent) {
        // event.current is used directly as a 0-based page index.
        vp_exam.currentItem = event.current
    }


    override fun useEventBus(): Boolean {
        return true
    }

    override fun obtainPresenter(): XCZhenTiDetailPresenter {
        return XCZhenTiDetailPresenter(ArtUtils.obtainAppComponentFromContext(this),this)
    }

    override fun getData() {
        // The result arrives through detailSuccess.
        mPresenter.zhentiDetail(intent.getLongExtra("xc_value", 0))
    }

    override fun saveSuccess() {
        // Notifies other subscribers that the answer state changed before the screen closes.
        EventBus.getDefault().post(XCAnswerStateEvent(1,0))
        showMessage("保存成功")
        finish()
    }

    override fun detailSuccess(data: XCZhenTiDetailEntity) {
        // The hint popup appears whenever the "xc_exam_hint" preference is missing or true.
        if (SPUtil.get(this, "xc_exam_hint", true) as Boolean){
            XCExamHintPop(this).showPopupWindow()
        }
        // The counter resumes from the server's totalTime, and the first tick comes one second
        // after any pending tick is cleared.
        mExamTime = data.totalTime.toLong()
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable!!)
            mHandler.postDelayed(mRunnable!!, 1000)
        }

        // Clearing first means a repeated load replaces the pages instead of appending duplicates.
        dataInit = true
        mFragments.clear()
        mCardEntity.clear()
        mCollection.clear()
        mQuestionID.clear()
        mQuestionTitle.clear()
        mCardS.clear()
        data.questionList.forEach {
            mCollection.add(it.collectionStatus == 1)
            mQuestionID.add(it.id)
            mQuestionTitle.add(it.question)
            mCardEntity.add(
                CardEntity(
                    it.userAnswer,
                    it.questionNum,
                    it.id,
                    0L
                )
            )
            mFragments.add(
                XCEaiBrushFragment.newInstance(
                    it,
                    data.questionList.size,data.paperName
                )
            )
        }
        if (mCollection.size > 0) iv_exam_star.setImageResource(if (mCollection[0]) R.mipmap.xc_icon_star_red else R.mipmap.xc_icon_star_black)
        vp_exam.adapter = VPAdapter(supportFragmentManager, mFragments)
        // Keeps up to 10 pages on each side of the current one alive, so fragments are not rebuilt
        // while paging nearby.
        vp_exam.offscreenPageLimit = 10
        // currentQuestionNum is 1-based; a value of 5 opens page index 4.
        vp_exam.currentItem = data.currentQuestionNum - 1
        mCardS.addAll(data.questionTypeDTOList)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the timer after pause, removing first so only one tick chain runs.
        if (dataInit){
            if (mRunnable != null) mHandler.removeCallbacks(mRunnable!!)
            if (mRunnable != null) mHandler.post(mRunnable!!)
        }
    }

    override fun onPause() {
        super.onPause()
        if(dataInit){
            if (mRunnable != null) mHandler.removeCallbacks(mRunnable!!)
        }
    }

    override fun onDestroy() {
        RichText.recycle()
        // The Runnable reposts itself, so it must be removed or it would keep running on the
        // handler after the activity is destroyed.
        if (mRunnable != null) mHandler.removeCallbacks(mRunnable!!)
        mXCTowBtnDialog = null
        super.onDestroy()
    }

}
