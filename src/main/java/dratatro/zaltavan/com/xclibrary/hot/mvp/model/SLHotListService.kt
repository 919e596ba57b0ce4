package dratatro.zaltavan.com.xclibrary.hot.mvp.model

import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.QueryMap
import dratatro.zaltavan.com.xclibrary.aacp.api.BaseResponse

/**
 * 指数排行的请求接口类
 */
interface SLHotListService {

    /**
     * 获取指数排行
     */
    @POST("/api/interact/hotTopic/list")
    fun getHotList(@QueryMap params: Map<String, String>): Observable<BaseResponse<List<SLHotListEntity>>>

}
