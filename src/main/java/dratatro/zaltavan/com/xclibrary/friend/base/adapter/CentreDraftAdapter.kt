/*
 * Shows draft posts, each with the shared user name and avatar, topic-highlighted text and an
 * image grid. The constructor starts loading the avatar as a bitmap; when it arrives, setBitmap
 * stores it and refreshes every row, so convert can draw it. Text comes from TopicStringHelp,
 * which also returns the ranges to colour. Images go into a nested three-column grid whose taps
 * open the image watcher at the tapped position.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.utils.ViewUtil
import com.github.ielse.imagewatcher.ImageWatcherHelper

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.widget.TopicStringHelp
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRvEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicModel

class CentreDraftAdapter : BaseQuickAdapter<FriendSayRvEntity, BaseViewHolder> {
    var userName: String? = null
    var resource: Bitmap? = null
    /**
     * Assigned in the constructor, so it is set before any row can be tapped.
     */
    lateinit var mImageWatcherHelper: ImageWatcherHelper

    constructor(mContext: Context, userName: String?, userImage: String?, mImageWatcherHelper: ImageWatcherHelper)
            : super(R.layout.fd_item_centre_draft) {
        this.userName = userName
        this.mImageWatcherHelper = mImageWatcherHelper
        // The bitmap is loaded into a plain target, not a view, so until it arrives resource stays
        // null and convert leaves ivUserHead untouched.
        Glide.with(mContext)
                .asBitmap()
                .load(userImage)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        this@CentreDraftAdapter.setBitmap(resource)
                    }
                })
    }

    override fun convert(helper: BaseViewHolder, item: FriendSayRvEntity) {
        var topicList = arrayListOf<TopicModel>()
        // topicList goes in empty and is read afterwards for the start and end of each topic to
        // colour.
        var content = TopicStringHelp.getContent(item.text, topicList)
        // A null userName shows as an empty string.
        helper.setText(R.id.tvUserName, userName ?: "")
                .addOnClickListener(R.id.ivDelete)
                .setText(R.id.tvDate, item.issueTime)
        resource?.let {
            helper.setImageBitmap(R.id.ivUserHead, it)
        }

        /**
         *   设置文本内容高亮
         */
        val spannableString = SpannableString(content)
        val tv = helper.getView<View>(R.id.tvContent)
        val color = Color.parseColor("#06C2C3")
        if (topicList.size > 0) {
            for (model in topicList) {
                // Each range is start inclusive, end exclusive; the text is set again on every
                // pass, so the last call shows all spans.
                spannableString.setSpan(ForegroundColorSpan(color), model.start, model.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                (tv as TextView).setText(spannableString)
            }
        } else {
            (tv as TextView).setText(content)
        }
        /* 动态图片 */
        var imgList = item.imageList
        // Each bind installs a new image adapter, so recycled rows never keep the previous post's
        // images.
        showSayImg(imgList, helper.getView<View>(R.id.rvDraft) as RecyclerView)
    }

    /**
     * Refreshes every row, because each visible row needs the avatar redrawn.
     */
    fun setBitmap(resource: Bitmap) {
        this.resource = resource
        notifyDataSetChanged()
    }

    /**
     * Passes true to setVGone when there is at least one image and false for a null or empty list.
     */
    fun showSayImg(imageList: List<String>?, mRecyclerView: RecyclerView) {
        if (imageList != null && imageList.isNotEmpty()) {
            ViewUtil.setRecycler(mContext, mRecyclerView, 3)
            var adapterImg = FriendSayImgAdapter(imageList, R.layout.sl_item_rv_for_friend_say_90)
            mRecyclerView.adapter = adapterImg
            ViewUtil.setVGone(mRecyclerView, true)
            // The whole list is turned into Uris on each tap, so position indexes the same order
            // the grid shows.
            adapterImg.setOnItemClickListener { adapter, view, position ->
                mImageWatcherHelper.show(convert(imageList), position)
            }
        } else {
            ViewUtil.setVGone(mRecyclerView, false)
        }
    }

    /**
     * Parses each string in order, keeping positions aligned with the grid; unrelated to the
     * row-binding convert.
     */
    private fun convert(imageList: List<String>): List<Uri> {
        var listUri = arrayListOf<Uri>()
        imageList.forEach {
            val parse = Uri.parse(it)
            listUri.add(parse)
        }
        return listUri
    }
}
