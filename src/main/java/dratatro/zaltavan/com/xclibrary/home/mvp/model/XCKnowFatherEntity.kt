/*
 * Parent row of the expandable knowledge list: it carries position, typeId, typeName and a
 * nullable userRank. It collects XCKnowSonEntity children through AbstractExpandableItem and
 * reports XCKnowLedgeAdapter.FATHER_TYPE both as its item type and as its level.
 */
package dratatro.zaltavan.com.xclibrary.home.mvp.model

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import dratatro.zaltavan.com.xclibrary.home.adapter.XCKnowLedgeAdapter

class XCKnowFatherEntity constructor(var position: Int,var typeId:Long,var typeName:String,var userRank: String?)
    : AbstractExpandableItem<XCKnowSonEntity>(), MultiItemEntity {

    override fun getItemType(): Int {
        return XCKnowLedgeAdapter.FATHER_TYPE
    }

    override fun getLevel(): Int {
        return XCKnowLedgeAdapter.FATHER_TYPE
    }

}
