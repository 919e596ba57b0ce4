/*
 * Treats a topic mention as one unit in editable text: spannableString covers the topic name with
 * a colour span and this span, isBreak later drops the colour if that text was edited, and
 * toString gives the encoded form.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.widget.et

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan

import com.sunhapper.x.spedit.mention.span.BreakableSpan
import com.sunhapper.x.spedit.mention.span.IntegratedBgSpan

import dratatro.zaltavan.com.xclibrary.friend.base.widget.TopicStringHelp
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicChoiceEntity

/**
 * 说明： 提及用户span
 */
class MentionUser(val bean: TopicChoiceEntity) : BreakableSpan, DataSpan, IntegratedBgSpan {
    /**
     * Holds the colour span from the latest spannableString call, so isBreak can remove that same
     * object; it is null once removed.
     */
    private var styleSpan: Any? = null
    override var isShow: Boolean = false//是否显示背景

    override var bgSpan: BackgroundColorSpan? = null

    /**
     * 说明：获取显示的spannableString
     */
    val spannableString: Spannable
        get() {
            styleSpan = ForegroundColorSpan(Color.parseColor("#06C2C3"))

            val ss = SpannableString(displayText)
            ss.setSpan(styleSpan, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(this, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The trailing space lies outside both spans, and since they are exclusive at both
            // ends, text typed after the mention does not join them.
            return (SpannableStringBuilder().append(ss)).append(" ")
        }

    /**
     * 说明：显示的内容
     */
    private val displayText: CharSequence
        get() = bean.topicName.toString() + ""

    /**
     * 说明：重写toString, 编辑器返回结果时使用
     */
    override fun toString(): String {

        return (bean.topicName + TopicStringHelp.TOPIC_VALUE
                + bean.id
                + "=")
    }

    override fun isBreak(spannable: Spannable): Boolean {

        val s = spannable.getSpanStart(this)
        val e = spannable.getSpanEnd(this)

        var breakStatus = false
        // An unattached span reports -1 and stays unbroken; otherwise a mention "abc" edited to
        // "abd" no longer equals displayText, so the colour is removed and true returned.
        if (s >= 0 && e >= 0) {
            //判断当前选取的内容是否与当前文本相等来判定相关样式是否应该断开
            breakStatus = spannable.subSequence(s, e).toString() != displayText.toString()
        }
        if (breakStatus && styleSpan != null) {
            spannable.removeSpan(styleSpan)
            styleSpan = null
        }
        return breakStatus
    }
}
