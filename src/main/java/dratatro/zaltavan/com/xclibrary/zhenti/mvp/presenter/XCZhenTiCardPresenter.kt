/*
 * Submits a finished paper and loads its report, running each request through
 * RxUtils.applySchedulers together with this presenter and a view or message target. putExam
 * reports back through a Message instead of a view callback: success leaves what set to 0 with the
 * returned Long in obj, and failure sets what to 1 without touching obj. getReport calls straight
 * into the XCZhenTiView.Report that is passed in on each call.
 */
package dratatro.zaltavan.com.xclibrary.zhenti.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.art.mvp.Message
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZTReportEntity
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiRepository
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.XCZhenTiView

/**
 *描述：提交真题试卷及获取报告的Presenter
 */

class XCZhenTiCardPresenter(appComponent: AppComponent) :
        BasePresenter<XCZhenTiRepository>(appComponent.repositoryManager().createRepository(XCZhenTiRepository::class.java))  {

    /**
     * Resolved on first use from the constructor's AppComponent, then shared by both subscribers
     * below.
     */
    private val mErrorHandler by lazy{appComponent.rxErrorHandler()}


    /**
     * 提交试卷
     */
    fun putExam(paperId: Long, data: SaveEaiBean,msg:Message){
        mModel.putExam(paperId,data)
            .compose(RxUtils.applySchedulers(this,msg.target))
            .subscribe(object : ErrorHandleSubscriber<Long>(mErrorHandler) {

                // Only fills in the message here. Sending happens in onComplete or in onError, and
                // the Rx contract guarantees that exactly one of those ends the stream, so the
                // target is notified at most once.
                override fun onNext(t: Long) {
                    msg.what = 0
                    msg.obj = t
                }

                override fun onError(t: Throwable) {
                    // super.onError runs first so that mErrorHandler sees the failure before the
                    // target is told. obj is not set on this path.
                    super.onError(t)
                    msg.what = 1
                    msg.handleMessageToTarget()
                }

                // The message goes to its target here, after onNext has set what and obj.
                override fun onComplete() {
                    super.onComplete()
                    msg.handleMessageToTarget()
                }
            })
    }


    /**
     * 获取报告
     *
     */
    fun getReport(paperId: Long, mRootView: XCZhenTiView.Report){
        mModel.getReport(paperId)
            .compose(RxUtils.applySchedulers(this,mRootView))
            .subscribe(object :ErrorHandleSubscriber<XCZTReportEntity>(mErrorHandler){

                override fun onNext(t: XCZTReportEntity) {
                    mRootView.reportSuccess(t)
                }

                override fun onError(t: Throwable) {
                    // The error handler deals with the throwable first, and the view's onError is
                    // then called only to update the screen.
                    super.onError(t)
                    mRootView.onError()
                }
            })
    }


    override fun onDestroy() {
        super.onDestroy()
    }

}
