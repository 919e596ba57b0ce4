/*
 * Fetches and shares a group booking through the repository and hands each result to a view passed
 * in per call. Both requests go through RxUtils.applySchedulers with this presenter and the view,
 * then subscribe with an ErrorHandleSubscriber that uses one shared error handler.
 */
package dratatro.zaltavan.com.xclibrary.pintuan.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.model.PinTuanEntity
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.model.PinTuanRepository
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.model.SharePinTuanEntity
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.ui.call.PinTuanView

class PinTuanPresenter(appComponent: AppComponent) : BasePresenter<PinTuanRepository>(appComponent.repositoryManager().createRepository(PinTuanRepository::class.java)) {
    /**
     * Created on first use and then shared by both subscriptions.
     */
    private val mErrorHandler by lazy {
        appComponent.rxErrorHandler()
    }

    fun getPinTuan(groupBookingId: String, mRootView: PinTuanView) {
        mModel.getPinTuan(groupBookingId).compose(RxUtils.applySchedulers(this, mRootView)).subscribe(object : ErrorHandleSubscriber<PinTuanEntity>(mErrorHandler) {
            override fun onNext(t: PinTuanEntity) {
                mRootView.success(t)
            }

            // The super call runs the shared error handler first, and only then is the view told
            // of the failure.
            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView.onError()
            }
        })
    }

    fun sharePinTuan(groupBookingId: String, mRootView: PinTuanView) {
        // There is no onError override, so a failed share reaches only the error handler and the
        // view gets no callback.
        mModel.sharePinTuan(groupBookingId).compose(RxUtils.applySchedulers(this, mRootView)).subscribe(object : ErrorHandleSubscriber<SharePinTuanEntity>(mErrorHandler) {
            override fun onNext(t: SharePinTuanEntity) {
                mRootView.shareSuccess(t)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
