/*
 * Presenter with a FriendSayRepository from the repository manager and an RxErrorHandler fetched
 * lazily from appComponent; it has no request methods, and onDestroy only calls BasePresenter.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRepository

class HomeFriendPresenter(appComponent: AppComponent) : BasePresenter<FriendSayRepository>(appComponent.repositoryManager().createRepository(FriendSayRepository::class.java)) {

    private val mErrorHandler: RxErrorHandler by lazy {
        appComponent.rxErrorHandler()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
