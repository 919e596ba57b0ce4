/*
 * Loads special types and banners from XCHomeRepository and pushes them to the XCHome view.
 * getSpecial reports a failure both to the shared RxErrorHandler and to the view. getBanner drops
 * failures entirely. The two requests share no state, so callers may start them in either order.
 */
package dratatro.zaltavan.com.xclibrary.home.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.home.mvp.model.XCBannerEntity
import dratatro.zaltavan.com.xclibrary.home.mvp.model.XCHomeRepository
import dratatro.zaltavan.com.xclibrary.home.mvp.model.XCKnowAllBean
import dratatro.zaltavan.com.xclibrary.home.mvp.view.XCHome

class XCHomePresenter
constructor(appComponent: AppComponent, rootView: XCHome) : BasePresenter<XCHomeRepository>(appComponent.repositoryManager().createRepository(XCHomeRepository::class.java)) {
    private val mErrorHandler: RxErrorHandler by lazy {
        appComponent.rxErrorHandler()
    }

    private var mRootView: XCHome = rootView


    fun getSpecial() {
        mModel.getSpecial()
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<List<XCKnowAllBean>>(mErrorHandler) {

                    override fun onNext(t: List<XCKnowAllBean>) {
                        mRootView.XCSpecialSuccess(t)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                    }
                })
    }

    fun getBanner() {
        mModel.getBanner()
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<List<XCBannerEntity>>(mErrorHandler) {

                    override fun onNext(t: List<XCBannerEntity>) {
                        mRootView.XCBannerSuccess(t)
                    }

                    // banner failures are ignored silently
                    override fun onError(t: Throwable) {
                    }
                })
    }


}
