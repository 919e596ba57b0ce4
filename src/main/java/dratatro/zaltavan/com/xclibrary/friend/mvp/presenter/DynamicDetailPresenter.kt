/*
 * Sends friend-feed requests through a FriendSayRepository and routes each result to a view or a
 * callback. The requests cover dynamic details, drafts, comments, likes and praise, follows and
 * rewards. Every method follows the same path: it calls one model method, composes the stream with
 * RxUtils.applySchedulers, and subscribes with an ErrorHandleSubscriber bound to the shared lazily
 * built RxErrorHandler. It then forwards the value to a view in onNext. Some methods report to the
 * constructor's mRootView, while others take their own view parameter of the same name, which
 * shadows the property inside them. The only shared state is the error handler and the root view,
 * so the calls need no particular order.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.presenter

import com.qualatec.commonlibrary.base.BaseApplication
import com.lljjcoder.style.citylist.Toast.ToastUtils
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.RewardAdapter
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.DynamicDetailEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRepository
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.PushCommentBean
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.RewardBean
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.RewardListEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.CentreDraftView
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.DynamicDetailView
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.SonFriendTypeView
import dratezo.com.jlibrary.call.JCallBack

/**
 * The model is created by the app component's repository manager for FriendSayRepository.
 * mRootView is the target only for dynamicDetail, pubshComment and commentDetail.
 */
class DynamicDetailPresenter(appComponent: AppComponent, var mRootView: DynamicDetailView) : BasePresenter<FriendSayRepository>(appComponent.repositoryManager().createRepository(FriendSayRepository::class.java)) {

    /**
     * Built on first use and then reused by every subscriber below; each super.onError call passes
     * the Throwable to this handler.
     */
    private val mErrorHandler: RxErrorHandler by lazy { appComponent.rxErrorHandler() }

    /**
     * On success the whole entity goes to dynamicSuccess. On failure the handler sees the error
     * first and then the view's onError runs.
     */
    fun dynamicDetail(dynamicId: Long) {
        mModel.dynamicDetail(dynamicId)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<DynamicDetailEntity>(mErrorHandler) {
                    override fun onNext(t: DynamicDetailEntity) {
                        mRootView.dynamicSuccess(t)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                    }
                })
    }

    /**
     * The position is not sent to the server; it is only echoed back to deleteSuccess so the view
     * knows which row it concerns. This onError does not call super, so the error handler never
     * sees the failure and the view shows only its own message.
     */
    fun deleteDraft(position: Int, dynamicId: Long, mRootView: CentreDraftView) {
        mModel.deleteDraft(dynamicId)
                .compose(RxUtils.applySchedulers(this, mRootView, "正在删除"))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    override fun onNext(t: String) {
                        mRootView.deleteSuccess(position)
                    }

                    override fun onError(t: Throwable) {
                        mRootView.showMessage("删除失败,请重试")
                    }
                })
    }

    /**
     * Success carries no data to the view, and the returned String is dropped.
     */
    fun pubshComment(t: PushCommentBean) {
        mModel.pubshComment(t)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    override fun onNext(t: String) {
                        mRootView?.commentSuccess()
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // The failure toast uses the application context from BaseApplication
                        // rather than the root view.
                        ToastUtils.showLongToast(BaseApplication.getContext(), "未知错误,请重试!")
                    }
                })
    }

    /**
     * addLikes and addPraise differ only in the model call, and both report
     * addLikesSuccess(position). The view therefore cannot tell from the callback which of the two
     * requests succeeded.
     */
    fun addLikes(position: Int, dynamicId: Long, mRootView: SonFriendTypeView.Likes) {
        mModel.addLikes(dynamicId)
                .compose(RxUtils.applySchedulers(this, mRootView, "正在点赞"))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    override fun onNext(t: String) {
                        mRootView?.addLikesSuccess(position)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.showMessage("点赞失败,请重试!")
                    }
                })
    }

    fun addPraise(position: Int, dynamicId: Long, mRootView: SonFriendTypeView.Likes) {
        mModel.addPraise(dynamicId)
                .compose(RxUtils.applySchedulers(this, mRootView, "正在点赞"))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    override fun onNext(t: String) {
                        mRootView?.addLikesSuccess(position)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.showMessage("点赞失败,请重试!")
                    }
                })
    }

    /**
     * Undoes addLikes. Like deletePraise below, it reports success through deleteLikesSuccess with
     * the same position that was passed in.
     */
    fun deleteLikes(position: Int, dynamicId: Long, mRootView: SonFriendTypeView.Likes) {
        mModel.deleteLikes(dynamicId)
                .compose(RxUtils.applySchedulers(this, mRootView, "正在取消"))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    override fun onNext(t: String) {
                        mRootView?.deleteLikesSuccess(position)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.showMessage("点取消赞失败,请重试!")
                    }
                })
    }

    /**
     * Same flow as deleteLikes but calls the model's deletePraise, so the view gets identical
     * callbacks for both.
     */
    fun deletePraise(position: Int, dynamicId: Long, mRootView: SonFriendTypeView.Likes) {
        mModel.deletePraise(dynamicId)
                .compose(RxUtils.applySchedulers(this, mRootView, "正在取消"))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    override fun onNext(t: String) {
                        mRootView?.deleteLikesSuccess(position)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.showMessage("点取消赞失败,请重试!")
                    }
                })
    }

    /**
     * Follow requests are keyed by a String userId, unlike the Long dynamicId used by the like and
     * praise methods.
     */
    fun addFollow(position: Int, userId: String, mRootView: SonFriendTypeView.Follow) {
        mModel.addFollow(userId)
                .compose(RxUtils.applySchedulers(this, mRootView, "正在关注"))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    override fun onNext(t: String) {
                        mRootView.addFollowSuccess(position)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.showMessage("添加关注失败,请重试!")
                    }
                })
    }

    /**
     * Mirrors addFollow; the passed position comes back in deleteFollowSuccess.
     */
    fun deleteFollow(position: Int, userId: String, mRootView: SonFriendTypeView.Follow) {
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

    /**
     * Fetches a single comment as a CommentAllOutVOListBeanX, the same nested type used inside
     * DynamicDetailEntity. Failures reach the root view's onError after the error handler.
     */
    fun commentDetail(commentId: Long) {
        mModel.commentDetail(commentId)
                .compose(RxUtils.applySchedulers(this, mRootView))
                .subscribe(object : ErrorHandleSubscriber<DynamicDetailEntity.CommentAllOutVOListBeanX>(mErrorHandler) {
                    override fun onNext(t: DynamicDetailEntity.CommentAllOutVOListBeanX) {
                        mRootView.commentDetail(t)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                    }
                })
    }

    /**
     * applySchedulers gets no view here, and the result bypasses the views entirely. The list
     * replaces the adapter's data through setNewData.
     */
    fun getRewardList(mRewardAdapter: RewardAdapter) {
        mModel.getRewardList()
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<List<RewardListEntity>>(mErrorHandler) {
                    override fun onNext(t: List<RewardListEntity>) {
                        mRewardAdapter.setNewData(t)
                    }

                    override fun onError(t: Throwable) {
                        // Nothing besides the error handler reacts, so the adapter keeps whatever
                        // data it held before.
                        super.onError(t)
                    }
                })
    }

    /**
     * The outcome is reported to jCallBack as the literal "success" or "error", and the server's
     * String response is discarded.
     */
    fun putReward(data: RewardBean, jCallBack: JCallBack) {
        mModel.putReward(data)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    override fun onNext(t: String) {
                        jCallBack.baseCall("success")
                    }

                    override fun onError(t: Throwable) {
                        // The error handler runs before the callback receives "error".
                        super.onError(t)
                        jCallBack.baseCall("error")
                    }
                })
    }
}
