/*
 * Converts post text between a stored form, where each topic is written as its #name# followed by
 * a marker and a numeric id, and the form the user sees. getContent strips the marker and id,
 * leaving #name#, and collects each topic's range and id into a list. setContent instead fills an
 * editor, inserting each encoded topic as a span at the selection. getClickableSpan supplies the
 * tap action that opens a topic's detail screen.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.widget

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import com.qualatec.commonlibrary.utils.TUtils
import com.sunhapper.x.spedit.view.SpXEditText
import android.text.Selection
import dratatro.zaltavan.com.xclibrary.friend.base.widget.et.MentionUser
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicChoiceEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicModel
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.TopicDetailActivity
import java.util.regex.Pattern

class TopicStringHelp {

    companion object {
        val TOPIC_VALUE = "emaNcipot="
        // A topic is encoded as "#name#" + TOPIC_VALUE + id + "="
        val REGULAR = "#[^#]+#$TOPIC_VALUE[0-9]+="

        fun getContent(content: String, data: MutableList<TopicModel>?): String {
            var content = content
            val pattern = Pattern.compile(REGULAR)
            if (TUtils.isValue(content)) {
                val matcher = pattern.matcher(content)
                var index = 0
                while (matcher.find()) {
                    val group = matcher.group()
                    val name = group.substring(0, group.lastIndexOf("#") + 1)
                    val id = group.substring(name.length + TOPIC_VALUE.length, group.length - 1)
                    // The matcher runs over the original string, but offsets are looked up in the
                    // rewritten content, so they match the returned text. For "hi
                    // #a#emaNcipot=5=", "#a#" is found at 3, which gives TopicModel(3, 6, "#a#",
                    // "5") and returns "hi #a#".
                    val start = content.indexOf(name, index)
                    if (start != index)
                        index = start + 1
                    else
                        index = name.length
                    data?.add(
                        TopicModel(
                            start,
                            start + name.length,
                            name, id
                        )
                    )
                    val value = group.substring(name.length, group.length)
                    // replace removes every occurrence of this marker and id, so repeats of the
                    // same topic are all stripped at once.
                    content = content.replace(value, "")
                }
            }
            return content
        }

        fun setContent(editText: SpXEditText, content: String) {
            var content = content
            val pattern = Pattern.compile(REGULAR)
            if (TUtils.isValue(content)) {
                val matcher = pattern.matcher(content)
                while (matcher.find()) {
                    val group = matcher.group()
                    val name = group.substring(0, group.lastIndexOf("#") + 1)
                    val id = group.substring(name.length + TOPIC_VALUE.length, group.length - 1)

                    // The group is searched again in the shrinking content, because the matcher's
                    // positions refer to the original string.
                    val indexOf = content.indexOf(group, 0)
                    if (content.indexOf(group, 0) > 0) {
                        val substring = content.substring(0, indexOf)
                        editText.append(substring)
                    }
                    // The id passes the digit-only regex, yet one too long for a Long makes toLong
                    // throw NumberFormatException.
                    TopicStringHelp.insertSpannableString(
                        editText,
                        MentionUser(
                            TopicChoiceEntity(
                                name,
                                id.toLong()
                            )
                        ).spannableString!!
                    )
                    val value = content.substring(
                        if (indexOf < 0) {
                            0
                        } else {
                            indexOf
                        } + group.length, content.length
                    )
                    // Trimming drops whitespace between consecutive topics and before any trailing
                    // text.
                    content = value.trim()
                }
                // The text after the last topic is appended as is, and so is the whole string when
                // it holds no topic.
                if (TUtils.isValue(content)) {
                    editText.append(content)
                } }
        }

        fun insertSpannableString(editText: EditText, text: CharSequence) {
            val editable = editText.text
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            // The selection's start may lie after its end. Ordering the two lets replace overwrite
            // the selected range, or insert at a bare cursor.
            if (end < start) {
                val temp = end
                end = start
                start = temp
            }
            editable.replace(start, end, text)
        }
        fun getClickableSpan(mContext: Activity, id: String): ClickableSpan {
            return object : ClickableSpan() {
                override fun onClick(view: View) {
                    TopicDetailActivity.launch(mContext, id)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // super is not called, so the link colour is not applied either, and the text
                    // keeps the colour from its surrounding paint or other spans.
                    ds.isUnderlineText = false
                }
            }
        }
    }
}
