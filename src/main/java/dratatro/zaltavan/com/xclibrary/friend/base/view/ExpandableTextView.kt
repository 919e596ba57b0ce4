/*
 * Shows a text folded to its first lines with a tappable tail, or unfolded with a tail that folds
 * it back. setOriginalText stores the text and resets the view to folded. render measures the text
 * at the view's inner width and builds what is shown. A width change re-renders the text, and a
 * tap on the span flips mExpanded and renders again.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.view

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that shows at most COLLAPSED_LINES lines of the text given to setOriginalText, ending
 * in "…全文"; tapping that shows the whole text followed by "收起", which folds it again.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var mOriginalText: CharSequence = ""
    private var mExpanded = false

    fun setOriginalText(text: CharSequence) {
        mOriginalText = text
        mExpanded = false
        render()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) {
            // Posted, so render runs after the current layout pass instead of setting text inside
            // it.
            post { render() }
        }
    }

    /**
     * Until the view has a width the whole text is shown; onSizeChanged folds it then.
     */
    private fun render() {
        val width = width - compoundPaddingLeft - compoundPaddingRight
        if (width <= 0) {
            text = mOriginalText
            return
        }
        // Uses the view's own paint, line spacing and font padding, so its line breaks match what
        // the TextView draws.
        val layout = StaticLayout(mOriginalText, paint, width, Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier, lineSpacingExtra, includeFontPadding)
        if (layout.lineCount <= COLLAPSED_LINES) {
            text = mOriginalText
            return
        }
        val builder = SpannableStringBuilder()
        if (mExpanded) {
            builder.append(mOriginalText).append(COLLAPSE)
        } else {
            // Shortens the last shown line until the "…全文" tail fits on it.
            val lastStart = layout.getLineStart(COLLAPSED_LINES - 1)
            var end = layout.getLineEnd(COLLAPSED_LINES - 1)
            // getLineEnd counts a trailing newline, and that newline is dropped so the tail stays
            // on the same line. With 300 px of width, a 280 px line and a 40 px tail, characters
            // are removed until the sum is at most 300. If nothing fits, end stops at the line's
            // start.
            while (end > lastStart && (mOriginalText[end - 1] == '\n'
                        || paint.measureText(mOriginalText, lastStart, end) + paint.measureText(EXPAND) > width)) {
                end--
            }
            builder.append(mOriginalText.subSequence(0, end)).append(EXPAND)
        }
        val tail = if (mExpanded) COLLAPSE else EXPAND
        // The span starts one past the tail's first character. With a 3-character tail, only 全文 or
        // 收起 is tappable, and the ellipsis or the space stays plain.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                mExpanded = !mExpanded
                render()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#06C2C3")
                ds.isUnderlineText = false
            }
        }, builder.length - tail.length + 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A ClickableSpan only receives taps under LinkMovementMethod. The check avoids resetting
        // it on every render.
        if (movementMethod !is LinkMovementMethod) {
            movementMethod = LinkMovementMethod.getInstance()
        }
        text = builder
    }

    companion object {
        private const val COLLAPSED_LINES = 5
        private const val EXPAND = "…全文"
        private const val COLLAPSE = " 收起"
    }
}
