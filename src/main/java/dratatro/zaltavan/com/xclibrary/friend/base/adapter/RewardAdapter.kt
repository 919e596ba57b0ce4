/*
 * Binds each reward entry to an item_reward_list row. It writes admireText into a SuperTextView
 * and picks one of two color schemes from the wherDefault flag.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.RewardListEntity

/**
 * Description :     赞赏列表适配器
 */
class RewardAdapter :
    BaseQuickAdapter<RewardListEntity, BaseViewHolder>(R.layout.item_reward_list) {
    override fun convert(helper: BaseViewHolder, item: RewardListEntity) {

        val tvContext :SuperTextView=helper.getView(R.id.tvContext)

        tvContext.setText(item.admireText.toString())

        // Only a wherDefault of exactly 1 gives the #06C2C3 fill with white text. Any other value,
        // such as 0 or 2, gives the white fill with #06C2C3 text.
        if(item.wherDefault==1){
            tvContext.setSolid(Color.parseColor("#06C2C3"))
            tvContext.setTextColor(Color.parseColor("#FFFFFF"))
        }else{
            tvContext.setSolid(Color.parseColor("#FFFFFF"))
            tvContext.setTextColor(Color.parseColor("#06C2C3"))
        }
    }
}
