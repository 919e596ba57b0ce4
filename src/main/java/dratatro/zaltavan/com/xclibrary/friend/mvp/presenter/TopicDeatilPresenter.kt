/*
 * Turns actions on a topic detail screen into repository requests and sends each result back to a
 * view that is passed in with the call. Every method takes the same path: it calls a
 * FriendSayRepository method through mModel, composes the stream with RxUtils.applySchedulers,
 * then subscribes with an ErrorHandleSubscriber built on the shared mErrorHandler. The presenter
 * does not store the view, so each call names its own callback target. The follow and like
 * requests also carry a list position so the view can update that one item.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRepository
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicDetailEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.SonFriendTypeView
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.TopicDeatilView

class TopicDeatilPresenter(appComponent: AppComponent): BasePresenter<FriendSayRepository>(appComponent.repositoryManager().createRepository(FriendSayRepository::class.java)) {

    /**
     * Resolved from the AppComponent on first use and then kept, so every subscriber in this
     * presenter reports through the same handler instance.
     */
    private val mErrorHandler: RxErrorHandler by lazy { appComponent.rxErrorHandler }

    /**
     * Loads one topic by passing type and topicId to the repository unchanged. The view receives
     * either the entity or a bare onError signal with no error detail.
     */
    fun getTopicDetail(type:String,topicId:String,mRootView: TopicDeatilView){
        mModel!!.getTopicDetail(type,topicId)
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object :ErrorHandleSubscriber<TopicDetailEntity>(mErrorHandler){
                override fun onNext(t: TopicDetailEntity) {
                    mRootView?.TopicDetailSuccess(t)
                }

                override fun onError(t: Throwable) {
                    // The base call hands the throwable to mErrorHandler first. The view's own
                    // callback runs only after that.
                    super.onError(t)
                    mRootView?.onError()
                }
            })
    }

    /**
     * The server never sees position. It is only passed back through addFollowSuccess so the view
     * knows which row changed.
     */
    fun addFollow(position:Int, userId: String, mRootView: SonFriendTypeView.Follow) {
        // Unlike getTopicDetail, this form of applySchedulers also receives the view and a
        // progress text for the request.
        mModel!!.addFollow(userId)
            .compose(RxUtils.applySchedulers(this, mRootView, "正在关注"))
            .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    // On failure the view gets only a text message, and the position is not
                    // reported back.
                    mRootView.showMessage("添加关注失败,请重试!")
                }

                override fun onNext(t: String) {
                    mRootView.addFollowSuccess(position)
                }
            })
    }
    /**
     * Works the same way as addFollow but unfollows the user, and success is reported through
     * deleteFollowSuccess instead.
     */
    fun deleteFollow(position:Int, userId: String, mRootView: SonFriendTypeView.Follow) {
        mModel!!.deleteFollow(userId)
            .compose(RxUtils.applySchedulers(this, mRootView, "正在取消"))
            .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.showMessage("取消关注失败,请重试!")
                }

                override fun onNext(t: String) {
                    mRootView.deleteFollowSuccess(position)
                }
            })
    }
    /**
     * Like requests are keyed by the numeric dynamicId rather than a user id. The position again
     * comes back only through addLikesSuccess.
     */
    fun addLikes(position: Int,dynamicId: Long, mRootView: SonFriendTypeView.Likes) {
        mModel!!.addLikes(dynamicId)
            .compose(RxUtils.applySchedulers(this, mRootView, "正在点赞"))
            .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.showMessage("点赞失败,请重试!")
                }

                override fun onNext(t: String) {
                    mRootView?.addLikesSuccess(position)
                }
            })
    }
    /**
     * Undoes a like by passing the same dynamicId and position pairing as addLikes, with its own
     * progress and failure texts.
     */
    fun deleteLikes(position: Int,dynamicId: Long,mRootView: SonFriendTypeView.Likes) {
        mModel!!.deleteLikes(dynamicId)
            .compose(RxUtils.applySchedulers(this, mRootView, "正在取消"))
            .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.showMessage("点取消赞失败,请重试!")
                }

                override fun onNext(t: String) {
                    mRootView?.deleteLikesSuccess(position)
                }
            })
    }
}
