/*
 * Drives the detail, report and favorite screens. Each method starts one repository request,
 * threads it through RxUtils.applySchedulers bound to this presenter, and routes the result to the
 * view passed in. Views are given per call rather than stored, so one presenter can serve
 * CurrentPoliticsView, CurrentPoliticsReportView and MyView. Failures go to the shared
 * RxErrorHandler through ErrorHandleSubscriber; only the detail and report loads also tell the
 * view through onError.
 */
package dratatro.zaltavan.com.xclibrary.current.mvp.presenter

import com.zaltavan.dratatro.dratezo.base.ui.MyView
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.current.mvp.model.CurrentPoliticsReportEntity
import dratatro.zaltavan.com.xclibrary.current.mvp.model.CurrentPoliticsRepository
import dratatro.zaltavan.com.xclibrary.current.mvp.model.QuestionsEntity
import dratatro.zaltavan.com.xclibrary.current.mvp.model.QuestionsSyncEntity
import dratatro.zaltavan.com.xclibrary.current.mvp.ui.CurrentPoliticsReportView
import dratatro.zaltavan.com.xclibrary.current.mvp.ui.CurrentPoliticsView

class CurrentPoliticsDetailPresenter(appComponent: AppComponent) : BasePresenter<CurrentPoliticsRepository>(appComponent.repositoryManager()
        .createRepository(CurrentPoliticsRepository::class.java)) {

    /**
     * Lazy, so the handler is fetched from the captured appComponent constructor parameter only
     * when the first request subscribes.
     */
    private val mErrorHandler: RxErrorHandler by lazy { appComponent.rxErrorHandler() }

    /**
     * 获取时数据
     */
    fun getShiZhengDetail(paperId: Long, mRootView: CurrentPoliticsView) {
        mModel.getShiZhengDetail(paperId)
                .compose(RxUtils.applySchedulers(this, mRootView))//省略写法  将消息发送在主线程
                .subscribe(object : ErrorHandleSubscriber<QuestionsEntity>(mErrorHandler) {
                    override fun onNext(t: QuestionsEntity) {
                        mRootView.detailSuccess(t)
                    }

                    // super.onError runs first so the shared handler still sees the error, and
                    // only then is the view told.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                    }

                })
    }

    /**
     * There is no onError override, so a failed save reaches only the shared error handler and
     * saveSuccess is not called.
     */
    fun setSave(questionsSyncEntity: QuestionsSyncEntity, mRootView: CurrentPoliticsView){
       mModel.setSaveShiZheng(questionsSyncEntity)
               .compose(RxUtils.applySchedulers(this,mRootView))
               .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler){
                   override fun onNext(t: String) {
                       mRootView.saveSuccess()
                   }

               })
    }

    /**
     * Submit reports success through the same saveSuccess callback as setSave, so the view cannot
     * tell the two apart from the callback alone.
     */
    fun submitSaveShiZheng(questionsSyncEntity: QuestionsSyncEntity, mRootView: CurrentPoliticsView){
        mModel.submitSaveShiZheng(questionsSyncEntity)
                .compose(RxUtils.applySchedulers(this,mRootView))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler){
                    override fun onNext(t: String) {
                        mRootView.saveSuccess()
                    }

                })
    }

    fun getSZReport(recordId: Long, mRootView: CurrentPoliticsReportView) {
        mModel.getSZReport(recordId)
                .compose(RxUtils.applySchedulers(this, mRootView))//省略写法  将消息发送在主线程
                .subscribe(object : ErrorHandleSubscriber<CurrentPoliticsReportEntity>(mErrorHandler) {
                    override fun onNext(t: CurrentPoliticsReportEntity) {
                        mRootView.getReportSuccess(t)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                    }

                })
    }

    /**
     * 收藏题目
     */
    fun collectionSZ(questionId: Long, mRootView: MyView) {
        mModel.collectionSZ(questionId)
                .compose(RxUtils.applySchedulers(this))//省略写法  将消息发送在主线程
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    // Both favorite calls ignore the returned string t and show a fixed message
                    // whenever the request succeeds.
                    override fun onNext(t: String) {
                        mRootView.showMessage("收藏成功")
                    }

                })
    }

    /**
     * 取消收藏
     */
    fun deleteSZ(questionId: Long, mRootView: MyView) {
        mModel.deleteSZ(questionId)
                .compose(RxUtils.applySchedulers(this))//省略写法  将消息发送在主线程
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    override fun onNext(t: String) {
                        mRootView.showMessage("取消收藏")
                    }

                })
    }
}
