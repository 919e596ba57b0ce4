/*
 * Connects the mock-exam screens to XCMockInfoRepository. Each public method takes a repository
 * stream, applies RxUtils.applySchedulers with this presenter and the given view, and subscribes
 * with an ErrorHandleSubscriber that reports failures to a shared RxErrorHandler. Results go back
 * through the XCMockView callback passed in. submitMock instead sets what and obj on a Message and
 * then sends it to its target. The error handler is the only state the methods share.
 */
package dratatro.zaltavan.com.xclibrary.mock.mvp.presenter

import com.qualatec.commonlibrary.utils.ViewUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.art.mvp.Message
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockInfoEntity
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockInfoRepository
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockListEntity
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockReportEntity
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.XCMockView

/**
 *@description:真题模考 -- 模拟考试处理
 */
class XCMockInfoPresenter constructor(appComponent: AppComponent) : BasePresenter<XCMockInfoRepository>(appComponent.repositoryManager().createRepository(XCMockInfoRepository::class.java)) {
    /**
     * Fetched from the AppComponent on first use, then reused by every subscriber this presenter
     * creates.
     */
    private val mErrorHandler: RxErrorHandler by lazy {
        appComponent.rxErrorHandler()
    }

    /**
     * 获取模拟考试预测信息与后台分析
     */
    fun getMockInfo(year : String, mRootView:XCMockView.Info){
        mModel.getMockInfo(year)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<XCMockInfoEntity>(mErrorHandler) {
                    override fun onNext(t: XCMockInfoEntity) {
                        mRootView.success(t)
                    }

                    // super runs first, so the shared error handler sees the failure before the
                    // view is told to show its error state.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                    }
                })
    }

    /**
     * 获取模拟考试信息列表
     */
    fun  getMockList(srlZhenTi: SmartRefreshLayout,mRootView:XCMockView.List){
        mModel.getMockList()
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<List<XCMockListEntity>>(mErrorHandler) {
                    override fun onNext(t: List<XCMockListEntity>) {
                        mRootView.success(t)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                        // The refresh layout is finished on both ending paths, error here and
                        // completion below, so its loading indicator stops however the request
                        // ends. onNext leaves it running.
                        ViewUtil.setSmartFinish(srlZhenTi)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        ViewUtil.setSmartFinish(srlZhenTi)
                    }
                })

    }


    /**
     * 开始模拟考试
     */
    fun joinMock(simulationId : Long,mRootView:XCMockView.List){
        // There is no onError override here, so a failed join reaches only the shared error
        // handler and the view gets no callback.
        mModel.joinMock(simulationId)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<Int>(mErrorHandler) {
                    override fun onNext(t: Int) {
                        mRootView.joinSuccess(t)

                    }
                })
    }

    /**
     * 提交试卷
     */
    fun submitMock(simulationId : Long, data : SaveEaiBean,msg: Message){
        mModel.submitMock(simulationId,data)
                .compose(RxUtils.applySchedulers(this, msg.target))
                .subscribe(object : ErrorHandleSubscriber<Long>(mErrorHandler) {
                    override fun onNext(t: Long) {
                        // what 0 marks success and obj carries the Long from the repository.
                        // Nothing is sent yet.
                        msg.what = 0
                        msg.obj = t
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // what 1 marks failure. The message is sent from here because onComplete
                        // does not run after an error.
                        msg.what = 1
                        msg.handleMessageToTarget()
                    }
                    // Dispatch happens here, after onNext has filled in what and obj.
                    override fun onComplete() {
                        super.onComplete()
                        msg.handleMessageToTarget()
                    }
                })

    }

    /**
     * 得到模拟考试报告
     */
    fun getMockReport(simulationRecordId : Long,isShare : Int,mRootView:XCMockView.Report){
        mModel.getMockReport(simulationRecordId,isShare)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<XCMockReportEntity>(mErrorHandler) {
                    // Only the success path is wired up, so errors go to the shared handler alone.
                    override fun onNext(t: XCMockReportEntity) {
                        mRootView.success(t)
                    }
                })
    }



    override fun onDestroy() {
        super.onDestroy()
    }


}
