/*
 * Runs the questionnaire as a pager. It has one SLEvaluateOneFragment per topic from the
 * arguments, followed by SLEvaluateTwoFragment and SLEvaluateThreeFragment. Child pages post
 * SLEvaluateAnswerEvent over EventBus, and the handler copies each answer into mSLEvaluateBean,
 * marks that step in slipS and usually moves to the next page. The step-8 answer sends the whole
 * bean through the presenter. submitSuccess then stores the chosen exam type in preferences and
 * replaces this screen with SLEvaluateTitleFragment, while back and skip both open a confirmation
 * dialog whose left button closes the activity.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment

import android.os.Bundle
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.coorchice.library.SuperTextView
import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.widget.ControlViewPager
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import java.io.Serializable

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateAnswerEvent
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateBean
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateEntity
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.presenter.SLEvaluatePresenter
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.SLEvaluateSubmitView

import dratezo.com.jlibrary.adapter.VPAdapter

class SLEvaluateIngFragment : JFragment<SLEvaluatePresenter>(), SLEvaluateSubmitView {
    override fun submitSuccess() {
        // Records that a type was picked and which one. EXAM_TYPE is the value from the step-6
        // answer, or -1 if that step never arrived.
        SPUtil.put(_mActivity, "xc_exam_type_new", true)
        SPUtil.put(_mActivity, "xc_exam_type", EXAM_TYPE)
        startWithPop(SLEvaluateTitleFragment.newInstance(EXAM_TYPE))
    }

    var xcTowBtnDialog: XCTowBtnDialog? = null
    /**
     * There is one flag per answer step 1..8, stored at index step - 1. A true flag means the page
     * after that step may be entered.
     */
    var slipS = booleanArrayOf(false, false, false, false, false, false, false, false)
    /**
     * Collects the answers across separate events until step 8 submits them.
     */
    var mSLEvaluateBean = SLEvaluateBean()

    override fun initView(): Int {
        return R.layout.fragment_slevaluate_ing
    }

    override fun init(savedInstanceState: Bundle?) {
        view!!.findViewById<FrameLayout>(R.id.fl_common_back).setOnClickListener {
            onBackPressedSupport()
        }
        xcTowBtnDialog = XCTowBtnDialog.Builder(_mActivity)
                .setJCallBack {
                    if (XCTowBtnDialog.CHECK_LEFT == it) {
                        _mActivity.finish()
                    }
                }.setLeftText_2("确定跳过")
                .setRightText_2("继续完善")
                .setTitleText_2("选择跳过将无法为你生成专属学习报告哦~")
                .create()
        view!!.findViewById<SuperTextView>(R.id.tvSkip).setOnClickListener {
            xcTowBtnDialog?.show()
        }
        // Question pages are numbered from 1, so a page's number matches the event.position cases
        // handled below. The pager ends up with the list size plus 2 pages.
        val fragments = mutableListOf<Fragment>()
        (requireArguments().getSerializable("cx_list") as List<SLEvaluateEntity>).forEachIndexed { index, bean ->
            fragments.add(SLEvaluateOneFragment.newInstance(bean, index + 1))
        }
        fragments.add(SLEvaluateTwoFragment.newInstance())
        fragments.add(SLEvaluateThreeFragment.newInstance(SLEvaluateThreeFragment.MODE_NORMAL))
        view!!.findViewById<ControlViewPager>(R.id.vpEvaluate).adapter = VPAdapter(childFragmentManager, fragments)
        // Keeps every page alive, so earlier selections survive paging back and forth.
        view!!.findViewById<ControlViewPager>(R.id.vpEvaluate).offscreenPageLimit = fragments.size
        view!!.findViewById<ControlViewPager>(R.id.vpEvaluate).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Page p is gated by slipS[p - 1], the flag set when step p was answered. For
                // example, selecting page 3 checks slipS[2]. If that flag is false, sliding is
                // disabled and the pager steps back to page 2.
                var position = position
                if (position > 0) {
                    position--
                }
                view!!.findViewById<ControlViewPager>(R.id.vpEvaluate).setSlide(slipS[position])
                if (!slipS[position]) {
                    view!!.findViewById<ControlViewPager>(R.id.vpEvaluate).currentItem =
                            view!!.findViewById<ControlViewPager>(R.id.vpEvaluate).currentItem - 1
                }
            }

        })
    }

    override fun getData() {

    }

    override fun obtainPresenter(): SLEvaluatePresenter
            = SLEvaluatePresenter(ArtUtils.obtainAppComponentFromContext(_mActivity))

    override// 进入界面是否需要注册EventBus
    fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSLEvaluateAnswerEvent(event: SLEvaluateAnswerEvent) {

        // -1 is a plain next-page request. It stores nothing and sets no flag.
        if (event.position == -1) {
            view!!.findViewById<ControlViewPager>(R.id.vpEvaluate).currentItem =
                    view!!.findViewById<ControlViewPager>(R.id.vpEvaluate).currentItem + 1
            return
        }


        when (event.position) {
            1 -> {
                //性别
                mSLEvaluateBean.gender = event.value
            }
            2 -> {
                //年龄
                mSLEvaluateBean.age = event.value
            }
            3 -> {
                //职业
                mSLEvaluateBean.profession = event.value
            }
            4 -> {
                //专业
                mSLEvaluateBean.major = event.value
            }
            5 -> {
                //考试类型
                mSLEvaluateBean.examType = event.value
            }
            6 -> {
                //对应考试类型的科目

                mSLEvaluateBean.examSubject = event.value
                // Kept in the companion so submitSuccess can still read it after the request
                // returns. The value is shared by all instances.
                EXAM_TYPE = event.value
            }
            7 -> {
                //地区

                mSLEvaluateBean.area = event.value
            }

            8 -> {
                // Step 8 carries a list instead of a single value, and it is the only step that
                // starts the network request.
                mSLEvaluateBean.setmList(event.bean)
                //发送请求

                mPresenter.userMessage(mSLEvaluateBean, this)
            }
        }


        // Positions outside 1..8 would index past slipS and throw here.
        slipS[event.position - 1] = true
        // Steps 7 and 8 do not auto-advance, and step 8 waits for submitSuccess to leave the
        // screen.
        if (event.position < 7) {


            view!!.findViewById<ControlViewPager>(R.id.vpEvaluate).currentItem =
                    view!!.findViewById<ControlViewPager>(R.id.vpEvaluate).currentItem + 1
        }
    }

    /**
     * Returning true consumes the back press, so only the dialog's left button can leave the
     * screen.
     */
    override fun onBackPressedSupport(): Boolean {
        xcTowBtnDialog?.show()
        return true
    }

    companion object {
        var EXAM_TYPE = -1
        /**
         * The list must actually be Serializable at runtime, or the cast throws before the
         * fragment is built.
         */
        fun newInstance(data: List<SLEvaluateEntity>): SLEvaluateIngFragment {
            val args = Bundle()
            args.putSerializable("cx_list", data as Serializable)
            val fragment = SLEvaluateIngFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
