/*
 * Loads EAI practice reports from XCEaiBrushRepository without storing a view: each call takes the
 * view it answers. This lets one presenter serve both a single-record report and a stage report.
 * Success goes to that view's report callback, and failures go to the shared error handler and
 * then to the view's onError.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiBrushRepository
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiReportEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiStageReportEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.view.EaiBrush

class XCEaiReportPresenter
constructor(appComponent: AppComponent) : BasePresenter<XCEaiBrushRepository>(appComponent.repositoryManager().createRepository(XCEaiBrushRepository::class.java)) {
    // Fetched lazily from appComponent and shared by both report requests.
    private val mErrorHandler by lazy { appComponent.rxErrorHandler() }

    // recordId selects the report, and the view given here is also passed to the scheduler
    // composition.
    fun getReport(mRootView: EaiBrush.EaiReport, recordId: Long) {
        mModel.getReport(recordId)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<XCEaiReportEntity>(mErrorHandler) {
                    override fun onNext(t: XCEaiReportEntity) {
                        mRootView.EaiReportSuccess(t)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView?.onError()
                    }
                })
    }

    // stageReportId and type are passed unchanged to the repository; the presenter places no
    // limits on either.
    fun getStageReport(stageReportId: Long, type: String, mRootView: EaiBrush.EaiStageReport) {
        mModel.getStageReport(stageReportId, type)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<XCEaiStageReportEntity>(mErrorHandler) {
                    override fun onNext(t: XCEaiStageReportEntity) {
                        mRootView.EaiStageReportSuccess(t)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView?.onError()
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
