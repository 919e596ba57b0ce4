/*
 * Runs a timed mock exam by loading the paper through the presenter, showing each question as a
 * fragment in a ViewPager and ticking a countdown once per second through a Handler. detailSuccess
 * fills several parallel lists indexed by page position (collection flags, question ids, titles,
 * answer cards, fragments) and starts the runnable built in init, so init must run before data
 * arrives. Answers come back over EventBus as CardEntity events and are written into the card
 * list, which submit sends with the elapsed time. The timer counts down preview time first, then
 * exam time, and submits automatically at zero; leaving mid-exam saves progress in onDestroy.
 */
package dratatro.zaltavan.com.xclibrary.mock.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.widget.FormatUtil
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
import dratatro.zaltavan.com.xclibrary.eai.pop.XCExamHintPop
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.SeekHelpActivity
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockTimeEntity
import dratatro.zaltavan.com.xclibrary.mock.mvp.presenter.XCMockDetailPresenter
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.XCMockView
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.fragment.XCMockDetailFragment
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiDetailEntity
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.XCZhenTiView

import dratezo.com.jlibrary.adapter.VPAdapter

class XCMockDetailActivity : JActivity<XCMockDetailPresenter>(), XCZhenTiView.Detail, XCMockView.ExamTime, XCMockView.Submit {
    companion object {
        /**
         * Shared flag written by changeCanAuswer: true once preview time is used up and exam time
         * is nonzero; onDestroy sets it back to false.
         */
        var EXAMING = false
        fun launch(activity: Activity, id: Long) {
            val intent = Intent(activity, XCMockDetailActivity::class.java)
            // The id travels under "xc_value" and is read back by init, submit and goToCard.
            intent.putExtra("xc_value", id)
            activity.startActivity(intent)
        }
    }

    var mFragments = mutableListOf<Fragment>()


    var simulationId: Long = 0

    var mHandler: Handler = Handler()
    /**
     * Seconds spent answering, seeded from totalTime in detailSuccess and incremented only on
     * ticks where answering is allowed; it is sent as totalTime on submit and save.
     */
    private var mExamTime: Long = 0
    /**
     * One answer card per question in page order; getCardEntity indexes it by questionNum - 1, so
     * question numbers must run 1..n in page order.
     */
    var mCardEntity = mutableListOf<CardEntity>()


    override fun init(savedInstanceState: Bundle?) {
        simulationId = intent.getLongExtra("xc_value", 0)
        RichText.initCacheDir(this)
        getSwipeBackLayout().setEnableGesture(false)
        // The lists are empty until detailSuccess runs, hence the size check before indexing by
        // the current page.
        val examSettingDialog = ExamSettingDialog(this) {
            if (mQuestionID.size > 0) {
                SeekHelpActivity.launch(this, 1, mQuestionID[vp_exam.currentItem], mQuestionTitle[vp_exam.currentItem])
            }
        }

        // Confirm dialog for the back key; the left button submits by hand, so isAuto is false and
        // success opens the report directly.
        mXCTowBtnDialog = XCTowBtnDialog.Builder(this)
                .setJCallBack {
                    if (XCTowBtnDialog.CHECK_LEFT == it) {
                        isAuto = false
                        submit()
                    }
                }
                .setLeftText_2("直接交卷")
                .setRightText_2("继续作答")
                .setTitleText_2("确定要交卷吗?")
                .create()
        setCommonTitle({
            if (!examSettingDialog.isShowing) {
                examSettingDialog.show()
            }
        }, "", "", *intArrayOf(R.mipmap.xc_icon_more_black))
        // Example with lookTime 2 and examTime 60: ticks one and two show the preview countdown
        // (1, then 0) without counting mExamTime; from tick three, mExamTime grows and examTime
        // drops to 59, 58 and so on.
        mRunnable = Runnable {
            if (changeCanAuswer()) mExamTime++
            var titleText = ""
            if (lookTime > 0) {
                lookTime--
                titleText = "开考前" + FormatUtil.examTime2Number(lookTime)
            } else {
                examTime--
                if (examTime <= 0) {
                    examTime = 0
                }
                titleText = "考试中" + FormatUtil.examTime2Number(examTime)
            }

            setCommonTitle(titleText, "")
            changeCanAuswer()
            // firstSubmit lets the auto-submit fire once while the runnable keeps ticking;
            // failed() sets it back to true, so after a failed submit the next tick submits again.
            if (examTime == 0L && firstSubmit) {
                firstSubmit = false
                isAuto = true
                submit()
            }
            // Reposts itself every second until onDestroy removes it.
            mRunnable?.let {
                mHandler.postDelayed(it, 1000)
            }
        }

        iv_exam_down_load.setOnClickListener {
            showMessage("暂未开放下载功能!")
        }

        iv_exam_card.setOnClickListener {
            goToCard()
        }

        iv_exam_star.setOnClickListener {
            // mCollection is empty before data loads, so this check skips the toggle then.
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
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Keeps the star icon in step with the selected page's collection flag.
                iv_exam_star.setImageResource(if (mCollection[position]) R.mipmap.xc_icon_star_red else R.mipmap.xc_icon_star_black)

            }

        })

        initStatusLayout(vp_exam)
    }

    var mRunnable: Runnable? = null
    var isAuto = false
    /**
     * Sends the elapsed time and every answer card; the presenter answers through success or
     * failed.
     */
    fun submit() {
        val saveEaiBean = SaveEaiBean()
        saveEaiBean.totalTime = mExamTime.toInt()
        saveEaiBean.questionList = mCardEntity
        mPresenter.submitMock(intent.getLongExtra("xc_value", 0), saveEaiBean, this)

    }

    private fun goToCard() {
        if (mCardEntity.size > 0) {
            // The last argument is true when answering is not allowed, i.e. during preview or
            // after time ran out.
            XCMockCardActivity.launch(this, mCardS, mCardEntity, intent.getLongExtra("xc_value", 0), mExamTime, !changeCanAuswer())

        }
    }

    override fun saveSuccess() {

    }

    override fun useEventBus(): Boolean {
        return true
    }

    var mQuestionID = mutableListOf<Long>()
    var mQuestionTitle = mutableListOf<String>()
    var mCardS = mutableListOf<XCZhenTiDetailEntity.QuestionTypeDTOListBean>()
    var dataInit = false

    private var examTime = -1L//考试时间
    private var lookTime = -1L;// //查看时间   大于 0 可预览   小于0  是答题中
    /**
     * Only after the first load, re-fetches the timers from the server so ExamTimeSuccess can
     * resync them on return.
     */
    override fun onResume() {
        super.onResume()
        if (dataInit)
            mPresenter.getMockTime(simulationId, this)
    }

    /**
     * Examples: lookTime 0, examTime 120 gives true; lookTime 5 gives false; examTime 0 gives
     * false. Before any data both fields are -1, which also gives true.
     */
    fun changeCanAuswer(): Boolean {
        EXAMING = if (lookTime <= 0 && examTime != 0L) {
            true
        } else {
            false
        }
        return EXAMING
    }


    override fun ExamTimeSuccess(bean: XCMockTimeEntity) {
        // The !! throws if the server omits either value.
        examTime = bean.examTime!!
        lookTime = bean.lookTime!!
        changeCanAuswer()
    }

    var firstSubmit = true

    /**
     * The auto path shows a dialog that touches outside can't dismiss; either button finishes the
     * activity. On a manual submit firstSubmit is still true, so this activity's own subscriber
     * receiving the posted event finishes it and sets firstSubmit false, which stops onDestroy
     * from saving.
     */
    override fun success(reportId: Long) {
        if (isAuto) {
            XCTowBtnDialog.Builder(this)
                    .setcanTouch(false)
                    .setJCallBack {
                        if (XCTowBtnDialog.CHECK_RIGHT == it) {
                            XCMockReportActivity.launch(this, reportId)
                        }
                        finish()
                    }
                    .setLeftText_2("直接退出")
                    .setRightText_2("查看报告")
                    .setTitleText_2("考试时间到,已经自动帮您交卷")
                    .create()
                    .show()
        } else {
            XCMockReportActivity.launch(this, reportId)
        }
        EventBus.getDefault().post(XCPushEaiSuccessEvent())
    }

    /**
     * Re-arming firstSubmit allows both the timer's auto-submit and onDestroy's save to run again.
     */
    override fun failed() {
        firstSubmit = true
        showMessage("交卷失败!")
    }

    override fun detailSuccess(data: XCZhenTiDetailEntity) {
        dataInit = true
        examTime = data.examTime
        lookTime = data.lookTime
        changeCanAuswer()
        // The hint popup shows unless the preference has been stored as false.
        val showHint = SPUtil.get(this, "xc_exam_hint", true) as Boolean
        if (showHint) {
            XCExamHintPop(this).showPopupWindow()
        }
        mExamTime = data.totalTime!!
        mRunnable?.let {
            mHandler.post(it)
        }
        // All parallel lists are cleared together so their indices keep matching the pages rebuilt
        // below.
        mFragments.clear()
        mCardEntity.clear()
        mCollection.clear()
        mQuestionID.clear()
        mQuestionTitle.clear()
        mCardS.clear()
        data.questionList.forEach { it ->
            mCollection.add(it.collectionStatus == 1)
            mQuestionID.add(it.id)
            mQuestionTitle.add(it.question)
            mCardEntity.add(CardEntity(it.userAnswer, it.questionNum, it.id, 0))
            mFragments.add(XCMockDetailFragment.newInstance(it, data.questionList.size, data.paperName))
        }
        if (mCollection.size > 0)
            iv_exam_star.setImageResource(if (mCollection[0]) R.mipmap.xc_icon_star_red else R.mipmap.xc_icon_star_black)
        vp_exam.adapter = VPAdapter(supportFragmentManager, mFragments)
        // Keeps up to ten pages on each side alive, so their fragments aren't recreated while
        // paging.
        vp_exam.offscreenPageLimit = 10
        // currentQuestionNum is 1-based; for example 3 opens page index 2.
        vp_exam.currentItem = data.currentQuestionNum - 1
        // Question-type groups, passed on to the answer card screen by goToCard.
        mCardS.addAll(data.questionTypeDTOList)
    }

    var mCollection = mutableListOf<Boolean>()
    override fun getData() {
        mPresenter.getMockExam(simulationId)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xceai_brush
    }
    var mXCTowBtnDialog: XCTowBtnDialog? = null

    /**
     * While answering, the first back press asks for confirmation and a second press while the
     * dialog shows leaves without submitting.
     */
    override fun onBackPressedSupport() {
        if (changeCanAuswer() && dataInit) {
            if (!mXCTowBtnDialog!!.isShowing) {
                mXCTowBtnDialog?.show()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    @Subscribe
    fun getXCPushEaiSuccessEvent(event: XCPushEaiSuccessEvent) {
        if (firstSubmit) {
            finish()
            firstSubmit = false
        }
    }


    override fun obtainPresenter(): XCMockDetailPresenter {
        return XCMockDetailPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    @Subscribe
    fun getCardEntity(entity: CardEntity) {
        // Mixes 0-based page index with 1-based question number: answering question 3 on page
        // index 2 has isJump move to index 3.
        if (entity.isJump && vp_exam.currentItem != entity.qusetionNum && mFragments.size >= entity.qusetionNum!!) {
            vp_exam.currentItem = vp_exam.currentItem + 1
        }
        // Drops the last character of the reported answer; an empty answer stays empty.
        val answer = if (entity.userAnswer.isNotEmpty()) {
            entity.userAnswer.substring(0, entity.userAnswer.length - 1)
        } else {
            ""
        }
        // qusetionNum is 1-based, so question 1 updates card index 0.
        mCardEntity[entity.qusetionNum - 1].userAnswer = answer
        mCardEntity[entity.qusetionNum - 1].oneTime = entity.oneTime
    }

    @Subscribe
    fun getCardToActivityEvent(event: CardToActivityEvent) {
        // Jumps to the page chosen on the answer card screen.
        vp_exam.currentItem = event.current!!
    }

    override fun onDestroy() {
        // Saves progress only when nothing was submitted and answering is still allowed; indexing
        // throws on empty lists, which the catch absorbs.
        if (firstSubmit && EXAMING) {
            try {
                val saveEaiBean = SaveEaiBean()
                saveEaiBean.totalTime = mExamTime.toInt()
                saveEaiBean.questionList = mCardEntity
                saveEaiBean.currentQuestionId = mQuestionID[vp_exam.currentItem]
                saveEaiBean.sort = mCardEntity[vp_exam.currentItem].questionNum
                mPresenter.saveMock(simulationId, saveEaiBean)
            } catch (e: Exception) {

            }
        }
        RichText.recycle()
        mRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        // The flag is shared, so it is cleared here so that it does not stay true after this
        // screen is gone.
        mXCTowBtnDialog=null
        EXAMING=false
        super.onDestroy()
    }
}
