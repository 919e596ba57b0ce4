/*
 * Fetches report data for the special-practice screens: a full report by type id and a stage
 * report by its own id. No view is stored in this presenter. Each call takes the view it answers,
 * so the receiving view can differ from one call to the next.
 */
package dratatro.zaltavan.com.xclibrary.special.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiReportEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.view.EaiBrush
import dratatro.zaltavan.com.xclibrary.special.XCSpecial
import dratatro.zaltavan.com.xclibrary.special.mvp.model.XCSpecialRepository
import dratatro.zaltavan.com.xclibrary.special.mvp.model.XCSpecialStageEntity

class XCSpecialReportPresenter(appComponent: AppComponent) : BasePresenter<XCSpecialRepository>(appComponent.repositoryManager().createRepository(XCSpecialRepository::class.java)) {
    private val mErrorHandler by lazy { appComponent.rxErrorHandler() }

    /**
     * The view goes only to the callbacks and not to applySchedulers. On error the shared handler
     * runs first, and then the view's onError is called.
     */
    fun getReport(typeId: Long, mRootView: EaiBrush.EaiReport) {
        mModel.getReport(typeId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<XCEaiReportEntity>(mErrorHandler) {
                    override fun onNext(t: XCEaiReportEntity) {
                       mRootView.EaiReportSuccess(t)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                    }
                })
    }

    /**
     * Same flow as getReport, but the view is also handed to applySchedulers and receives the
     * stage entity through success.
     */
    fun getStageReport(stageReportId: Long, mRootView: XCSpecial.Stage) {
        mModel.getStageReport(stageReportId)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<XCSpecialStageEntity>(mErrorHandler) {
                    override fun onNext(t: XCSpecialStageEntity) {
                        mRootView.success(t)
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
