/*
 * Presenter for the speed-practice screen, holding the EaiBrush view from construction. It loads
 * questions, saves answers and toggles a question's collection status through
 * XCSpeedTrainRepository. It reports to the view through its callbacks or showMessage.
 */
package dratatro.zaltavan.com.xclibrary.speed.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.view.EaiBrush
import dratatro.zaltavan.com.xclibrary.speed.mvp.model.XCSpeedTrainRepository

class XCSpeedTrainPresenter(appComponent: AppComponent, var mRootView:EaiBrush): BasePresenter<XCSpeedTrainRepository>(appComponent.repositoryManager().createRepository(XCSpeedTrainRepository::class.java)){

    /**
     * Lazily taken from the app component and handed to every subscriber below.
     */
    private val mErrorHandler:RxErrorHandler by lazy { appComponent.rxErrorHandler()}
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Loads a question set; success goes to EaiBrushSuccess, while a failure is passed to the
     * error handler first and then to the view's onError.
     */
    fun getSpeed(){
        mModel!!.getSpeed()
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object :ErrorHandleSubscriber<EAIBrushBean>(mErrorHandler){
                override fun onNext(t: EAIBrushBean) {
                    mRootView.EaiBrushSuccess(t)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.onError()
                }
            })
    }

    /**
     * Only success reaches the view, via SaveEaiSuccess; on failure only the error handler sees
     * it, so the view gets no callback.
     */
    fun setSave(bean:SaveEaiBean){
        mModel!!.setSave(bean)
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object :ErrorHandleSubscriber<String>(mErrorHandler){
                override fun onNext(t: String) {
                    mRootView.SaveEaiSuccess()
                }

            })
    }


    /**
     * Unlike getSpeed and setSave, the schedulers here are applied without the view; the result
     * string is ignored and a fixed message is shown.
     */
    fun addCollection(questionId:Long){
        mModel!!.addCollection(questionId)
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object :ErrorHandleSubscriber<String>(mErrorHandler){
                override fun onNext(t: String) {
                    mRootView?.showMessage("成功收藏")
                }
            })
    }
    fun deleteCollection(questionId:Long){
        mModel!!.deleteCollection(questionId)
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object :ErrorHandleSubscriber<String>(mErrorHandler){
                override fun onNext(t: String) {
                    mRootView?.showMessage("取消收藏")
                }
            })
    }

}
