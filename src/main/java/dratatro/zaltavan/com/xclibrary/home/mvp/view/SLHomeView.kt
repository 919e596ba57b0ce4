/*
 * Callbacks through which a presenter hands a home screen its header banner entries and its
 * article list once each has loaded.
 */
package dratatro.zaltavan.com.xclibrary.home.mvp.view

import com.zaltavan.dratatro.dratezo.base.ui.MyView
import dratatro.zaltavan.com.xclibrary.home.mvp.model.XCBannerEntity
import dratatro.zaltavan.com.xclibrary.widget.model.NewArticleEntity

interface SLHomeView : MyView {
    /**
     * 首页头部banner数据
     */
    fun slBannerSuccess(data: List<XCBannerEntity>)

    /**
     * 文章列表
     */
    fun articleSuccess(data: List<NewArticleEntity>)
}
