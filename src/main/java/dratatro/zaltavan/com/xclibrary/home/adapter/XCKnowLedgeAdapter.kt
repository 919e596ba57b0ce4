/*
 * Drives a two-level expandable list of knowledge categories. Father rows may carry subItems,
 * which the base adapter inserts or removes below them, and son rows are leaves. Each father
 * rotates an arrow to match its expanded state and picks an icon by its position. Tapping a father
 * with no children, or any son, goes through goXCSpecialActivity, which opens that category or
 * sends a logged-out user to login. Item types are registered in init, before any row is bound.
 */
package dratatro.zaltavan.com.xclibrary.home.adapter

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.animation.BounceInterpolator

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.TUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.home.mvp.model.XCKnowFatherEntity
import dratatro.zaltavan.com.xclibrary.home.mvp.model.XCKnowSonEntity
import dratatro.zaltavan.com.xclibrary.special.mvp.ui.activity.XCSpecialActivity

class XCKnowLedgeAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * These values must match the itemType the entities report, because convert switches on
     * helper.itemViewType and init maps each value to its layout.
     */
    companion object {
        val FATHER_TYPE = 1
        val SON_TYPE = 2
    }

    var imgRes:IntArray = intArrayOf(R.mipmap.xc_icon_special_type_1,
                                     R.mipmap.xc_icon_special_type_2,
                                     R.mipmap.xc_icon_special_type_3,
                                     R.mipmap.xc_icon_special_type_4,
                                     R.mipmap.xc_icon_special_type_5)

    init {
        addItemType(FATHER_TYPE,R.layout.xc_item_knowledhe_father)
        addItemType(SON_TYPE,R.layout.xc_item_knowledhe_son)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when(helper.itemViewType) {
            FATHER_TYPE -> {
                // A new animator is made on every bind. Expanded rows turn the arrow from 0 to 180
                // degrees, and collapsed rows call reverse, which plays from 180 back to 0.
                var animator = (ObjectAnimator.ofFloat(helper.getView(R.id.iv_open_tag),"rotation",0f,180f)).setDuration(300)
                animator.interpolator = BounceInterpolator()//设置回弹效果
                item as XCKnowFatherEntity
                // The rank label is shown or removed according to TUtils.isValue on userRank, and
                // its text is the rank's string form.
                helper.setText(R.id.tv_know_name,item.typeName)
                    .setVisible(R.id.iv_open_tag,item.subItems != null)
                    .setGone(R.id.tv_state_type,TUtils.isValue(item.userRank))
                    .setText(R.id.tv_state_type,item.userRank.toString())
                // Only the first five fathers get an icon: position 4 uses the last entry, and
                // position 5 or more gets the layout default again, since the row may be recycled.
                if (item.position+1 <= imgRes.size) {
                    helper.setImageResource(R.id.iv_know_type,imgRes[item.position])
                } else {
                    helper.setImageResource(R.id.iv_know_type,R.mipmap.xc_icon_special_type_1)
                }
                if (item.isExpanded) {
                    animator.start()
                } else {
                    animator.reverse()
                }

                helper.itemView.setOnClickListener { //当没有孩子节点的时候的处理
                    if (item.subItems == null) {
                        goXCSpecialActivity(item.typeId,item.typeName)
                    } else {
                        // adapterPosition is read when the tap happens, not when the row is bound,
                        // so it stays correct after earlier expansions shift rows.
                        val pos = helper.adapterPosition
                        if (item.isExpanded) {
                            // The base adapter's collapse and expand remove or insert this
                            // father's subItems directly after pos.
                            collapse(pos)
                        } else {
                            expand(pos)
                        }
                    }
                }
            }

            SON_TYPE -> {
                // Sons have no children, so a tap always goes straight to the category.
                item as XCKnowSonEntity
                helper.setText(R.id.tv_know_name,item.typeName)
                    .setGone(R.id.tv_state_type,TUtils.isValue(item.userRank))
                    .setText(R.id.tv_state_type,item.userRank)
                helper.itemView.setOnClickListener {
                    goXCSpecialActivity(item.typeId,item.typeName)
                }
            }
        }
    }

    /**
     * Every leaf tap ends here. mContext must be an Activity for the launch cast, and a user who
     * is not logged in is sent to login without the category being opened.
     */
    fun goXCSpecialActivity(typeId:Long,name:String) {
        if (BaseApplication.isLogin()) {
            XCSpecialActivity.launch((mContext as Activity),typeId,name)
        } else {
            StartUtil.goLogin(mContext)
        }
    }

}
