/*
 * Fetches ranking data, criterion data and a tjrz result from VRankRepository and passes each one
 * to a callback given with the call. Each request goes through RxUtils.applySchedulers(this) and
 * an ErrorHandleSubscriber tied to the lazily resolved mErrorHandler. Errors therefore reach that
 * handler first and the caller second. The ranking and criterion calls report to typed views,
 * while tjrz reports through a JCallBack using plain strings.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.VCriterionEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.VRankRepository
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.VrankEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.VCriterionView
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.VStarRankView
import dratezo.com.jlibrary.call.JCallBack

class VStarPresenter(appComponent: AppComponent): BasePresenter<VRankRepository>(appComponent.repositoryManager().createRepository(VRankRepository::class.java)) {

    /**
     * Looked up once on first access and shared by the subscribers of all three requests.
     */
    private val mErrorHandler: RxErrorHandler by lazy { appComponent.rxErrorHandler }

    /**
     * Passes type straight to the repository, and the ranked entity arrives at the view through
     * getRankDetail.
     */
    fun getVrank(type:String,mRootView: VStarRankView){
        mModel!!.getVrank(type)
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object :ErrorHandleSubscriber<VrankEntity>(mErrorHandler){
                override fun onNext(t: VrankEntity) {
                    mRootView?.getRankDetail(t)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView?.onError()
                }
            })
    }
    /**
     * Takes no query parameters. The criterion entity goes to success, and any failure goes to
     * onError.
     */
    fun getCriterion(mRootView: VCriterionView){
        mModel!!.getCriterion()
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object :ErrorHandleSubscriber<VCriterionEntity>(mErrorHandler){
                override fun onNext(t: VCriterionEntity) {
                    mRootView?.success(t)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView?.onError()
                }
            })
    }
    /**
     * No loading view or progress text is attached here, so the caller learns the outcome only
     * through baseCall.
     */
    fun tjrz(jCallBack: JCallBack){
        mModel!!.tjrz()
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object :ErrorHandleSubscriber<Int>(mErrorHandler){
                // a result of 1 means success, anything else is reported as an error
                override fun onNext(t: Int) {
                    if (t==1) jCallBack?.baseCall("success")
                    else jCallBack?.baseCall("error")
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // A thrown error produces the same "error" string as a result other than 1.
                    // For example, a result of 0 and a network failure look identical to the
                    // callback.
                    jCallBack?.baseCall("error")
                }
            })
    }

}
