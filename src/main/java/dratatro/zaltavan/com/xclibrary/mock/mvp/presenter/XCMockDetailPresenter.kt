/*
 * Adds mock-exam calls to the ZhenTi detail presenter, using the inherited mModel. Each method
 * builds an Observable from the model, applies RxUtils schedulers tied to this presenter, and
 * subscribes with an ErrorHandleSubscriber backed by the shared RxErrorHandler. Exam content goes
 * to the constructor's detail view, but timing and submit results go to views passed in each call.
 * Saving ignores its result.
 */
package dratatro.zaltavan.com.xclibrary.mock.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockTimeEntity
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.XCMockView
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiDetailEntity
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.presenter.XCZhenTiDetailPresenter
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.XCZhenTiView

/**
 * Reuses the ZhenTi detail flow and its XCZhenTiRepository model.
 */
class XCMockDetailPresenter(appComponent: AppComponent, mRootView: XCZhenTiView.Detail) :
    XCZhenTiDetailPresenter(appComponent, mRootView) {

    /**
     * lazy, so the handler is fetched from the app component on first use and then reused by every
     * subscription.
     */
    private val mErrorHandler: RxErrorHandler by lazy {
        appComponent.rxErrorHandler()
    }


    /**
     * 模拟考试主体
     */
    fun getMockExam(simulationId: Long) {
        val observable = mModel.getMockExam(simulationId)
            .compose(RxUtils.applySchedulers(this, mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<XCZhenTiDetailEntity>(mErrorHandler) {
            override fun onNext(t: XCZhenTiDetailEntity) {
                mRootView.detailSuccess(t)
            }

            // super.onError runs first so the shared handler processes the failure, and only then
            // is the view told to show its error state.
            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView.onError()
            }
        })

    }


    fun saveMock(simulationId: Long, data: SaveEaiBean) {
        val observable = mModel.saveMock(simulationId, data)
            .compose(RxUtils.applySchedulers(this))
        // onNext is empty, so a successful save is silent and only failures reach the error
        // handler.
        observable.subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
            override fun onNext(t: String) {
            }
        })
    }

    /**
     * This parameter shadows the class's mRootView, so the timing result goes to the ExamTime view
     * passed here and not to the detail view.
     */
    fun getMockTime(simulationId: Long, mRootView: XCMockView.ExamTime) {
        val observable = mModel.getMockTime(simulationId)
            .compose(RxUtils.applySchedulers(this))
        observable.subscribe(object : ErrorHandleSubscriber<XCMockTimeEntity>(mErrorHandler) {
            override fun onNext(t: XCMockTimeEntity) {
                mRootView.ExamTimeSuccess(t)
            }
        })

    }


    /**
     * 交卷
     */
    fun submitMock(simulationId: Long, data: SaveEaiBean,mRootView: XCMockView.Submit) {
        // The Submit view and a progress message are passed to applySchedulers along with the
        // presenter.
        val observable = mModel.submitMock(simulationId, data)
            .compose(RxUtils.applySchedulers(this,mRootView,"正在交卷"))
        observable.subscribe(object : ErrorHandleSubscriber<Long>(mErrorHandler) {
            override fun onNext(t: Long) {
                // The view receives the Long emitted by the model's submitMock.
                mRootView.success(t)
            }

            // After the shared handler processes the error, failed() lets the Submit view react to
            // the failed submission.
            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView.failed()
            }
        })

    }

}
