/*
 * Fetches home-screen data over Retrofit and hands callers plain lists. Each method builds an
 * XCHomeService through the injected IRepositoryManager, calls the matching endpoint and maps the
 * BaseResponse wrapper down to its result field. Presenters subscribe to the returned Observable,
 * so no request goes out until they do. The class keeps no state beyond the manager.
 */
package dratatro.zaltavan.com.xclibrary.home.mvp.model

import io.reactivex.Observable
import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager
import dratatro.zaltavan.com.xclibrary.widget.model.NewArticleEntity

class XCHomeRepository
constructor(private val manager: IRepositoryManager) : IModel {

    fun getSpecial(): Observable<List<XCKnowAllBean>> {
        return manager.createRetrofitService(XCHomeService::class.java).getSpecial()
            .map {
                // Only result is passed on, and any other BaseResponse fields stop here. A null
                // result would reach the subscriber as an error, because RxJava 2 map rejects
                // null.
                it.result
            }
    }


    // type and lastId pass through unchanged, and Retrofit leaves a null lastId out of the query
    // string.
    fun getUserPlans(type: Int, lastId: Long?): Observable<List<SLPlanItemEntity>> {
        return manager.createRetrofitService(XCHomeService::class.java).getUserPlans(type, lastId)
            .map {
                it.result
            }
    }

    fun getChoicePlans(type: Int, lastId: Long?): Observable<List<SLPlanItemEntity>> {
        return manager.createRetrofitService(XCHomeService::class.java).getChoicePlans(type, lastId)
            .map {
                it.result
            }
    }

    fun getAllPlans(type: Int, lastId: Long?): Observable<List<SLPlanItemEntity>> {
        return manager.createRetrofitService(XCHomeService::class.java).getAllPlans(type, lastId)
            .map {
                it.result
            }
    }

    fun getBanner(): Observable<List<XCBannerEntity>> {
        return manager.createRetrofitService(XCHomeService::class.java).getBanner()
            .map {
                it.result
            }
    }

    fun getSlBanner(): Observable<List<XCBannerEntity>> {
        return manager.createRetrofitService(XCHomeService::class.java).getSlBanner()
            .map {
                it.result
            }
    }

    fun getArticle(lastId: Long?, sort: Int?): Observable<List<NewArticleEntity>> {
        return manager.createRetrofitService(XCHomeService::class.java).getArticle(lastId, sort)
            .map {
                it.result
            }
    }

    override fun onDestroy() {
    }


}
