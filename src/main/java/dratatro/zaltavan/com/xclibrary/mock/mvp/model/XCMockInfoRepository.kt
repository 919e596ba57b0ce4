/*
 * Wraps the CommonApi Retrofit service for the mock-exam calls. Each method asks the repository
 * manager for the service, calls one endpoint and maps the response wrapper to its result field.
 * It returns an Observable that the caller must subscribe to and schedule itself. The only state
 * is the manager given to the constructor.
 */
package dratatro.zaltavan.com.xclibrary.mock.mvp.model

import io.reactivex.Observable
import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager
import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.SaveEaiBean

class XCMockInfoRepository : IModel {

    /**
     * Declared lateinit but always assigned by the only constructor, so it is set before any
     * method can run.
     */
    private lateinit var mManager: IRepositoryManager

    constructor(manager: IRepositoryManager) {
        this.mManager = manager
    }

    /**
     * Has nothing to release, since the repository keeps only the manager reference.
     */
    override fun onDestroy() {

    }


    /**
     * The year is passed through as a string without any checking.
     */
    fun getMockInfo(year: String): Observable<XCMockInfoEntity> {
        return mManager.createRetrofitService(CommonApi::class.java)
            .getMockInfo(year).map { t -> t.result }
    }


    /**
     * 获取模考列表
     */
    fun getMockList(): Observable<List<XCMockListEntity>> {

        return mManager.createRetrofitService(CommonApi::class.java)
            .getMockList().map { t -> t.result }
    }


    /**
     *  参加模拟考试
     */
    fun joinMock(simulationId: Long): Observable<Int> {

        return mManager.createRetrofitService(CommonApi::class.java)
            .joinMock(simulationId).map { t -> t.result }
    }


    /**
     *  提交答案
     */
    fun submitMock(simulationId: Long, data: SaveEaiBean): Observable<Long> {

        return mManager.createRetrofitService(CommonApi::class.java)
            .submitMock(simulationId, data).map { t -> t.result }
    }


    /**
     *  获取报告
     */
    fun getMockReport(simulationRecordId: Long, isShare: Int): Observable<XCMockReportEntity> {

        return mManager.createRetrofitService(CommonApi::class.java)
            .getMockReport(simulationRecordId, isShare).map { t -> t.result }
    }
}
