/*
 * Binds subject collection rows on top of the base adapter's edit-mode and touch handling. The
 * stage label shows only for status 3, and type "01" picks the first label while any other type
 * picks the second.
 */
package dratatro.zaltavan.com.xclibrary.collection.adapter

import com.chad.library.adapter.base.BaseViewHolder

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.SLSubjectEntity

import dratezo.com.jlibrary.call.JCallBack

class SLSubjectCollectionAdapter(jCallBack: JCallBack) : CollectionBaseAdapter<SLSubjectEntity>(R.layout.xc_item_collection_ss, jCallBack) {

    override fun convert(helper: BaseViewHolder, item: SLSubjectEntity) {
        super.convert(helper, item)
        helper.setText(R.id.tv_title, item.title)
                .setVisible(R.id.tvStage,item.status==3)
                .setText(R.id.tvType,if(item.type=="01") "历年真题" else "专项练习")
    }

}
