/*
 * Base list adapter that switches an edit mode and, outside edit mode, turns a long press into a
 * delete popup at the touch point. convert stores the raw screen coordinates of each ACTION_DOWN
 * on the item content in shared fields. The long-click listener later reads those fields, so a
 * touch must come before the long press.
 */
package dratatro.zaltavan.com.xclibrary.collection.adapter

import android.app.Activity
import android.view.MotionEvent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.collection.dialog.XCDeletePop

import dratezo.com.jlibrary.call.JCallBack

abstract class CollectionBaseAdapter<T>(layoutResId: Int, jCallBack: JCallBack)
    : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {

    /**
     * Setting this redraws every row so that the cb_control visibility follows the new mode.
     */
    var openEdit = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var rawX = 0
    var rawY = 0

    init {
        onItemLongClickListener = OnItemLongClickListener { _, _, position ->
            if (!openEdit) {
                jCallBack.baseCall(position)
                XCDeletePop(mContext as Activity, jCallBack).showPopupWindow(rawX, rawY)
            }
            return@OnItemLongClickListener true
        }
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        helper.setGone(R.id.cb_control, openEdit)
        helper.getView<View>(R.id.cdContent).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                rawX = event.rawX.toInt()
                rawY = event.rawY.toInt()
            }
            // Returning false lets the touch continue, so the long-click and click listeners still
            // fire.
            return@setOnTouchListener false
        }
    }
}
