/*
 * Runs the order request for a correct-coupon screen: the repository supplies the observable,
 * RxUtils.applySchedulers binds it to this presenter and the given view, and the result or failure
 * goes back to that view. The view is passed in on each call, not stored.
 */
package dratatro.zaltavan.com.xclibrary.correct.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.correct.mvp.model.SLCorrectRepository
import dratatro.zaltavan.com.xclibrary.correct.mvp.model.SLOrderInfoEntity
import dratatro.zaltavan.com.xclibrary.correct.mvp.ui.SLCorrectView

class SLCorrectPresenter(appComponent: AppComponent) : BasePresenter<SLCorrectRepository>(appComponent.repositoryManager()
        .createRepository(SLCorrectRepository::class.java)) {
    /**
     * Fetched from the app component on the first getOrder call, when the subscriber is built.
     */
    private val mErrorHandler: RxErrorHandler by lazy {
        appComponent.rxErrorHandler()
    }

    fun getOrder(params: MutableMap<String, String>, mRootView: SLCorrectView) {
        mModel.getOrder(params)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<SLOrderInfoEntity>(mErrorHandler) {
                    override fun onNext(t: SLOrderInfoEntity) {
                        mRootView.getOrderSuccess(t)
                    }

                    override fun onError(t: Throwable) {
                        // Super runs first so RxErrorHandler sees the failure before the view is
                        // told.
                        super.onError(t)
                        mRootView.onError()
                    }
                })
    }

    public override fun onDestroy() {
        super.onDestroy()
    }
}
