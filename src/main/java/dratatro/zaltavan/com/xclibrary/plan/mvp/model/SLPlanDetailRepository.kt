/*
 * Wraps the SLPlanDetailService calls for a plan's detail, its task list and joining it, turning
 * each response into its payload for the presenter.
 */
package dratatro.zaltavan.com.xclibrary.plan.mvp.model

import io.reactivex.Observable
import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager

/**
 * Each call unwraps BaseResponse.result. A null result makes map throw, and the error reaches the
 * subscriber's onError.
 */
class SLPlanDetailRepository(val mManager: IRepositoryManager) : IModel {

    /**
     * The service is fetched from mManager on every call; the Retrofit Observable is cold, so no
     * request is sent until the presenter subscribes.
     */
    fun getPlanDetail(planId: Long): Observable<SLPlanDetailEntity> {
        return mManager.createRetrofitService(SLPlanDetailService::class.java)
                .getPlanDetail(planId)
                .map { response -> response.result }
    }

    fun getPlans(planId: Long): Observable<List<SLPlanListEntity>> {
        return mManager.createRetrofitService(SLPlanDetailService::class.java)
                .getPlans(planId)
                .map { response -> response.result }
    }

    fun joinPlan(planId: Long): Observable<String> {
        return mManager.createRetrofitService(SLPlanDetailService::class.java)
                .joinPlan(planId)
                .map { response -> response.result }
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    override fun onDestroy() {

    }

}
