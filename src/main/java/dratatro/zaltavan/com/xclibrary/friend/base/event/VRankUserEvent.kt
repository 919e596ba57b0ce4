/*
 * Pairs a mutable index with a CelebrityRankVOBean entry and holds data only.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.event

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.VrankEntity

class VRankUserEvent(
    var index:Int,
    var entity: VrankEntity.CelebrityRankVOBean)
