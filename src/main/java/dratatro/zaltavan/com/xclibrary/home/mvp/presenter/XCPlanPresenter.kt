/*
 * Fetches plan lists through the home repository and hands each result to the caller's view. Each
 * fetch method composes RxUtils.applySchedulers onto the repository stream, subscribes with an
 * ErrorHandleSubscriber backed by the shared lazy error handler, and passes the emitted list to a
 * view callback. Failures go to that handler, so the view gets no call on error.
 */
package dratatro.zaltavan.com.xclibrary.home.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.home.mvp.model.SLPlanItemEntity
import dratatro.zaltavan.com.xclibrary.home.mvp.model.XCHomeRepository
import dratatro.zaltavan.com.xclibrary.home.mvp.view.SLHomePlanView

class XCPlanPresenter(appComponent: AppComponent):
    BasePresenter<XCHomeRepository>(appComponent.repositoryManager().createRepository(
        XCHomeRepository::class.java)) {

    /**
     * Resolved on first use, so every request after that shares one handler taken from
     * appComponent.
     */
    private val mErrorHandler: RxErrorHandler by lazy {
        appComponent.rxErrorHandler()
    }

    fun getUserPlans(type:Int,lastId: Long?,planView: SLHomePlanView) {

        // Only this presenter is passed to applySchedulers here, unlike the two methods below,
        // which also pass planView.
        val observable = mModel.getUserPlans(type,lastId)
            .compose(RxUtils.applySchedulers(this))

        observable.subscribe(object :
            ErrorHandleSubscriber<List<SLPlanItemEntity>>(mErrorHandler){
            override fun onNext(t: List<SLPlanItemEntity>) {
                planView.myPlanSuccess(t)
            }
        })
    }

    fun getChoicePlans(type:Int,lastId: Long?, planView: SLHomePlanView) {

        val observable = mModel.getChoicePlans(type,lastId)
            .compose(RxUtils.applySchedulers(this,planView))

        observable.subscribe(object :
            ErrorHandleSubscriber<List<SLPlanItemEntity>>(mErrorHandler){
            override fun onNext(t: List<SLPlanItemEntity>) {
               planView.myChoiceSuccess(t)
            }
        })
    }

    fun getAllPlans(type:Int,lastId: Long?, planView: SLHomePlanView) {

        val observable = mModel.getAllPlans(type,lastId)
            .compose(RxUtils.applySchedulers(this,planView))


        observable.subscribe(object :
            ErrorHandleSubscriber<List<SLPlanItemEntity>>(mErrorHandler){
            override fun onNext(t: List<SLPlanItemEntity>) {
                // Results reach the same myChoiceSuccess callback that getChoicePlans uses.
                planView.myChoiceSuccess(t)
            }
        })

    }


}
