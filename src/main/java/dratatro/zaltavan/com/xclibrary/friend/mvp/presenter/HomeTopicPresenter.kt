/*
 * Loads topic lists, search results and the friend feed from FriendSayRepository, and sends follow
 * and like requests. Every method builds the same chain: a repository call, then
 * RxUtils.applySchedulers, then an ErrorHandleSubscriber bound to the one shared RxErrorHandler.
 * Topic and feed results go to the stored HomeTopicView. Search results are written straight into
 * a caller-supplied adapter. Follow and like results go to a view passed in on each call.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.presenter

import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import dratatro.zaltavan.com.xclibrary.aacp.utils.RxUtils
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.TopicChoiceAdapter
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRepository
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRvEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicCheckEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicChoiceEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.HomeTopicView
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.SonFriendTypeView
import dratezo.com.jlibrary.call.JCallBack

/**
 * The repository is created through appComponent and handed to BasePresenter, which exposes it as
 * mModel for every request below.
 */
class HomeTopicPresenter constructor(appComponent: AppComponent, var mRootView: HomeTopicView) :
    BasePresenter<FriendSayRepository>(appComponent.repositoryManager().createRepository(
        FriendSayRepository::class.java)) {


    /**
     * The handler is resolved lazily on first use and then shared by every subscriber in this
     * class, so all failures go through the same RxErrorHandler.
     */
    private val mErrorHandler: RxErrorHandler by lazy { appComponent.rxErrorHandler() }

    /**
     * 获取话题
     */
    fun getTopic() {
        mModel
            .getTopic()
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object : ErrorHandleSubscriber<List<TopicChoiceEntity>>(mErrorHandler) {
                override fun onNext(t: List<TopicChoiceEntity>) {
                    mRootView?.getTopicChoiceSuccess(t)
                }
            })
    }

    /**
     * 获取检查话题
     */
    fun getTopicList(needDialog: Boolean) {
        mModel
            .getTopicList()
            .compose(RxUtils.applySchedulers(this, mRootView, needDialog))
            .subscribe(object : ErrorHandleSubscriber<TopicCheckEntity>(mErrorHandler) {
                override fun onNext(t: TopicCheckEntity) {
                    mRootView?.getTopicCheckSuccess(t)
                }
            })
    }

    /**
     * 搜索话题
     */
    fun queryTopic(topicName: String, isLoad: Boolean, adapter: TopicChoiceAdapter, jCallBack: JCallBack) {
        mModel
            .queryTopic(topicName)
            .compose(RxUtils.applySchedulers(this, mRootView))
            .subscribe(object : ErrorHandleSubscriber<List<TopicChoiceEntity>>(mErrorHandler) {
                override fun onNext(t: List<TopicChoiceEntity>) {
                    // The callback fires before the adapter is touched, and onError fires it too,
                    // so the caller hears back once whether the search succeeds or fails.
                    jCallBack.baseCall("")
                    // When isLoad is true the page is appended to the existing rows; otherwise the
                    // adapter's data is replaced with this result.
                    if (isLoad) {
                        adapter.addData(t)
                    } else {
                        adapter.setNewData(t)
                    }
                    // A page shorter than 20 marks the list as finished. For example, 15 results
                    // end load-more, while exactly 20 leave it open for another page.
                    if (t.size < 20) {
                        adapter.loadMoreEnd()
                    }

                    val data = adapter.data
                    // The check reads the adapter after the update, so an empty first search shows
                    // the search empty view, but an empty appended page does not when earlier rows
                    // remain.
                    if (data.size <= 0) {
                        adapter.emptyView = ViewUtil.getEmptyView(
                            BaseApplication.getContext(),
                            DefaultGraphUtil.MySearch()
                        )
                    }
                }

                override fun onError(t: Throwable) {
                    jCallBack.baseCall("")
                    // The error goes to RxErrorHandler first. Load-more is marked failed only in
                    // append mode, so a failed fresh search leaves the adapter's rows as they
                    // were.
                    super.onError(t)
                    if (isLoad) {
                        adapter.loadMoreFail()
                    }
                }
            })
    }

    /**
     * 获取朋友圈信息流
     */
    fun getChoiceTopic(needDialog: Boolean) {
        mModel
            .getChoiceTopic()
            .compose(RxUtils.applySchedulers(this, mRootView, needDialog))
            .subscribe(object : ErrorHandleSubscriber<List<FriendSayRvEntity>>(mErrorHandler) {
                override fun onNext(t: List<FriendSayRvEntity>) {
                    mRootView?.getFriendSaySuccess(t)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // After the shared handler has run, the view's onError is also called so it
                    // can react to the failed feed load.
                    mRootView?.onError()
                }

            })
    }


    /**
     * 添加关注
     */
    fun addFollow(position: Int, userId: String, mRootView: SonFriendTypeView.Follow) {
        // The mRootView parameter shadows the property, so results go to the Follow view given
        // here. Position is not sent with the request; it is only passed back to addFollowSuccess.
        mModel
            .addFollow(userId)
            .compose(RxUtils.applySchedulers(this, mRootView, "正在关注"))
            .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                override fun onNext(t: String) {
                    mRootView.addFollowSuccess(position)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // A failure reaches RxErrorHandler through super.onError and then also shows
                    // this message on the passed view.
                    mRootView.showMessage("添加关注失败,请重试!")

                }
            })
    }

    /**
     * 取消关注
     */
    fun deleteFollow(position: Int, userId: String, mRootView: SonFriendTypeView.Follow) {
        mModel
            .deleteFollow(userId)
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
     * 添加点赞
     */
    fun addLikes(position: Int, dynamicId: Long, mRootView: SonFriendTypeView.Likes) {
        // Likes follow the same pattern as follow: dynamicId identifies the item, and position
        // only goes back to the Likes view.
        mModel
            .addLikes(dynamicId)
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
     * 取消点赞
     */
    fun deleteLikes(position: Int, dynamicId: Long, mRootView: SonFriendTypeView.Likes) {
        // This mirrors addLikes, reporting success through deleteLikesSuccess and failure through
        // showMessage on the passed view.
        mModel
            .deleteLikes(dynamicId)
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
}
