/*
 * Declares an RxCache provider: the friend-say Observable is cached per DynamicKey, and
 * EvictProvider decides whether the stored reply is discarded.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.model

import io.reactivex.Observable
import io.rx_cache2.DynamicKey
import io.rx_cache2.EvictProvider
import io.rx_cache2.Reply

/**
 * @description 应用功能缓存接口
 */
interface CommonCache {

    fun getFirendSay(data: Observable<FriendSayRvEntity>,idLastUserQueried:DynamicKey, evictProvider: EvictProvider): Observable<Reply<FriendSayRvEntity>>

}
