/*
 * Fetches the index ranking through a Retrofit service made by the repository manager and unwraps
 * each response to its result list.
 */
package dratatro.zaltavan.com.xclibrary.hot.mvp.model

import io.reactivex.Observable
import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager

class SLHotListRepository(private val mManager: IRepositoryManager) : IModel {

    override fun onDestroy() {

    }

    /**
     * 获取指数排行
     */
    fun getHotList(params: Map<String, String>): Observable<List<SLHotListEntity>> {
        return mManager.createRetrofitService(SLHotListService::class.java)
                .getHotList(params).map { it.result }
    }
}
