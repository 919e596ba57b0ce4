/*
 * Runs evaluation requests against SLEvaluateRepository: status lookup, topic and question lists,
 * and submitting or updating an evaluation. No view is held as a field; each method takes the view
 * or callback that should receive its result, so one presenter can serve several screens. Each
 * request subscribes with an ErrorHandleSubscriber on the shared mErrorHandler. On failure, the
 * status and list requests also call the view's onError, while submit and update leave the failure
 * to that handler alone.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.presenter

import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.SPUtil
import com.zaltavan.dratatro.dratezo.base.ui.MyView
import io.reactivex.Observable
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateBean
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateEntity
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateRepository
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.SLEvaluateSubmitView
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.SLEvaluateView
import dratezo.com.jlibrary.call.JCallBack

/**
 * 测评Presenter
 */
class SLEvaluatePresenter(appComponent: AppComponent) : BasePresenter<SLEvaluateRepository>(appComponent.repositoryManager().createRepository(SLEvaluateRepository::class.java)) {

    /**
     * Built on first use by any request and then shared by every subscription in this presenter.
     */
    private val mErrorHandler by lazy { appComponent.rxErrorHandler() }

    /**
     * @desc 测评状态
     */
    fun getReporState(mRootView: MyView, jCallBack: JCallBack) {
        val observable: Observable<Int> = mModel.getReporState()
                .compose(RxUtils.applySchedulers(this, mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<Int>(mErrorHandler) {
            override fun onNext(t: Int) {
                // The callback runs before the status is written to SPUtil, so code inside the
                // callback that reads "xc_exam_type" still gets the previous value.
                jCallBack.baseCall(t)
                SPUtil.put(BaseApplication.getContext(), "xc_exam_type", t)
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView.onError()
            }
        })
    }

    /**
     * @des 获取学习测评
     */
    fun getUserLearningReportTopic(mRootView: SLEvaluateView) {
        val observable: Observable<List<SLEvaluateEntity>> = mModel.getUserLearningReportTopic()
                .compose(RxUtils.applySchedulers(this))
        observable.subscribe(object : ErrorHandleSubscriber<List<SLEvaluateEntity>>(mErrorHandler) {
            override fun onNext(t: List<SLEvaluateEntity>) {
                mRootView.getListSuccess(t)
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                // After super.onError has run the shared handler, the list screen gets its own
                // error notice.
                mRootView.onError()
            }
        })
    }

    /**
     * @des 查询题目
     */
    fun getUserLearningReporEssayQuestiontTopic(type: Int, mRootView: SLEvaluateView) {
        val observable: Observable<List<SLEvaluateBean.list>> = mModel.getUserLearningReporEssayQuestiontTopic(type)
                .compose(RxUtils.applySchedulers(this))
        observable.subscribe(object : ErrorHandleSubscriber<List<SLEvaluateBean.list>>(mErrorHandler) {
            override fun onNext(t: List<SLEvaluateBean.list>) {
                mRootView.getQuestiont(t)
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView.onError()
            }
        })
    }

    /**
     * @desc 添加测评评估
     */
    fun userMessage(data: SLEvaluateBean, mRootView: SLEvaluateSubmitView) {
        val observable: Observable<String> = mModel.userMessage(data)
                .compose(RxUtils.applySchedulers(this, mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
            override fun onNext(t: String) {
                // The String the server returns is ignored; only the fact that the call succeeded
                // reaches the view.
                mRootView.submitSuccess()
            }

            // Only the shared handler sees a failed submit; submitSuccess is not called and the
            // view gets no error call.
            override fun onError(t: Throwable) {
                super.onError(t)
            }
        })
    }

    /**
     * @desc 更新测评评估
     */
    fun updateMessage(data: SLEvaluateBean, mRootView: SLEvaluateSubmitView) {
        val observable: Observable<String> = mModel.updateMessage(data)
                .compose(RxUtils.applySchedulers(this, mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
            override fun onNext(t: String) {
                // This reuses submitSuccess, so the view reacts to an update the same way it does
                // to a new submission.
                mRootView.submitSuccess()
            }

            override fun onError(t: Throwable) {
                super.onError(t)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
