/*
 * Drives the VIP screen by pairing each request method with a view callback. Each method takes an
 * Observable from SLVipRepository and composes RxUtils.applySchedulers with this presenter and the
 * view. It subscribes with an ErrorHandleSubscriber backed by the shared error handler and
 * forwards onNext results to SLVipView. The methods differ on failure: the list request also
 * notifies the view, the gift request only logs, and getMyVip leaves it to the shared handler.
 */
package dratatro.zaltavan.com.xclibrary.vip.mvp.presenter

import android.util.Log

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.vip.mvp.model.SLMyVipEntity
import dratatro.zaltavan.com.xclibrary.vip.mvp.model.SLVipEntity
import dratatro.zaltavan.com.xclibrary.vip.mvp.model.SLVipRepository
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.SLVipView

class SLVipPresenter(appComponent: AppComponent, var mRootView: SLVipView)
    : BasePresenter<SLVipRepository>(appComponent.repositoryManager().createRepository(SLVipRepository::class.java)) {

    /**
     * The lazy delegate defers the rxErrorHandler lookup until the first subscription needs it.
     */
    private val mErrorHandler by lazy { appComponent.rxErrorHandler() }//处理网络异常

    fun getMyVip() {
        mModel.getMyVip()
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<SLMyVipEntity>(mErrorHandler) {
                override fun onNext(t: SLMyVipEntity) {
                    mRootView.getMySuccess(t)
                }
            })
    }

    fun getVipList(vipType: Int) {
        mModel.getVipList(vipType)
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<List<SLVipEntity>>(mErrorHandler) {
                override fun onNext(t: List<SLVipEntity>) {
                    mRootView.getVipListSuccess(t)
                }

                // super.onError runs first so the shared handler still processes the error before
                // the view is told the list failed.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.onError()
                }
            })
    }

    fun getXinKeGift() {
        mModel.getXinKeGift()
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                override fun onNext(t: Boolean) {
                    Log.e("getXinKeGift", "onNext"+t)
                    mRootView.getXinKeGift(t)
                }

                // The failure is logged after the shared handler runs, and the view receives no
                // callback here.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    Log.e("getXinKeGift", "onError"+t.message)
                }
            })
    }
}
