/*
 * Drives the EAI brush screen: each method starts one XCEaiBrushRepository call and turns its
 * result into a callback on the EaiBrush view held in mRootView. All calls share the lazily
 * fetched error handler. Loading and saving pass the view to the scheduler composition, while the
 * favorite and exam-lookup calls pass only the presenter.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import dratatro.zaltavan.com.xclibrary.aacp.api.BaseResponse
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiBrushRepository
import dratatro.zaltavan.com.xclibrary.eai.mvp.view.EaiBrush
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.SeekExamEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.SeekExamView

class XCEaiBrushPresenter
constructor(appComponent: AppComponent, var mRootView: EaiBrush) :
    BasePresenter<XCEaiBrushRepository>(appComponent.repositoryManager().createRepository(XCEaiBrushRepository::class.java)) {
    // Fetched from appComponent on first use, then shared by every subscriber in this presenter.
    private val mErrorHandler by lazy { appComponent.rxErrorHandler() }

    // Each loaded EAIBrushBean goes to EaiBrushSuccess. On failure, the shared handler runs first,
    // then the view's onError.
    fun getEaiBrush() {
        mModel.getEaiBrush()
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<EAIBrushBean>(mErrorHandler) {
                override fun onNext(t: EAIBrushBean) {
                    mRootView?.EaiBrushSuccess(t)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView?.onError()
                }
            })
    }

    fun setSave(data: SaveEaiBean) {
        mModel.setSave(data)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        mRootView?.SaveEaiSuccess()
                    }

                    // super.onError is not called here, so the shared error handler never sees
                    // save failures; the user gets only the save-failed message.
                    override fun onError(t: Throwable) {
                            mRootView?.showMessage("保存失败!")
                    }
                })
    }

    /**
     * 添加真题收藏
     */
    fun addCollection(questionId: Long) {
        // There is no onError override, so a failed add reaches only the shared handler and the
        // view shows nothing.
        mModel.addCollection(questionId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    override fun onNext(t: String) {
                        mRootView?.showMessage("成功收藏")
                    }
                })
    }

    /**
     * 删除真题收藏
     */
    fun deleteCollection(questionId: Long) {
        // Mirrors addCollection: success shows a message, and failures reach only the shared
        // handler.
        mModel.deleteCollection(questionId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    override fun onNext(t: String) {
                        mRootView?.showMessage("取消收藏")
                    }
                })
    }

    // The mRootView parameter shadows the EaiBrush property, so both callbacks go to the
    // SeekExamView passed in, never to the presenter's own view.
    fun getExamQuestion(questionId: Long, mRootView: SeekExamView) {
        mModel.getExamQuestion(questionId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<SeekExamEntity>(mErrorHandler) {
                    override fun onNext(t: SeekExamEntity) {
                        mRootView?.onSuccess(t)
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

    // Runs on the owner's ON_CREATE event when this presenter observes a lifecycle; the body is
    // empty.
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }
}
