/*
 * Callbacks through which a presenter gives a home screen its header banner entries and a list of
 * XCKnowAllBean items.
 */
package dratatro.zaltavan.com.xclibrary.home.mvp.view

import com.zaltavan.dratatro.dratezo.base.ui.MyView
import dratatro.zaltavan.com.xclibrary.home.mvp.model.XCBannerEntity
import dratatro.zaltavan.com.xclibrary.home.mvp.model.XCKnowAllBean

interface XCHome : MyView {
    /**
     * 首页头部banner数据
     */
    fun XCBannerSuccess(data: List<XCBannerEntity>)

    fun XCSpecialSuccess(data: List<XCKnowAllBean>)

}
