/*
 * Binds each celebrity rank entry to an item_v_rank row: score, shown rank and user name as text,
 * the avatar through Glide, and three flags into a VTagView.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.view.VTagView
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.VrankEntity

class VRankAdapter :
    BaseQuickAdapter<VrankEntity.CelebrityRankVOListBean, BaseViewHolder>(R.layout.item_v_rank) {
    override fun convert(helper: BaseViewHolder, item: VrankEntity.CelebrityRankVOListBean) {
        // The rank shown is the holder's layout position plus 3, so position 0 reads "3" and
        // position 5 reads "8".
        helper
            .setText(R.id.tvYXL,item.score.toString())
            .setText(R.id.tvRankNum,(helper.layoutPosition+3).toString())
            .setText(R.id.tvUserName,item.userName.toString())

        // The default user head image is both the placeholder and the error image.
        val requestOptions = RequestOptions()
            .placeholder(R.mipmap.icon_mine_userhead)
            .error(R.mipmap.icon_mine_userhead)

        Glide
            .with(this.mContext)
            .load(item.userImg)
            .apply(requestOptions)
            .into(helper
            .getView<ImageView>(R.id.ivUserHead))

        // The three flags are passed in the order isCelebrity, isSlVip, isXcVip.
        helper.getView<VTagView>(R.id.vtv).setData(2,
            arrayListOf(item.isCelebrity,item.isSlVip,item.isXcVip)
        )
    }
}
