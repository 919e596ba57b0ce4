/*
 * Binds course rows: cover image, title, brief, study count and price area. Tapping a row opens
 * SLCourseActivity with its packageId and whether isDiscount is 1, and both constructors register
 * the same handler. The price area depends on chargeType. getCourseTypeString fills the main price
 * text and toggles the currency tag, while convert decides whether the old price and the VIP badge
 * show.
 */
package dratatro.zaltavan.com.xclibrary.course.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.widget.FormatUtil

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCourseListEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity

class SLCourseAdapter : BaseQuickAdapter<SLCourseListEntity, BaseViewHolder> {
    constructor() : super(R.layout.sl_item_course_list){
        setOnItemClickListener { adapter, view, position ->
            if (data.size > position) {
                // mContext is cast to Activity, so the list must live in a view whose context is
                // an Activity.
                SLCourseActivity.launch(mContext as Activity, data[position].packageId,data[position].isDiscount==1)
            }
        }
    }
    constructor(data: List<SLCourseListEntity>) : super(R.layout.sl_item_course_list, data){
        setOnItemClickListener { adapter, view, position ->
            if (this.data.size > position) {
                SLCourseActivity.launch(mContext as Activity, this.data[position].packageId,this.data[position].isDiscount==1)
            }
        }
    }
    override fun convert(helper: BaseViewHolder, item: SLCourseListEntity) {
        val options = RequestOptions().placeholder(R.mipmap.icon_course_default).error(R.mipmap.icon_course_default)

        Glide.with(mContext).load(item.getSmallImageUrl()).apply(options).into(helper.getView<ImageView>(R.id.ivCourse))


        val tvMoneyTag = helper.getView<TextView>(R.id.tvMoneyTag)
        helper.setText(R.id.tvTitle, item.courseName)
                .setText(R.id.tvBrief, FormatUtil.cleanRandom(item.brief))
                .setText(R.id.tvOldPrice, "${ if (item.price != item.vipPrice) item.price else item.originalPrice }")
                .setText(R.id.tvStudyNum, "${item.studyNumber} 人已学习")
                .setText(R.id.tvVipPrice, getCourseTypeString(item, tvMoneyTag))
                .setText(R.id.tvStage, item.courseTag)
                .setGone(R.id.tvStage,TUtils.isValue(item.courseTag))
                .setGone(R.id.tvDiscount,item.isDiscount==1)
                .setGone(R.id.tvPinTuan,item.whereGroupBooking==1)
                .setGone(R.id.llOldPrice,
                        "02"==item.chargeType&&(item.price != item.vipPrice||
                                item.price == item.vipPrice && item.price != item.originalPrice))
                .setGone(R.id.tvVip,"02"==item.chargeType&&item.price!=item.vipPrice)


                .addOnClickListener()
    }


    private fun getCourseTypeString(resultBean: SLCourseListEntity, tvMoneyTag: TextView): String {
        var courseType = ""
        // A chargeType other than "00", "01" or "02" returns an empty string and leaves the tag's
        // visibility as the recycled view had it.
        if ("00" == resultBean.chargeType) {
            tvMoneyTag.setVisibility(View.GONE)
            courseType = "免费"
        } else if ("01" == resultBean.chargeType) {
            tvMoneyTag.setVisibility(View.GONE)
            courseType = "VIP专享"
        } else if ("02" == resultBean.chargeType) {
            courseType = resultBean.vipPrice.toString() + ""
            tvMoneyTag.setVisibility(View.VISIBLE)
        }
        return courseType
    }
}
