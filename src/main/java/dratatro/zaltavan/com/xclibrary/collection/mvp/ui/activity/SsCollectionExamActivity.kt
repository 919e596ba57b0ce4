/*
 * Shows collected exam questions passed in through launch in a pager, one fragment per question,
 * and lets the user toggle each question's collected state. init reads the questions and fills
 * parallel lists whose indexes match pager positions: collected flags, question ids, titles and
 * answer-card entries. The star button and page changes read the flag at the current position, and
 * each toggle calls the presenter to add or remove the collection. Two event-bus handlers jump the
 * pager to a chosen card and copy answers back into the card list.
 */
package dratatro.zaltavan.com.xclibrary.collection.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import kotlinx.android.synthetic.main.activity_xceai_brush.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.collection.mvp.ui.fragment.SsCollectionExamFragment
import dratatro.zaltavan.com.xclibrary.current.mvp.model.QuestionsEntity
import dratatro.zaltavan.com.xclibrary.current.mvp.presenter.CurrentPoliticsDetailPresenter
import dratatro.zaltavan.com.xclibrary.eai.CardToActivityEvent
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.ExamSettingDialog
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.XCEaiBrushCardActivity

import dratezo.com.jlibrary.adapter.VPAdapter

class SsCollectionExamActivity : JActivity<CurrentPoliticsDetailPresenter>() {


    /**
     * These lists are filled in init, and position i in each refers to the same question, which is
     * page i of vp_exam.
     */
    var mFragments = mutableListOf<Fragment>()
    var mCollection = mutableListOf<Boolean>()
    var mQuestionID = mutableListOf<Long>()
    var mQuestionTitle = mutableListOf<String>()
    var mCardEntity = mutableListOf<CardEntity>()

    companion object {
        // getmData casts the "cx_bean" extra to a non-null type, so starting the activity without
        // that extra fails in init.
        fun launch(activity: Activity, bean: QuestionsEntity) {
            val intent = Intent(activity, SsCollectionExamActivity::class.java)
            intent.putExtra("cx_bean", bean)
            activity.startActivity(intent)

        }
    }

    private fun getmData(): QuestionsEntity {
        return intent.getSerializableExtra("cx_bean") as QuestionsEntity
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xceai_brush
    }

    override fun init(savedInstanceState: Bundle?) {
        swipeBackLayout.setEnableGesture(false)
        val settingDialog = ExamSettingDialog(this@SsCollectionExamActivity)
        setCommonTitle(View.OnClickListener {
            if (!settingDialog.isShowing) {
                settingDialog.show()
            }
        }, getmData().title, "", R.mipmap.xc_icon_more_black)
        iv_exam_down_load.setOnClickListener {
            showMessage("暂未开放下载功能!")
        }
        iv_exam_card.setOnClickListener {
            XCEaiBrushCardActivity.launch(this@SsCollectionExamActivity, mCardEntity, true)
        }

        // Toggles the collected state of the current question and syncs it with the server
        iv_exam_star.setOnClickListener {
            // The guard keeps the index in range when there are no questions; the flag is flipped
            // before the request, and its new value picks whether collectionSZ or deleteSZ is
            // called with that question's id.
            if (mCollection.size > vp_exam.currentItem) {
                mCollection[vp_exam.currentItem] = !mCollection[vp_exam.currentItem]
                if (mCollection[vp_exam.currentItem]) {
                    iv_exam_star.setImageResource(R.mipmap.xc_icon_star_red)
                    mPresenter.collectionSZ(mQuestionID[vp_exam.currentItem], this)
                } else {
                    iv_exam_star.setImageResource(R.mipmap.xc_icon_star_black)
                    mPresenter.deleteSZ(mQuestionID[vp_exam.currentItem], this)
                }
            }
        }

        vp_exam.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // This runs on swipes and on programmatic currentItem changes such as
                // getCardToActivityEvent, so the star always matches the shown question.
                iv_exam_star.setImageResource(if (mCollection[position]) R.mipmap.xc_icon_star_red else R.mipmap.xc_icon_star_black)
            }

        })

        mFragments.clear()
        mCollection.clear()
        mQuestionID.clear()
        mQuestionTitle.clear()

        getmData().questions.forEachIndexed { index, questionsEntity ->
            mCollection.add(questionsEntity.isCollection)
            mQuestionID.add(questionsEntity.questionId)
            mQuestionTitle.add(questionsEntity.question)
        }

        getmData().questions.forEachIndexed { index, questionsEntity ->
            if (questionsEntity.userAnswers == null || questionsEntity.userAnswers.isEmpty()) {
                mCardEntity.add(CardEntity("", questionsEntity.questionNum, questionsEntity.questionId.toLong(),0L))
            } else {
                mCardEntity.add(CardEntity("answer", questionsEntity.questionNum, questionsEntity.questionId.toLong(),0L))
            }
            // Each page gets a 1-based number and the total, e.g. the second of three questions
            // gets 2 and 3.
            mFragments.add(SsCollectionExamFragment.newInstance(questionsEntity, index + 1, getmData().questions.size))
        }
        // The first page is shown without a page change, so its star icon is set here directly.
        if (mCollection.size > 0)
            iv_exam_star.setImageResource(if (mCollection[0]) R.mipmap.xc_icon_star_red else R.mipmap.xc_icon_star_black)
        vp_exam.adapter = VPAdapter(getSupportFragmentManager(), mFragments)
        // Sets the limit to the question count, so every question fragment stays alive while the
        // user pages.
        vp_exam.offscreenPageLimit = mFragments.size
    }


    @Subscribe
    fun getCardToActivityEvent(event: CardToActivityEvent) {
        vp_exam.currentItem = event.current
    }

    @Subscribe
    fun getCardEntity(entity: CardEntity) {
        // qusetionNum is 1-based, so card 3 updates mCardEntity[2]; only the user and right
        // answers are copied, not the rest of the entry.
        mCardEntity[entity.qusetionNum - 1].userAnswer = entity.userAnswer
        mCardEntity[entity.qusetionNum - 1].rightAnswer = entity.rightAnswer

    }

    override fun useEventBus(): Boolean {
        return true
    }


    override fun getData() {
    }

    override fun obtainPresenter(): CurrentPoliticsDetailPresenter {
        return CurrentPoliticsDetailPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }
}
