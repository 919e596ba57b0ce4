/*
 * Fetches orders through the shared API: each call creates a Retrofit service from the repository
 * manager and maps the response down to its result list.
 */
package dratatro.zaltavan.com.xclibrary.order.mvp.model

import io.reactivex.Observable
import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager
import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi

class SLOrderRepository(private var mManager: IRepositoryManager) : IModel {

    fun getOrderList(params: Map<String, String>): Observable<List<SLOrderListEntity>> {
        return mManager.createRetrofitService(CommonApi::class.java).getOrderList(params).map { t -> t.result }
    }

    override fun onDestroy() {

    }

}
