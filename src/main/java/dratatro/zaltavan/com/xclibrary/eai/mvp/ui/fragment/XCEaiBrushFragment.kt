/*
 * Shows one exam question as a pager page and reports the user's answer over EventBus as a
 * CardEntity that includes the seconds spent on the page. init reads the question bean and total
 * count from the arguments, then renders the material, the question and the option list. A
 * self-rescheduling Runnable on mHandle adds one to answerTime each second. setUserVisibleHint,
 * onResume, onLazyInitView, onPause and onDestroy start and stop that Runnable so it runs only
 * while the page is visible. Text size comes from a stored preference and from ChangeFontSizeEvent
 * broadcasts.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.FormatUtil
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import kotlinx.android.synthetic.main.fragment_xceai_brush.*

import me.jessyan.art.mvp.BasePresenter
import me.jessyan.art.mvp.IModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.adapter.XCEaiChoiceAdapter
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.ChangeFontSizeEvent
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean

class XCEaiBrushFragment:JFragment<BasePresenter<IModel>>() {

    /**
     * Stored because onResume reads it, and setUserVisibleHint may arrive before or after
     * onResume.
     */
    var isVisibleToUser: Boolean = false

    /**
     * Replaced in init by the bean's own option list, which is also handed to the adapter, so
     * selections marked here show in the list.
     */
    var choiceData: MutableList<EAIBrushBean.QuestionListBean.XcExamQuestionOptionDOListBean> = ArrayList()
    private var mRunnable: Runnable? = null

    private val mXCEaiChoiceAdapter = XCEaiChoiceAdapter()
    /**
     * Index of the selected option for type 1 questions; -1 means nothing has been tapped yet.
     */
    private var lastCurrent = -1
    private val mHandle = Handler()
    /**
     * Keeps adding up across visible periods and is never reset, so each posted CardEntity carries
     * the total seconds so far.
     */
    private var answerTime: Long = 0

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (this.isVisibleToUser) {
            // Calls onResume directly to reuse its start logic when the page becomes visible.
            onResume()
        } else {
            mRunnable?.let {
                mHandle.removeCallbacks(mRunnable!!)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        if (isVisibleToUser && mRunnable != null) {
            // Removing before posting stops repeated resumes from starting a second chain, which
            // would count two seconds per second.
            mHandle.removeCallbacks(mRunnable!!)
            mHandle.post(mRunnable!!)
        } else {
            mRunnable?.let {
                mHandle.removeCallbacks(mRunnable!!)
            }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Counts the answering time in seconds while the page is visible
        mRunnable = Runnable {
            answerTime++
            mHandle.postDelayed(mRunnable!!, 1000)
        }
        if (isVisibleToUser) {
            mHandle.removeCallbacks(mRunnable!!)
            mHandle.post(mRunnable!!)
        }
    }

    override fun onPause() {
        super.onPause()
        mRunnable?.let {
            mHandle.removeCallbacks(mRunnable!!)
        }
    }

    override fun onDestroy() {
        if (mRunnable != null) {
            mHandle.removeCallbacks(mRunnable)
        }
        // Clearing the field stops later onResume or hint calls from restarting the timer after
        // destroy.
        mRunnable = null
        super.onDestroy()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun getChangeFontSizeEvent(event: ChangeFontSizeEvent) {
        setTextSize(event.sizeType)
        mXCEaiChoiceAdapter.sizeType = event.sizeType
        mXCEaiChoiceAdapter.notifyDataSetChanged()
    }

    /**
     * Types 1 to 4 map to 15, 18, 20 and 23 mm; any other value leaves the current sizes. The
     * adapter's sizeType is set separately by callers.
     */
    fun setTextSize(sizeType: Int) {
        when (sizeType) {
            1 -> {
                tvMaterial.setTextSize(TypedValue.COMPLEX_UNIT_MM, 15f)
                tv_exam_question.setTextSize(TypedValue.COMPLEX_UNIT_MM, 15f)
            }
            2 -> {
                tvMaterial.setTextSize(TypedValue.COMPLEX_UNIT_MM, 18f)
                tv_exam_question.setTextSize(TypedValue.COMPLEX_UNIT_MM, 18f)
            }
            3 -> {
                tvMaterial.setTextSize(TypedValue.COMPLEX_UNIT_MM, 20f)
                tv_exam_question.setTextSize(TypedValue.COMPLEX_UNIT_MM, 20f)
            }
            4 -> {
                tvMaterial.setTextSize(TypedValue.COMPLEX_UNIT_MM, 23f)
                tv_exam_question.setTextSize(TypedValue.COMPLEX_UNIT_MM, 23f)
            }
        }
    }

    companion object {

        fun newInstance(data: EAIBrushBean.QuestionListBean, allSize: Int): XCEaiBrushFragment {
            val xcEaiBrushFragment = XCEaiBrushFragment()
            val bundle = Bundle()
            bundle.putSerializable("cx_bean", data)
            bundle.putInt("xc_value", allSize)
            xcEaiBrushFragment.arguments = bundle
            return xcEaiBrushFragment
        }

        /**
         * Same as the two-argument version, plus a title that init shows in tv_exam_title_detail;
         * without it the title is "".
         */
        fun newInstance(data: EAIBrushBean.QuestionListBean, allSize: Int, title: String): XCEaiBrushFragment {
            val xcEaiBrushFragment = XCEaiBrushFragment()
            val bundle = Bundle()
            bundle.putSerializable("cx_bean", data)
            bundle.putInt("xc_value", allSize)
            bundle.putString("cx_tag", title)
            xcEaiBrushFragment.arguments = bundle
            return xcEaiBrushFragment
        }
    }

    override fun getData() {

    }

    override fun initView(): Int {
        return R.layout.fragment_xceai_brush
    }

    override fun init(savedInstanceState: Bundle?) {
        // With no stored preference, 2 is used, giving 18 mm.
        val sizeType: Int = SPUtil.get(_mActivity, "xc_exam_text_size", 2) as Int
        setTextSize(sizeType)
        mXCEaiChoiceAdapter.sizeType = SPUtil.get(_mActivity, "xc_exam_text_size", 2) as Int
        val tvExamTitleDetail = view!!.findViewById<TextView>(R.id.tv_exam_title_detail)
        tvExamTitleDetail.text = requireArguments().getString("cx_tag", "")
        val bean = requireArguments().getSerializable("cx_bean") as EAIBrushBean.QuestionListBean
        // A missing count defaults to 0 and shows as "/0".
        val allSize = requireArguments().getInt("xc_value", 0)
        tvNumber1.text = bean.questionNum.toString()
        tvNumber2.text = "/$allSize"
        if (TUtils.isValue(bean.difficultyNum)) {
            tvDifficulty.visibility = View.VISIBLE
            tvDifficulty.text = "难度系数:${bean.difficultyNum}"
        }
        // For types 2 and 3, option taps only toggle, and the answer is posted from this button.
        if (bean.type == 2 || bean.type == 3) {
            tvSubmit.visibility = View.VISIBLE
            tvSubmit.setOnClickListener {
                var answer = ""
                // Joins int2Answer of each selected index in list order; for example, options 0
                // and 2 give int2Answer(0)+int2Answer(2). It is empty if nothing is selected.
                for (item in mXCEaiChoiceAdapter.data.withIndex()) {
                    if (item.value.isSelected) {
                        answer += FormatUtil.int2Answer(item.index)
                    }
                }
                EventBus.getDefault().post(CardEntity(true, answer, bean.questionNum, bean.id, answerTime))
            }
        }
        if (TUtils.isValue(bean.material)) {
            ViewUtil.setHtml(_mActivity, bean.material, tvMaterial)
        } else {
            // Without material, vdh.setisEnable(true) is called instead of rendering HTML.
            vdh.setisEnable(true)
        }
        ViewUtil.setHtml(_mActivity, bean.question, tv_exam_question)
        ViewUtil.setRecycler(_mActivity, rvChoice, false)
        mXCEaiChoiceAdapter.setOnItemClickListener { adapter, view, position ->
            if (mXCEaiChoiceAdapter.data.size <= position) return@setOnItemClickListener
            val xcExamQuestionOptionDOListBean = mXCEaiChoiceAdapter.data.get(position)
            if (bean.type == 1) {
                // Tapping the already-selected option posts nothing again.
                if (lastCurrent == position) return@setOnItemClickListener
                if (lastCurrent != -1) {
                    mXCEaiChoiceAdapter.data[lastCurrent].isSelected = false
                }
                // Selects only the tapped option, which also clears any other selection.
                mXCEaiChoiceAdapter.data.withIndex().forEach {
                    it.value.isSelected = it.index == position
                }
                lastCurrent = position
                // Single choice posts right away with the time counted so far.
                EventBus.getDefault().post(CardEntity(true, FormatUtil.int2Answer(position), bean.questionNum, bean.id, answerTime))
            } else if (bean.type == 2 || bean.type == 3) {
                xcExamQuestionOptionDOListBean.isSelected = !xcExamQuestionOptionDOListBean.isSelected
                mXCEaiChoiceAdapter.data[position] = xcExamQuestionOptionDOListBean
            }
            mXCEaiChoiceAdapter.notifyDataSetChanged()
        }
        rvChoice.adapter = mXCEaiChoiceAdapter
        choiceData = bean.xcExamQuestionOptionDOList
        if (TUtils.isValue(bean.userAnswer)) {
            // Restores an earlier answer: answer2int yields option indices, and each one is marked
            // selected before the adapter gets the list.
            FormatUtil.answer2int(bean.userAnswer).forEach {
                choiceData[it].isSelected = true
            }
        }
        mXCEaiChoiceAdapter.setNewData(choiceData)
    }

    /**
     * Returns null, so this page works without a presenter.
     */
    override fun obtainPresenter(): BasePresenter<IModel>? {
        return null
    }
}
