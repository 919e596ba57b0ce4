/*
 * Shows one SLCouponEntity in a dialog that only the close icon dismisses, because init turns off
 * outside touches and the back key. onCreateView copies the entity's two titles and two amounts
 * into the layout as they are.
 */
package dratatro.zaltavan.com.xclibrary.course.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.flyco.dialog.widget.base.BaseDialog

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCouponEntity

/**
 * @描述 优惠券弹窗
 *
 **/
class SLCouponFreeDialog(mContent: Context, var data: SLCouponEntity) : BaseDialog<SLCouponFreeDialog>(mContent) {

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun setUiBeforShow() {
        widthScale(0.88f)
    }

    override fun onCreateView(): View {
        val view = layoutInflater.inflate(R.layout.sl_dialog_coupon_free, null, false)

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvBottom = view.findViewById<TextView>(R.id.tvBottom)
        val tvMin = view.findViewById<TextView>(R.id.tvMinPrice)
        val tvMax = view.findViewById<TextView>(R.id.tvMaxPrice)
        view.findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        tvTitle.text = data.topTitle
        tvBottom.text = data.belowTitle
        tvMin.text = data.subtractNum
        // subtractNum goes into tvMinPrice unformatted, while fullNum is wrapped in text, so
        // fullNum "100" renders "·满100可用".
        tvMax.text = "·满${data.fullNum}可用"
        return view
    }
}
