/*
 * Drives a paper's detail screen: it loads the paper, saves answers in progress and bookmarks
 * single questions, reporting results to the mRootView given at construction. The detail and save
 * calls pass mRootView to RxUtils.applySchedulers, while the bookmark calls pass only the
 * presenter. Failures are handled differently per call. Detail runs the error handler and then the
 * view's onError, save shows a fixed message only, and the bookmark calls fall back to
 * ErrorHandleSubscriber's default onError.
 */
package dratatro.zaltavan.com.xclibrary.zhenti.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiDetailEntity
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiRepository
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.XCZhenTiView

/**
 *描述：真题试卷详情Presenter
 */

open class XCZhenTiDetailPresenter(appComponent: AppComponent, var mRootView: XCZhenTiView.Detail) :
    BasePresenter<XCZhenTiRepository>(appComponent.repositoryManager().createRepository(XCZhenTiRepository::class.java)) {

    private val mErrorHandler by lazy { appComponent.rxErrorHandler() }


    /**
     * 获取当前paperId的paper详情
     *
     */
    fun zhentiDetail(paperId: Long) {
        mModel.zhentiDetail(paperId)
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<XCZhenTiDetailEntity>(mErrorHandler) {

                override fun onNext(t: XCZhenTiDetailEntity) {
                    mRootView.detailSuccess(t)
                }

                override fun onError(t: Throwable) {
                    // Calls the handler first, then mRootView.onError so that the view can leave
                    // its loading state.
                    super.onError(t)
                    mRootView.onError()
                }

            })
    }


    /**
     * 保存试卷
     */
    fun setSave(paperId: Long, data: SaveEaiBean) {
        mModel.setSave(paperId, data)
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {

                // The returned String is ignored, since saveSuccess takes no argument.
                override fun onNext(t: String) {
                    mRootView.saveSuccess()
                }

                // super.onError is not called here, so mErrorHandler never receives save failures
                // and the only feedback is this message.
                override fun onError(t: Throwable) {
                    mRootView.showMessage("保存失败!")
                }

            })
    }


    /**
     * 添加题目收藏
     *
     */
    fun addCollection(questionId: Long) {
        mModel.addCollection(questionId)
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                // There is no onError override, so a failed bookmark gets ErrorHandleSubscriber's
                // default handling through mErrorHandler and no view message.
                override fun onNext(t: String) {
                    mRootView.showMessage("成功收藏")
                }
            })
    }


    /**
     * 取消题目收藏
     *
     */
    fun deleteCollection(questionId: Long) {
        mModel.deleteCollection(questionId)
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                override fun onNext(t: String) {
                    // mRootView has a non-null type, so this safe call always reaches showMessage.
                    mRootView?.showMessage("取消收藏")
                }

            })
    }


    override fun onDestroy() {
        super.onDestroy()
    }


}
