/*
 * Binds each grid cell to an image URL or to an empty padding entry: URLs load through Glide with
 * loading and error images, while blank entries stay empty.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.utils.TUtils

import dratatro.zaltavan.com.xclibrary.R

class FriendSayImgAdapter(data: List<String>, layoutID: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutID,data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        val imageView = helper.getView<ImageView>(R.id.ivSAY)
        if (TUtils.isValue(item)) {

            imageView.setImageResource(R.mipmap.fd_icon_rv_say_loading)
            val options = RequestOptions()
                    .placeholder(R.mipmap.fd_icon_rv_say_loading) //设置占位图
                    .error(R.mipmap.fd_icon_rv_say_error) //设置错误图片
            Glide.with(mContext)
                    .load(item + "?imageView2/1/w/200/h/200")
                    .apply(options)
                    .into(imageView)
        }else{
            // Clearing the Glide request and the drawable stops a recycled cell from showing an
            // earlier image in a padding slot.
            Glide.with(mContext).clear(imageView)
            imageView.setImageResource(0)
        }
    }
}
