/*
 * Loads a question set by the id passed in the launching intent, shows one fragment per question
 * in a ViewPager, and runs an elapsed-seconds timer in the title bar. The presenter calls
 * detailSuccess, which fills several lists indexed by page position and builds the pages. Answers
 * arrive through EventBus into filterMap. prepareSyncQuestionsData turns filterMap into
 * questionsSyncEntity, which is used both by the answer-card screen and by the save request. The
 * timer is a self-reposting Runnable that is stopped in onPause, while the exit dialog shows and
 * in onDestroy, and restarted after each of these.
 */
package dratatro.zaltavan.com.xclibrary.current.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.qualatec.commonlibrary.widget.FormatUtil
import com.google.android.material.snackbar.Snackbar
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.lljjcoder.style.citylist.Toast.ToastUtils

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_xceai_brush.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.current.mvp.model.AutoChangePageEvent
import dratatro.zaltavan.com.xclibrary.current.mvp.model.QuestionsEntity
import dratatro.zaltavan.com.xclibrary.current.mvp.model.QuestionsSyncEntity
import dratatro.zaltavan.com.xclibrary.current.mvp.presenter.CurrentPoliticsDetailPresenter
import dratatro.zaltavan.com.xclibrary.current.mvp.ui.CurrentPoliticsView
import dratatro.zaltavan.com.xclibrary.current.mvp.ui.fragment.CurrentPoliticsDetailFragment
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.eai.CardToActivityEvent
import dratatro.zaltavan.com.xclibrary.eai.XCPushEaiSuccessEvent
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.ExamSettingDialog
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCAnswerStateEvent

import dratezo.com.jlibrary.adapter.VPAdapter
import dratezo.com.jlibrary.call.JCallBack

class CurrentPoliticsDetailActivity : JActivity<CurrentPoliticsDetailPresenter>(), JCallBack, CurrentPoliticsView {
    /**
     * mFragments, mCollection, mQuestionID, mQuestionTitle and mCardEntity are filled in question
     * order in detailSuccess and are read by ViewPager position.
     */
    var mFragments: MutableList<Fragment> = ArrayList() //all Fragment
    var mXCTowBtnDialog: XCTowBtnDialog? = null
    /**
     * Elapsed seconds: seeded from the server's userTime, raised by one on each timer tick, and
     * sent back as userTime when syncing.
     */
    private var mExamTime: Long = 0
    var mRunnable: Runnable? = null
    var mHandler = Handler()
    var mCollection: MutableList<Boolean> = ArrayList()
    var mQuestionID: MutableList<Long> = ArrayList()
    var mQuestionTitle: MutableList<String> = ArrayList()
    var mCardEntity: MutableList<CardEntity> = ArrayList()
    /**
     * Becomes true once detailSuccess has loaded questions; until then onResume and onPause leave
     * the timer alone.
     */
    var dataInit = false
    var mQuestionsEntity: QuestionsEntity? = null
    private val questionsSyncEntity = QuestionsSyncEntity()
    /**
     * Maps question id to the selected option; a second answer for the same question overwrites
     * the first, so there is one entry per answered question.
     */
    internal var filterMap: MutableMap<Long, Int> = HashMap()

    override fun init(savedInstanceState: Bundle?) {
        swipeBackLayout.setEnableGesture(false)
        val examSettingDialog = ExamSettingDialog(this)

        mXCTowBtnDialog = XCTowBtnDialog.Builder(this)
                .setJCallBack(this)//JCALLBACK
                .setLeftText_2("直接退出")
                .setRightText_2("保存并退出")
                .setTitleText_2("确定要退出练习吗?")
                .create()
        // The timer stops while the exit dialog is open. On dismiss, any pending post is removed
        // and the Runnable is posted once, so only one chain runs; that immediate run adds one
        // second.
        mXCTowBtnDialog?.setOnShowListener { if (null != mRunnable) mHandler.removeCallbacks(mRunnable!!) }
        mXCTowBtnDialog?.setOnDismissListener {
            if (null != mRunnable) {
                mHandler.removeCallbacks(mRunnable!!)
                mHandler.post(mRunnable!!)
            }
        }
        setCommonTitle({
            if (!examSettingDialog.isShowing) {
                examSettingDialog.show()
            }
        }, "00:00:00", "", R.mipmap.xc_icon_more_black)

        // Each run adds a second, updates the title and reposts itself 1000 ms later. Two posted
        // copies would count twice as fast, which is why every restart removes pending callbacks
        // first.
        mRunnable = Runnable {
            ++mExamTime
            val mTime = FormatUtil.examTime2Number(mExamTime)
            if (!TextUtils.isEmpty(mTime)) {
                setCommonTitle(mTime, "")
            }
            mRunnable?.let { mHandler.postDelayed(it, 1000) }
        }

        iv_exam_card.setOnClickListener { this.goToCard() }
        iv_exam_star.setOnClickListener {
            // The size check makes the star a no-op before questions load; otherwise it flips the
            // page's flag and asks the presenter to collect or delete that question id.
            if (mCollection.size > vp_exam.currentItem) {
                mCollection[vp_exam.currentItem] = !mCollection[vp_exam.currentItem]
                if (mCollection[vp_exam.currentItem]) {
                    iv_exam_star.setImageResource(R.mipmap.xc_icon_star_red)
                    mPresenter.collectionSZ(mQuestionID[vp_exam.currentItem], this@CurrentPoliticsDetailActivity)
                } else {
                    iv_exam_star.setImageResource(R.mipmap.xc_icon_star_black)
                    mPresenter.deleteSZ(mQuestionID[vp_exam.currentItem], this@CurrentPoliticsDetailActivity)
                }
            }
        }

        vp_exam.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Reaching the last page offers a Snackbar whose action opens the answer card; the
                // star icon then follows the new page's flag.
                if (position == vp_exam.adapter!!.count - 1) Snackbar.make(vp_exam, "点击答题卡按钮可进行试卷提交噢~", Snackbar.LENGTH_LONG).setAction("去交卷") { this@CurrentPoliticsDetailActivity.goToCard() }.show()
                iv_exam_star.setImageResource(
                        if (mCollection[position])
                            R.mipmap.xc_icon_star_red
                        else
                            R.mipmap.xc_icon_star_black
                )
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        //template loading view
        initStatusLayout(vp_exam)
    }

    override fun getData() {
        // Falls back to id 0 when the intent has no "xc_value" extra.
        mPresenter.getShiZhengDetail(intent.getLongExtra("xc_value", 0), this)
    }

    override fun saveSuccess() {
        // Called after a successful save: posts XCAnswerStateEvent(1, 0) and closes the screen.
        EventBus.getDefault().post(XCAnswerStateEvent(1, 0))
        showMessage("保存成功")
        finish()
    }

    private fun goToCard() {
        // Works only after pages exist, and rebuilds the sync data first so the card screen sees
        // the latest answers.
        if (mFragments.size > 0) {
            prepareSyncQuestionsData()
            CurrentPoliticsCardActivity.launch(this@CurrentPoliticsDetailActivity, mCardEntity, questionsSyncEntity)
        }
    }

    override fun detailSuccess(data: QuestionsEntity) {
        // An empty question list shows a toast and closes the screen.
        if (data.questions.size == 0) {
            ToastUtils.showLongToast(this, "无相关题库")
            finish()
            return
        }
        mQuestionsEntity = data
        //load time
        mExamTime = data.userTime.toLong()
        // Starts the timer one second after the data arrive, removing any pending post so a
        // repeated load does not start a second chain.
        mRunnable?.let { mHandler.removeCallbacks(it); mHandler.postDelayed(it, 1000) }

        dataInit = true
        mFragments.clear() //reload data
        mCollection.clear()
        mQuestionID.clear()
        mQuestionTitle.clear()
        for (bean in data.questions) {
            mCollection.add(bean.isCollection)
            mQuestionID.add(bean.questionId)
            mQuestionTitle.add(bean.question)

            // A card entry is marked "answer" when the server already holds answers for that
            // question, otherwise it gets an empty string.
            if (bean.userAnswers != null && bean.userAnswers.isNotEmpty())
                mCardEntity.add(CardEntity("answer", bean.questionNum, bean.questionId, 0))
            else
                mCardEntity.add(CardEntity("", bean.questionNum, bean.questionId, 0))

            mFragments.add(
                    CurrentPoliticsDetailFragment.newInstance(
                            bean,
                            data.questions.size,
                            data.paperName
                    )
            )
        }
        if (mCollection.size > 0) iv_exam_star.setImageResource(
                if (mCollection[0])
                    R.mipmap.xc_icon_star_red
                else
                    R.mipmap.xc_icon_star_black
        )
        // Setting the limit to the page count keeps every question fragment alive while paging.
        vp_exam.offscreenPageLimit = mFragments.size /** 直接缓存全部页面 */
        vp_exam.adapter = VPAdapter(supportFragmentManager, mFragments)
        // Resumes at finishNumber. prepareSyncQuestionsData stores currentItem + 1, so a session
        // saved on index 2 reopens on index 3.
        vp_exam.currentItem = data.finishNumber
    }

    override fun baseCall(value: Any?) {
        // The right button saves when data are loaded, and finishing then happens in saveSuccess.
        // Any other value, or a missing entity, closes without saving.
        if (XCTowBtnDialog.CHECK_RIGHT == value && mQuestionsEntity != null) {
            prepareSyncQuestionsData()
            mPresenter.setSave(questionsSyncEntity, this) //do not finish()
        } else {
            finish()
        }
    }

    override fun onBackPressedSupport() {
        // Back never closes the screen directly; it always goes through the exit dialog.
        if (!mXCTowBtnDialog!!.isShowing) mXCTowBtnDialog?.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun autoChangePage(autoChangePageEvent: AutoChangePageEvent) {
        // The index is read before the delayed page change, so the answer is recorded against the
        // page the user answered on; the move to the next page follows 300 ms later.
        val currentItem = vp_exam.currentItem
        if (autoChangePageEvent.isAutoChangePage) {
            vp_exam.postDelayed({ vp_exam.currentItem = currentItem + 1 }, 300)
        }
        // Only one selection is kept per question. It replaces the question's userAnswers and its
        // filterMap entry and marks the card entry as answered.
        val list = ArrayList<Int>()
        list.add(autoChangePageEvent.currentSelection)
        mQuestionsEntity!!.questions[currentItem].setUserAnswers(list)
        filterMap[mQuestionsEntity!!.questions[currentItem].questionId] = list[0]
        mCardEntity[currentItem].setUserAnswer("aswer")
    }

    @Subscribe
    fun getXCPushEaiSuccessEvent(event: XCPushEaiSuccessEvent) {
        finish()
    }

    @Subscribe
    fun getCardToActivityEvent(event: CardToActivityEvent) {
        // Jumps to the page chosen on the answer-card screen.
        vp_exam.currentItem = event.current
    }

    /**
     * Builds one bean per filterMap entry, so answers that came from the server but were not
     * changed here are not included. The result also carries the position, the elapsed seconds as
     * an Int and the paper record id, which requires loaded data.
     */
    private fun prepareSyncQuestionsData() {
        val list = ArrayList<QuestionsSyncEntity.QuestionsBean>()
        for (qid in filterMap.keys) {
            val bean = QuestionsSyncEntity.QuestionsBean()
            bean.questionId = qid
            val userAnswers = ArrayList<Int>()
            if (filterMap[qid] != null) {
                userAnswers.add(filterMap[qid]!!)
            }
            bean.setUserAnswers(userAnswers)
            list.add(bean)
        }
        questionsSyncEntity.setQuestions(list)
        questionsSyncEntity.setFinishNumber(vp_exam.currentItem + 1)
        questionsSyncEntity.setUserTime(mExamTime.toInt())
        questionsSyncEntity.setPaperRecordId(mQuestionsEntity!!.paperRecordId)
    }

    override fun obtainPresenter(): CurrentPoliticsDetailPresenter {
        return CurrentPoliticsDetailPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xceai_brush
    }

    override fun onResume() {
        super.onResume()
        //avoid double speed timer
        if (dataInit) {
            // Remove before post so that returning to the screen never leaves two timer chains
            // running.
            mRunnable?.let { mHandler.removeCallbacks(it) }
            mRunnable?.let { mHandler.post(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        //stop the timer while paused
        if (dataInit) {
            mRunnable?.let { mHandler.removeCallbacks(it) }
        }
    }

    override fun onDestroy() {
        // Drops any pending tick so the Runnable cannot run after the activity is destroyed.
        mRunnable?.let { mHandler.removeCallbacks(it) }
        mXCTowBtnDialog = null
        super.onDestroy()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object {

        fun launch(activity: Activity, reportId: Long) {
            val intent = Intent(activity, CurrentPoliticsDetailActivity::class.java)
            // getData reads this id back under the same "xc_value" key.
            intent.putExtra("xc_value", reportId)
            activity.startActivity(intent)
        }
    }
}
