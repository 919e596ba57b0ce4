/*
 * Loads evaluation radar data and report data from SLEvaluateRepository and hands each result to
 * the SLEvaluateReportView given to the constructor. Every method follows the same path: it gets
 * an Observable from the model, composes RxUtils.applySchedulers with this presenter and the view,
 * and subscribes through an ErrorHandleSubscriber built on the shared mErrorHandler. The two radar
 * loads and the two report loads differ only in which repository call they use.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.presenter

import io.reactivex.Observable
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateRadarEntity
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateReportEntity
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateRepository
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.SLEvaluateReportView

class SLEvaluateDetailPresenter(appComponent: AppComponent, var mRootView: SLEvaluateReportView) : BasePresenter<SLEvaluateRepository>(appComponent.repositoryManager().createRepository(SLEvaluateRepository::class.java)) {

    /**
     * Built on first use, which is the first subscribe call, and then shared by all four requests.
     */
    private val mErrorHandler by lazy { appComponent.rxErrorHandler() }

    fun getXcDetail() {
        val observable: Observable<List<SLEvaluateRadarEntity>> = mModel.getXcDetail()
                .compose(RxUtils.applySchedulers(this, mRootView))
        // This override only handles onNext, so a failed radar load goes to the shared error
        // handler alone and the view is not told.
        observable.subscribe(object : ErrorHandleSubscriber<List<SLEvaluateRadarEntity>>(mErrorHandler) {
            override fun onNext(t: List<SLEvaluateRadarEntity>) {
                // Both radar loads report through radarSuccess, so the view cannot tell which
                // request a list came from.
                mRootView.radarSuccess(t)
            }
        })
    }

    fun getSlDetail() {
        val observable: Observable<List<SLEvaluateRadarEntity>> = mModel.getSlDetail()
                .compose(RxUtils.applySchedulers(this, mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<List<SLEvaluateRadarEntity>>(mErrorHandler) {
            override fun onNext(t: List<SLEvaluateRadarEntity>) {
                mRootView.radarSuccess(t)
            }
        })
    }

    fun getSlReport() {
        val observable: Observable<SLEvaluateReportEntity> = mModel.getSlReport()
                .compose(RxUtils.applySchedulers(this, mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<SLEvaluateReportEntity>(mErrorHandler) {
            override fun onNext(t: SLEvaluateReportEntity) {
                mRootView.reportSuccess(t)
            }

            // super.onError runs first so the shared handler still sees the failure; after that
            // the view is told through onError.
            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView.onError()
            }
        })
    }

    /* 行测 */
    fun getXcReport() {
        val observable: Observable<SLEvaluateReportEntity> = mModel.getXcReport()
                .compose(RxUtils.applySchedulers(this, mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<SLEvaluateReportEntity>(mErrorHandler) {
            override fun onNext(t: SLEvaluateReportEntity) {
                mRootView.reportSuccess(t)
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView.onError()
            }
        })
    }

    /**
     * Nothing beyond the base class teardown is released here.
     */
    override fun onDestroy() {
        super.onDestroy()

    }
}
