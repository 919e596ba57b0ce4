/*
 * Drives the special-practice home view. It loads a detail bean by type id, adds or removes a
 * question from the collection, and saves a practice record. Each of these is one repository call
 * whose result goes to the held XCSpecial.Home view. The detail and save requests pass the view to
 * RxUtils.applySchedulers, while the two collection calls pass only the presenter.
 */
package dratatro.zaltavan.com.xclibrary.special.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.special.XCSpecial
import dratatro.zaltavan.com.xclibrary.special.mvp.model.XCSpecialRepository

class XCSpecialPresenter(appComponent: AppComponent, val mRootView: XCSpecial.Home) : BasePresenter<XCSpecialRepository>(appComponent.repositoryManager().createRepository(XCSpecialRepository::class.java)) {
    private val mErrorHandler by lazy { appComponent.rxErrorHandler() }

    /**
     * On failure, super lets the shared error handler run first, and then the view is told to show
     * its error state.
     */
    fun getSpecialDetail(typeId: Long) {
        mModel.getSpecialDetail(typeId)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<EAIBrushBean>(mErrorHandler) {
                    override fun onNext(t: EAIBrushBean) {
                        mRootView?.success(t)

                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView?.onError()
                    }
                })

    }

    /**
     * Failure is left to the ErrorHandleSubscriber base, so the view gets no call, and success
     * shows a fixed message. deleteCollection below works the same way.
     */
    fun addCollection(questionId: Long) {
        mModel.addCollection(questionId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    override fun onNext(t: String) {
                        mRootView?.showMessage("成功收藏")
                    }
                })
    }

    fun deleteCollection(questionId: Long) {
        mModel.deleteCollection(questionId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    override fun onNext(t: String) {
                        mRootView?.showMessage("取消收藏")
                    }
                })
    }


    fun saveSpecial(data: SaveEaiBean) {
        mModel.saveSpecial(data)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    override fun onNext(t: String) {
                        mRootView?.saveSuccess()
                    }

                    // super.onError is not called here, so the shared error handler skips this
                    // failure and the view only gets the fixed message.
                    override fun onError(t: Throwable) {
                        mRootView?.showMessage("保存失败!")
                    }
                })
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
