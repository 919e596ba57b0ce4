/*
 * Shows one mock-exam question: it reads the question bean, the total question count and an
 * optional title from its arguments, then renders the title, number, difficulty, material,
 * question text and choice list. While the page is visible, a Handler runnable ticks once a second
 * and adds to answerTime whenever XCMockDetailActivity.EXAMING is true. Answers leave the fragment
 * as CardEntity events on EventBus. A single-choice answer is posted on tap. A multi-choice or
 * indefinite answer is posted from the submit button. A ChangeFontSizeEvent rescales the texts and
 * the choice adapter.
 */
package dratatro.zaltavan.com.xclibrary.mock.mvp.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.coorchice.library.SuperTextView
import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.FormatUtil
import com.qualatec.commonlibrary.widget.TextBoldView
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import me.jessyan.art.mvp.BasePresenter
import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.adapter.XCEaiChoiceAdapter
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.ChangeFontSizeEvent
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.activity.XCMockDetailActivity
import dratatro.zaltavan.com.xclibrary.widget.VDHLayout

/**
 * @description 模考每道题的界面
 */
class XCMockDetailFragment : JFragment<IPresenter>() {
    companion object {
        /**
         * Stores the question under "cx_bean" and the total under "xc_value", with no "cx_tag", so
         * init falls back to an empty title.
         */
        fun newInstance(data: EAIBrushBean.QuestionListBean, allSize: Int): XCMockDetailFragment {
            val bundle = Bundle()
            val fragment = XCMockDetailFragment()
            bundle.putSerializable("cx_bean", data)
            bundle.putInt("xc_value", allSize)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Same as the two-argument version, but also stores the title under "cx_tag" so init shows
         * it above the question.
         */
        fun newInstance(data: EAIBrushBean.QuestionListBean, allSize: Int, title: String): XCMockDetailFragment {
            val bundle = Bundle()
            val fragment = XCMockDetailFragment()
            bundle.putSerializable("cx_bean", data)
            bundle.putInt("xc_value", allSize)
            bundle.putString("cx_tag", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView(): Int {
        return R.layout.fragment_xceai_brush
    }

    override fun obtainPresenter(): BasePresenter<IModel>? {
        return null
    }

    /**
     * Gates the timer; setUserVisibleHint keeps it current, and onResume and onLazyInitView read
     * it before posting the runnable.
     */
    var isVisibleToUser = false
    /**
     * Seconds counted while this page is visible and the exam is running; the current value goes
     * into every CardEntity this fragment posts.
     */
    private var answerTime: Long = 0


    /**
     * On becoming visible it calls onResume directly to restart the ticking; on hiding it removes
     * pending ticks, so only the shown page accrues time.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            onResume()
        } else {
            if (mRunnable != null) {
                mHandle.removeCallbacks(mRunnable!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isVisibleToUser) {
            if (mRunnable != null) {
                // Removing before posting keeps a single chain of ticks queued; without it,
                // repeated resumes would stack chains and count several seconds per second.
                mHandle.removeCallbacks(mRunnable!!)
                mHandle.post(mRunnable!!)
            }
        } else {
            if (mRunnable != null) {
                mHandle.removeCallbacks(mRunnable!!)
            }
        }
    }

    /**
     * Stays null until onLazyInitView, which is why every use is guarded by a null check.
     */
    private var mRunnable: Runnable? = null
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Each run adds one second only if EXAMING is true, then reschedules itself 1000 ms later,
        // so ticking continues while the exam is paused but nothing is counted.
        mRunnable = Runnable {
            if (XCMockDetailActivity.EXAMING) {
                answerTime++
            }
            mHandle.postDelayed(mRunnable!!, 1000)
        }
        // Starts ticking only if already visible; otherwise the next setUserVisibleHint(true) or
        // onResume starts it.
        if (isVisibleToUser) {
            mHandle.removeCallbacks(mRunnable!!)
            mHandle.post(mRunnable!!)
        }
    }

    override fun onPause() {
        super.onPause()
        if (mRunnable != null) {
            mHandle.removeCallbacks(mRunnable!!)
        }
    }

    override fun getData() {}

    override fun init(savedInstanceState: Bundle?) {
        // Saved size level defaults to 2, which setTextSize maps to 18 mm; the adapter gets the
        // same level so options match the question text.
        setTextSize(SPUtil.get(_mActivity, "xc_exam_text_size", 2) as Int)
        mXCEaiChoiceAdapter.sizeType = SPUtil.get(_mActivity, "xc_exam_text_size", 2) as Int
        val tvExamTitleDetail = view!!.findViewById<TextView>(R.id.tv_exam_title_detail)
        val title = requireArguments().getString("cx_tag", "")
        tvExamTitleDetail.text = title
        val bean = requireArguments().getSerializable("cx_bean") as EAIBrushBean.QuestionListBean
        val size = requireArguments().getInt("xc_value", 0)
        view!!.findViewById<TextView>(R.id.tvNumber1).text = bean.questionNum.toString()
        // For example, question 3 of 20 shows "3" and "/20".
        view!!.findViewById<TextView>(R.id.tvNumber2).text = "/$size"
        if (TUtils.isValue(bean.difficultyNum)) {
            view!!.findViewById<TextBoldView>(R.id.tvDifficulty).visibility = View.VISIBLE
            view!!.findViewById<TextBoldView>(R.id.tvDifficulty).text = "难度系数:" + bean.difficultyNum
        }
        //多选 or 不定项
        if (bean.type == 2 || bean.type == 3) {
            view!!.findViewById<SuperTextView>(R.id.tvSubmit).visibility = View.VISIBLE
            // Builds the answer by concatenating int2Answer of each selected index in ascending
            // order; with nothing selected it posts an empty string.
            view!!.findViewById<SuperTextView>(R.id.tvSubmit).setOnClickListener {
                var answer = ""
                for (j in mXCEaiChoiceAdapter.getData().indices) {
                    if (mXCEaiChoiceAdapter.getData()[j].isSelected) {
                        answer += FormatUtil.int2Answer(j)
                    }
                }
                // The true flag, answer, question number, question id and elapsed seconds are sent
                // together, taken at the moment of the click.
                EventBus.getDefault().post(CardEntity(true, answer, bean.questionNum, bean.id, answerTime))
            }
        }
        if (TUtils.isValue(bean.material)) {
            ViewUtil.setHtml(_mActivity, bean.material, view!!.findViewById(R.id.tvMaterial))
        } else {
            view!!.findViewById<VDHLayout>(R.id.vdh).setisEnable(true)
        }
        ViewUtil.setHtml(_mActivity, bean.question, view!!.findViewById(R.id.tv_exam_question))
        ViewUtil.setRecycler(_mActivity, view!!.findViewById(R.id.rvChoice), false)
        mXCEaiChoiceAdapter.setOnItemClickListener { adapter, v, position ->
            if (!XCMockDetailActivity.EXAMING) {
                // Taps are ignored whenever the exam is not running, so selections cannot change
                // then.
                return@setOnItemClickListener
            }
            // Drops clicks whose position falls outside the current data.
            if (mXCEaiChoiceAdapter.getData().size <= position) {
                return@setOnItemClickListener
            }
            val item = mXCEaiChoiceAdapter.getData()[position]
            //单选
            if (bean.type == 1) {
                // Tapping the option already chosen does nothing and posts no event again.
                if (lastCurrent == position) {
                    return@setOnItemClickListener
                }
                if (lastCurrent != -1) { //重置上次选中的状态
                    mXCEaiChoiceAdapter.getData()[lastCurrent].isSelected = false
                }
                // Clears every option, which also covers selections restored from userAnswer that
                // lastCurrent does not track.
                for (option in mXCEaiChoiceAdapter.getData()) {
                    option.isSelected = false
                }
                lastCurrent = position
                // Because the item was just cleared, the toggle always sets it to selected.
                item.isSelected = !item!!.isSelected
                // Single choice has no submit button, so the answer is posted as soon as an option
                // is picked.
                EventBus.getDefault().post(CardEntity(true, FormatUtil.int2Answer(position), bean.questionNum, bean.id, answerTime)) //eventbus
            } else if (bean.type == 2 || bean.type == 3) {
                // Multi-choice and indefinite questions only toggle here; the answer is posted
                // from the submit button.
                item.isSelected = !item.isSelected
                mXCEaiChoiceAdapter.getData()[position] = item
            }
            mXCEaiChoiceAdapter.notifyDataSetChanged()
        }
        view!!.findViewById<RecyclerView>(R.id.rvChoice).adapter = mXCEaiChoiceAdapter
        choiceData = bean.xcExamQuestionOptionDOList
        if (TUtils.isValue(bean.userAnswer)) {
            // Pre-marks the options of a previously given answer by converting it to indices;
            // lastCurrent stays -1 for these.
            for (i in FormatUtil.answer2int(bean.userAnswer)) {
                choiceData[i].isSelected = true
            }
        }
        mXCEaiChoiceAdapter.setNewData(choiceData)
    }

    /**
     * Applies a size level chosen elsewhere and refreshes the adapter so the option rows redraw
     * with it.
     */
    @Subscribe
    fun getChangeFontSizeEvent(event: ChangeFontSizeEvent) {
        setTextSize(event.sizeType)
        mXCEaiChoiceAdapter.sizeType = event.sizeType
        mXCEaiChoiceAdapter.notifyDataSetChanged()
    }

    /**
     * Maps levels 1–4 to 15, 18, 20 and 23 millimetres for material and question; any other level
     * leaves the current sizes unchanged.
     */
    fun setTextSize(sizeType: Int) {
        when (sizeType) {
            1 -> {
                view!!.findViewById<TextView>(R.id.tvMaterial).setTextSize(TypedValue.COMPLEX_UNIT_MM, 15f)
                view!!.findViewById<TextView>(R.id.tv_exam_question).setTextSize(TypedValue.COMPLEX_UNIT_MM, 15f)
            }
            2 -> {
                view!!.findViewById<TextView>(R.id.tvMaterial).setTextSize(TypedValue.COMPLEX_UNIT_MM, 18f)
                view!!.findViewById<TextView>(R.id.tv_exam_question).setTextSize(TypedValue.COMPLEX_UNIT_MM, 18f)
            }
            3 -> {
                view!!.findViewById<TextView>(R.id.tvMaterial).setTextSize(TypedValue.COMPLEX_UNIT_MM, 20f)
                view!!.findViewById<TextView>(R.id.tv_exam_question).setTextSize(TypedValue.COMPLEX_UNIT_MM, 20f)
            }
            4 -> {
                view!!.findViewById<TextView>(R.id.tvMaterial).setTextSize(TypedValue.COMPLEX_UNIT_MM, 23f)
                view!!.findViewById<TextView>(R.id.tv_exam_question).setTextSize(TypedValue.COMPLEX_UNIT_MM, 23f)
            }
            else -> {
            }
        }
    }

    var choiceData: List<EAIBrushBean.QuestionListBean.XcExamQuestionOptionDOListBean> = ArrayList()
    private var mXCEaiChoiceAdapter: XCEaiChoiceAdapter = XCEaiChoiceAdapter()
    /**
     * -1 means no single-choice option has been tapped on this page yet.
     */
    private var lastCurrent = -1
    private val mHandle = Handler()


    /**
     * Removing ticks and dropping the runnable means a queued tick cannot run or reschedule itself
     * after the fragment is destroyed.
     */
    override fun onDestroy() {
        if (mRunnable != null) {
            mHandle.removeCallbacks(mRunnable!!)
        }
        mRunnable = null
        super.onDestroy()
    }
}
