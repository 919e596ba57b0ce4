/*
 * Child row of the same list: a plain MultiItemEntity with no sub items, so it cannot expand,
 * reporting XCKnowLedgeAdapter.SON_TYPE. Unlike the parent's, its userRank is non-null.
 */
package dratatro.zaltavan.com.xclibrary.home.mvp.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import dratatro.zaltavan.com.xclibrary.home.adapter.XCKnowLedgeAdapter

class XCKnowSonEntity :MultiItemEntity {
    var typeId:Long
    var typeName:String
    var userRank: String

    constructor(typeId:Long, typeName:String,userRank:String) {
        this.typeId = typeId
        this.typeName = typeName
        this.userRank = userRank
    }

    override fun getItemType(): Int {
        return XCKnowLedgeAdapter.SON_TYPE
    }

}
