/*
 * Loads question review lists and toggles question collection for a view, using
 * XCEaiBrushRepository. Each method subscribes right away, after composing its Observable with
 * RxUtils.applySchedulers and handing it to an ErrorHandleSubscriber built on the shared
 * RxErrorHandler. The review loaders send the list to mRootView.EaiBackSuccess. On failure they
 * let the global handler run first, then call mRootView.onError. The collection calls only show a
 * message on success. The methods share no state, so they may be called in any order and
 * repeatedly.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBackBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiBrushRepository
import dratatro.zaltavan.com.xclibrary.eai.mvp.view.EaiBrush

/**
 * The repository instance comes from the app component's repository manager and is exposed by
 * BasePresenter as mModel.
 */
class XCEaiBackPresenter(appComponent: AppComponent, var mRootView: EaiBrush.EaiBack) :
    BasePresenter<XCEaiBrushRepository>(appComponent.repositoryManager().createRepository(XCEaiBrushRepository::class.java)) {
    /**
     * Fetched lazily, so the handler is looked up only when the first request subscribes.
     */
    private val mErrorHandler: RxErrorHandler by lazy { appComponent.rxErrorHandler() }

    /**
     * Registered as a lifecycle observer callback for ON_CREATE, but does nothing yet.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {

    }

    /**
     * 返回回看
     */
    fun getEaiBackLook(reportId: Long, lookType: Int, examType:String) {
        // Passes examType through to the path segment that chooses which exam kind's records are
        // returned.
        mModel.getEaiBackLook(reportId, lookType,examType)
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<List<EAIBackBean>>(mErrorHandler) {
                override fun onNext(t: List<EAIBackBean>) {
                    mRootView.EaiBackSuccess(t)
                }

                // Failures first go through the default ErrorHandleSubscriber handling, and only
                // then notify the view.
                override fun onError(t: Throwable) {
                    // Keeps the global RxErrorHandler handling before the view-specific callback.
                    super.onError(t)
                    // Lets the view leave its loading state or show an empty result after a failed
                    // load.
                    mRootView.onError()
                }
            })
    }


    /**
     * 返回真题
     */
    fun getZTBackLook(reportId: Long, lookType: Int) {
        // Same flow as getEaiBackLook, but for the past paper review endpoint.
        mModel.getZTBackLook(reportId, lookType)
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<List<EAIBackBean>>(mErrorHandler) {
                override fun onNext(t: List<EAIBackBean>) {
                    mRootView.EaiBackSuccess(t)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.onError()
                }
            })
    }


    /**
     * 返回模考回看
     */

    fun getMKBackLook(reportId: Long, lookType: Int) {
        // Same flow, against the mock exam endpoint, which names the id simulationRecordId.
        mModel.getMKBackLook(reportId, lookType)
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<List<EAIBackBean>>(mErrorHandler) {
                override fun onNext(t: List<EAIBackBean>) {
                    mRootView.EaiBackSuccess(t)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.onError()
                }
            })
    }


    /**
     * 收藏
     */

    fun addCollection(questionId:Long) {
        // Only the presenter is passed to applySchedulers here, and onError is not overridden, so
        // a failure reaches only the default handling and the view gets no callback.
        mModel.addCollection(questionId)
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                // The response string is ignored; reaching onNext alone counts as success.
                override fun onNext(t: String) {
                    mRootView?.showMessage("成功收藏")
                }
            })
    }


    /**
     * 取消收藏
     */

    fun deleteCollection(questionId: Long) {
        // Mirrors addCollection, with the DELETE endpoint for the same question id.
        mModel.deleteCollection(questionId)
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                // Shows a fixed message and ignores the returned string.
                override fun onNext(t: String) {
                    mRootView?.showMessage("取消收藏")
                }
            })
    }


    /**
     * 返回专项回看
     */

    fun getSpecialBackLook(reportId: Long, lookType: Int) {
        // Same load-and-notify flow, for special practice records.
        mModel.getSpecialBackLook(reportId, lookType)
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<List<EAIBackBean>>(mErrorHandler) {
                override fun onNext(t: List<EAIBackBean>) {
                    mRootView.EaiBackSuccess(t)

                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.onError()
                }
            })
    }

    /**
     * 返回专项速度回看
     */

    fun getSpeedBackLook(reportId: Long, lookType: Int) {
        // Delivers into the same EaiBackSuccess callback, so the view handles every review kind in
        // one place.
        mModel.getSpeedBackLook(reportId, lookType)
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<List<EAIBackBean>>(mErrorHandler) {
                override fun onNext(t: List<EAIBackBean>) {
                    mRootView.EaiBackSuccess(t)

                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.onError()
                }
            })
    }


    /**
     * Only delegates, so the BasePresenter cleanup still runs.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
