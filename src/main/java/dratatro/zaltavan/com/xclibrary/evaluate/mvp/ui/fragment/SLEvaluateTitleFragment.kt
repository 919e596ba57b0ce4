/*
 * Hosts a learning report screen whose content depends on the mode int passed to newInstance.
 * Modes 0 and 1 set the matching title and place a single SLEvaluateDetailFragment for that mode
 * into flContent. Mode 2 shows a tab bar above a pager that holds detail fragments for both modes.
 * There is no presenter and getData does nothing, and the back button finishes the host activity.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment

import android.os.Bundle
import android.view.View

import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.qmui.QMUITabSegment
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import kotlinx.android.synthetic.main.activity_slevaluate_detail.*

import me.jessyan.art.mvp.IPresenter

import dratatro.zaltavan.com.xclibrary.R

import dratezo.com.jlibrary.adapter.VPAdapter

class SLEvaluateTitleFragment : JFragment<IPresenter>() {
    companion object {
        fun newInstance(mode: Int): SLEvaluateTitleFragment {
            var bundle = Bundle();
            bundle.putInt("xc_mode", mode)
            var fragment = SLEvaluateTitleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 初始化ViewId
     * @return 返回当前fragmentView的资源文件ID
     */
    override fun initView(): Int = R.layout.activity_slevaluate_detail
    override fun init(savedInstanceState: Bundle?) {
        fl_common_back.setOnClickListener {
            _mActivity.finish()
        }
        // 0: 行测, 1: 申论, 2: 全部
        when (val mode = requireArguments().getInt("xc_mode")) {
            // A value other than 0, 1 or 2 matches no branch, so neither the title nor any content
            // is set.
            0, 1 -> {
                if (mode == 0) {
                    tv_common_context.text = "行测学习报告"
                } else {
                    tv_common_context.text = "申论学习报告"
                }
                flContent.visibility = View.VISIBLE
                // Skips the load when a detail fragment is already a child, so running init again
                // does not add a second copy.
                if (findChildFragment(SLEvaluateDetailFragment::class.java) == null) {
                    loadRootFragment(
                        R.id.flContent,
                        SLEvaluateDetailFragment.newInstance(mode)
                    )
                }
            }

            2 -> {
                initAllMode()
            }
        }
    }

    /**
     * Tab order follows pager order: tab 0 申论 shows detail mode 1 and tab 1 行测 shows mode 0, which
     * is why the pager list runs 1 then 0.
     */
    fun initAllMode() {
        tv_common_context.text = "学习报告"
        llSlXc.visibility = View.VISIBLE
        tabEvaluate.setHasIndicator(true)
        tabEvaluate.indicatorPosition = false
        tabEvaluate.indicatorWidthAdjustContent = false
        tabEvaluate.mode = QMUITabSegment.MODE_FIXED
        ViewUtil.setCommonTab(_mActivity, tabEvaluate)
        tabEvaluate.addTab(QMUITabSegment.Tab("申论", true))
        tabEvaluate.addTab(QMUITabSegment.Tab("行测", true))
        vpEvaluate.adapter = VPAdapter(
            childFragmentManager,
            arrayListOf(
                SLEvaluateDetailFragment.newInstance(1),
                SLEvaluateDetailFragment.newInstance(0)
            )
        )
        tabEvaluate.setupWithViewPager(vpEvaluate, false)
    }

    /**
     * 当需要重新加载页面的时候调用
     */
    override fun getData() {
    }

    /**
     * 通过MVP将P层传入
     * @return 返回presenter
     */
    override fun obtainPresenter(): IPresenter? {
        return null;
    }
}
