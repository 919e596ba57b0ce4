/*
 * Fetches answer records through the CommonApi Retrofit service and unwraps the result list from
 * each response; one overload posts an XCAnswerPostBean, the other passes only lastId.
 */
package dratatro.zaltavan.com.xclibrary.answerRecord.mvp.model

import io.reactivex.Observable

import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager

import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi

class XCAnswerRecordRepository
constructor(private var mManager: IRepositoryManager) : IModel {

    fun getAnswerRecord(bean: XCAnswerPostBean): Observable<List<XCAnswerRecordEntity>> {
        return mManager.createRetrofitService(CommonApi::class.java).getAnswerRecord(bean).map {
            it.result
        }
    }

    fun getAnswerRecord(lastId: Long?): Observable<List<XCAnswerRecordEntity>> {
        return mManager.createRetrofitService(CommonApi::class.java).getAnswerRecord(lastId).map {
            it.result
        }
    }

    // Holds no resources of its own, so there is nothing to release.
    override fun onDestroy() {
    }

}
