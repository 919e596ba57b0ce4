/*
 * Loads a user's header information and adds or removes a follow on another user, using a
 * FriendSayRepository made by the app component's repository manager. Each method sends the
 * repository's stream through RxUtils.applySchedulers with this presenter and subscribes with an
 * ErrorHandleSubscriber. The subscriber reports results to a view passed into that call; the
 * presenter does not keep the view.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendCentreHeadEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRepository
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.FriendCentreView
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.SonFriendTypeView

class FriendCentrePresenter(appComponent: AppComponent) : BasePresenter<FriendSayRepository>(appComponent.repositoryManager().createRepository(FriendSayRepository::class.java)) {

    /**
     * Fetched from appComponent the first time a request subscribes, then shared by all three
     * requests.
     */
    private val mErrorHandler: RxErrorHandler by lazy {
        appComponent.rxErrorHandler()
    }

    //用户头部信息
    fun getUserDynamic(userId: String, mRootView: FriendCentreView) {
        mModel.getUserDynamic(userId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<FriendCentreHeadEntity>(mErrorHandler) {
                    override fun onNext(t: FriendCentreHeadEntity) {
                        mRootView?.getUserHeadSuccess(t)
                    }

                    override fun onError(t: Throwable) {
                        // super.onError runs first, so RxErrorHandler sees the error before the
                        // view's fail callback.
                        super.onError(t)
                        mRootView?.getUserHeadFail()
                    }
                })
    }

    //添加关注
    fun addFollow(position: Int, userId: String, mRootView: SonFriendTypeView.Follow) {
        // The request does not use position; it is only passed back, so addFollow(3, id, view)
        // ends in view.addFollowSuccess(3) for that item.
        mModel.addFollow(userId)
                .compose(RxUtils.applySchedulers(this, mRootView, "正在关注"))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    // The String value is ignored; any emitted value counts as success.
                    override fun onNext(t: String) {
                        mRootView.addFollowSuccess(position)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.showMessage("添加关注失败,请重试!")
                    }
                })
    }

    //取消关注
    fun deleteFollow(position: Int, userId: String, mRootView: SonFriendTypeView.Follow) {
        // Works like addFollow: position is only passed back to deleteFollowSuccess, and a failure
        // shows a toast-style message after the error handler runs.
        mModel.deleteFollow(userId)
                .compose(RxUtils.applySchedulers(this, mRootView, "正在取消"))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    override fun onNext(t: String) {
                        mRootView.deleteFollowSuccess(position)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.showMessage("取消关注失败,请重试!")
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
