/*
 * Fetches a VrankEntity, a VCriterionEntity and an Int through three CommonApi calls, each
 * building the service from the injected IRepositoryManager and casting BaseResponse.result to the
 * expected type.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.model

import io.reactivex.Observable
import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager
import dratatro.zaltavan.com.xclibrary.aacp.api.BaseResponse
import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi

class VRankRepository(private val mManager: IRepositoryManager) : IModel {

    /**
     * The type string goes to the API unchanged, and a result of any other class ends the
     * Observable with a ClassCastException.
     */
    fun getVrank(type: String): Observable<VrankEntity> = mManager.createRetrofitService(CommonApi::class.java!!)
            .getVrank(type).map { t: BaseResponse<Any> -> t.result as VrankEntity }

    fun getCriterion(): Observable<VCriterionEntity> = mManager.createRetrofitService(CommonApi::class.java)
            .getCriterion().map { t: BaseResponse<Any> -> t.result as VCriterionEntity }

    fun tjrz(): Observable<Int> = mManager.createRetrofitService(CommonApi::class.java)
            .tjrz().map { t: BaseResponse<Any> -> t.result as Int }

    override fun onDestroy() {
    }
}
