/*
 * Asks XCHomeRepository for banners and articles, applies RxUtils schedulers bound to this
 * presenter, and routes the results to an SLHomeView through ErrorHandleSubscriber. Each failure
 * first reaches the app-wide RxErrorHandler via super.onError. After that, getSlBanner tells the
 * view, while getArticle finishes the SmartRefreshLayout it was given.
 */
package dratatro.zaltavan.com.xclibrary.home.mvp.presenter

import com.qualatec.commonlibrary.utils.ViewUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.home.mvp.model.XCBannerEntity
import dratatro.zaltavan.com.xclibrary.home.mvp.model.XCHomeRepository
import dratatro.zaltavan.com.xclibrary.home.mvp.view.SLHomeView
import dratatro.zaltavan.com.xclibrary.widget.model.NewArticleEntity

class SLHomePresenter
constructor(appComponent: AppComponent, rootView: SLHomeView) : BasePresenter<XCHomeRepository>(appComponent.repositoryManager().createRepository(XCHomeRepository::class.java)) {
    // The handler is resolved from the AppComponent on first use, when the first subscriber is
    // built, not at construction.
    private val mErrorHandler: RxErrorHandler by lazy {
        appComponent.rxErrorHandler()
    }

    private var mRootView: SLHomeView = rootView

    fun getSlBanner() {
        // This call uses the one-argument applySchedulers, while getArticle also passes mRootView.
        mModel.getSlBanner()
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<List<XCBannerEntity>>(mErrorHandler) {

                    override fun onNext(t: List<XCBannerEntity>) {
                        mRootView.slBannerSuccess(t)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                    }
                })
    }

    // smRL is captured by the subscriber and touched only at the terminal event. An empty list
    // still reaches articleSuccess before completion.
    fun getArticle(lastId: Long?, sort: Int?, smRL: SmartRefreshLayout) {
        mModel.getArticle(lastId, sort)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<List<NewArticleEntity>>(mErrorHandler) {

                    override fun onNext(t: List<NewArticleEntity>) {
                        mRootView.articleSuccess(t)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // onError and onComplete are exclusive in RxJava, so setSmartFinish runs
                        // once per request whether it fails or succeeds. The view gets no onError
                        // call here.
                        ViewUtil.setSmartFinish(smRL)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        ViewUtil.setSmartFinish(smRL)
                    }
                })
    }
}
