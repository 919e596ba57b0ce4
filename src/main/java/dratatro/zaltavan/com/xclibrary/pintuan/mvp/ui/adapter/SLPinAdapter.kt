/*
 * Shows course packages as group-buying cards and opens SLCourseActivity for the tapped package.
 * The click listener is set once in init and reads the adapter's data list at click time, so it
 * follows later list replacements.
 */
package dratatro.zaltavan.com.xclibrary.pintuan.mvp.ui.adapter

import android.app.Activity
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCourseListEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity

class SLPinAdapter : BaseQuickAdapter<SLCourseListEntity, BaseViewHolder>(R.layout.item_sl_pin){

    init {
        this.setOnItemClickListener { _, _, position ->
            if (data.size > position){
                // mContext must be an Activity or the cast throws; isDiscount becomes true only
                // when it equals 1.
                SLCourseActivity.launch(mContext as Activity,data[position].packageId,data[position].isDiscount==1)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: SLCourseListEntity) {
        helper.setGone(R.id.tvPinTuan,true)
        val ivFengMian = helper.getView<ImageView>(R.id.ivFengMian)
        val tvCourse = helper.getView<TextView>(R.id.tvCourse)
        val tvPinPrice = helper.getView<TextView>(R.id.tvPinPrice)
        val tvOriginalPrice = helper.getView<TextView>(R.id.tvOriginalPrice)
        Glide.with(mContext).load(item.smallImageUrl).into(ivFengMian)
        tvCourse.text = item.courseName
        tvPinPrice.text = item.groupBookingPrice
        // Only the original price gets the ￥ prefix and a strike-through; OR-ing the flag keeps
        // the view's other paint flags, so price "99" shows as a crossed-out ￥99.
        tvOriginalPrice.text = "￥" + item.price
        tvOriginalPrice.paintFlags = tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
