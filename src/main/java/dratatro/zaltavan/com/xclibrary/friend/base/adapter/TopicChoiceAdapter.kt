/*
 * Fills each fd_item_topic_choice row from a TopicChoiceEntity: Glide loads the topic picture, and
 * the name, text, discussion count and read count are set as labels.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicChoiceEntity

class TopicChoiceAdapter :
    BaseQuickAdapter<TopicChoiceEntity, BaseViewHolder>(R.layout.fd_item_topic_choice) {
    override fun convert(helper: BaseViewHolder, item: TopicChoiceEntity) {
        val requestOptions = RequestOptions()
            .placeholder(R.mipmap.fd_icon_rv_say_loading)
            .error(R.mipmap.fd_icon_rv_say_error)
        // Appends the imageView2 query with w 200 and h 200 to item.image, so "a.jpg" is requested
        // as "a.jpg?imageView2/1/w/200/h/200". The placeholder shows while it loads and the error
        // icon shows if the load fails.
        Glide.with(this.mContext)
            .load(item.image+"?imageView2/1/w/${200}/h/${200}")
            .apply(requestOptions)
            .into(helper.getView<ImageView>(R.id.ivSAY))

        helper
            .setText(R.id.tvName, item.topicName)
            .setText(R.id.tvContent, item.text)
            .setText(R.id.tvDiscuss, "讨论 "+item.discussNum)
            .setText(R.id.tvRead, "阅读 "+item.lookNum)
    }
}
