/*
 * Represents a child row under an XCExamFatherEntity and reports SON_TYPE so that the multi-type
 * adapter renders it as a child.
 */
package dratatro.zaltavan.com.xclibrary.collection.mvp.model

import com.chad.library.adapter.base.entity.MultiItemEntity

import dratatro.zaltavan.com.xclibrary.collection.adapter.XCCollectionCxAdapter

class XCExamSonEntity(
    var typeName: String,
    var typeId: Long,
    var questionIdNum: Int
) : MultiItemEntity {

    override fun getItemType(): Int = XCCollectionCxAdapter.SON_TYPE

}
