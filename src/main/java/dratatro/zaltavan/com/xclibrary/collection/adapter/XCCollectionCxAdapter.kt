/*
 * Shows a two-level expandable list of question categories. Father rows can expand into son rows,
 * and each row reports its typeId through the JCallBack. A father row without subItems jumps
 * straight away when llGoSon is tapped; otherwise that tap expands or collapses it. A tap anywhere
 * else on a father row always calls goDetail. A jump from a father whose typeId is -1 is gated by
 * a stored VIP flag.
 */
package dratatro.zaltavan.com.xclibrary.collection.adapter

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.BounceInterpolator

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.qualatec.commonlibrary.utils.SPUtil

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.XCExamFatherEntity
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.XCExamSonEntity
import dratatro.zaltavan.com.xclibrary.widget.dialog.VipDialog

import dratezo.com.jlibrary.call.JCallBack

class XCCollectionCxAdapter(data: List<MultiItemEntity>, jCallBack: JCallBack) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    var jCallBack: JCallBack? = jCallBack

    /**
     * Item type keys passed to addItemType; every item's type must be one of these for the casts
     * in convert to succeed.
     */
    companion object {
        val FATHER_TYPE = 1
        val SON_TYPE = 2
    }

    init {
        addItemType(FATHER_TYPE, R.layout.xc_item_collection_xc)
        addItemType(SON_TYPE, R.layout.include_collection_content)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            FATHER_TYPE -> {
                // A new animator is built on each bind. Expanded rows rotate the arrow from 0 to
                // 90 degrees, and collapsed rows play it backwards toward 0.
                val objectAnimator = ObjectAnimator.ofFloat(helper.getView<View>(R.id.ivArrow), "rotation", 0f, 90f).setDuration(300)
                objectAnimator.interpolator = BounceInterpolator()
                val fatherEntity = item as XCExamFatherEntity
                helper.setText(R.id.tv_title, fatherEntity.typeName)
                        .setVisible(R.id.ivArrow, fatherEntity.subItems != null)
                        .setText(R.id.tvNum, "${fatherEntity.questionIdNum}道")
                if (fatherEntity.isExpanded) {
                    objectAnimator.start()
                } else {
                    objectAnimator.reverse()
                }
                helper.setOnClickListener(R.id.llGoSon) {
                    if (fatherEntity.subItems == null) {//跳转
                        goDetail(fatherEntity)
                    } else {
                        // Reads the position at click time, not bind time, because expanding or
                        // collapsing earlier rows shifts the later ones.
                        val pos = helper.adapterPosition
                        if (fatherEntity.isExpanded) {
                            collapse(pos)
                        } else {
                            expand(pos)
                        }
                    }
                }

                helper.itemView.setOnClickListener {
                    //跳转
                    goDetail(fatherEntity)
                }
            }
            SON_TYPE -> {
                val sonEntity = item as XCExamSonEntity
                helper.setText(R.id.tv_title, sonEntity.typeName)
                        .setText(R.id.tvNum, "${sonEntity.questionIdNum}道")
                helper.itemView.setOnClickListener {
                    jCallBack?.let {
                        it.baseCall(sonEntity.typeId)
                    }
                }
            }
        }
    }

    fun goDetail(fatherEntity: XCExamFatherEntity) {
        // typeId -1 is forwarded only when the "xc_vip" preference is true, which defaults to
        // false; otherwise a VipDialog with argument 2 opens instead.
        if (fatherEntity.typeId == -1L) {
            if (SPUtil.get(mContext, "xc_vip", false) as Boolean) {
                jCallBack?.let {
                    it.baseCall(fatherEntity.typeId)
                }
            } else {
                VipDialog(mContext, 2).show()
            }
        } else {
            jCallBack?.let {
                it.baseCall(fatherEntity.typeId)
            }
        }
    }
}
