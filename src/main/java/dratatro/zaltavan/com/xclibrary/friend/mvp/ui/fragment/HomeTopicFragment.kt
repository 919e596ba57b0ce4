/*
 * Shows a strip of featured topics above a feed of posts, and turns taps on them into navigation
 * or follow, like and share requests. The presenter fills both lists through the HomeTopicView
 * callbacks. The follow and like callbacks then change the feed adapter's items in place and
 * redraw the list. mFriendRVAdapter and mImageWatcherHelper are lateinit and set only in init, so
 * onLazyInitView, onError, onBackPressedSupport and the event handlers rely on init having run
 * first. lastPosition links a feed row opened from here to a later LikesEvent sent back with value
 * "topic".
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment

import android.os.Bundle
import android.view.View

import com.qualatec.commonlibrary.aspectj.CheckLogin
import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.zaltavan.dratatro.dratezo.base.ui.JFragment
import com.lljjcoder.style.citylist.Toast.ToastUtils

import kotlinx.android.synthetic.main.fragment_home_topic.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.FriendRVAdapter
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.TopicChoiceAdapter
import dratatro.zaltavan.com.xclibrary.friend.base.event.FDPushSaySuccessEvent
import dratatro.zaltavan.com.xclibrary.friend.base.widget.CustomLoadingUIProvider
import dratatro.zaltavan.com.xclibrary.friend.base.widget.GlideSimpleLoader
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRvEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.LikesEvent
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicCheckEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicChoiceEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.presenter.HomeTopicPresenter
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.ForwardSayActivity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.FriendDynamicActivity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.SeekExamActivity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.TopicChoiceActivity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.TopicDetailActivity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.HomeTopicView
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.SonFriendTypeView

class HomeTopicFragment : JFragment<HomeTopicPresenter>(), HomeTopicView, SonFriendTypeView.Follow, SonFriendTypeView.Likes {

    companion object {
        /**
         * Builds the fragment with an empty argument Bundle, so it needs no parameters.
         */
        fun newInstance(): HomeTopicFragment {
            val args = Bundle()
            val fragment = HomeTopicFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Created eagerly, so it exists before init attaches it to rvTopic.
     */
    var mTopicChoiceAdapter: TopicChoiceAdapter = TopicChoiceAdapter()
    private lateinit var mFriendRVAdapter: FriendRVAdapter
    private lateinit var mImageWatcherHelper: ImageWatcherHelper
    /**
     * Index of the feed row last opened by a row click. getLikesEvent applies like changes at this
     * index, and it stays 0 until a row is clicked.
     */
    var lastPosition: Int = 0


    override fun initView(): Int {
        return R.layout.fragment_home_topic
    }

    override fun obtainPresenter(): HomeTopicPresenter {
        // Passes this fragment as the view, so presenter results come back through the
        // HomeTopicView overrides below.
        return HomeTopicPresenter(ArtUtils.obtainAppComponentFromContext(_mActivity), this)
    }

    override fun init(savedInstanceState: Bundle?) {
        // The status layout's retry action reloads both lists through the same path as the first
        // load.
        initStatusLayout(srlTopic) {
            onLazyInitView(null)
        }
        //刷新
        srlTopic.setOnRefreshListener {
            onLazyInitView(null)
        }.setEnableLoadMore(true)
        //查看全部话题
        llCheckAll.setOnClickListener {
            TopicChoiceActivity.launch(_mActivity, false)
        }
        //图片大图预览
        mImageWatcherHelper = ImageWatcherHelper.with(_mActivity, GlideSimpleLoader())

        mImageWatcherHelper.setLoadingUIProvider(CustomLoadingUIProvider()) // 自定义 loading ui
        mImageWatcherHelper.setErrorImageRes(R.mipmap.fd_icon_rv_say_error) // 配置error图标

        mFriendRVAdapter = FriendRVAdapter(mImageWatcherHelper)
        ViewUtil.setRecycler(_mActivity, rvTopic, false)
        ViewUtil.setRecycler(_mActivity, rvFriend, false)
        rvTopic.adapter = mTopicChoiceAdapter
        rvFriend.adapter = mFriendRVAdapter
        // The size check skips clicks whose position no longer exists after the list is replaced.
        mTopicChoiceAdapter.setOnItemClickListener { adapter, view, position ->
            if (mTopicChoiceAdapter.data.size > position) {
                val entity: TopicChoiceEntity = mTopicChoiceAdapter.data[position]
                TopicDetailActivity.launch(_mActivity, entity.id.toString())
            }
        }
        mFriendRVAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (mFriendRVAdapter.data.size > position) {
                val itemEntity: FriendSayRvEntity = mFriendRVAdapter.data[position]
                when {
                    // Forward area: when dyOrAn is 0, the forwarded post foDynamicId opens, and an
                    // id of 0 or less means it is gone. Otherwise the item is treated as deleted
                    // if dynamicId is 0 or less, or if it is a forward (whetherToForward 1)
                    // without a valid foDynamicId. Example: dynamicId 5, whetherToForward 1,
                    // foDynamicId 0 shows the deleted toast.
                    view.id == R.id.flForward || view.id == R.id.tvForward -> {
                        if ("0".toInt() == itemEntity.dyOrAn) {
                            if (itemEntity.foDynamicId <= 0) {
                                ToastUtils.showLongToast(mContext, "该动态已被删除!")
                            } else {
                                FriendDynamicActivity.launch(_mActivity, itemEntity.foDynamicId, 0L)
                            }
                        } else {
                            if (itemEntity.dynamicId <= 0 || (itemEntity.whetherToForward == 1 && itemEntity.foDynamicId <= 0)) {
                                ToastUtils.showLongToast(mContext, "该动态已被删除!")
                            } else {
                                // modularType 0 opens the special page with no login check. Any
                                // other value needs a logged-in user before SeekExamActivity
                                // opens, and otherwise sends the user to login.
                                if (itemEntity.modularType == 0) {
                                    StartUtil.goSLSpecial(_mActivity, itemEntity.questionId)
                                } else {
                                    if (!BaseApplication.isLogin()) {
                                        ToastUtils.showShortToast(_mActivity, "请先登录!")
                                        StartUtil.goLogin(_mActivity)
                                    } else {
                                        SeekExamActivity.launch(_mActivity, itemEntity.questionId)
                                    }
                                }
                            }
                        }
                    }
                    // The message area opens the post's detail with the flag set to true, unlike a
                    // plain row click.
                    view.id == R.id.llFdMsg -> {
                        //详情
                        FriendDynamicActivity.launch(_mActivity, mFriendRVAdapter.data[position], true)
                    }
                    else -> {
                        goFollow(view, itemEntity, position)
                    }
                }
            }
        }
        mFriendRVAdapter.setOnItemClickListener { adapter, view, position ->
            if (adapter.data.size > position) {
                // Stored before launching, so a LikesEvent from the detail screen updates this
                // same row.
                lastPosition = position
                FriendDynamicActivity.launch(_mActivity, "topic", mFriendRVAdapter.data[position])
            }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPresenter?.getTopic()
        // The flag is true only while the feed is empty, meaning on the first load or after an
        // empty result.
        mPresenter?.getChoiceTopic(mFriendRVAdapter.data.size <= 0)
    }

    override fun getData() {

    }

    /**
     * Always stops the refresh animation, but shows the error state only when the feed is empty. A
     * failed refresh therefore leaves the existing posts visible.
     */
    override fun onError() {
        ViewUtil.setSmartFinish(srlTopic)
        if (mFriendRVAdapter.data.size <= 0) {
            super.onError()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onBackPressedSupport(): Boolean {
        // An open image preview takes the back press first, so back closes the preview before
        // leaving the screen.
        if (mImageWatcherHelper.handleBackPressed()) {
            return true
        }
        return super.onBackPressedSupport()
    }

    @Subscribe
    fun getFDPushSaySuccessEvent(event: FDPushSaySuccessEvent) {
        // Only mode "auto" refreshes the feed and scrolls to the top. Other modes are ignored.
        if (event.mode == "auto") {
            srlTopic.autoRefresh()
            mScrollShop.smoothScrollTo(0, 0)
        }
    }

    @Subscribe
    fun getLikesEvent(event: LikesEvent) {
        // Only events tagged "topic" apply, and only while lastPosition is still inside the list.
        // State 1 removes the like and any other state adds one. Example: likeNum 3 with state 1
        // becomes 2.
        if (event.value == "topic") {
            if (mFriendRVAdapter.data.size > lastPosition) {
                if (event.state == 1) {
                    mFriendRVAdapter.data[lastPosition].isLike = false
                    mFriendRVAdapter.data[lastPosition].likeNum = mFriendRVAdapter.data[lastPosition].likeNum - 1
                    mFriendRVAdapter.notifyDataSetChanged()
                } else {
                    mFriendRVAdapter.data[lastPosition].isLike = true
                    mFriendRVAdapter.data[lastPosition].likeNum = mFriendRVAdapter.data[lastPosition].likeNum + 1
                    mFriendRVAdapter.notifyDataSetChanged()
                }
            }
        }

    }

    override fun getTopicCheckSuccess(data: TopicCheckEntity) {
    }

    /**
     * Replaces the whole topic list instead of appending to it.
     */
    override fun getTopicChoiceSuccess(data: List<TopicChoiceEntity>) {
        ViewUtil.setSmartFinish(srlTopic)
        mTopicChoiceAdapter.setNewData(data)
    }

    /**
     * The feed is replaced, then load-more is closed, so the footer shows the end state.
     */
    override fun getFriendSaySuccess(data: List<FriendSayRvEntity>) {
        ViewUtil.setSmartFinish(srlTopic)
        mFriendRVAdapter.setNewData(data)
        srlTopic.finishLoadMoreWithNoMoreData()
    }

    /**
     * Clears the follow flag on every post by the same author, not just the clicked one. Example:
     * posts 0 and 4 share a userId, and unfollowing from row 0 sets wherFollow 0 on both.
     */
    override fun deleteFollowSuccess(position: Int) {
        if (mFriendRVAdapter.data.size > position) {
            mFriendRVAdapter.data.forEachIndexed() { index, value ->
                if (value.userId == mFriendRVAdapter.data[position].userId) {
                    mFriendRVAdapter.data[index].wherFollow = 0
                }
            }
            mFriendRVAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Mirror of deleteFollowSuccess: every post by that author gets wherFollow 1.
     */
    override fun addFollowSuccess(position: Int) {
        if (mFriendRVAdapter.data.size > position) {
            mFriendRVAdapter.data.forEachIndexed() { index, value ->
                if (value.userId == mFriendRVAdapter.data[position].userId) {
                    mFriendRVAdapter.data[index].wherFollow = 1
                }
            }
            mFriendRVAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Updates only the clicked post, since likes belong to a post and not to its author.
     */
    override fun addLikesSuccess(position: Int) {
        if (mFriendRVAdapter.data.size > position) {
            mFriendRVAdapter.data[position].isLike = true
            mFriendRVAdapter.data[position].likeNum = mFriendRVAdapter.data[position].likeNum + 1
            mFriendRVAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Decrements likeNum without a lower bound.
     */
    override fun deleteLikesSuccess(position: Int) {
        if (mFriendRVAdapter.data.size > position) {
            mFriendRVAdapter.data[position].isLike = false
            mFriendRVAdapter.data[position].likeNum = mFriendRVAdapter.data[position].likeNum - 1
            mFriendRVAdapter.notifyDataSetChanged()
        }
    }

    @CheckLogin
    fun goFollow(view: View, data: FriendSayRvEntity, position: Int) {
        // Following needs no confirmation. Unfollowing asks first, and only the right button
        // (CHECK_RIGHT) sends deleteFollow.
        if (view.id == R.id.tvAddFollow) {
            if (data.wherFollow == 0) {
                mPresenter?.addFollow(position, data.userId, this)
            } else {
                XCTowBtnDialog.Builder(_mActivity)
                        .setRightText_2("确定取消")
                        .setLeftText_2("不取消")
                        .setTitleText_2("是否取消对\"${data.userName}\"的关注?")
                        .setJCallBack {
                            if (it == XCTowBtnDialog.CHECK_RIGHT) {
                                mPresenter.deleteFollow(position, data.userId, this)
                            }
                        }.create().show()
            }
        } else if (view.id == R.id.llFdLikes) {
            // Toggles according to the current isLike value. The count changes only when
            // addLikesSuccess or deleteLikesSuccess reports back.
            if (data.isLike) {
                mPresenter?.deleteLikes(position, data.dynamicId, this)
            } else {
                mPresenter?.addLikes(position, data.dynamicId, this)
            }
        } else if (view.id == R.id.llFdShare) {
            var userImg: String
            var userName: String
            var mMood: String
            var mReason: String
            // For an original post, the share uses the poster's avatar, name and text, with no
            // reason. For a forward, it uses the original author's avatar and name with textTwo,
            // and the reason quotes the forwarder. Example: userName "A" and text "hi" give
            // "//@A:hi".
            if (data.whetherToForward == 0) {//非转发动态
                userImg = data.userImg
                userName = data.userName
                mMood = data.text
                mReason = ""
            } else {//转发动态
                userImg = data.foUserImg
                userName = data.foUserName
                mMood = data.textTwo
                mReason = "//@${data.userName}:${data.text}"
            }
            // A post with images uses its first image in place of the avatar as the share preview.
            if (data.imageList != null && data.imageList.size > 0) {
                userImg = data.imageList[0]
            }
            // The ids passed are the post's own dynamicId and dyOrAn, even when the post is itself
            // a forward.
            ForwardSayActivity.launch(_mActivity, data.dynamicId, data.dyOrAn, userImg, userName, mMood, mReason)
        }
    }
}
