/*
 * Shows one already answered question read-only for review, taking the question bean, its display
 * number, the total count and a title from the arguments that newInstance writes. init collects
 * the four letter views and the four option views into letterText and optText, then fills in the
 * question text, the options, the optional analysis and the answer lines. The stored
 * "xc_exam_text_size" setting (default 2) sets the text size at start, and later
 * ChangeFontSizeEvent posts change it through EventBus. There is no presenter and getData loads
 * nothing, so every value shown comes from the arguments.
 */
package dratatro.zaltavan.com.xclibrary.current.mvp.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.widget.FormatUtil
import com.qualatec.commonlibrary.widget.TextBoldView
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import me.jessyan.art.mvp.IPresenter

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.current.mvp.model.CurrentPoliticsReportEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.ChangeFontSizeEvent

class CurrentPoliticsDetailBackFragment : JFragment<IPresenter>() {
    override fun initView(): Int {
        return R.layout.fragment_current_politics_detail
    }

    override fun init(savedInstanceState: Bundle?) {
        requireView().findViewById<LinearLayout>(R.id.llBack).visibility = View.VISIBLE
        // Array indices 0 to 3 map to options A to D. The option loop below indexes optText
        // directly, so a question may have at most four options.
        letterText = arrayOf(requireView().findViewById(R.id.tv_exam_selection_a), requireView().findViewById(R.id.tv_exam_selection_b), requireView().findViewById(R.id.tv_exam_selection_c), requireView().findViewById(R.id.tv_exam_selection_d))
        optText = arrayOf(requireView().findViewById(R.id.tv_exam_answer_a), requireView().findViewById(R.id.tv_exam_answer_b), requireView().findViewById(R.id.tv_exam_answer_c), requireView().findViewById(R.id.tv_exam_answer_d))
        requireView().findViewById<TextView>(R.id.tv_exam_title_detail).text = requireArguments().getString("cx_tag", "")
        // Runs after optText is assigned so that the options are resized along with the question
        // text.
        val sizeType = SPUtil.get(_mActivity, "xc_exam_text_size", 2) as Int
        setTextSize(sizeType)
        val size = requireArguments().getInt("xc_value", 0)
        requireView().findViewById<TextView>(R.id.tvNumber1).text = requireArguments().getInt("cx_position", 0).toString()
        requireView().findViewById<TextView>(R.id.tvNumber2).text = "/$size"
        // The analysis section stays hidden unless TUtils.isValue accepts the analysis text.
        if (TUtils.isValue(getMData().analysis)) {
            requireView().findViewById<LinearLayout>(R.id.llAnalysis).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvAnalysis).text = getMData().analysis
        }
        // The type codes "01", "02" and "03" get a blue label prefix; any other code leaves the
        // question text unset.
        when (getMData().questionType) {
            "01" -> requireView().findViewById<TextView>(R.id.tv_exam_question).text = Html.fromHtml("<font color='#00A9FF'>（单选题）</font>" + getMData().question)
            "02" -> requireView().findViewById<TextView>(R.id.tv_exam_question).text = Html.fromHtml("<font color='#00A9FF'>（多选题）</font>" + getMData().question)
            "03" -> requireView().findViewById<TextView>(R.id.tv_exam_question).text = Html.fromHtml("<font color='#00A9FF'>（不定项）</font>" + getMData().question)
        }
        // Collects the indices of the options with isTrue == 1. For example, if options B and D
        // are true, the list is [1, 3].
        val rightList = arrayListOf<Int>()
        getMData().options.withIndex().forEach {
            if (it.value.isTrue == 1) {
                rightList.add(it.index)
            }
            optText!![it.index].text = Html.fromHtml(it.value.answer)
        }
        if (getMData().userAnswers.isNullOrEmpty()) {
            requireView().findViewById<ImageView>(R.id.ivNoAnswer).visibility = View.VISIBLE
        }
        setUserSelection(rightList, getMData().userAnswers)
    }

    companion object {
        /**
         * index becomes the number shown before the slash, allSize the total after it, and title
         * the detail header.
         */
        fun newInstance(data: CurrentPoliticsReportEntity.QuestionsBean, index: Int, allSize: Int, title: String): CurrentPoliticsDetailBackFragment {
            val bundle = Bundle()
            val fragment = CurrentPoliticsDetailBackFragment()
            bundle.putSerializable("cx_bean", data)
            bundle.putInt("cx_position", index)
            bundle.putInt("xc_value", allSize)
            bundle.putString("cx_tag", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getData() {

    }

    override fun obtainPresenter(): IPresenter? {
        return null
    }

    /**
     * Deserializes the bean from the arguments again on every call rather than caching it.
     */
    private fun getMData(): CurrentPoliticsReportEntity.QuestionsBean {
        return requireArguments().getSerializable("cx_bean") as CurrentPoliticsReportEntity.QuestionsBean
    }

    /**
     * Writes the user's answer line and the correct-answer line with FormatUtil.int2Answers, then
     * restyles each option. For example, with rightPosition [1] and userAnswers [2], option 1 gets
     * the right icon and bold #00A9FF text, option 2 gets the error icon and bold #06C2C3 text,
     * and options 0 and 3 get plain #131319 text.
     */
    private fun setUserSelection(rightPosition: MutableList<Int>?, userAnswers: MutableList<Int>?) {
        if (userAnswers.isNullOrEmpty()) {
            requireView().findViewById<TextBoldView>(R.id.tvUseTime).text = "您的答案是：未作答"
            requireView().findViewById<ImageView>(R.id.ivNoAnswer).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextBoldView>(R.id.tvUseTime).text = "您的答案是：" + FormatUtil.int2Answers(userAnswers)
        }
        requireView().findViewById<TextBoldView>(R.id.tvUseAccuracy).text = "正确答案是：" + FormatUtil.int2Answers(rightPosition)
        // Each option is restyled once, as right when its index is in rightPosition. With an empty
        // rightPosition, no option is restyled.
        optText!!.withIndex().forEach { iteratorOpt ->
            if (!rightPosition.isNullOrEmpty()) {
                if (rightPosition.contains(iteratorOpt.index)) {
                    letterText!!.get(iteratorOpt.index).text = ""
                    letterText!!.get(iteratorOpt.index).setBackgroundResource(R.mipmap.xc_icon_answer_right)
                    iteratorOpt.value.setTextColor(Color.parseColor("#00A9FF"))
                    iteratorOpt.value.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                } else if (userAnswers?.isNotEmpty() == true && iteratorOpt.index == userAnswers[0]) {
                    letterText!!.get(iteratorOpt.index).text = ""
                    letterText!!.get(iteratorOpt.index).setBackgroundResource(R.mipmap.xc_icon_answer_error)
                    iteratorOpt.value.setTextColor(Color.parseColor("#06C2C3"))
                    iteratorOpt.value.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                } else {
                    iteratorOpt.value.setTextColor(Color.parseColor("#131319"))
                    iteratorOpt.value.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                }
            }
        }
    }

    /**
     * Both arrays stay null until init fills them, and the ?. calls in setTextSize allow for that.
     */
    var letterText: Array<TextView>? = null
    var optText: Array<TextView>? = null
    /**
     * Called for each ChangeFontSizeEvent delivered while the fragment is registered with
     * EventBus, and applies the new size at once.
     */
    @Subscribe
    fun getChangeFontSizeEvent(event: ChangeFontSizeEvent) {
        setTextSize(event.sizeType)
    }

    /**
     * Sizes are in millimetres, and the options are always one unit smaller than the question;
     * type 2, for example, gives 18 for the question and 17 for the options. Any value outside 1
     * to 4 changes nothing.
     */
    fun setTextSize(sizeType: Int) {
        when (sizeType) {
            1 -> {
                requireView().findViewById<TextView>(R.id.tv_exam_question).setTextSize(TypedValue.COMPLEX_UNIT_MM, 15f)
                optText?.forEachIndexed { iteratorOpt, value ->
                    optText!![iteratorOpt].setTextSize(TypedValue.COMPLEX_UNIT_MM, 14f)
                }
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tv_exam_question).setTextSize(TypedValue.COMPLEX_UNIT_MM, 18f)
                optText?.forEachIndexed { iteratorOpt, value ->
                    optText!![iteratorOpt].setTextSize(TypedValue.COMPLEX_UNIT_MM, 17f)
                }
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.tv_exam_question).setTextSize(TypedValue.COMPLEX_UNIT_MM, 20f)
                optText?.forEachIndexed { iteratorOpt, value ->
                    optText!![iteratorOpt].setTextSize(TypedValue.COMPLEX_UNIT_MM, 19f)
                }
            }
            4 -> {
                requireView().findViewById<TextView>(R.id.tv_exam_question).setTextSize(TypedValue.COMPLEX_UNIT_MM, 23f)
                optText?.forEachIndexed { iteratorOpt, value ->
                    optText!![iteratorOpt].setTextSize(TypedValue.COMPLEX_UNIT_MM, 22f)
                }
            }
        }
    }

}
