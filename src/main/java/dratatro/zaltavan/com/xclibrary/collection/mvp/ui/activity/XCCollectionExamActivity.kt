/*
 * Shows collected exam questions from the launching intent in a pager, with one fragment per
 * question and a star button that adds or removes the current question from collections through
 * the presenter. init reads the list once and fills five parallel lists indexed by page position.
 * The star button, page listener, help dialog and answer card all look up entries by the pager's
 * current item. Event-bus handlers move the pager to a chosen card and copy answers back into the
 * card entries.
 */
package dratatro.zaltavan.com.xclibrary.collection.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.zzhoujay.richtext.RichText

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_xceai_brush.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.collection.mvp.ui.fragment.XCCollectionExamFragment
import dratatro.zaltavan.com.xclibrary.eai.CardToActivityEvent
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.presenter.XCEaiBrushPresenter
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.ExamSettingDialog
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.XCEaiBrushCardActivity
import dratatro.zaltavan.com.xclibrary.eai.mvp.view.EaiBrush
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.SeekHelpActivity

import dratezo.com.jlibrary.adapter.VPAdapter
import dratezo.com.jlibrary.call.JCallBack

/**
 *描述：此activity是收藏样式
 */
class XCCollectionExamActivity : JActivity<XCEaiBrushPresenter>(), EaiBrush {
    /**
     * These five lists stay parallel: index i in each describes the question shown on pager page
     * i.
     */
    var mFragments: MutableList<Fragment> = ArrayList()
    var mCardEntity: MutableList<CardEntity> = ArrayList()
    var mCollection: MutableList<Boolean> = ArrayList()
    var mQuestionID: MutableList<Long> = ArrayList()
    var mQuestionTitle: MutableList<String> = ArrayList()
    /**
     * The extra is read from the intent again on every access, so each use inside the loop in init
     * reads it anew.
     */
    private val mData: ArrayList<EAIBrushBean.QuestionListBean>
        get() = intent.getSerializableExtra("cx_bean")
                as ArrayList<EAIBrushBean.QuestionListBean>


    override
    fun getData() {
    }

    override fun obtainPresenter(): XCEaiBrushPresenter {
        return XCEaiBrushPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xceai_brush
    }

    override fun init(savedInstanceState: Bundle?) {
        RichText.initCacheDir(this)
        swipeBackLayout.setEnableGesture(false)
        // The help screen opens only when question IDs exist, so an empty list makes the menu
        // action do nothing.
        val examSettingDialog = ExamSettingDialog(this, JCallBack {
            if (mQuestionID!!.size > 0)
                SeekHelpActivity.launch(this, 1, mQuestionID[vp_exam.currentItem],
                        mQuestionTitle[vp_exam.currentItem])
        })
        setCommonTitle({ view ->
            if (!examSettingDialog.isShowing)
                examSettingDialog.show()
        }, "收藏练习", "", *intArrayOf(R.mipmap.xc_icon_more_black))
        iv_exam_down_load.setOnClickListener { view ->
            showMessage("暂未开放下载功能!")
        }
        iv_exam_card.setOnClickListener { view ->
            XCEaiBrushCardActivity.launch(this, mCardEntity, true)
        }
        iv_exam_star.setOnClickListener { view ->
            if (mCollection.size > vp_exam.currentItem) {
                // The flag flips first, and its new value picks both the icon and the presenter
                // call; a starred question tapped once turns black and is deleted from
                // collections.
                mCollection[vp_exam.currentItem] = !mCollection[vp_exam.currentItem]
                if (mCollection[vp_exam.currentItem]) {
                    iv_exam_star.setImageResource(R.mipmap.xc_icon_star_red)
                    mPresenter!!.addCollection(mQuestionID[vp_exam.currentItem])
                } else {
                    iv_exam_star.setImageResource(R.mipmap.xc_icon_star_black)
                    mPresenter!!.deleteCollection(mQuestionID[vp_exam.currentItem])
                }
            }
        }
        vp_exam.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Page positions match indices in mCollection because the list is filled before the
            // adapter is set.
            override fun onPageSelected(position: Int) {
                iv_exam_star.setImageResource(
                        if (mCollection[position])
                            R.mipmap.xc_icon_star_red
                        else
                            R.mipmap.xc_icon_star_black
                )
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // Clearing before refilling keeps the lists aligned and free of duplicates if init runs
        // again.
        mFragments.clear()
        mCardEntity.clear()
        mCollection.clear()
        mQuestionID.clear()
        mQuestionTitle.clear()
        for (i in mData.indices) {
            // Only a collectionStatus of 1 counts as starred; any other value shows the black
            // star.
            mCollection.add(mData[i].collectionStatus == 1)
            mQuestionID.add(mData[i].id)
            mQuestionTitle.add(mData[i].question)
            mCardEntity.add(
                    CardEntity(mData[i].userAnswer, mData[i].questionNum, mData[i].id, 0))
            // Page numbers are one-based, so the third question (i = 2) is told it is number 3 of
            // mData.size.
            mFragments.add(XCCollectionExamFragment.newInstance(mData[i], i + 1, mData.size))
        }
        // The first page's icon is set here because onPageSelected is not called for the initial
        // page.
        if(mCollection.size>0)
        iv_exam_star.setImageResource(if (mCollection[0]) R.mipmap.xc_icon_star_red else R.mipmap.xc_icon_star_black)

        vp_exam.adapter = VPAdapter(supportFragmentManager, mFragments)
        // Setting the limit to the page count keeps every question fragment alive while paging.
        vp_exam.offscreenPageLimit = mFragments.size
    }

    @Subscribe
    fun getCardToActivityEvent(event: CardToActivityEvent) {
        vp_exam!!.currentItem = event.current
    }

    @Subscribe()
    fun getCardEntity(entity: CardEntity) {
        // qusetionNum is one-based, so question number 1 updates entry 0 of mCardEntity.
        mCardEntity!![entity.qusetionNum - 1].userAnswer = entity.userAnswer
        mCardEntity!![entity.qusetionNum - 1].rightAnswer = entity.rightAnswer
    }


    override fun useEventBus(): Boolean {
        return true
    }

    override fun EaiBrushSuccess(data: EAIBrushBean) {

    }

    override fun SaveEaiSuccess() {

    }

    override fun onDestroy() {
        // This releases what RichText.initCacheDir in init set up, before the base class tears
        // down.
        RichText.recycle()
        super.onDestroy()
    }

    companion object {

        /**
         * The list is stored under "cx_bean", the same key that mData reads back.
         */
        fun launch(activity: Activity, bean: ArrayList<EAIBrushBean.QuestionListBean>) {
            val intent = Intent(activity, XCCollectionExamActivity::class.java)
            intent.putExtra("cx_bean", bean)
            activity.startActivity(intent)
        }
    }
}
