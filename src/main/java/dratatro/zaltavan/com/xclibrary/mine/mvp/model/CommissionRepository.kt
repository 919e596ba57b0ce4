/*
 * Commission repository: each method creates the CommonApi Retrofit service through the repository
 * manager, calls one endpoint and maps the response wrapper to its result field, so callers get
 * only the payload as an Observable. The calls cover share earnings, apprentices, commission and
 * withdrawal records, the commission total and cash withdrawal, and no state is kept between them.
 * Nothing is subscribed here, so a request runs only when a caller subscribes.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.model

import io.reactivex.Observable

import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager

import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi

class CommissionRepository(private val mManager: IRepositoryManager) : IModel {

    //分享收益详情
    fun getShareMoneyDetail(): Observable<ShareMoneyEntity> {
        return mManager.createRetrofitService(CommonApi::class.java)
            .getShareMoneyDetail()
            .map { it.result }

    }

    //我的徒弟
    fun myApprentice(code: String): Observable<String> {
        // Unlike getApprentice, this takes a code and yields the result as a plain String.
        return mManager.createRetrofitService(CommonApi::class.java)
            .myApprentice(code)
            .map { it.result }

    }

    //分享收益
    fun shareMoney(code: String): Observable<ShareMoneyEntity2> {
        return mManager.createRetrofitService(CommonApi::class.java)
            .shareMoney(code)
            .map { it.result }

    }

    //获取我的佣金记录
    fun myCommissionRecord(page: Int): Observable<List<MyCommissionEntity>> {
        // page goes to the API unchanged; the caller chooses the first page number and moves on to
        // the next.
        return mManager.createRetrofitService(CommonApi::class.java)
            .myCommissionRecord(page)
            .map { it.result }
    }

    //获取我的提现记录
    fun myWithdrawalsRecord(page: Int): Observable<List<MyCommissionEntity>> {
        // Withdrawal records use the same MyCommissionEntity as commission records, the type that
        // both adapter modes display.
        return mManager.createRetrofitService(CommonApi::class.java)
            .myWithdrawalsRecord(page)
            .map { it.result }
    }

    //徒弟查询
    fun getApprentice(): Observable<ApprenticeEntity> {
        return mManager.createRetrofitService(CommonApi::class.java)
            .getApprentice()
            .map { it.result }

    }

    //获取我的佣金
    fun getMyCommission(): Observable<CommissionEntity> {
        return mManager.createRetrofitService(CommonApi::class.java)
            .getMyCommission()
            .map { it.result }

    }

    //提现接口
    fun getCash(data: CashPutBean): Observable<String> {
        // The whole CashPutBean is sent as the request data; the reply result is a String.
        return mManager.createRetrofitService(CommonApi::class.java)
            .getCash(data)
            .map { it.result }

    }

    /**
     * The repository holds nothing of its own, so there is nothing to release.
     */
    override fun onDestroy() {

    }
}
