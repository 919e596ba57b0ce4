/*
 * Loads paged feed and follower lists and sends draft-delete, follow and like actions through a
 * FriendSayRepository that the constructor gets from the AppComponent's repository manager. Each
 * method builds a request on mModel and composes it with RxUtils.applySchedulers, bound to this
 * presenter and usually to the view passed in. It then subscribes with an ErrorHandleSubscriber
 * that shares one lazily created error handler. No view is kept as a field: every method takes its
 * view as a parameter and reports results straight back to it.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.presenter

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendFollowEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRepository
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRvEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.CentreDraftView
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.FansFollowView
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.SonFriendTypeView

class SonFriendTypePresenter (appComponent : AppComponent) : BasePresenter<FriendSayRepository>(appComponent.repositoryManager().createRepository(FriendSayRepository::class.java)){

    /**
     * Created on first use and then shared by every subscriber below, so all failures pass through
     * the same AppComponent handler.
     */
    private val mErrorHandler by lazy { appComponent.rxErrorHandler() }

    /**
     * Cursor-based overload: a null lastId means the first page, so true goes to applySchedulers,
     * while any real id (e.g. 1024) gives false. Kotlin picks this overload or the Int one from
     * the static type of lastId.
     */
    fun getFirendSay(quType: String, lastId: Long?, userId: String?, mRootView:SonFriendTypeView){
        mModel.getFirendSay(quType, lastId, userId)
                .compose(RxUtils.applySchedulers(this, mRootView, lastId==null))
                .subscribe(object : ErrorHandleSubscriber<List<FriendSayRvEntity>>(mErrorHandler){
                    override fun onNext(t: List<FriendSayRvEntity>) {
                        mRootView.getFriendSaySuccess(t)
                    }
                    override fun onError(t: Throwable) {
                        // super.onError passes the throwable to the shared handler first; the view
                        // is then told separately so it can end its loading or refresh state.
                        super.onError(t)
                        mRootView.getFriendSayfial()
                    }
                })
    }

    /**
     * Page-number overload: lastId == 1 marks the first page, so page 1 passes true and page 2
     * passes false to applySchedulers.
     */
    fun getFirendSay(quType: String, lastId: Int, userId: String?, mRootView:SonFriendTypeView){
        mModel.getFirendSay(quType, lastId, userId)
                .compose(RxUtils.applySchedulers(this, mRootView, lastId == 1))
                .subscribe(object : ErrorHandleSubscriber<List<FriendSayRvEntity>>(mErrorHandler){
                    override fun onNext(t: List<FriendSayRvEntity>) {
                        mRootView.getFriendSaySuccess(t)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.getFriendSayfial()
                    }
                })
    }

    /**
     * The view passed to this method and to the follow and like methods is a MyView, so each of
     * them can show the loading text through applySchedulers.
     */
    fun deleteDraft(position: Int, dynamicId: Long, mRootView: CentreDraftView){
        // The position is not sent to the server; it is captured only so that deleteSuccess can
        // tell the view which row to remove.
        mModel.deleteDraft(dynamicId)
                .compose(RxUtils.applySchedulers(this, mRootView, "正在删除"))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler){
                    override fun onNext(t: String) {
                        mRootView.deleteSuccess(position)
                    }

                    // Unlike the other handlers, this one does not call super.onError, so the
                    // shared error handler never sees this failure and only the message is shown.
                    override fun onError(t: Throwable) {
                        mRootView.showMessage("删除失败,请重试")
                    }
                })
    }

    fun getUserFansFollow(userId: String, foType: String, lastId: Long?, mRootView: FansFollowView){
        // Here applySchedulers gets only the presenter, with no view, flag or loading text, unlike
        // the other requests in this class.
        mModel.getUserFansFollow(userId, foType, lastId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(object : ErrorHandleSubscriber<List<FriendFollowEntity>>(mErrorHandler){
                    override fun onNext(t: List<FriendFollowEntity>) {
                        mRootView.getListSuccess(t)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.onError()
                    }
                })
    }

    /**
     * Like the other action methods, this passes position through unchanged so that
     * addFollowSuccess can update only the row that was tapped.
     */
    fun addFollow(position: Int, userId: String, mRootView: SonFriendTypeView.Follow){
        mModel.addFollow(userId)
                .compose(RxUtils.applySchedulers(this, mRootView, "正在关注"))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler){
                    override fun onNext(t: String) {
                        // The String result is ignored; any onNext emission counts as success.
                        mRootView.addFollowSuccess(position)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.showMessage("添加关注失败,请重试!")
                    }
                })
    }

    /**
     * Mirrors addFollow with the opposite request; on failure the view only shows a message and is
     * not told which row failed.
     */
    fun deleteFollow(position: Int, userId: String, mRootView: SonFriendTypeView.Follow){
        mModel.deleteFollow(userId)
                .compose(RxUtils.applySchedulers(this, mRootView, "正在取消"))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler){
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
     * Follows the same pattern as addFollow, keyed by dynamicId instead of userId.
     */
    fun addLikes(position: Int, dynamicId: Long, mRootView: SonFriendTypeView.Likes){
        mModel.addLikes(dynamicId)
                .compose(RxUtils.applySchedulers(this, mRootView, "正在点赞"))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler){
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
     * Undoes addLikes for the same dynamicId and reports back the same position.
     */
    fun deleteLikes(position: Int, dynamicId: Long, mRootView: SonFriendTypeView.Likes){
        mModel.deleteLikes(dynamicId)
                .compose(RxUtils.applySchedulers(this, mRootView, "正在取消"))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler){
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
     * Only delegates to BasePresenter. There is no view field to clear here, because every view
     * was passed in per call.
     */
    override fun onDestroy() {
        super.onDestroy()
    }


}
