/*
 * Sends a PutMySayBean through one of three CommonApi calls and returns the response's result as a
 * String, creating the service from the injected IRepositoryManager on each call.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.model

import io.reactivex.Observable
import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager
import dratatro.zaltavan.com.xclibrary.aacp.api.BaseResponse
import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi

class PublishRepository(private val mManager: IRepositoryManager) : IModel {

    /**
     * The cast runs inside map, so a non-String result ends the Observable with a
     * ClassCastException error.
     */
    fun putMySay(data: PutMySayBean): Observable<String> = mManager.createRetrofitService(CommonApi::class.java!!).putMySay(data)
            .map { t: BaseResponse<Any> -> t.result as String }

    fun saveMySay(data: PutMySayBean): Observable<String> = mManager.createRetrofitService(CommonApi::class.java!!).saveMySay(data)
            .map { t: BaseResponse<Any> -> t.result as String }

    fun saveDraftSay(data: PutMySayBean): Observable<String> = mManager.createRetrofitService(CommonApi::class.java!!).saveDraftSay(data)
            .map { t: BaseResponse<Any> -> t.result as String }

    override fun onDestroy() {
    }
}
