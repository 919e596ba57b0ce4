/*
 * Drives the plan screen by subscribing to SLPlanDetailRepository calls and passing results to
 * SLPlanView or to a callback. Each call composes RxUtils.applySchedulers and subscribes with an
 * ErrorHandleSubscriber that sends failures to the shared RxErrorHandler.
 */
package dratatro.zaltavan.com.xclibrary.plan.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.plan.mvp.model.SLPlanDetailEntity
import dratatro.zaltavan.com.xclibrary.plan.mvp.model.SLPlanDetailRepository
import dratatro.zaltavan.com.xclibrary.plan.mvp.model.SLPlanListEntity
import dratatro.zaltavan.com.xclibrary.plan.mvp.ui.SLPlanView
import dratezo.com.jlibrary.call.JCallBack

class SLPlanDetailPresenter(appComponent: AppComponent, var mRootView: SLPlanView) : BasePresenter<SLPlanDetailRepository>(appComponent.repositoryManager().createRepository(SLPlanDetailRepository::class.java)) {

    /**
     * Resolved from appComponent on first use, then reused by every subscriber.
     */
    private val mErrorHandler: RxErrorHandler by lazy{appComponent.rxErrorHandler()}

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The only call that also notifies the view on failure.
     */
    fun getPlans(planId: Long) {
        mModel.getPlans(planId)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<List<SLPlanListEntity>>(mErrorHandler) {
                    override fun onNext(t: List<SLPlanListEntity>) {
                        mRootView.planList(t)
                    }

                    override fun onError(t: Throwable) {
                        // The base handler runs first, then the view's onError, so the error is
                        // reported before the view reacts.
                        super.onError(t)
                        mRootView.onError()
                    }
                })
    }

    fun getPlanDetail(planId: Long){
        // Composed without mRootView, unlike the other two calls.
        mModel.getPlanDetail(planId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<SLPlanDetailEntity>(mErrorHandler) {
                    override fun onNext(t: SLPlanDetailEntity) {
                        mRootView.planDetail(t)
                    }
                })
    }

    fun joinPlan(planId: Long, callBack: JCallBack){
        mModel.joinPlan(planId)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    // The server's string is ignored; the callback always receives "success", and
                    // on failure it is never called.
                    override fun onNext(t: String) {
                        callBack.baseCall("success")
                    }
                })
    }
}
