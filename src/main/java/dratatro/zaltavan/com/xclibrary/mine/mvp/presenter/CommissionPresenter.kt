/*
 * Loads and submits commission, withdrawal, apprentice and share-money data for several screens.
 * It calls a CommissionRepository taken from the app component's repository manager and hands each
 * result to a view interface passed in with the call. Every method follows one pattern: call the
 * model, compose the stream with RxUtils.applySchedulers tied to this presenter, then subscribe
 * with an ErrorHandleSubscriber that forwards onNext to a view callback. Errors reach the shared
 * RxErrorHandler through super.onError, and some methods then also call the view's onError. The
 * only state kept between calls is the error handler, which is fetched lazily.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.presenter

import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import org.greenrobot.eventbus.EventBus

import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.ApprenticeEntity
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CashPutBean
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommissionEntity
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommissionRepository
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.MyCommissionEntity
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.ShareMoneyEntity
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.ShareMoneyEntity2
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.call.ApprenticeView
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.call.CommissionView
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.call.GetCashView
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.call.MyCommissionView
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.call.ShareMoneyDetailView
import dratatro.zaltavan.com.xclibrary.mock.mvp.mvp.model.CashOutSuccessEvent

/**
 * The views are not stored. Each method takes its own view, so one presenter can serve the
 * different view interfaces imported here.
 */
class CommissionPresenter(appComponent: AppComponent) :
    BasePresenter<CommissionRepository>(appComponent.repositoryManager().createRepository(CommissionRepository::class.java)) {
    /**
     * The handler is fetched from appComponent on the first subscription, not at construction, and
     * the same instance is then reused by every subscriber.
     */
    private val mErrorHandler: RxErrorHandler by lazy { appComponent.rxErrorHandler() }

    fun getShareMoneyDetail(mRootView: ShareMoneyDetailView) {
        mModel.getShareMoneyDetail()
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<ShareMoneyEntity>(mErrorHandler) {
                override fun onNext(t: ShareMoneyEntity) {
                    mRootView.ShareMoneyDetailSuccess(t)
                }
            })
    }

    /**
     * 师傅号
     */
    fun myApprentice(code: String, mRootView: ShareMoneyDetailView) {
        mModel.myApprentice(code)
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                // The returned string is ignored, and the view gets only a no-argument success
                // callback.
                override fun onNext(t: String) {
                    mRootView.ApprenticeSuccess()
                }
            })
    }

    fun shareMoney(code: String, mRootView: ShareMoneyDetailView) {
        mModel.shareMoney(code)
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<ShareMoneyEntity2>(mErrorHandler) {
                override fun onNext(t: ShareMoneyEntity2) {
                    mRootView.shareSuccesss(t)

                }
            })
    }

    /**
     * 佣金记录
     */
    fun myCommissionRecord(page: Int, mRootView: CommissionView) {
        // The page number goes to the model unchanged. This method and myWithdrawalsRecord both
        // deliver through CommissionSuccess, so one CommissionView can show either list.
        mModel.myCommissionRecord(page)
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<List<MyCommissionEntity>>(mErrorHandler) {
                override fun onNext(t: List<MyCommissionEntity>) {
                    mRootView.CommissionSuccess(t)
                }

                // super.onError runs first so the shared error handler still processes the failure
                // before the view is told through onError.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.onError()
                }
            })
    }

    /**
     * 提现记录
     */
    fun myWithdrawalsRecord(page: Int, mRootView: CommissionView) {
        mModel.myWithdrawalsRecord(page)
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<List<MyCommissionEntity>>(mErrorHandler) {
                override fun onNext(t: List<MyCommissionEntity>) {
                    mRootView.CommissionSuccess(t)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.onError()
                }
            })
    }

    /**
     * Same as the record methods, but the result is a single ApprenticeEntity delivered to an
     * ApprenticeView.
     */
    fun getApprentice(mRootView: ApprenticeView) {
        mModel.getApprentice()
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<ApprenticeEntity>(mErrorHandler) {
                override fun onNext(t: ApprenticeEntity) {
                    mRootView.success(t)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.onError()
                }
            })
    }

    fun getMyCommission(mRootView: MyCommissionView) {
        mModel.getMyCommission()
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object : ErrorHandleSubscriber<CommissionEntity>(mErrorHandler) {
                override fun onNext(t: CommissionEntity) {
                    mRootView.success(t)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
    }

    /**
     * The activity is needed only so it can be closed once the cash request succeeds.
     */
    fun getCash(mContext: AppCompatActivity, data: CashPutBean, mRootView: GetCashView) {
        mModel.getCash(data)
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                override fun onNext(t: String) {
                    // The event is posted before the activity is finished, so subscribers learn of
                    // the submission even though this screen is about to close.
                    EventBus.getDefault().post(CashOutSuccessEvent())
                    mRootView.showMessage("成功提交审核！")
                    // Finishing is deferred by 300 ms through a Handler instead of done at once,
                    // so the screen stays open briefly after showMessage.
                    val handler = Handler()
                    handler.postDelayed({ mContext.finish() }, 300)
                }

                override fun onError(t: Throwable) {
                    // No view callback on failure. GetCashView hears nothing beyond what the
                    // shared error handler does, and the activity stays open.
                    super.onError(t)
                }
            })
    }

}
