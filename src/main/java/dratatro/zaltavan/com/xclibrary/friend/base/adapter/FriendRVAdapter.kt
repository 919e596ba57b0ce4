/*
 * Binds each FriendSayRvEntity into one feed row: author header, follow and share state, counters,
 * post text and images. convert does all the binding and restyles or resets each view on every
 * call, because rows are recycled. It branches first on dyOrAn and then on whetherToForward to
 * choose between the author's text, a forwarded block or both. Post text goes through
 * TopicStringHelp.getContent, whose TopicModel ranges get a clickable span from getClickableSpan
 * plus a colour span. showSayImg fills a nested three-column FriendSayImgAdapter grid whose taps
 * open mImageWatcherHelper or the detail screen.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.adapter

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.qualatec.commonlibrary.utils.ImageUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.lljjcoder.style.citylist.Toast.ToastUtils

import java.util.ArrayList

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.pop.FdReportPop
import dratatro.zaltavan.com.xclibrary.friend.base.view.ExpandableTextView
import dratatro.zaltavan.com.xclibrary.friend.base.view.VTagView
import dratatro.zaltavan.com.xclibrary.friend.base.widget.TopicStringHelp
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRvEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicModel
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.FriendDynamicActivity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.TopicDetailActivity

/**
 * One image watcher is shared by every row; it is used only from the image-grid click handler
 * built in showSayImg.
 */
class FriendRVAdapter(var mImageWatcherHelper: ImageWatcherHelper) : BaseQuickAdapter<FriendSayRvEntity, BaseViewHolder>(R.layout.fd_item_friend_for_rv) {

    override fun convert(helper: BaseViewHolder, item: FriendSayRvEntity) {


        helper.getView<VTagView>(R.id.vtv).setData(2, arrayListOf(item.isCelebrity,item.isSlVip,item.isXcVip))
        //用户头像
        ImageUtil.setFdUserImg(mContext, item.userImg, helper.getView(R.id.ivUserHead))
        helper.setText(R.id.tvUserName, item.userName)
                .setText(R.id.tvDate, item.issueTime)


        // The avatar tap reacts only when userId has no value, and then it tells the user the post
        // was deleted; with a userId it does nothing here.
        helper.getView<ImageView>(R.id.ivUserHead).setOnClickListener {
            if (!TUtils.isValue(item.userId))
            {
                ToastUtils.showLongToast(mContext, "该动态已被删除!")
            }
        }

        val tvUserSay = helper.getView<ExpandableTextView>(R.id.tvUserSay)
        val tvOtherSay = helper.getView<ExpandableTextView>(R.id.tvOtherSay)

        // Hidden on every bind so a recycled row never keeps a forwarded line from an earlier
        // item; only the dyOrAn 1 forwarded branch below shows it again.
        tvOtherSay.visibility = View.GONE

        // Tapping the author's text opens the detail screen with the whole entity rather than an
        // id.
        tvUserSay.setOnClickListener { FriendDynamicActivity.launch((mContext as Activity),item) }


        // The flag is true only for non-forwarded posts; showSayImg may toggle the same view again
        // depending on whether the image list is empty.
        ViewUtil.setVGone(helper.getView(R.id.rvUserSay),item.whetherToForward == 0)

        val tvAddFollow = helper.getView<SuperTextView>(R.id.tvAddFollow)
        // The button is toggled with a flag that is false only for wherFollow 2; for that value
        // the report icon and view count are used instead (see the wherFollow check further down).
        ViewUtil.setVGone(tvAddFollow, item.wherFollow != 2)

        // 0 is styled as a teal "follow" prompt, while 1 (following) and 3 (mutual) share the grey
        // style and differ only in text.
        when (item.wherFollow) {
            0 -> {
                tvAddFollow.text = "+ 关注"
                tvAddFollow.setStrokeColor(Color.parseColor("#06C2C3"))
                tvAddFollow.setTextColor(Color.parseColor("#06C2C3"))
            }
            1 -> {
                tvAddFollow.text = "已关注"
                tvAddFollow.setStrokeColor(Color.parseColor("#CCCCCC"))
                tvAddFollow.setTextColor(Color.parseColor("#CCCCCC"))
            }
            3 -> {
                tvAddFollow.text = "互相关注"
                tvAddFollow.setStrokeColor(Color.parseColor("#CCCCCC"))
                tvAddFollow.setTextColor(Color.parseColor("#CCCCCC"))
            }
        }


        // Sharing is disabled when the id that would be shared is not positive: dynamicId for an
        // original post, foDynamicId for a forwarded one; e.g. whetherToForward 1 with foDynamicId
        // 0 greys out the share button.
        if (item.whetherToForward == 0 && item.dynamicId <= 0) {
            helper.getView<ImageView>(R.id.ivFdShare).setImageResource(R.mipmap.fd_icon_share_not)
            helper.setEnabled(R.id.llFdShare, false).setTextColor(R.id.tvFdShare, Color.parseColor("#CCCCCC"))
        } else if (item.whetherToForward == 1 && item.foDynamicId <= 0) {
            helper.getView<ImageView>(R.id.ivFdShare).setImageResource(R.mipmap.fd_icon_share_not)
            helper.setEnabled(R.id.llFdShare, false).setTextColor(R.id.tvFdShare, Color.parseColor("#CCCCCC"))
        } else {
            helper.getView<ImageView>(R.id.ivFdShare).setImageResource(R.mipmap.fd_icon_share_normal)
            helper.setEnabled(R.id.llFdShare, true).setTextColor(R.id.tvFdShare, Color.parseColor("#999999"))
        }

        // The like icon and like count colour are both driven by isLike, so they always change
        // together.
        helper.setText(R.id.tvFdLikes, item.likeNum.toString())
                .setText(R.id.tvFdMsg, item.commentNum.toString())
                .setText(R.id.tvFdShare, item.forwardNum.toString())
                .setImageResource(R.id.ivFdLikes, if (item.isLike) R.mipmap.fd_icon_likes_selected else R.mipmap.fd_icon_likes_normal)
                .setTextColor(R.id.tvFdLikes, if (item.isLike) Color.parseColor("#06C2C3") else Color.parseColor("#999999"))


        // BaseViewHolder.setGone(id, true) makes a view visible and false sets it to GONE, so
        // wherFollow 2 shows the view count and hides the report icon, and every other value does
        // the reverse.
        if (item.wherFollow == 2) {
            helper.setGone(R.id.ivReport, false).setGone(R.id.llFdLookNum, true).setText(R.id.tvFdLookNum, item.lookNum.toString())
        } else {
            helper.setGone(R.id.ivReport, true).setGone(R.id.llFdLookNum, false)
        }
        //举报动态
        helper.getView<View>(R.id.ivReport).setOnClickListener { v ->
            FdReportPop(mContext as Activity, item.dynamicId).showPopupWindow(v)
        }


        val text = item.text//说说文字
        //当前的是动态
        if (item.dyOrAn == 0) {
            // For a dynamic the author's own text always goes through setTopic, whether or not the
            // post is forwarded.
            setTopic(text, tvUserSay);

            // The forwarded frame is toggled with a flag that is true only when whetherToForward
            // is 1.
            ViewUtil.setVGone(helper.getView(R.id.flForward), item.whetherToForward == 1)
            if (item.whetherToForward == 0) {


                // An original post shows its images in the author's grid using the item layout
                // sl_item_rv_for_friend_say_90.
                showSayImg(item, item.imageList, helper.getView<View>(R.id.rvUserSay) as RecyclerView, R.layout.sl_item_rv_for_friend_say_90)

            } else if (item.whetherToForward == 1) {


                // getContent fills this list with topic ranges whose offsets refer to the string
                // it returns, so spans are always applied to that returned string.
                val list = ArrayList<TopicModel>()
                val tvForward = helper.getView<View>(R.id.tvForward) as TextView
                // The "@name:" prefix is added only when both the forwarded user's name and id
                // have values; otherwise the forwarded text is shown without it.
                if (TUtils.isValue(item.foUserName) && TUtils.isValue(item.foUserId)) {
                    val s = "@" + item.foUserName
                    val s1 = TopicStringHelp.getContent(s + ":" + item.textTwo, list)
                    val sp = SpannableString(s1)

                    // This span covers just the "@name" characters, and updateDrawState clears the
                    // default underline a ClickableSpan would draw.
                    sp.setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                            TUtils.isValue(item.foUserId)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }
                    }, 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvForward.text = sp
                    sp.setSpan(ForegroundColorSpan(Color.parseColor("#06C2C3")), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // A ClickableSpan only receives taps when the TextView has LinkMovementMethod
                    // set.
                    tvForward.setMovementMethod(LinkMovementMethod.getInstance())
                    tvForward.text = sp
                    // Each topic range gets both a clickable span that opens that topic and a teal
                    // colour span over the same start and end.
                    if (list.size > 0) {
                        for (model in list) {
                            sp.setSpan(getClickableSpan(model.id), model.start, model.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            tvForward.text = sp
                            sp.setSpan(ForegroundColorSpan(Color.parseColor("#06C2C3")), model!!.start, model.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            tvForward.text = sp
                        }
                    }
                } else {
                    // Without a forwarded user the text is parsed as is; a SpannableString is
                    // built only when topics were found.
                    val s1 = TopicStringHelp.getContent(item.textTwo, list)
                    if (list.size > 0) {
                        val sp = SpannableString(s1)
                        for (model in list) {
                            sp.setSpan(getClickableSpan(model.id), model.start, model.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            tvForward.text = sp
                            sp.setSpan(ForegroundColorSpan(Color.parseColor("#06C2C3")), model!!.start, model.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            tvForward.text = sp
                        }
                    } else {
                        tvForward.text = s1
                    }
                }

                // The forwarded post's images go into the separate forwarded grid with the layout
                // sl_item_rv_for_friend_say_84.
                showSayImg(item, item.imageList, helper.getView<View>(R.id.rvForward) as RecyclerView, R.layout.sl_item_rv_for_friend_say_84)

            }

        } else if (item.dyOrAn == 1) {

            // For dyOrAn 1 the forwarded frame is always toggled with true, whatever
            // whetherToForward is.
            ViewUtil.setVGone(helper.getView(R.id.flForward), true)
            // A question, rendered as HTML, takes precedence; textTwo is used only when both
            // forwarded name and id are empty; in every other case tvForward is blanked so
            // recycled text is not left behind.
            if (TUtils.isValue(item.question)) {
                ViewUtil.setHtml(mContext as Activity, item.question, helper.getView(R.id.tvForward))
            } else if (!TUtils.isValue(item.foUserName) && !TUtils.isValue(item.foUserId)) {
                helper.setText(R.id.tvForward, item.textTwo)
            } else {
                helper.setText(R.id.tvForward, "")
            }


            if (item.whetherToForward == 0) {
                setTopic(text, tvUserSay);
            } else if (item.whetherToForward == 1) {

                // Here the forwarded user goes into tvOtherSay instead of tvForward, and tapping
                // "@name" opens the forwarded dynamic by foDynamicId with 0L.
                if (TUtils.isValue(item.foUserName) && TUtils.isValue(item.foUserId)) {
                    tvOtherSay.visibility = View.VISIBLE
                    val s = "@" + item.foUserName
                    val sp = SpannableString(s + ":" + item.textTwo)

                    sp.setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                            FriendDynamicActivity.launch((mContext as Activity),item.foDynamicId,0L)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }
                    }, 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The text is set again after the colour span is added, so the view holds the
                    // version with both spans.
                    tvOtherSay.setOriginalText(sp)
                    sp.setSpan(ForegroundColorSpan(Color.parseColor("#06C2C3")), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvOtherSay.setMovementMethod(LinkMovementMethod.getInstance())
                    tvOtherSay.setOriginalText(sp)

                }
                // The author's text is still set for a forwarded item, so both tvOtherSay and
                // tvUserSay can show.
                setTopic(text, tvUserSay)


            }

        }
        // Taps on these child views go to the adapter's item-child click listener instead of being
        // handled in this method.
        helper.addOnClickListener(R.id.tvAddFollow, R.id.llFdLikes, R.id.llFdShare, R.id.flForward,R.id.tvForward,R.id.llFdMsg)
    }

    /**
     * Empty text toggles the view with false; otherwise topic ranges from getContent get clickable
     * and colour spans, and plain text is set when none were found.
     */
    fun setTopic(text: String, tvUserSay: ExpandableTextView) {
        val list = ArrayList<TopicModel>()
        if (TUtils.isValue(text)) {
            ViewUtil.setVGone(tvUserSay, true)
            val s1 = TopicStringHelp.getContent(text, list)
            if (list.size > 0) {
                val sp = SpannableString(s1)
                // setOriginalText is called again after each span is added, so the view ends up
                // holding the string with every span.
                for (model in list) {
                    sp.setSpan(getClickableSpan(model.id), model.start, model.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvUserSay.setOriginalText(sp)
                    sp.setSpan(ForegroundColorSpan(Color.parseColor("#06C2C3")), model!!.start, model.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvUserSay.setOriginalText(sp)
                }
            } else {
                tvUserSay.setOriginalText(s1)
            }
        } else {
            ViewUtil.setVGone(tvUserSay, false)
        }
    }

    //图片显示
    fun showSayImg(data: FriendSayRvEntity, t: List<String>?, mRecyclerView: RecyclerView, layoutId: Int) {

        // A null or empty list toggles the grid with false and attaches no adapter or click
        // handler.
        if (t == null || t.isEmpty())
        {
            ViewUtil.setVGone(mRecyclerView, false)
        }else
        {

            // The entity's list is copied so that padding does not change item.imageList.
            val imageList = mutableListOf<String>()
            imageList.addAll(t)
            //补齐数量
            val remainder = imageList.size % 3
            // Pads the copy to a multiple of 3 with empty strings so the last row is full, e.g. 4
            // images leave remainder 1, so 2 blanks are added and the grid has 6 cells.
            if (remainder != 0) {
                val padCount = 3 - remainder
                for (i in 1..padCount) {
                    imageList.add("")
                }
            }
            // Both the grid setup and the new FriendSayImgAdapter are rebuilt on every bind.
            ViewUtil.setRecycler(mContext, mRecyclerView, 3)
            val friendSayImgAdapter = FriendSayImgAdapter(imageList, layoutId)
            mRecyclerView.adapter = friendSayImgAdapter
            ViewUtil.setVGone(mRecyclerView, true)
            if (mImageWatcherHelper != null) {
                // Blanks are only appended at the end, so a real image's position in the padded
                // list equals its index in the Uri list from convert(), which drops the blanks.
                friendSayImgAdapter.setOnItemClickListener { adapter, view, position ->
                    if (TUtils.isValue(friendSayImgAdapter.data[position])) {
                        mImageWatcherHelper?.show(imageList.convert(), position)
                    } else {
                        //跳向动态详情
                        if (data.whetherToForward == 0) {
                            // Tapping a blank cell opens the detail screen: by entity for an
                            // original post, or by foDynamicId with 0L for a forwarded one.
                            FriendDynamicActivity.launch((mContext as Activity),data)
                        }else{
                            FriendDynamicActivity.launch((mContext as Activity),data.foDynamicId,0L)
                        }
                    }
                }
            }


        }
    }

    //list对象数组中对象属性转换
    private fun List<String>.convert(): List<Uri> {
        // Only entries with a value are parsed into Uri, so the result can be shorter than the
        // receiver but keeps its order.
        val list: MutableList<Uri> = mutableListOf()
        this.forEach { t ->
            if (TUtils.isValue(t)) {
                list.add(Uri.parse(t))
            }
        }
        return list
    }
    /**
     * Each call builds a new span bound to one topic id that opens TopicDetailActivity and draws
     * no underline.
     */
    fun getClickableSpan(id:String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                TopicDetailActivity.launch((mContext as Activity), id)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
    }
}
