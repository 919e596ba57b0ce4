/*
 * Shows one exam question with up to four answer options as a fragment page, built from the
 * arguments that newInstance packs. init binds the four option rows, applies the saved text size,
 * restores stored answers and wires each row tap to selectSelection. selectSelection highlights
 * the choice and posts an AutoChangePageEvent on the default EventBus. Type "02" questions toggle
 * each option on its own, while other types keep one highlighted option, and a bold typeface is
 * the only record of which options are selected.
 */
package dratatro.zaltavan.com.xclibrary.current.mvp.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

import com.qualatec.commonlibrary.utils.SPUtil
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import me.jessyan.art.mvp.IPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.current.mvp.model.AutoChangePageEvent
import dratatro.zaltavan.com.xclibrary.current.mvp.model.QuestionsEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.ChangeFontSizeEvent

class CurrentPoliticsDetailFragment : JFragment<IPresenter?>() {
    /**
     * These three arrays run in parallel: index 0 to 3 maps to rows A to D in each of them. They
     * stay null until init assigns them.
     */
    var optLinearLayout: Array<LinearLayout>? = null
    var letterText: Array<TextView>? = null
    var optText: Array<TextView>? = null
    /**
     * Sent with every AutoChangePageEvent, and set to false only for type "02" questions in init.
     */
    private var isAutoChangePage = true
    /**
     * Re-read from the arguments on each access, so a missing or mistyped "cx_bean" entry makes
     * the cast fail.
     */
    private val mData: QuestionsEntity.QuestionsBean
        get() = requireArguments().getSerializable("cx_bean") as QuestionsEntity.QuestionsBean

    /**
     * Uses requireView throughout, so it must run once the fragment's view exists.
     */
    override fun init(savedInstanceState: Bundle?) {
        optLinearLayout = arrayOf(
            requireView().findViewById(R.id.ll_exam_a),
            requireView().findViewById(R.id.ll_exam_b),
            requireView().findViewById(R.id.ll_exam_c),
            requireView().findViewById(R.id.ll_exam_d)
        )
        letterText = arrayOf(
            requireView().findViewById(R.id.tv_exam_selection_a),
            requireView().findViewById(R.id.tv_exam_selection_b),
            requireView().findViewById(R.id.tv_exam_selection_c),
            requireView().findViewById(R.id.tv_exam_selection_d)
        )
        optText = arrayOf(
            requireView().findViewById(R.id.tv_exam_answer_a),
            requireView().findViewById(R.id.tv_exam_answer_b),
            requireView().findViewById(R.id.tv_exam_answer_c),
            requireView().findViewById(R.id.tv_exam_answer_d)
        )
        val tvTitle = requireView().findViewById<TextView>(R.id.tv_exam_title_detail)
        tvTitle.text = requireArguments().getString("cx_tag", "")
        // The row's position becomes the option index, so tapping row C calls selectSelection(2).
        for ((index, value) in optLinearLayout!!.withIndex()) {
            value.setOnClickListener {
                selectSelection(index)
            }
        }
        // The key is read with 2 passed as the default value, and the result goes through the same
        // size table that ChangeFontSizeEvent uses.
        val textSize = SPUtil.get(_mActivity, "xc_exam_text_size", 2) as Int
        setTextSize(textSize)
        val allSize = requireArguments().getInt("xc_value", 0)
        // With questionNum 3 and an allSize of 20, the two views read "3" and "/20".
        requireView().findViewById<TextView>(R.id.tvNumber1).text = mData.questionNum.toString()
        requireView().findViewById<TextView>(R.id.tvNumber2).text = "/$allSize"
        var question = mData.question
        // Html.fromHtml treats raw line breaks as whitespace, so CRLF pairs become <br> to keep
        // the question's line structure.
        if (question.contains("\r\n")) {
            question = question.replace("\r\n", "<br>")
        }
        // A question type other than "01", "02" or "03" leaves the question view without text.
        when (mData.questionType) {
            "01" -> requireView().findViewById<TextView>(R.id.tv_exam_question).text = Html.fromHtml(
                "<font color='#00A9FF'>（单选题）</font>$question"
            )
            "02" -> {
                // Events posted from this page then carry false for the auto-change flag.
                isAutoChangePage = false
                requireView().findViewById<TextView>(R.id.tv_exam_question).text = Html.fromHtml(
                    "<font color='#00A9FF'>（多选题）</font>$question"
                )
            }
            "03" -> requireView().findViewById<TextView>(R.id.tv_exam_question).text = Html.fromHtml(
                "<font color='#00A9FF'>（不定项）</font>$question"
            )
        }
        // Each option's position picks its row, so there must be no more than four options. When
        // there are fewer, the remaining rows keep their layout text.
        for ((index, optionsBean) in mData.options.withIndex()) {
            optText!![index].text = Html.fromHtml(optionsBean.answer)
        }
        // Every stored answer is restored. For type 02 each one toggles its row, starting
        // from unbolded rows.
        if (mData.userAnswers != null && mData.userAnswers.size > 0) {
            for (userAnswer in mData.userAnswers) {
                setUserSelection(userAnswer)
            }
        }
    }

    /**
     * Expects an index from 0 to 3 and changes only colour and typeface, never the stored answers.
     */
    private fun setUserSelection(userSelection: Int) {
        if (mData.questionType == "02") {
            // Multiple choice: tapping an option toggles its highlight
            if (letterText!![userSelection].typeface.isBold) {
                letterText!![userSelection].setTextColor(Color.parseColor("#131319"))
                optText!![userSelection].setTextColor(Color.parseColor("#131319"))
                letterText!![userSelection].setTypeface(
                    Typeface.defaultFromStyle(Typeface.NORMAL)
                )
                optText!![userSelection].setTypeface(
                    Typeface.defaultFromStyle(Typeface.NORMAL)
                )
            } else {
                letterText!![userSelection].setTextColor(Color.parseColor("#00A9FF"))
                optText!![userSelection].setTextColor(Color.parseColor("#00A9FF"))
                letterText!![userSelection].setTypeface(
                    Typeface.defaultFromStyle(Typeface.BOLD)
                )
                optText!![userSelection].setTypeface(
                    Typeface.defaultFromStyle(Typeface.BOLD)
                )
            }
        } else {
            // Single-answer path: only the chosen index is highlighted and every other row is
            // reset. Restoring several stored answers here leaves only the last one highlighted.
            for (i in letterText!!.indices) {
                if (i == userSelection) {
                    letterText!![userSelection].setTextColor(Color.parseColor("#00A9FF"))
                    optText!![userSelection].setTextColor(Color.parseColor("#00A9FF"))
                    letterText!![userSelection].setTypeface(
                        Typeface.defaultFromStyle(Typeface.BOLD)
                    )
                    optText!![userSelection].setTypeface(
                        Typeface.defaultFromStyle(Typeface.BOLD)
                    )
                } else {
                    letterText!![i].setTextColor(Color.parseColor("#131319"))
                    optText!![i].setTextColor(Color.parseColor("#131319"))
                    letterText!![i].setTypeface(
                        Typeface.defaultFromStyle(Typeface.NORMAL)
                    )
                    optText!![i].setTypeface(
                        Typeface.defaultFromStyle(Typeface.NORMAL)
                    )
                }
            }
        }
    }

    /**
     * The highlight is applied before the event is posted, so listeners receive the index together
     * with the page's auto-change flag.
     */
    private fun selectSelection(userSelection: Int) {
        setUserSelection(userSelection)
        EventBus.getDefault().post(AutoChangePageEvent(userSelection, isAutoChangePage))
    }

    override fun initView(): Int {
        return R.layout.fragment_current_politics_detail
    }

    /**
     * The page loads nothing itself and runs without a presenter. All of its content comes from
     * the arguments.
     */
    override fun getData() {}
    override fun obtainPresenter(): IPresenter? {
        return null
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun getChangeFontSizeEvent(event: ChangeFontSizeEvent) {
        setTextSize(event.sizeType)
    }

    /**
     * Sizes are in millimetres, and the option text is always 1 mm smaller than the question;
     * level 3, for example, gives 20 and 19. Values outside 1 to 4 change nothing. The null checks
     * skip the options when this runs before init has filled optText.
     */
    fun setTextSize(sizeType: Int) {
        when (sizeType) {
            1 -> {
                requireView().findViewById<TextView>(R.id.tv_exam_question)
                    .setTextSize(TypedValue.COMPLEX_UNIT_MM, 15f)
                if (optText != null) {
                    for (i in optText!!.indices) {
                        optText!![i].setTextSize(TypedValue.COMPLEX_UNIT_MM, 14f)
                    }
                }
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tv_exam_question)
                    .setTextSize(TypedValue.COMPLEX_UNIT_MM, 18f)
                if (optText != null) {
                    for (i in optText!!.indices) {
                        optText!![i].setTextSize(TypedValue.COMPLEX_UNIT_MM, 17f)
                    }
                }
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.tv_exam_question)
                    .setTextSize(TypedValue.COMPLEX_UNIT_MM, 20f)
                if (optText != null) {
                    for (i in optText!!.indices) {
                        optText!![i].setTextSize(TypedValue.COMPLEX_UNIT_MM, 19f)
                    }
                }
            }
            4 -> {
                requireView().findViewById<TextView>(R.id.tv_exam_question)
                    .setTextSize(TypedValue.COMPLEX_UNIT_MM, 23f)
                if (optText != null) {
                    for (i in optText!!.indices) {
                        optText!![i].setTextSize(TypedValue.COMPLEX_UNIT_MM, 22f)
                    }
                }
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * The keys written here must match the ones read by init and mData: "cx_bean", "xc_value"
         * and "cx_tag".
         */
        fun newInstance(data: QuestionsEntity.QuestionsBean, allSize: Int, title: String): CurrentPoliticsDetailFragment {
            val args = Bundle()
            val fragment = CurrentPoliticsDetailFragment()
            args.putSerializable("cx_bean", data)
            args.putInt("xc_value", allSize)
            args.putString("cx_tag", title)
            fragment.arguments = args
            return fragment
        }
    }
}
