/*
 * Fills one comment row: avatar, name, time, like icon and count, the quoted post line, and the
 * comment body in an ExpandableTextView. The body is built one of three ways: a reply that names
 * the user it quotes, a reply without that name, or a plain comment. Where
 * TopicStringHelp.getContent leaves entries in the TopicModel list, each entry's start–end range
 * is tinted and made clickable through getClickableSpan, which opens TopicDetailActivity. Clicks
 * on the like area, delete icon, forward block, avatar and body are registered as child clicks for
 * whoever handles the adapter's child-click events.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.adapter

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.utils.ImageUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.lljjcoder.style.citylist.Toast.ToastUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.view.ExpandableTextView
import dratatro.zaltavan.com.xclibrary.friend.base.widget.TopicStringHelp
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.DynamicCommentEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicModel
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.TopicDetailActivity

class DynamicCommentsAdapter : BaseQuickAdapter<DynamicCommentEntity, BaseViewHolder>(R.layout.fd_item_dynamic_comment) {

    override fun convert(helper: BaseViewHolder, item: DynamicCommentEntity) {
        ImageUtil.setFdUserImg(mContext, item.userImg, helper.getView(R.id.ivUserHead))
        helper.setText(R.id.tvUserName, item.userName)
            .setText(R.id.tvDate, item.fbTime)
            .setText(R.id.tvForward, "${item.dyUserName}:${item.dynamicText}")
            .setImageResource(R.id.ivFdLikes,if (item.isLike) R.mipmap.fd_icon_likes_selected else R.mipmap.fd_icon_likes_normal)
            .setText(R.id.tvFdLikes,item.praiseNumber.toString())
            .setTextColor(R.id.tvFdLikes,if (item.isLike)Color.parseColor("#06C2C3") else Color.parseColor("#999999"))
            .addOnClickListener(R.id.llFdLikes,R.id.ivDelete,R.id.flForward,R.id.tvForward,R.id.ivUserHead,R.id.tvUserSay)

        val tv = helper.getView<View>(R.id.tvUserSay) as ExpandableTextView
        val commentText = item.commentText
        val list = ArrayList<TopicModel>()
        // A non-empty itCommentText marks this comment as a reply. The quoted text is then
        // appended after " //".
        if (TUtils.isValue(item.itCommentText)) {
            if (TUtils.isValue(item.itUserName)) {
                // The prefix ends in "@", so the name span starts at temp.length - 1. For example,
                // with a 12-character prefix and a 4-character name, the span covers 11 to 16,
                // which is the "@" plus the name. These offsets are counted on this raw prefix,
                // before getContent runs.
                val temp = "回复:${item.commentText} //@"
                val s = TopicStringHelp.getContent(temp + item.itUserName + ":" + item.itCommentText, list)
                val ss = SpannableString(s)
                // When dyUserId is empty, clicking the quoted name only shows a "deleted" toast.
                // Otherwise the span does nothing.
                ss.setSpan(object : ClickableSpan() {
                    override fun onClick(p0: View) {
                        if (!TUtils.isValue(item.dyUserId)){
                            ToastUtils.showLongToast(mContext,"该动态已被删除!")
                        }
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false //设置无下划线
                    }
                }, temp.length - 1, temp.length + item.itUserName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv.setOriginalText(ss)
                ss.setSpan(ForegroundColorSpan(Color.parseColor("#06C2C3")), temp.length - 1, temp.length + item.itUserName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//上色
                // LinkMovementMethod is what lets the ClickableSpans in the body receive taps.
                tv.movementMethod = LinkMovementMethod.getInstance()
                tv.setOriginalText(ss)
                if (list.size > 0) {
                    list.forEach {
                        // The `!!` throws a NullPointerException if any topic entry has a null id.
                        ss.setSpan(getClickableSpan(it.id!!), it.start, it.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tv.setText(ss)
                        ss.setSpan(ForegroundColorSpan(Color.parseColor("#06C2C3")), it.start, it.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//上色
                        tv.setText(ss)
                    }
                }
            } else {
                // Without a quoted user name, the reply is shown as plain text with no spans. The
                // quoted part is not passed through getContent.
                val s = "回复:$commentText //${item.itCommentText}"
                tv.setOriginalText(s)
            }

        } else {//直接评论
            val s = TopicStringHelp.getContent(commentText, list)//获取处理后字符串
            tv.setOriginalText(TopicStringHelp.getContent(commentText, list))
            if (list.size > 0) {
                val ss = SpannableString(s)
                for (item in list) {
                    ss.setSpan(getClickableSpan(item.id!!), item.start, item.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tv.setText(ss)
                    ss.setSpan(ForegroundColorSpan(Color.parseColor("#06C2C3")), item.start, item.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//上色
                    tv.setText(ss)
                }
            } else {
                // When no topics were found, the processed string is shown unstyled.
                tv.setText(s)
            }
        }

        // The forward line set on the holder above is replaced here in both branches.
        val forWard = helper.getView<TextView>(R.id.tvForward)
        if (TUtils.isValue(item.dyUserName)){
            // The "@" is added here, so the span length includes it. For example, "Amy" becomes
            // "@Amy" and gets a span from 0 to 4.
            val dyUserName = "@${item.dyUserName}"
            val spandped = SpannableString("$dyUserName:${item.dynamicText}")
            spandped.setSpan(object :ClickableSpan(){
                override fun onClick(widget: View) {
                    if (!TUtils.isValue(item.dyUserId)){
                        ToastUtils.showLongToast(mContext,"该动态已被删除!")
                    }
                }
                override fun updateDrawState(ds: TextPaint) {
                    // 取消下划线
                    ds.isUnderlineText = false
                    super.updateDrawState(ds)
                }
            },0,dyUserName.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            forWard.setText(spandped)
            spandped.setSpan(ForegroundColorSpan(Color.parseColor("#06C2C3")),0,dyUserName.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            forWard.movementMethod = LinkMovementMethod.getInstance()//设置后表示可点击
            forWard.setText(spandped)

        }else{
            // Without a poster name, only the post text is shown, with no name prefix.
            forWard.setText(item.dynamicText)
        }
    }

    /**
     * Each call builds a span bound to one topic id. The cast requires the adapter's context to be
     * an Activity, or a click throws a ClassCastException.
     */
    fun getClickableSpan(id: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(p0: View) {
               TopicDetailActivity.launch(mContext as Activity,id)
            }

            override fun updateDrawState(ds: TextPaint) {
                // The superclass call is left out, so ClickableSpan's default link colour and
                // underline are not applied. The tint comes from the separate ForegroundColorSpan.
                ds.isUnderlineText = false

            }
        }
    }

}
