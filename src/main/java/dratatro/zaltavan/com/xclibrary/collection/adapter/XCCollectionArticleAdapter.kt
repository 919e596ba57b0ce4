/*
 * Binds collected article rows and, when not editing, sends taps to one of three screens chosen by
 * the entry's relationalType. Long presses and checkbox visibility come from the base adapter.
 * This class adds a selection icon on cb_control driven by isSelected. It also registers
 * cb_control as a child click so the host can toggle selection.
 */
package dratatro.zaltavan.com.xclibrary.collection.adapter

import android.app.Activity
import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.utils.StartUtil

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.SLArticleListEntity

import dratezo.com.jlibrary.call.JCallBack

class XCCollectionArticleAdapter(jCallBack: JCallBack) : CollectionBaseAdapter<SLArticleListEntity>(R.layout.xc_item_collection_article, jCallBack) {

    init {
        onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            //跳转
            if (data.size > position) {
                if (!openEdit) {
                    val entity = data[position]
                    if (entity != null) {
                        val relationalType = entity.relationalType
                        val relationId = entity.relationId
                        // Rows missing either the type or the id do nothing, and unknown types
                        // also fall through silently.
                        if (!TextUtils.isEmpty(relationalType) && !TextUtils.isEmpty(relationId)) {
                            // "03" opens a chapter detail using packageId, relationId and sysId
                            // with a fixed "01" argument.
                            when (relationalType) {
                                "01" -> StartUtil.goArticle(mContext as Activity, relationId)
                                "02" -> StartUtil.goDiscover(mContext as Activity, relationId)
                                "03" -> StartUtil.goChapterDetail(mContext as Activity, entity.packageId, entity.relationId, entity.sysId, "01")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: SLArticleListEntity) {
        super.convert(helper, item)
        helper.setText(R.id.tv_title, item.articelTitle)
                .setText(R.id.tvType, item.typeName)
                .setText(R.id.tvDate, item.createDate)
                .setImageResource(R.id.cb_control, if (item.isSelected) R.mipmap.offline_download_cb_sel else R.mipmap.offlinedown_cb_normal)
                .addOnClickListener(R.id.cb_control)
    }

}
