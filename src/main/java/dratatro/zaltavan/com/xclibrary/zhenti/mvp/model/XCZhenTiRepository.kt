/*
 * Wraps the remote calls for past exam papers, mock contests and question bookmarks as RxJava
 * Observables. Every method asks mManager for a Retrofit service interface, calls one endpoint,
 * and maps the response wrapper down to its result field, so callers see only the payload.
 * CommonApi serves papers and mocks, and XCEaiBrushService serves bookmarks. The repository holds
 * nothing but mManager, and the presenters that call it supply the schedulers and the
 * subscription.
 */
package dratatro.zaltavan.com.xclibrary.zhenti.mvp.model

import io.reactivex.Observable

import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager

import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiBrushService
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockTimeEntity

/**
 *描述：真题试卷Repository
 */

class XCZhenTiRepository(private val mManager: IRepositoryManager) : IModel {


    /**
     * 真题卡片列表
     */
    fun zhenTiList(bean: XCPostZTListBean): Observable<List<XCZhenTiEntity>> {
        // The service is requested again on every call rather than kept in a field. Nothing is
        // sent until the returned Observable is subscribed, because Retrofit's RxJava adapter
        // produces a cold Observable.
        return mManager.createRetrofitService(CommonApi::class.java).zhenTiList(bean)
            .map {
                // Only the result payload is passed on and the other wrapper fields are dropped
                // here. Under RxJava 2, a null result would end the stream with a
                // NullPointerException through onError instead of emitting an item.
                it.result
            }
    }


    /**
     * 按地区和年份获取试卷卡片列表
     *
     * @param [area]        地区
     * @param [year]        年份
     * @param [lastId]      上次获取的最后一条数据的id，初次调用传null
     *
     * @return 返回新的Observable<试卷卡片列表>
     */
    fun slZhenTiList(
        area: String, year: String, lastId: Long?
    ): Observable<List<XCZhenTiEntity>> {
        // lastId is forwarded unchanged, so the service itself decides how a null lastId for the
        // first page is encoded in the request.
        return mManager.createRetrofitService(CommonApi::class.java).slZhenTiList(area, year, lastId)
            .map {
                it.result
            }
    }


    /**
     * 保存试卷
     */
    fun setSave(paperId: Long, data: SaveEaiBean): Observable<String> {
        return mManager.createRetrofitService(CommonApi::class.java).setSave(paperId, data)
            .map {
                it.result
            }
    }


    /**
     * 获取真题卡片详情
     *
     */
    fun zhentiDetail(paperId: Long): Observable<XCZhenTiDetailEntity> {
        return mManager.createRetrofitService(CommonApi::class.java).zhentiDetail(paperId)
            .map {
                it.result
            }
    }


    /**
     * 获取真题卡片地区列表
     *
     */
    fun getAreas(type: String): Observable<List<String>> {
        return mManager.createRetrofitService(CommonApi::class.java).getAreas(type)
            .map {
                it.result
            }
    }


    /**
     * 添加题目收藏
     *
     */
    fun addCollection(questionId: Long): Observable<String> {
        // Bookmark calls go through XCEaiBrushService, whereas every paper and mock call in this
        // class goes through CommonApi.
        return mManager.createRetrofitService(XCEaiBrushService::class.java).addCollection(questionId)
            .map {
                it.result
            }
    }


    /**
     * 取消题目收藏
     *
     */
    fun deleteCollection(questionId: Long): Observable<String> {
        return mManager.createRetrofitService(XCEaiBrushService::class.java).deleteCollection(questionId)
            .map {
                it.result
            }
    }


    /**
     * 提交试卷
     */
    fun putExam(paperId: Long, data: SaveEaiBean): Observable<Long> {
        // Submitting emits a Long, while saving emits a String. XCZhenTiCardPresenter.putExam
        // hands this Long to its Message as obj.
        return mManager.createRetrofitService(CommonApi::class.java).putExam(paperId, data)
            .map {
                it.result
            }
    }


    /**
     * 获取报告
     *
     */
    fun getReport(paperId: Long): Observable<XCZTReportEntity> {
        return mManager.createRetrofitService(CommonApi::class.java).getReport(paperId)
            .map {
                it.result
            }
    }


    /**
     * 查看模考大赛试卷
     *
     */
    fun getMockExam(simulationId: Long): Observable<XCZhenTiDetailEntity> {
        return mManager.createRetrofitService(CommonApi::class.java).getMockExam(simulationId)
            .map {
                it.result
            }
    }


    /**
     * 保存模拟考试
     */
    fun saveMock(simulationId: Long, data: SaveEaiBean): Observable<String> {
        return mManager.createRetrofitService(CommonApi::class.java).saveMock(simulationId, data)
            .map {
                it.result
            }
    }


    /**
     * 获取模拟大赛考试时间
     *
     */
    fun getMockTime(simulationId: Long): Observable<XCMockTimeEntity> {
        return mManager.createRetrofitService(CommonApi::class.java).getMockTime(simulationId)
            .map {
                it.result
            }
    }


    /**
     * 提交模考大赛试卷
     *
     */
    fun submitMock(simulationId: Long, data: SaveEaiBean): Observable<Long> {
        return mManager.createRetrofitService(CommonApi::class.java).submitMock(simulationId, data)
            .map {
                it.result
            }
    }


    /**
     * Left empty because the repository holds no subscriptions or resources of its own to release.
     */
    override fun onDestroy() {

    }


}
