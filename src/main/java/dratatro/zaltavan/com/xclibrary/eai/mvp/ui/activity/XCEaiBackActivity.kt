/*
 * Shows a paged review of answered questions: one XCEaiBackFragment per question in a ViewPager,
 * with a star button that collects or uncollects the question on screen. The launch extras carry
 * the mode, the look type and the report id. getData sends these to one of three presenter calls.
 * EaiBackSuccess then rebuilds the parallel lists mFragments, mCollection, mCardEntity,
 * mQuestionID and mQuestionTitle, so that index i in each list means page i. In zhenti and mock
 * modes the answer card uses the section list passed in the Intent instead, and page jumps from
 * the card arrive as a CardToActivityEvent.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.qualatec.commonlibrary.utils.TUtils
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.zzhoujay.richtext.RichText

import kotlinx.android.synthetic.main.activity_xceai_back.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.CardToActivityEvent
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBackBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.presenter.XCEaiBackPresenter
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.fragment.XCEaiBackFragment
import dratatro.zaltavan.com.xclibrary.eai.mvp.view.EaiBrush
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.SeekHelpActivity
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiDetailEntity

import dratezo.com.jlibrary.adapter.VPAdapter

class XCEaiBackActivity() : JActivity<XCEaiBackPresenter>(), EaiBrush.EaiBack {

    /**
     * Page-indexed lists, rebuilt together in EaiBackSuccess; mCollection holds each page's star
     * state.
     */
    var mFragments: MutableList<Fragment> = ArrayList()
    var mCollection: MutableList<Boolean> = ArrayList()

    /**
     * mCardEntity feeds the answer card in the other modes, while mData is filled only in zhenti
     * and mock modes.
     */
    var mCardEntity: MutableList<CardEntity> = ArrayList()
    var mData: MutableList<XCZhenTiDetailEntity.QuestionTypeDTOListBean> = ArrayList()

    /**
     * Question ids and titles by page, read by the star button and the help dialog.
     */
    var mQuestionID: MutableList<Long> = ArrayList()
    var mQuestionTitle: MutableList<String> = ArrayList()

    companion object {

        // Compared against the xc_mode extra; any mode other than zhenti or mock is passed on to
        // getEaiBackLook unchanged.
        var MODE_EAI = "eai"

        var MODE_SPECIAL = "special"

        var MODE_SPEED = "speed"

        var MODE_ZHENTI = "zhenti"

        var MODE_MOCK = "mock"

        // Without cx_position the review opens on the first page.
        fun launch(activity: Activity, lookType: Int, reportId: Long, mode: String) {
            activity.startActivity(Intent(activity, XCEaiBackActivity::class.java)
                .putExtra("xc_type", lookType)
                .putExtra("xc_value", reportId)
                .putExtra("xc_mode", mode)
            )
        }


        fun launch(activity: Activity, lookType: Int, reportId: Long, current: Int, mode: String) {
            activity.startActivity(Intent(activity, XCEaiBackActivity::class.java)
                .putExtra("xc_type", lookType)
                .putExtra("xc_value", reportId)
                .putExtra("cx_position", current)
                .putExtra("xc_mode", mode)
            )
        }

        // Zhenti and mock modes need this overload, because init casts the cx_list extra to a
        // section list.
        fun launch(activity: Activity, lookType: Int, reportId: Long, current: Int, mode: String, title: String, mBackCard: ArrayList<XCZhenTiDetailEntity.QuestionTypeDTOListBean>) {
            activity.startActivity(Intent(activity, XCEaiBackActivity::class.java)
                .putExtra("xc_type", lookType)
                .putExtra("xc_value", reportId)
                .putExtra("cx_position", current)
                .putExtra("xc_mode", mode)
                .putExtra("cx_tag", title)
                .putExtra("cx_list", mBackCard)
            )
        }
    }

    override fun obtainPresenter(): XCEaiBackPresenter {
        return XCEaiBackPresenter(ArtUtils.obtainAppComponentFromContext(this),
            this
        )
    }


    /**
     * Start page from cx_position, applied only after the adapter is set in EaiBackSuccess.
     */
    var current: Int = 0

    override fun init(savedInstanceState: Bundle?) {
        RichText.initCacheDir(this)
        this.swipeBackLayout.setEnableGesture(false)
        initStatusLayout(vp_exam)

        // The dialog callback opens help for the question on the current page; the size check
        // covers taps before any data has arrived.
        val mExamSettingDialog = ExamSettingDialog(this) {
            if (mQuestionID.size > 0) {
                SeekHelpActivity.launch(this, 1, mQuestionID[vp_exam.currentItem], this.mQuestionTitle[vp_exam.currentItem])
            }
        }

        // An xc_type of 1 picks the all-questions title, and any other value picks the
        // wrong-questions title.
        setCommonTitle({ if (!mExamSettingDialog.isShowing) mExamSettingDialog.show() },
            if (intent.getIntExtra("xc_type", 0) == 1) "全部题目" else "全部错题", "", R.mipmap.xc_icon_more_black)
        current = intent.getIntExtra("cx_position", 0)

        if (MODE_ZHENTI == intent.getStringExtra("xc_mode")||MODE_MOCK == intent.getStringExtra("xc_mode")) {
            mData.clear()
            mData.addAll(intent.getSerializableExtra("cx_list") as ArrayList<XCZhenTiDetailEntity.QuestionTypeDTOListBean>)

            if (intent.getIntExtra("xc_type", 0) == 2) {
                // Drop answers with rightOrError == 1, then drop sections left empty
                val mDelList = ArrayList<XCZhenTiDetailEntity.QuestionTypeDTOListBean>()
                // Removals are collected first and removed after each loop, so no list is changed
                // while forEach is walking it. For example, a section with rightOrError values
                // [1,0,1] keeps one answer, and a section with [1,1] ends up empty and is dropped.
                mData.forEach { bean ->
                    val mDelTemp = ArrayList<XCZhenTiDetailEntity.QuestionTypeDTOListBean.QuestionAnw>()

                    bean.questionNum.forEach { anw ->
                        if (anw.rightOrError == 1) {
                            mDelTemp.add(anw)
                        }
                    }

                    bean.questionNum.removeAll(mDelTemp)

                    if (bean.questionNum == null || bean.questionNum.size == 0) {
                        mDelList.add(bean)
                    }
                }
                mData.removeAll(mDelList)
            }
        }

        // Download only shows a not-available message.
        iv_exam_down_load.setOnClickListener { showMessage("暂未开放下载功能!") }
        // The card screen gets the section list in zhenti and mock modes, and the per-question
        // CardEntity list otherwise.
        iv_exam_card.setOnClickListener {
            if (MODE_ZHENTI == intent.getStringExtra("xc_mode")||MODE_MOCK == intent.getStringExtra("xc_mode")) {
                XCEaiBrushCardActivity.launch(this, true, mData)
            } else {
                XCEaiBrushCardActivity.launch(this, mCardEntity, true)
            }
        }
        iv_exam_star.setOnClickListener {
            // mCollection is empty until data arrives, so taps before then do nothing.
            if (mCollection.size > vp_exam.currentItem) {
                //点击反选
                mCollection[vp_exam.currentItem] = !mCollection[vp_exam.currentItem]

                if (mCollection[vp_exam.currentItem]) {
                    iv_exam_star.setImageResource(R.mipmap.xc_icon_star_red)
                    // The local flag and the icon change right away, before the presenter call is
                    // made.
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

            // Indexes mCollection without a check, which relies on pages and flags being built
            // from the same data list.
            override fun onPageSelected(position: Int) {
                iv_exam_star.setImageResource(if (mCollection[position]) R.mipmap.xc_icon_star_red else R.mipmap.xc_icon_star_black)
            }
        })
    }


    /**
     * Moves the pager to the page chosen on the answer card; it is only received because
     * useEventBus returns true.
     */
    @Subscribe
    fun getCardToActivityEvent(event: CardToActivityEvent) {
        vp_exam.setCurrentItem(event.current)
    }


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xceai_back
    }

    /**
     * Zhenti and mock modes have their own presenter calls; the !! requires xc_mode to be set for
     * the other modes.
     */
    override fun getData() {
        if (MODE_ZHENTI == intent.getStringExtra("xc_mode")) {
            mPresenter.getZTBackLook(intent.getLongExtra("xc_value", 0), intent.getIntExtra("xc_type", 0))
        } else if(MODE_MOCK == intent.getStringExtra("xc_mode")){
            mPresenter.getMKBackLook(intent.getLongExtra("xc_value", 0), intent.getIntExtra("xc_type", 0))
        } else {
            mPresenter.getEaiBackLook(intent.getLongExtra("xc_value", 0), intent.getIntExtra("xc_type", 0), intent.getStringExtra("xc_mode")!!)
        }
    }

    /**
     * All lists are cleared first, so a repeated success replaces the pages instead of appending
     * to them.
     */
    override fun EaiBackSuccess(data: List<EAIBackBean>) {
        mFragments.clear()
        mCollection.clear()

        mCardEntity.clear()
        mQuestionID.clear()
        mQuestionTitle.clear()

        // Each bean appends exactly once to every list, keeping the indices aligned; 3 beans give
        // pages 0 to 2, and each fragment gets its index and a total of 3.
        data.forEachIndexed { index, eaiBackBean ->
            // Copy the question's answers onto each of its options
            eaiBackBean.xcExamQuestionOptionDOList.forEach { bean ->
                bean.userAnswer = eaiBackBean.userAnswer
                bean.correctOption = eaiBackBean.correctOption
            }

            mCollection.add(eaiBackBean.collectionStatus == 1)
            mCardEntity.add(CardEntity(eaiBackBean.userAnswer, eaiBackBean.correctOption))

            mQuestionID.add(eaiBackBean.id)
            mQuestionTitle.add(eaiBackBean.question)

            // cx_tag comes only from the three-argument-list launch overload; when it is a valid
            // value, it is passed on to each fragment.
            if (TUtils.isValue(intent.getStringExtra("cx_tag"))) {
                mFragments.add(XCEaiBackFragment.newInstance(eaiBackBean, index, data.size, intent.getStringExtra("cx_tag")!!))
            } else {
                mFragments.add(XCEaiBackFragment.newInstance(eaiBackBean, index, data.size))
            }
        }

        // Sets the icon for the first page here, because onPageSelected does not fire for the
        // initial page.
        if (mCollection.size > 0) {
            iv_exam_star.setImageResource(if (mCollection.get(0)) R.mipmap.xc_icon_star_red else R.mipmap.xc_icon_star_black)
        }

        vp_exam.adapter = VPAdapter(supportFragmentManager, mFragments)
        // Keeps up to 10 pages on each side of the current one alive.
        vp_exam.offscreenPageLimit = 10
        // For example, a cx_position of 4 opens the fifth question.
        if (current != 0) vp_exam.currentItem = current
    }

    override fun onDestroy() {
        // Paired with the initCacheDir call in init.
        RichText.recycle()
        super.onDestroy()
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
