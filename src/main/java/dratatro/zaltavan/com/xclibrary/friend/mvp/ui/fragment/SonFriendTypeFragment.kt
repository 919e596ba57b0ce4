/*
 * Shows a paged, pull-to-refresh feed list whose query is chosen by a mode string and a user value
 * stored in the fragment arguments. Refresh and load-more listeners set isRefresh, lastId and
 * lastPage, then call onLazyInitView, which asks the presenter for data. The presenter answers
 * through getFriendSaySuccess or getFriendSayfial, which replace or append adapter rows or show
 * error and empty views. Row taps open detail, forward, course or exam screens, or go to goFollow,
 * whose presenter callbacks patch follow and like state in place. EventBus subscribers keep the
 * rows in step with follow, like, post and login events from other screens.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.qualatec.commonlibrary.aspectj.CheckLogin
import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.LoginEvent
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.zaltavan.dratatro.dratezo.base.ui.JFragment
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.FriendRVAdapter
import dratatro.zaltavan.com.xclibrary.friend.base.event.FDPushSaySuccessEvent
import dratatro.zaltavan.com.xclibrary.friend.base.widget.CustomLoadingUIProvider
import dratatro.zaltavan.com.xclibrary.friend.base.widget.GlideSimpleLoader
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FollowEvent
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRvEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.LikesEvent
import dratatro.zaltavan.com.xclibrary.friend.mvp.presenter.SonFriendTypePresenter
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.ForwardSayActivity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.FriendDynamicActivity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.SeekExamActivity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.SonFriendTypeView

/**
 * The arguments xc_mode and xc_value, set by newInstance, are read again on each use through
 * getMMode and requireArguments, so the fragment must carry them before any listener or callback
 * runs.
 */
class SonFriendTypeFragment : JFragment<SonFriendTypePresenter>(), SonFriendTypeView, SonFriendTypeView.Follow, SonFriendTypeView.Likes {
    @Subscribe
    fun getFollowEvent(event: FollowEvent) {
        // In mode 06 every row takes the new follow state of the user whose page this is.
        if (getMMode() == "06" && event.userId == requireArguments().getString("xc_value")) {
            for (item in mFriendRVAdapter.data) {
                item.wherFollow = event.state
            }
            mFriendRVAdapter.notifyDataSetChanged()
        }
    }

    /**
     * An auto-mode push refreshes this list whatever its mode. Other pushes refresh only modes 01,
     * 03 and 04. In both cases the list also scrolls to the top so the new entry can be seen.
     */
    @Subscribe
    fun getFDPushSaySuccessEvent(event: FDPushSaySuccessEvent) {
        if (event.mode == "auto") {
            requireView().findViewById<SmartRefreshLayout>(R.id.srlFriend).autoRefresh()
            requireView().findViewById<RecyclerView>(R.id.rvFriend).smoothScrollToPosition(0)
        } else {
            if (getMMode() == "01" || getMMode() == "03" || getMMode() == "04") {
                requireView().findViewById<SmartRefreshLayout>(R.id.srlFriend).autoRefresh()
                requireView().findViewById<RecyclerView>(R.id.rvFriend).smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Applies a like change made elsewhere to the row last opened by an item tap. State 1 means
     * the like was removed, so likeNum drops by one; any other state adds one. Only the list whose
     * mode equals event.value reacts, and the size check skips rows that no longer exist.
     */
    @Subscribe
    fun getLikesEvent(event: LikesEvent) {
        if (event.value == getMMode()) {
            if (mFriendRVAdapter.data.size > lastPosition) {
                if (event.state == 1) {
                    mFriendRVAdapter.data[lastPosition].isLike = false
                    mFriendRVAdapter.data[lastPosition].likeNum = mFriendRVAdapter
                        .data[lastPosition].likeNum - 1
                    mFriendRVAdapter.notifyDataSetChanged()
                } else {
                    mFriendRVAdapter.data[lastPosition].isLike = true
                    mFriendRVAdapter.data[lastPosition].likeNum = mFriendRVAdapter
                        .data[lastPosition].likeNum + 1
                    mFriendRVAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * After login, resumes a load-more that was cut off for lack of login, paging from the last
     * row's dynamicId. Otherwise the list reloads from the top through autoRefresh.
     */
    @Subscribe
    fun getLoginEvent(event: LoginEvent) {
        if (isLoadMore) {
            isLoadMore = false
            if (mFriendRVAdapter.data.size > 0) {
                isRefresh = false
                lastId = mFriendRVAdapter.data[mFriendRVAdapter.data.size - 1].dynamicId
                onLazyInitView(null)
            }
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.srlFriend).autoRefresh()
        }
    }

    override fun initView(): Int {
        return R.layout.fragment_son_friend_type
    }

    /**
     * The image viewer takes the back press first, so an open image preview closes before the
     * fragment handles back.
     */
    override fun onBackPressedSupport(): Boolean {
        return if (mImageWatcherHelper.handleBackPressed()) {
            true
        } else super.onBackPressedSupport()
    }

    override fun obtainPresenter(): SonFriendTypePresenter {
        return SonFriendTypePresenter(ArtUtils.obtainAppComponentFromContext(_mActivity))
    }

    override fun getData() {

    }

    /**
     * Cursor for modes paged by id. It is null on refresh; otherwise it holds the dynamicId of the
     * last loaded row.
     */
    private var lastId: Long? = null
    /**
     * Page number for the number-paged modes 01, 02, 03 and 07. It is reset to 1 on refresh and
     * incremented after each successful load.
     */
    private var lastPage = 1
    /**
     * Copy of lastPage taken after the latest successful load; a failed refresh restores lastPage
     * from it.
     */
    private var loadedNextPage = 1
    /**
     * True replaces the adapter data when results arrive, false appends to it.
     */
    var isRefresh = true
    private var mNetErrorView: View? = null
    private lateinit var mFriendRVAdapter: FriendRVAdapter

    private lateinit var mImageWatcherHelper: ImageWatcherHelper

    /**
     * Index of the row last opened by an item tap; getLikesEvent patches this row.
     */
    var lastPosition = 0
    override fun init(savedInstanceState: Bundle?) {
        mImageWatcherHelper = ImageWatcherHelper.with(_mActivity, GlideSimpleLoader())
        mImageWatcherHelper.setLoadingUIProvider(CustomLoadingUIProvider())
        mImageWatcherHelper.setErrorImageRes(R.mipmap.fd_icon_rv_say_error)
        mFriendRVAdapter = FriendRVAdapter(mImageWatcherHelper)
        // The status layout's retry reruns the load with whatever paging state is current.
        initStatusLayout(requireView().findViewById<SmartRefreshLayout>(R.id.srlFriend)) {
            onLazyInitView(null)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srlFriend)
            .setOnRefreshListener {
                isRefresh = true
                lastId = null
                lastPage = 1
                onLazyInitView(null)
            }
            .setEnableLoadMore(true)
            .setEnableAutoLoadMore(true)
            .setOnLoadMoreListener {
                // In modes 01 and 03, paging needs a login. The load-more is finished, the user is
                // sent to login, and isLoadMore is set so getLoginEvent can resume the load
                // afterwards.
                if ((this.getMMode() == "01" || this.getMMode() == "03")) {
                    if (!BaseApplication.isLogin()) {
                        ToastUtils.showShortToast(_mActivity,"请先登录!")
                        StartUtil.goLogin(_mActivity)
                        ViewUtil.setSmartFinish(requireView().findViewById<SmartRefreshLayout>(R.id.srlFriend))
                        isLoadMore = true
                        return@setOnLoadMoreListener
                    }
                }
                // An empty list has no last row to page from, so load-more then does nothing.
                if (mFriendRVAdapter.data.size > 0) {
                    isRefresh = false
                    lastId = mFriendRVAdapter.data[mFriendRVAdapter.data.size - 1].dynamicId
                    onLazyInitView(null)
                }
            }
        mFriendRVAdapter.setOnItemChildClickListener { _, v, position ->
            if (mFriendRVAdapter.data.size > position) {
                val entity = mFriendRVAdapter.data[position]
                // The forward area opens what the entry points to. If dyOrAn is not 0, it opens an
                // answer: modularType 0 goes to a course page, anything else to an exam page after
                // a login check. If dyOrAn is 0, it opens the forwarded entry's detail by
                // foDynamicId. A non-positive id means the target was deleted, so only a toast is
                // shown.
                if (v.id == R.id.flForward||v.id == R.id.tvForward) {
                        if (entity.dyOrAn != 0) {
                            //跳转答案详情
                            if (entity.dynamicId<=0) {
                                ToastUtils.showLongToast(mContext, "该动态已被删除!")
                                return@setOnItemChildClickListener
                            }else if(entity.whetherToForward==1&&entity.foDynamicId<=0){
                                    ToastUtils.showLongToast(mContext, "该动态已被删除!")
                                    return@setOnItemChildClickListener
                            }
                            if (entity.modularType==0) {
                               //课程
                                StartUtil.goSLSpecial(_mActivity,entity.questionId)
                            }else{
                                //题库
                                if (!BaseApplication.isLogin()) {
                                    ToastUtils.showShortToast(_mActivity,"请先登录!")
                                    StartUtil.goLogin(_mActivity)
                                    return@setOnItemChildClickListener
                                }
                               SeekExamActivity.launch(_mActivity,entity.questionId)
                            }

                        } else {
                            //跳转本人动态详情
                            if (entity.foDynamicId<=0) {
                                ToastUtils.showLongToast(mContext, "该动态已被删除!")
                                return@setOnItemChildClickListener
                            }
                            FriendDynamicActivity.launch(_mActivity, entity.foDynamicId,0L)
                        }
                } else if (v.id == R.id.llFdMsg) {
                    // The message area opens detail with the whole entity and a true flag, not
                    // with the mode as the row tap does.
                    FriendDynamicActivity.launch(_mActivity, mFriendRVAdapter.data[position], true)
                } else {
                    // Every other child id goes to goFollow, which acts only on the follow, like
                    // and share ids.
                    goFollow(v, entity, position)
                }
            }
        }
        mFriendRVAdapter.setOnItemClickListener { adapter, _, position ->

            if (adapter.data.size > position) {
                // Remembered so that a later LikesEvent from the detail screen can update this
                // row.
                lastPosition = position
                FriendDynamicActivity.launch(_mActivity, this.getMMode(), mFriendRVAdapter.data[position])
            }
        }
        val manager = LinearLayoutManager(_mActivity)
        manager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.rvFriend).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.rvFriend).adapter = mFriendRVAdapter
        requireView().findViewById<RecyclerView>(R.id.rvFriend).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Image requests are paused while the list moves and resumed once it is idle, so a
                // fling does not start loads for rows that only scroll past.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(mContext).resumeRequests()
                } else {
                    Glide.with(mContext).pauseRequests()
                }
            }
        })
    }


    /**
     * 动态条目的关注、点赞、转发操作
     */
    @CheckLogin
    fun goFollow(view: View, item: FriendSayRvEntity, position: Int) {
        // A follow starts at once when wherFollow is 0. An unfollow first asks for confirmation,
        // and only the right button calls deleteFollow.
        if (view.id == R.id.tvAddFollow) {
            if (item.wherFollow == 0) {
                mPresenter?.addFollow(position, item.userId, this)
            } else {

                XCTowBtnDialog.Builder(_mActivity).setRightText_2("确定取消")
                    .setLeftText_2("不取消")
                    .setTitleText_2("是否取消对\"${item.userName}\"的关注?")
                    .setJCallBack { integer ->
                        if (integer == XCTowBtnDialog.CHECK_RIGHT) {
                            mPresenter!!.deleteFollow(position,item.userId,this)
                        }
                    }.create().show()
            }
        } else if (view.id == R.id.llFdLikes) {
            // Toggles the like based on the row's current isLike; the count is corrected later in
            // addLikesSuccess or deleteLikesSuccess.
            if (item.isLike) {
                mPresenter?.deleteLikes(position, item.dynamicId,this)
            } else {
                mPresenter?.addLikes(position, item.dynamicId,this)
            }
        } else if (view.id == R.id.llFdShare) {
            //分享
            var imageUrl = ""
            var content = ""
            var nickName = ""
            var forwardTemporarily = ""
            // An original entry (whetherToForward 0) shares its own author and text. A forward
            // shares the source author and textTwo, and the forwarder's words go into
            // forwardTemporarily; for example, user A with text nice gives //@A:nice. The first
            // image, if there is one, replaces the avatar as imageUrl.
            if (item.whetherToForward == 0) {
                imageUrl = item.userImg
                content = item.text
                nickName = item.userName
            } else {
                imageUrl = item.foUserImg
                content = item.textTwo
                nickName = item.foUserName
                forwardTemporarily = "//@${item.userName}:${item.text}"
            }
            if (item.imageList != null && item.imageList.size > 0) {
                imageUrl = item.imageList[0]
            }
            ForwardSayActivity.launch(_mActivity, item.dynamicId, item.dyOrAn, imageUrl,
                nickName, content, forwardTemporarily)
        }

    }

    override fun deleteFollowSuccess(position: Int) {
        // Mode 06 broadcasts the change for the page's user, so that user's profile header and
        // mode-06 lists update every row; EventBus also delivers it back to this instance.
        if (getMMode() == "06") {
            EventBus.getDefault().post(FollowEvent(0, requireArguments().getString("xc_value")))
        }
        // Every row by the same author is updated, because following applies to a user, not to one
        // entry. The size check ignores a position that no longer exists.
        if (mFriendRVAdapter.data.size > position) {
            for ((index, value) in mFriendRVAdapter.data.withIndex()) {
                if (value.userId == mFriendRVAdapter.data[position].userId) {
                    mFriendRVAdapter.data[index].wherFollow = 0
                }
            }
            mFriendRVAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Same as deleteFollowSuccess, but sets the follow state to 1 and broadcasts state 1 in mode
     * 06.
     */
    override fun addFollowSuccess(position: Int) {
        if (getMMode() == "06") {
            EventBus.getDefault().post(FollowEvent(1, requireArguments().getString("xc_value")))
        }
        if (mFriendRVAdapter.data.size > position) {
            for ((index, value) in mFriendRVAdapter.data.withIndex()) {
                if (value.userId == mFriendRVAdapter.data[position].userId) {
                    mFriendRVAdapter.data[index].wherFollow = 1
                }
            }
            mFriendRVAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The like count changes locally, without reloading the list.
     */
    override fun addLikesSuccess(position: Int) {
        if (mFriendRVAdapter.data.size > position) {
            mFriendRVAdapter.data[position].isLike = true
            mFriendRVAdapter.data[position].likeNum = mFriendRVAdapter.data[position].likeNum + 1
            mFriendRVAdapter.notifyDataSetChanged()
        }
    }

    override fun deleteLikesSuccess(position: Int) {
        if (mFriendRVAdapter.data.size > position) {
            mFriendRVAdapter.data[position].isLike = false
            mFriendRVAdapter.data[position].likeNum = mFriendRVAdapter.data[position].likeNum - 1
            mFriendRVAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Uses the same reset as pull-to-refresh, but loads directly without the refresh animation.
     */
    fun userLogin() {
        isRefresh = true
        lastId = null
        lastPage = 1
        onLazyInitView(null)
    }

    /**
     * 加载更多是否因未登录而被中断
     */
    private var isLoadMore = false

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Modes 01, 02, 03 and 07 page by number. All other modes page by the last row's
        // dynamicId, with null meaning the first page.
        if (this.getMMode() == "01" || this.getMMode() == "02"
            || this.getMMode() == "03" || this
                .getMMode() == "07") {
            mPresenter?.getFirendSay(this.getMMode(), lastPage, requireArguments().getString("xc_value"), this)
        } else {
            mPresenter?.getFirendSay(this.getMMode(), lastId, requireArguments().getString("xc_value"), this)
        }
    }

    override fun getFriendSaySuccess(data: List<FriendSayRvEntity>) {
        // A successful load removes the network-error header left by an earlier failed refresh.
        if (mFriendRVAdapter.headerLayoutCount != 0) {
            mFriendRVAdapter.removeAllHeaderView()
        }
        if (isRefresh) {
            mFriendRVAdapter.setNewData(data)
        } else {
            mFriendRVAdapter.addData(data)
        }
        // After loading page 1, both lastPage and loadedNextPage become 2, so the next numbered
        // load asks for page 2.
        lastPage++
        loadedNextPage = lastPage
        ViewUtil.setSmartFinish(requireView().findViewById<SmartRefreshLayout>(R.id.srlFriend), true)
        // Fewer than 20 rows marks the end of the feed, so load-more stays enabled only after a
        // page of 20 or more.
        if (data.size < 20) {
            requireView().findViewById<SmartRefreshLayout>(R.id.srlFriend).finishLoadMoreWithNoMoreData()
        }
        // An empty result shows a mode-specific empty view. Mode 02 picks its image by login
        // state, and modes not listed keep whatever empty view they had.
        if (mFriendRVAdapter.data.size == 0) {
            if (getMMode() == "02") {
                if (BaseApplication.isLogin()) {
                    mFriendRVAdapter.emptyView = ViewUtil.getEmptyView(_mActivity, DefaultGraphUtil.FdFollowHome())

                } else {
                    mFriendRVAdapter.emptyView = ViewUtil.getEmptyView(_mActivity, DefaultGraphUtil.FdFollowHome2())
                }
            } else if (getMMode() == "04") {
                val view = LayoutInflater.from(_mActivity).inflate(R.layout.rv_emtyview_for_dynamic, null)
                mFriendRVAdapter.setEmptyView(view)
            } else if (getMMode() == "06") {
                mFriendRVAdapter.emptyView = ViewUtil.getEmptyView(_mActivity, DefaultGraphUtil.OtherDynamic())
            }

        }
    }


    override fun getFriendSayfial() {
        ViewUtil.setSmartFinish(requireView().findViewById<SmartRefreshLayout>(R.id.srlFriend), false)
        // If rows are already shown, a failed refresh keeps them and adds a reusable error header
        // with a retry button, while a failed load-more reports the failure to the adapter. With
        // no rows at all, the whole page switches to its error state through onError.
        if (mFriendRVAdapter.data.size > 0) {
            if (isRefresh) {
                lastPage = loadedNextPage
                if (mNetErrorView == null) {
                    mNetErrorView = View.inflate(mContext, R.layout.layout_friend_header_net_error, null)
                    // Retry reuses the current lastId and starts again from page 1, so it repeats
                    // the refresh that failed.
                    mNetErrorView?.findViewById<TextView>(R.id.tvReStart)?.setOnClickListener {
                        lastPage = 1
                        onLazyInitView(null)
                    }
                }

                // The header is added only once, even if refresh fails several times in a row.
                if (mFriendRVAdapter.headerLayoutCount == 0) {
                    mFriendRVAdapter.addHeaderView(mNetErrorView)
                }
            } else {
                if (mFriendRVAdapter.headerLayoutCount != 0) {
                    mFriendRVAdapter.removeAllHeaderView()
                }
                mFriendRVAdapter.loadMoreFail()
            }
        } else {
            onError()
        }
    }


    /**
     * A missing mode gives an empty string, which matches none of the mode branches.
     */
    private fun getMMode(): String {
        return requireArguments().getString("xc_mode")?:""
    }

    companion object {
        /**
         * Putting the mode and the user id, which may be null, into the arguments lets them
         * survive when the fragment is recreated.
         */
        fun newInstance(
            mode: String,
            userId: String?
        ): SonFriendTypeFragment {
            val args = Bundle()
            val fragment = SonFriendTypeFragment()
            args.putSerializable("xc_mode", mode)
            args.putSerializable("xc_value", userId)
            fragment.arguments = args
            return fragment
        }
    }

}
