/*
 * Fills one row of a fans or follow list with tags, a round avatar, a name and a follow button.
 * The button's label and colours depend on wherFollow. Taps on the button and the avatar are
 * registered as child clicks.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.qualatec.commonlibrary.utils.ImageUtil
import com.qualatec.commonlibrary.utils.ViewUtil

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.view.VTagView
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendFollowEntity

class FansFollowAdapter : BaseQuickAdapter<FriendFollowEntity, BaseViewHolder>(R.layout.fd_item_fans_follow) {
    override fun convert(helper: BaseViewHolder, item: FriendFollowEntity) {
        helper.getView<VTagView>(R.id.vtv).setData(2,arrayListOf(item.isCelebrity, item.isSlVip, item.isXcVip))
        ImageUtil.loadSmallCircleImageNew(item.userImg,helper.getView(R.id.ivUserHead),R.mipmap.icon_mine_userhead)
        helper.setText(R.id.tvUserName,item.userName)
            .addOnClickListener(R.id.tvAddFollow,R.id.ivUserHead)
        val tvAddFollow = helper.getView<SuperTextView>(R.id.tvAddFollow)
        // The button's visibility depends only on whether wherFollow equals 2. Value 2 has no
        // branch below, so for it the text and colours stay as the recycled view last had them.
        ViewUtil.setVGone(tvAddFollow,item.wherFollow != 2)
        // 0 gets a teal "+ 关注" button, 1 gets a grey "已关注", and 3 gets a grey "互相关注". Any other
        // value leaves the button's label and colours unchanged.
        when(item.wherFollow){
            0-> {
                tvAddFollow.setText("+ 关注")
                tvAddFollow.setStrokeColor(Color.parseColor("#06C2C3"))
                tvAddFollow.setTextColor(Color.parseColor("#06C2C3"))
            }
            1-> {
                tvAddFollow.setText("已关注")
                tvAddFollow.setStrokeColor(Color.parseColor("#CCCCCC"))
                tvAddFollow.setTextColor(Color.parseColor("#CCCCCC"))
            }
            3-> {
                tvAddFollow.setText("互相关注")
                tvAddFollow.setStrokeColor(Color.parseColor("#CCCCCC"))
                tvAddFollow.setTextColor(Color.parseColor("#CCCCCC"))
            }
            else -> {
            }
        }


    }

}
