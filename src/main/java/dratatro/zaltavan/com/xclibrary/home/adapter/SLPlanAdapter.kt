/*
 * Binds SLPlanItemEntity rows for a plan list in one of two modes, chosen by isMyPlan. In the
 * user's own list, tvStage shows progress and tvVip marks paid plans. In the general list the two
 * views swap roles: tvStage shows the charge type and tvVip shows participation. Name, participant
 * count and cover image are bound the same way in both modes.
 */
package dratatro.zaltavan.com.xclibrary.home.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.utils.TUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.home.mvp.model.SLPlanItemEntity

class SLPlanAdapter() :BaseQuickAdapter<SLPlanItemEntity, BaseViewHolder>(R.layout.sl_item_home_plan) {

    /**
     * It defaults to false, so the no-argument constructor gives the general-list mode.
     */
    var isMyPlan:Boolean = false

    constructor(isMyPlan: Boolean) : this() {
        this.isMyPlan = isMyPlan
    }

    override fun convert(helper: BaseViewHolder, item: SLPlanItemEntity) {
        var tvStage = helper.getView<TextView>(R.id.tvStage)
        // This starts as the label for status 2; status 1 replaces it, and any other status blanks
        // it, so status 3 shows nothing.
        var stageTxt = "已完成"
        if (isMyPlan) {
            if (item.status == 1) {
                stageTxt = "待完成"
                tvStage.setTextColor(Color.parseColor("#06C2C3"))
            } else if(item.status == 2) {
                tvStage.setTextColor(Color.parseColor("#131319"))
            } else {
                stageTxt = ""
            }
            helper.setVisible(R.id.tvVip,item.chargeType == 2)
                  .setText(R.id.tvVip,"VIP")
                  .setText(R.id.tvPlanDetail,item.brief)
            tvStage.text = stageTxt
        } else {
            if (item.status == 1){
                stageTxt = "已参与"
            } else if (item.status == 2) {
            } else {
                stageTxt = ""
            }
            // chargeType 2 labels the plan VIP and gets one color; any other value shows 免费 in the
            // other color.
            tvStage.setTextColor(if (item.chargeType == 2) Color.parseColor("#06C2C3") else Color.parseColor("#00A9FF"))
            tvStage.setText(if (item.chargeType == 2) "VIP" else "免费")
            // tvVip is reused for the participation text and is shown only when TUtils.isValue
            // accepts that text.
            helper.setVisible(R.id.tvVip,TUtils.isValue(stageTxt)).setText(R.id.tvVip,stageTxt).setText(R.id.tvPlanDetail,item.brief)
        }
        helper.setText(R.id.tvPlanName,item.planName)
                .setText(R.id.tvPlanUser,item.count.toString()+" 人已参与")

        // The same default icon covers both the loading period and a failed image load.
        val options = RequestOptions()
            .placeholder(R.mipmap.icon_course_default)//图片加载出来前，显示的图片
            .error(R.mipmap.icon_course_default) //图片加载失败后，显示的图片
        Glide.with(mContext).load(item.planImg).apply(options).into(helper.getView<ImageView>(R.id.ivPlan))
    }



}
