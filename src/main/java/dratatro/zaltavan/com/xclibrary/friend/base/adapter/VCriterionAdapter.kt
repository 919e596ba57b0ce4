/*
 * Shows each certification condition of a VCriterionEntity in an item_v_criterion row as a title
 * label plus a Glide-loaded image.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.VCriterionEntity

/**
 * Description :   大V认证标准适配器
 */
class VCriterionAdapter :
    BaseQuickAdapter<VCriterionEntity.CelebrityConditionDOSBean, BaseViewHolder>(R.layout.item_v_criterion) {
    override fun convert(
        helper: BaseViewHolder,
        item: VCriterionEntity.CelebrityConditionDOSBean?
    ) {
        // The item parameter is nullable, so both reads use safe calls and pass null onward
        // instead of raising a null pointer error.
        helper.setText(R.id.tv,item?.titleName)
        Glide.with(this.mContext).load(item?.img).into(helper.getView<ImageView>(R.id.iv))
    }
}
