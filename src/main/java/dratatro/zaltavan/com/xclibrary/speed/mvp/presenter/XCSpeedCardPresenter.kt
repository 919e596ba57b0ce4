/*
 * Presenter that submits a speed paper and loads its report through XCSpeedTrainRepository.
 * putExam reports back through the caller's Message. On success it sets what to 0 and puts the
 * Long result in obj; on failure it sets what to 1. The message goes to its target once the stream
 * ends. getReport instead calls the EaiBrush.EaiReport view it is given, passing the entity or
 * calling onError.
 */
package dratatro.zaltavan.com.xclibrary.speed.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.art.mvp.Message
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiReportEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.view.EaiBrush
import dratatro.zaltavan.com.xclibrary.speed.mvp.model.XCSpeedTrainRepository

class XCSpeedCardPresenter(appComponent: AppComponent) : BasePresenter<XCSpeedTrainRepository>(appComponent.repositoryManager().createRepository(XCSpeedTrainRepository::class.java)){


    /**
     * Created on first use from the app component and shared by both subscriptions.
     */
    private val mErrorHandler:RxErrorHandler by lazy { appComponent.rxErrorHandler()}

    /**
     * 提交试卷
     */

    fun putExam(data: SaveEaiBean,msg: Message){
        mModel!!.putExam(data)
            .compose(RxUtils.applySchedulers(this,msg.target))
            .subscribe(object : ErrorHandleSubscriber<Number>(mErrorHandler){

                // The Long arrives typed as Number, so it is turned back into a Long before being
                // stored in obj.
                override fun onNext(t: Number) {
                    msg.what = 0
                    msg.obj = t.toLong()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    msg.what = 1
                    // onComplete is not called after an error, so deliver the failure here
                    msg.handleMessageToTarget()
                }
                // Sending waits for completion so the message carries what and obj from onNext; if
                // no value came, it goes out with whatever it already held.
                override fun onComplete() {
                    super.onComplete()
                    msg.handleMessageToTarget()
                }
            })
    }

    fun getReport(mRootView:EaiBrush.EaiReport,recordId:Long){
        mModel!!.getReport(recordId)
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object :ErrorHandleSubscriber<XCEaiReportEntity>(mErrorHandler){
                override fun onNext(t: XCEaiReportEntity) {
                    mRootView.EaiReportSuccess(t)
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
