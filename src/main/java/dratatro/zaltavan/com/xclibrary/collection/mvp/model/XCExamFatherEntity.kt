/*
 * Represents an expandable header row in the collection list whose children are XCExamSonEntity
 * rows.
 */
package dratatro.zaltavan.com.xclibrary.collection.mvp.model

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

import dratatro.zaltavan.com.xclibrary.collection.adapter.XCCollectionCxAdapter

class XCExamFatherEntity(
    var typeName: String,
    var typeId: Long,
    var questionIdNum: Int
) : AbstractExpandableItem<XCExamSonEntity>(), MultiItemEntity {

    override fun getItemType(): Int = XCCollectionCxAdapter.FATHER_TYPE
    /**
     * The level reuses FATHER_TYPE, so the expansion depth follows that constant's value.
     */
    override fun getLevel(): Int = XCCollectionCxAdapter.FATHER_TYPE

}
