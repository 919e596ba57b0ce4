/*
 * Renders a short preview of a post's comments. Each setData call rebuilds the view from a freshly
 * inflated layout, fills a first line and an optional second line, and sets a check-all link from
 * the more flag. Only the second line can show the reply form, with a coloured target name.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.qualatec.commonlibrary.utils.ViewUtil
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.DynamicDetailEntity

class LittleCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Shows at most the first two comments, in place of the block of an earlier call. An empty
     * list hides the whole view and adds nothing.
     */
    fun setData(more: Boolean, mList: List<DynamicDetailEntity.CommentAllOutVOListBeanX.CommentAllOutVOListBean>) {
        // Clearing first stops repeated calls, as in a recycled list row, from stacking old
        // previews.
        removeAllViews()
        if (mList.isNotEmpty()) {
            visibility = View.VISIBLE
            // Inflated without a parent, so the addView below gives it this FrameLayout's default
            // layout params.
            val inflate = LayoutInflater.from(context).inflate(R.layout.layout_little_comment, null)
            val tvComment1 = inflate.findViewById<TextView>(R.id.tvComment1)
            val tvComment2 = inflate.findViewById<TextView>(R.id.tvComment2)
            // ViewUtil sets the visibility of the check-all link from the more flag.
            ViewUtil.setVGone(inflate.findViewById<TextView>(R.id.tvCheckAll), more)
            // Index 0 is safe here because an empty list takes the else branch. The separator is a
            // full-width colon.
            tvComment1.text = mList[0].userName + "：" + mList[0].content
            when {
                mList.size >= 2 -> {
                                        // A reply reads "user 回复 target：content", and only the
                                        // target name is coloured. For example, "ab 回复 " is 6
                                        // chars, so hfName "cd" is coloured over 6..8.
                                        if (mList[1].isHuiftop) {
                                            val huifu = mList[1].userName + " 回复 "
                        val spannableString = SpannableString(huifu + mList[1].hfName + "：" + mList[1].content)
                                            val colorSpan = ForegroundColorSpan(Color.parseColor("#131319"))
                                            spannableString.setSpan(
                            colorSpan, huifu.length, huifu.length + mList[1].hfName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                            tvComment2.text = spannableString
                                        } else {
                                            tvComment2.text = mList[1].userName + "：" + mList[1].content
                                        }
                    tvComment2.visibility = View.VISIBLE
                }
                else -> {
                    // With a single comment the second line is removed from the layout rather than
                    // left blank.
                    tvComment2.visibility = View.GONE
                }
            }
            addView(inflate)
        } else {
            // GONE rather than INVISIBLE, so an item with no comments takes no space.
            visibility = View.GONE
        }

    }
}
