package dratatro.zaltavan.com.xclibrary.zhenti.mvp.model

/**
 *描述：试题卡片筛选Event
 */

class XCZhenTiP2AEvent (var area:String,var year:String)
