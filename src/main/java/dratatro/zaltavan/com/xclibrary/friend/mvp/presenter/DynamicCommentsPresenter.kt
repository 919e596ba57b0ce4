/*
 * Pages comments into a DynamicCommentsAdapter, deletes a comment and updates the list, and adds
 * or removes a like for a view that is told the row position. setData must run before myComments
 * or deleteComment, because they read lateinit fields and would throw if these are unset. Each
 * request goes through RxUtils.applySchedulers. An ErrorHandleSubscriber consumes it and first
 * passes failures to the shared RxErrorHandler.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.presenter

import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.MyView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.DynamicCommentsAdapter
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.DynamicCommentEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRepository
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.SonFriendTypeView

class DynamicCommentsPresenter(appComponent: AppComponent) :
        BasePresenter<FriendSayRepository>(appComponent
                .repositoryManager().createRepository(FriendSayRepository::class.java)) {

    private val mErrorHandler: RxErrorHandler by lazy { appComponent.rxErrorHandler() }
    lateinit var mDynamicCommentsAdapter: DynamicCommentsAdapter
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRootView: MyView

    /**
     * Callbacks read these fields when they fire, so calling setData again sends results of
     * requests already in flight to the new adapter and view.
     */
    fun setData(mDynamicCommentsAdapter: DynamicCommentsAdapter, srl: SmartRefreshLayout, mRootView: MyView) {
        this.mDynamicCommentsAdapter = mDynamicCommentsAdapter
        this.mSmartRefreshLayout = srl
        this.mRootView = mRootView
    }

    /**
     * A null lastId loads the first page and replaces the list; any other value appends the page
     * after that id. The third applySchedulers argument is true only for the first page.
     */
    fun myComments(lastId: Long?) {
        mModel.myComments(lastId)
                .compose(RxUtils.applySchedulers(this, mRootView, lastId == null))
                .subscribe(object : ErrorHandleSubscriber<List<DynamicCommentEntity>>(mErrorHandler) {
                    override fun onNext(t: List<DynamicCommentEntity>) {
                        ViewUtil.setSmartFinish(mSmartRefreshLayout, true)
                        if (lastId == null) mDynamicCommentsAdapter.setNewData(t)
                        else mDynamicCommentsAdapter.addData(t)
                        // fewer than a full page means there is nothing more to load
                        if (t.size < 20) mDynamicCommentsAdapter.loadMoreEnd()
                        // Checked after the update: a first page of 0 items leaves the adapter
                        // empty and shows the placeholder, while a page of 7 items triggers
                        // loadMoreEnd above since 7 < 20.
                        if (mDynamicCommentsAdapter.data.size == 0)
                            mDynamicCommentsAdapter.setEmptyView(
                                    ViewUtil.getEmptyView(BaseApplication.getContext(), DefaultGraphUtil.FdMessage()))
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        ViewUtil.setSmartFinish(mSmartRefreshLayout, false)
                        // If rows are already shown, as when a later page fails, the list stays
                        // and only its load-more footer reports failure; with nothing loaded the
                        // whole view shows its error state.
                        if (mDynamicCommentsAdapter.data.size > 0) mDynamicCommentsAdapter.loadMoreFail()
                        else mRootView.onError()
                    }
                })
    }

    fun deleteComment(position: Int, commentId: Long) {
        mModel.deleteComment(commentId)
                .compose(RxUtils.applySchedulers(this, mRootView, "正在删除"))
                .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                    override fun onNext(t: String) {
                        // The guard skips removal when position is out of range, e.g. position 5
                        // after the list was refreshed down to 3 rows, rather than throwing
                        // IndexOutOfBoundsException.
                        if (mDynamicCommentsAdapter.data.size > position) {
                            mDynamicCommentsAdapter.data.removeAt(position)
                            mDynamicCommentsAdapter.notifyDataSetChanged()
                        }
                        // Deleting the last remaining comment switches the list to the empty
                        // placeholder.
                        if (mDynamicCommentsAdapter.data.size == 0)
                            mDynamicCommentsAdapter.setEmptyView(
                                    ViewUtil.getEmptyView(BaseApplication.getContext(), DefaultGraphUtil.FdMessage()))
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.showMessage("删除失败,请重试!")
                    }
                })
    }

    /**
     * position is returned unchanged so the view updates the same row it asked about.
     */
    fun addLikes(position: Int, dynamicId: Long, mRootView: SonFriendTypeView.Likes) {
        // Uses the Likes view passed in, not the mRootView field, so it does not depend on
        // setData; the server's String is ignored and only position is reported back.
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

    /**
     * Same contract as addLikes: position comes back unchanged.
     */
    fun deleteLikes(position: Int, dynamicId: Long, mRootView: SonFriendTypeView.Likes) {
        // Mirrors addLikes; a failure only shows a message on the passed view and leaves the list
        // untouched.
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

}
