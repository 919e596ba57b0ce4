/*
 * Shows one saved exam question in a paged collection and grades the answer on the spot. The
 * arguments set by newInstance carry the question, its position and the total count. init binds
 * four option rows, records the correct indexes and wires the click handlers. A single-choice tap
 * grades at once through selectSelection, while multi-choice taps toggle indexes in morekCheck
 * until the submit button passes them to setUserSelection. After the first grading the choose flag
 * stops any further grading, each grading posts a CardEntity on EventBus, and font size events
 * resize the question and option texts.
 */
package dratatro.zaltavan.com.xclibrary.collection.mvp.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.widget.FormatUtil
import com.qualatec.commonlibrary.widget.TextBoldView
import com.zaltavan.dratatro.dratezo.base.ui.JFragment
import me.jessyan.art.mvp.IPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.current.mvp.model.QuestionsEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.ChangeFontSizeEvent

class SsCollectionExamFragment : JFragment<IPresenter>() {

    /**
     * 选项字母
     */
    var letterText: Array<TextView>? = null

    /**
     * 选项文字
     */
    var optText: Array<TextView>? = null

    /**
     * 选项绑定控件
     */
    var optLinearLayout: Array<LinearLayout>? = null

    /**
     * 标准答案
     */
    var rightPosition = mutableListOf<Int>()

    /**
     * 多选题已选选项
     */
    var morekCheck = mutableListOf<Int>()

    /**
     * 获取bean
     */
    private val mData: QuestionsEntity.QuestionsBean
        get() {
            // Read from the arguments on every access, so newInstance must have stored a
            // QuestionsBean under this key.
            return requireArguments().getSerializable("cx_bean") as QuestionsEntity.QuestionsBean
        }

    /**
     * Becomes true after the first grading; while it is true, setUserSelection returns at once and
     * multi-choice toggling stops.
     */
    var choose = false

    /**
     * Must run after the view exists, because every lookup goes through getView()!!.
     */
    override fun init(savedInstanceState: Bundle?) {

        optLinearLayout =
            arrayOf<LinearLayout>(
                getView()!!.findViewById<View>(R.id.ll_exam_a) as LinearLayout,
                getView()!!.findViewById<View>(R.id.ll_exam_b) as LinearLayout,
                getView()!!.findViewById<View>(R.id.ll_exam_c) as LinearLayout,
                getView()!!.findViewById<View>(R.id.ll_exam_d) as LinearLayout
            )

        letterText = arrayOf<TextView>(
            getView()!!.findViewById<View>(R.id.tv_exam_selection_a) as TextView,
            getView()!!.findViewById<View>(R.id.tv_exam_selection_b) as TextView,
            getView()!!.findViewById<View>(R.id.tv_exam_selection_c) as TextView,
            getView()!!.findViewById<View>(R.id.tv_exam_selection_d) as TextView
        )

        optText = arrayOf<TextView>(
            getView()!!.findViewById<View>(R.id.tv_exam_answer_a) as TextView,
            getView()!!.findViewById<View>(R.id.tv_exam_answer_b) as TextView,
            getView()!!.findViewById<View>(R.id.tv_exam_answer_c) as TextView,
            getView()!!.findViewById<View>(R.id.tv_exam_answer_d) as TextView
        )

        // The header reads as position over total, for example 3 and "/20".
        val allSize = requireArguments().getInt("xc_value", 0)
        getView()!!.findViewById<TextView>(R.id.tvNumber1).text =
            requireArguments().getInt("cx_position", 0).toString()
        getView()!!.findViewById<TextView>(R.id.tvNumber2).text = "/$allSize"

        // A type other than these three codes leaves the question text unset.
        when (mData.questionType) {
            "01" -> getView()!!.findViewById<TextView>(R.id.tv_exam_question).text =
                Html.fromHtml("<font color='#00A9FF'>（单选题）</font>" + mData.question)
            "02" -> {
                //多选题
                getView()!!.findViewById<SuperTextView>(R.id.tvSubmit).visibility = View.VISIBLE
                // Submitting with nothing selected still grades the question and shows the
                // unanswered text.
                getView()!!.findViewById<SuperTextView>(R.id.tvSubmit).setOnClickListener {
                    //确认提交
                    setUserSelection(rightPosition, morekCheck)
                    // Set only after the call, because setUserSelection returns early once choose
                    // is true.
                    choose = true
                }
                getView()!!.findViewById<TextView>(R.id.tv_exam_question).text =
                    Html.fromHtml("<font color='#00A9FF'>（多选题）</font>" + mData.question)
            }
            "03" -> getView()!!.findViewById<TextView>(R.id.tv_exam_question).text =
                Html.fromHtml("<font color='#00A9FF'>（不定项）</font>" + mData.question)
        }


        // The option at index i fills the i-th answer text; options marked true at indexes 0 and 2
        // make rightPosition [0, 2].
        for (option in mData.options.withIndex()) {
            //添加正确答案
            if (option.value.isIsTrue == 1) {
                rightPosition.add(option.index)
            }
            //为每个选项赋值
            optText!![option.index].text = Html.fromHtml(option.value.answer)
        }

        // Taps on a "03" question match neither branch below and change nothing.
        for (optionLayout in optLinearLayout!!.withIndex()) {
            //为每个选择按钮绑定点击事件
            optionLayout.value.setOnClickListener {
                // A single-choice tap grades immediately; later taps still reach setUserSelection
                // but return there because choose is true.
                if ("01" == mData.questionType) {
                    selectSelection(optionLayout.index)
                    choose = true
                } else if ("02" == mData.questionType && !choose) {
                    // Tapping a selected row removes it and tapping it again adds it back, so taps
                    // on B, D, B leave morekCheck as [3].
                    if (morekCheck.contains(optionLayout.index)) {
                        morekCheck.remove(optionLayout.index)
                        setOrDelete(true, optionLayout.index)
                    } else {
                        morekCheck.add(optionLayout.index)
                        setOrDelete(false, optionLayout.index)
                    }
                }
            }
        }
    }

    /**
     * 选中某个选项
     */
    private fun selectSelection(userSelection: Int) {
        // Wraps the tapped index as a one-element answer list so both question types share the
        // same grading path.
        setUserSelection(rightPosition, arrayListOf(userSelection))
    }

    /**
     * 提交选中结果并判题
     *
     * @param rightPosition 正确答案选项
     * @param userAnswers 考生选中选项
     */
    private fun setUserSelection(
        rightPosition: List<Int>?,
        userAnswers: List<Int>?
    ) {
        if (choose) {
            return
        }

        // Reveals the result panel with the user's letters, the analysis when TUtils.isValue
        // accepts it, and the correct letters.
        getView()!!.findViewById<LinearLayout>(R.id.llBack).visibility = View.VISIBLE
        if (userAnswers.isNullOrEmpty()) {
            getView()!!.findViewById<TextBoldView>(R.id.tvUseTime).text = "您的答案是：未作答"
        } else {
            getView()!!.findViewById<TextBoldView>(R.id.tvUseTime).text =
                "您的答案是：" + FormatUtil.int2Answers(userAnswers)
        }
        if (TUtils.isValue(mData.analysis)) {
            getView()!!.findViewById<LinearLayout>(R.id.llAnalysis).visibility = View.VISIBLE
            getView()!!.findViewById<TextView>(R.id.tvAnalysis).text = mData.analysis
        }
        getView()!!.findViewById<TextBoldView>(R.id.tvUseAccuracy).text =
            "正确答案是：" + FormatUtil.int2Answers(rightPosition)

        // Carries the user's letters, the correct letters and this question's position for any
        // subscriber, and is posted before the options are restyled.
        EventBus.getDefault().post(
            CardEntity(
                FormatUtil.int2Answers(userAnswers),
                FormatUtil.int2Answers(rightPosition),
                requireArguments().getInt("cx_position")
            )
        )

        //判断题目状态
        for (optionText in optText!!.withIndex()) {

            //正确答案改变颜色
            if (!rightPosition.isNullOrEmpty()) {
                // Each option is restyled once. If rightPosition is empty, no option is restyled.
                if (rightPosition.contains(optionText.index)) {
                    // Every correct row loses its letter text and shows the right icon in blue
                    // bold, whether or not the user picked it.
                    letterText!![optionText.index].text = ""
                    letterText!![optionText.index].setBackgroundResource(R.mipmap.xc_icon_answer_right)
                    optText!![optionText.index].setTextColor(Color.parseColor("#00A9FF"))
                    optText!![optionText.index].typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else if (userAnswers != null && userAnswers.isNotEmpty() && optionText.index == userAnswers.get(0)) {
                    //错误答案改变颜色
                    letterText!![optionText.index].text = ""
                    // A row that is not correct gets the error icon only when it equals the first
                    // entry of userAnswers.
                    letterText!![optionText.index].setBackgroundResource(R.mipmap.xc_icon_answer_error)
                    optText!![optionText.index].setTextColor(Color.parseColor("#F15048"))
                    optText!![optionText.index].typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    //未选选项字体不变色
                    optText!![optionText.index].setTextColor(Color.parseColor("#262626"))
                    // All other rows keep their letter and get the neutral dark, normal-weight
                    // style.
                    optText!![optionText.index].typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
        }
    }

    /**
     * With delete true the row's letter is restored through FormatUtil.int2Answers of the single
     * index and the icon is cleared; with false the row takes the same blue bold checked style
     * that grading uses for correct answers.
     */
    fun setOrDelete(delete: Boolean, i: Int) {
        if (delete) {
            letterText!![i].text = FormatUtil.int2Answers(arrayListOf(i))
            letterText!![i].setBackgroundResource(0)
            optText!![i].setTextColor(Color.parseColor("#262626"))
            optText!![i].typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        } else {
            letterText!![i].text = ""
            letterText!![i].setBackgroundResource(R.mipmap.xc_icon_answer_right)
            optText!![i].setTextColor(Color.parseColor("#00A9FF"))
            optText!![i].typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * Delivered because useEventBus returns true.
     */
    @Subscribe
    fun getChangeFontSizeEvent(event: ChangeFontSizeEvent) {
        setTextSize(event.sizeType)
    }

    /**
     * Sizes are in millimetres and option text is always one smaller than the question, so type 2
     * gives 18 and 17; any value outside 1 to 4 changes nothing. The optText?.let calls skip the
     * options before init has run, but getView()!! still requires a view.
     */
    fun setTextSize(sizeType: Int) {
        when (sizeType) {
            1 -> {
                getView()!!.findViewById<TextView>(R.id.tv_exam_question).setTextSize(
                    TypedValue.COMPLEX_UNIT_MM,
                    15f
                )
                optText?.let {
                    it.forEach {
                        it.setTextSize(TypedValue.COMPLEX_UNIT_MM, 14f)
                    }
                }
            }
            2 -> {
                getView()!!.findViewById<TextView>(R.id.tv_exam_question).setTextSize(
                    TypedValue.COMPLEX_UNIT_MM,
                    18f
                )
                optText?.let {
                    it.forEach {
                        it.setTextSize(TypedValue.COMPLEX_UNIT_MM, 17f)
                    }
                }
            }
            3 -> {
                getView()!!.findViewById<TextView>(R.id.tv_exam_question).setTextSize(
                    TypedValue.COMPLEX_UNIT_MM,
                    20f
                )
                optText?.let {
                    it.forEach {
                        it.setTextSize(TypedValue.COMPLEX_UNIT_MM, 19f)
                    }
                }
            }
            4 -> {
                getView()!!.findViewById<TextView>(R.id.tv_exam_question).setTextSize(
                    TypedValue.COMPLEX_UNIT_MM,
                    23f
                )
                optText?.let {
                    it.forEach {
                        it.setTextSize(TypedValue.COMPLEX_UNIT_MM, 22f)
                    }
                }
            }
        }
    }

    override fun initView(): Int {
        // The layout that init's view lookups depend on for every id.
        return R.layout.fragment_current_politics_detail
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Left empty because all content comes from the arguments read in init.
     */
    override fun getData() {

    }

    companion object {

        /**
         * index becomes the displayed number and the CardEntity position, while allSize is shown
         * as the total.
         */
        fun newInstance(
            data: QuestionsEntity.QuestionsBean,
            index: Int,
            allSize: Int
        ): SsCollectionExamFragment {
            val args = Bundle()
            val fragment = SsCollectionExamFragment()
            args.putSerializable("cx_bean", data)
            args.putInt("cx_position", index)
            args.putInt("xc_value", allSize)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns no presenter; the fragment works only from its arguments and EventBus.
     */
    override fun obtainPresenter(): IPresenter? {
        return null
    }

}
