/*
 * Fetches VIP data through the Retrofit CommonApi service and unwraps each BaseResponse to its
 * result, so callers receive only the payload. Each method obtains the service from the repository
 * manager at call time, and the class keeps no state besides that manager.
 */
package dratatro.zaltavan.com.xclibrary.vip.mvp.model

import io.reactivex.Observable

import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager

import dratatro.zaltavan.com.xclibrary.aacp.api.BaseResponse
import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi

class SLVipRepository(manager: IRepositoryManager) : IModel {

    var mManager: IRepositoryManager = manager

    /**
     * vipType is passed unchanged to the API, and the emitted list is the response's result field.
     */
    fun getVipList(vipType: Int): Observable<List<SLVipEntity>> {
        return mManager.createRetrofitService(CommonApi::class.java)
            .getVipList(vipType)
            .map(BaseResponse<List<SLVipEntity>>::result)
    }

    fun getMyVip(): Observable<SLMyVipEntity> {
        return mManager.createRetrofitService(CommonApi::class.java)
            .getMyVip()
            .map(BaseResponse<SLMyVipEntity>::result)
    }

    /**
     * Emits the Boolean result of the new-user gift request.
     */
    fun getXinKeGift(): Observable<Boolean> {
        return mManager.createRetrofitService(CommonApi::class.java)
            .getXinKeGift()
            .map(BaseResponse<Boolean>::result)
    }

    override fun onDestroy() {
    }
}
