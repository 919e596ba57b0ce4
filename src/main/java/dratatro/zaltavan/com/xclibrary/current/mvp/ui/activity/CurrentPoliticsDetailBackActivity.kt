/*
 * Shows the questions of a finished current-affairs paper, one per ViewPager page, with a star on
 * each page to toggle that question's collection state. The launch intent carries the report
 * entity, a mode string and a start index. getData turns these into parallel lists of fragments,
 * collection flags, question ids, titles and answer-card entries, one index per page. The star
 * click handler and the page listener index mCollection and mQuestionID by the pager's current
 * item, so those lists must stay aligned with mFragments.
 */
package dratatro.zaltavan.com.xclibrary.current.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.qualatec.commonlibrary.widget.FormatUtil
import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import kotlinx.android.synthetic.main.activity_xceai_brush.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.current.mvp.model.CurrentPoliticsReportEntity
import dratatro.zaltavan.com.xclibrary.current.mvp.presenter.CurrentPoliticsDetailPresenter
import dratatro.zaltavan.com.xclibrary.current.mvp.ui.fragment.CurrentPoliticsDetailBackFragment
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.ExamSettingDialog

import dratezo.com.jlibrary.adapter.VPAdapter

/**
 * 描述：时政的报告详情
 */


class CurrentPoliticsDetailBackActivity : JActivity<CurrentPoliticsDetailPresenter>() {

    companion object {

        /**
         * Mode values compared against the "xc_type" extra; any other value leaves every list
         * empty and the pager has no pages.
         */
        val ALLQUESTION = "allQuestion"
        val ERRORQUESTION = "errorQuestion"

        /**
         * The bean is read back in mData with getSerializableExtra, and initIndex becomes the
         * pager's starting page once the adapter is set.
         */
        fun launch(activity: Activity, bean: CurrentPoliticsReportEntity, type: String, initIndex: Int) {
            var intent = Intent(activity, CurrentPoliticsDetailBackActivity::class.java)
            intent.putExtra("cx_bean", bean)
            intent.putExtra("xc_type", type)
            intent.putExtra("cx_position", initIndex)
            activity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xceai_brush
    }

    var mFragments: MutableList<Fragment> = mutableListOf()
    /**
     * Parallel lists: entry i in each of them belongs to pager page i.
     */
    var mCollection: MutableList<Boolean> = mutableListOf()//收藏
    var mCardEntity: MutableList<CardEntity> = mutableListOf()
    var mQuestionID: MutableList<Long> = mutableListOf()
    var mQuestionTitle: MutableList<String> = mutableListOf()

    /**
     * Read from the launch intent on each access rather than cached; the cast throws if the extra
     * is missing or of another type.
     */
    private val mData: CurrentPoliticsReportEntity
        get() = intent.getSerializableExtra("cx_bean") as CurrentPoliticsReportEntity

    /**
     * Filled only in error mode, with questions whose isTrue is 0.
     */
    private val errorQuestions = mutableListOf<CurrentPoliticsReportEntity.QuestionsBean>()

    override fun init(savedInstanceState: Bundle?) {
        swipeBackLayout.setEnableGesture(false)
        val examSettingDialog = ExamSettingDialog(this)
        val listener = View.OnClickListener {
            if (!examSettingDialog.isShowing)
                examSettingDialog.show()
        }
        // The more icon opens the settings dialog, guarded so a second tap does not show it twice.
        setCommonTitle(listener, FormatUtil.examTime2Number(mData.userTime.toLong()), "", R.mipmap.xc_icon_more_black)
        findViewById<ImageView>(R.id.iv_exam_down_load).setOnClickListener { showMessage("暂未开放下载功能!") }
        findViewById<ImageView>(R.id.iv_exam_card).setOnClickListener {
            goToCard()
        }
        findViewById<ImageView>(R.id.iv_exam_star).setOnClickListener {
            // The size check ignores taps when no pages exist. Flipping the flag picks the call:
            // collectionSZ when it becomes true, deleteSZ when it becomes false, both with the
            // same page's question id.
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

            // No bounds check here, so this relies on mCollection having an entry for every page.
            override fun onPageSelected(position: Int) {
                iv_exam_star.setImageResource(if (mCollection[position]) R.mipmap.xc_icon_star_red else R.mipmap.xc_icon_star_black)
            }
        })
    }

    /**
     * Opens the answer card only when pages exist, passing the card entries built in getData.
     */
    private fun goToCard() {
        if (mFragments.size > 0) {
            CurrentPoliticsCardActivity.launch(this, mCardEntity, true)
        }
    }


    override fun getData() {
        //获取答案解析
        for (item in mData.questions.withIndex()) {
            // In all mode, each question is appended to every list. The card entry's first value
            // is "A" for a correct answer, "B" for a wrong one that has an answer, and "" for a
            // wrong one left blank. For example, question 3 of 10 answered wrongly gives
            // CardEntity("B","A") and a fragment numbered 3 of 10.
            if (item.value.isTrue == 0 && ERRORQUESTION == intent.getStringExtra("xc_type")) {
                errorQuestions.add(item.value)
            } else if (ALLQUESTION == intent.getStringExtra("xc_type")) {
                errorQuestions.clear()
                mCollection.add(item.value.isCollection)//是否收藏
                mQuestionID.add(item.value.questionId)//问题id
                mQuestionTitle.add(item.value.question)//问题title
                if (item.value.isTrue == 0) {
                    if (item.value.userAnswers != null && item.value.userAnswers.size > 0) {
                        mCardEntity.add(CardEntity("B", "A"))
                    } else {
                        mCardEntity.add(CardEntity("", "A"))
                    }
                } else {
                    mCardEntity.add(CardEntity("A", "A"))
                }
                mFragments.add(CurrentPoliticsDetailBackFragment.newInstance(
                        item.value, item.index + 1,
                        mData.questions.size, mData.paperName
                ))
            }
        }
        if (ERRORQUESTION == intent.getStringExtra("xc_type")) {//错题模式
            mFragments.clear()
            // In error mode, pages are numbered only among the wrong questions, so 2 wrong out of
            // 10 give "1 of 2" and "2 of 2". Each card entry holds the first user answer passed
            // through int2Answer2, plus questionNum and questionId.
            for (item in errorQuestions.withIndex()) {
                mCollection.add(item.value.isCollection)
                mQuestionID.add(item.value.questionId)
                mQuestionTitle.add(item.value.question)
                if (item.value.userAnswers != null && item.value.userAnswers.size > 0) {
                    mCardEntity.add(CardEntity(FormatUtil.int2Answer2(item.value.userAnswers[0].toInt()), item.value.questionNum,item.value.questionId,0L))
                } else {
                    mCardEntity.add(CardEntity("", item.value.questionNum,item.value.questionId,0L))
                }
                mFragments.add(CurrentPoliticsDetailBackFragment.newInstance(
                        item.value, item.index + 1,
                        errorQuestions.size, mData.paperName
                ))
            }

        }
        // Sets the star for page 0. onPageSelected fires only when the page changes, so a start
        // index of 0 depends on this line.
        if (mCollection.size > 0) {
            iv_exam_star.setImageResource(if (mCollection[0]) R.mipmap.xc_icon_star_red else R.mipmap.xc_icon_star_black)
        }
        vp_exam.adapter = VPAdapter(supportFragmentManager, mFragments)
        // A limit equal to the page count keeps every fragment alive instead of recreating it.
        vp_exam.offscreenPageLimit = mFragments.size
        // ViewPager clamps an out-of-range start index to a valid page.
        vp_exam.currentItem = intent.getIntExtra("cx_position", 0)
    }

    /**
     * The presenter is built from the application component obtained through this context.
     */
    override fun obtainPresenter(): CurrentPoliticsDetailPresenter? {
        val component = ArtUtils.obtainAppComponentFromContext(this)
        return CurrentPoliticsDetailPresenter(component)
    }


}
