/*
 * Declares the Retrofit endpoints for plans; joinPlan and getPlanDetail hit the same path, with
 * PUT and GET respectively.
 */
package dratatro.zaltavan.com.xclibrary.plan.mvp.model

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import dratatro.zaltavan.com.xclibrary.aacp.api.BaseResponse

interface SLPlanDetailService {

    @PUT("/practice/api/sl/learning/{planId}/plan")
    fun joinPlan(@Path("planId") planId:Long): Observable<BaseResponse<String>>

    @GET("/practice/api/sl/learning/{planId}/plan")
    fun getPlanDetail(@Path("planId") planId:Long): Observable<BaseResponse<SLPlanDetailEntity>>

    /**
     * Here planId goes in the query rather than the path, so planId 42 gives
     * /practice/api/sl/learning/plan/tasks?planId=42.
     */
    @GET("/practice/api/sl/learning/plan/tasks")
    fun getPlans(@Query("planId") planId:Long): Observable<BaseResponse<List<SLPlanListEntity>>>
}
