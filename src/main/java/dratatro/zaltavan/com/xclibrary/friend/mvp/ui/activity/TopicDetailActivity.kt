/*
 * Shows one topic's header and its feed of posts, loaded through the presenter using the id from
 * the intent and a sort type the user can toggle. init builds the list and its adapter around an
 * image viewer helper and wires the click handlers. getData asks the presenter for the topic, and
 * TopicDetailSuccess fills the header and replaces the adapter's list. Follow, unfollow, like and
 * unlike requests go through the presenter, whose success callbacks edit the adapter's list in
 * place by position and refresh it. Each of those callbacks first checks that the position still
 * lies inside the list.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qualatec.commonlibrary.aspectj.CheckLogin
import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.lljjcoder.style.citylist.Toast.ToastUtils

import kotlinx.android.synthetic.main.activity_topic_detail.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.FriendRVAdapter
import dratatro.zaltavan.com.xclibrary.friend.base.widget.CustomLoadingUIProvider
import dratatro.zaltavan.com.xclibrary.friend.base.widget.GlideSimpleLoader
import dratatro.zaltavan.com.xclibrary.friend.base.widget.TopicStringHelp
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRvEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicDetailEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.presenter.TopicDeatilPresenter
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.SonFriendTypeView
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.TopicDeatilView

/**
 * ({@link dratatro.zaltavan.com.xclibrary.R.layout.activity_topic_detail})
 */
class TopicDetailActivity : JActivity<TopicDeatilPresenter>(), TopicDeatilView, SonFriendTypeView.Follow, SonFriendTypeView.Likes {
    private lateinit var mImageWatcherHelper: ImageWatcherHelper
    private lateinit var mFriendRVAdapter: FriendRVAdapter
    /**
     * Sort type sent with every topic request; it starts at "1" and the llType click flips it
     * between "1" and "2" before reloading.
     */
    var type: String = "1"

    override fun obtainPresenter(): TopicDeatilPresenter? {
        return TopicDeatilPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }


    companion object {

        /**
         * 启动当前Activity
         *
         * @param activity
         */
        fun launch(activity: Activity, id: String) {
            val intent = Intent(activity, TopicDetailActivity::class.java)
            // This key must match the one getData reads, which fails if the extra is absent.
            intent.putExtra("xc_id", id)
            activity.startActivity(intent)
        }

    }

    /**
     * Routes a child click by view id to the follow toggle, the like toggle or sharing; any other
     * id does nothing. The adapter's child listener sends here every id it does not handle itself.
     */
    @CheckLogin
    fun goFollow(view: View, data: FriendSayRvEntity, position: Int) {
        if (view.id == R.id.tvAddFollow) {
            // A wherFollow of 0 is treated as not followed, so following needs no confirmation,
            // while unfollowing first asks through a two-button dialog.
            if (data.wherFollow == 0) {
                mPresenter?.addFollow(position, data.userId, this)
            } else {
                XCTowBtnDialog.Builder(this)
                        .setRightText_2("确定取消").setLeftText_2("不取消").setTitleText_2("是否取消对\"" + data.userName + "\"的关注?")
                        .setJCallBack {
                            // Only the right button runs the unfollow; any other choice leaves the
                            // follow state unchanged.
                            if (it == XCTowBtnDialog.CHECK_RIGHT) {
                                mPresenter.deleteFollow(position, data.userId, this)
                            }
                        }.create().show()
            }
        } else if (view.id == R.id.llFdLikes) {
            if (data.isLike) {
                mPresenter?.deleteLikes(position, data.dynamicId, this)
            } else {
                mPresenter?.addLikes(position, data.dynamicId, this)
            }
        } else if (view.id == R.id.llFdShare) {
            //转发
            var userImg: String
            var userName: String
            var content: String
            var contentTw: String
            // An original post (whetherToForward 0) shares its own author and text with an empty
            // chain. A forwarded post shares the original author and textTwo, and records the
            // forwarder in contentTw, e.g. user "A" with text "hi" gives "//@A:hi".
            if (data.whetherToForward == 0) {
                userImg = data.userImg
                userName = data.userName
                content = data.text
                contentTw = ""
            } else {
                userImg = data.foUserImg
                userName = data.foUserName
                content = data.textTwo
                contentTw = "//@" + data.userName + ":" + data.text

            }
            // When the post has images, the first one replaces the avatar as the picture passed to
            // the forward screen.
            if (data.imageList != null && data.imageList.size > 0) {
                userImg = data.imageList[0]
            }
            ForwardSayActivity.launch(this, data.dynamicId, data.dyOrAn, userImg, userName, content, contentTw)
        }
    }


    override fun deleteFollowSuccess(position: Int) {
        // The position comes from the earlier click, so it is checked against the current list
        // before use.
        if (mFriendRVAdapter.getData().size > position) {
            //更改所有关注状态
            for ((index, item) in mFriendRVAdapter.data.withIndex()) {
                if (item.userId == mFriendRVAdapter.data[position].userId) {
                    mFriendRVAdapter.data[index].wherFollow = 0
                }
            }
            mFriendRVAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Same as deleteFollowSuccess, but marks the user's posts as followed (1).
     */
    override fun addFollowSuccess(position: Int) {
        if (mFriendRVAdapter.getData().size > position) {
            //更改所有关注状态
            for ((index, item) in mFriendRVAdapter.data.withIndex()) {
                if (item.userId == mFriendRVAdapter.data[position].userId) {
                    mFriendRVAdapter.data[index].wherFollow = 1
                }
            }
            mFriendRVAdapter.notifyDataSetChanged()
        }
    }

    override fun addLikesSuccess(position: Int) {
        if (mFriendRVAdapter.getData().size > position) {
            mFriendRVAdapter.getData()[position].isLike = true
            // The count is changed locally instead of reloading, e.g. 4 likes become 5.
            mFriendRVAdapter.getData()[position].likeNum = mFriendRVAdapter.getData()[position].likeNum + 1
            mFriendRVAdapter.notifyDataSetChanged()
        }
    }

    override fun deleteLikesSuccess(position: Int) {
        if (mFriendRVAdapter.getData().size > position) {
            mFriendRVAdapter.getData()[position].isLike = false
            // Reverses addLikesSuccess, e.g. 5 likes become 4.
            mFriendRVAdapter.getData()[position].likeNum = mFriendRVAdapter.getData()[position].likeNum - 1
            mFriendRVAdapter.notifyDataSetChanged()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("话题详情", "")
        ViewUtil.setRecycler(this, rvTopic)
        // The helper must exist before the adapter, because the adapter is built with it.
        mImageWatcherHelper = ImageWatcherHelper.with(this, GlideSimpleLoader())
        mImageWatcherHelper!!.setLoadingUIProvider(CustomLoadingUIProvider())
        mImageWatcherHelper.setErrorImageRes(R.mipmap.fd_icon_rv_say_error)
        mFriendRVAdapter = FriendRVAdapter(mImageWatcherHelper)
        rvTopic.adapter = mFriendRVAdapter
        initStatusLayout(srlTopic)
        // Toggles the sort type and its label, then reloads the whole topic with the new type.
        llType.setOnClickListener {
            if (type == "1") {
                type = "2"
                tvType.text = "按时间"
            } else {
                type = "1"
                tvType.text = "按热度"
            }
            getData()
        }
        // Child clicks in a row: the forward area opens the original content, llFdMsg opens the
        // post's details with the extra true flag, and every other id goes to goFollow.
        mFriendRVAdapter.setOnItemChildClickListener { _, view, position ->
            if (mFriendRVAdapter.data.size > position) {
                var data = mFriendRVAdapter.getData()[position]
                when (view.id) {
                    R.id.tvForward, R.id.flForward -> {
                        //查看原动态
                        if (data.dyOrAn == 0) {
                            if (data.foDynamicId <= 0) {
                                ToastUtils.showLongToast(this, "该动态已被删除!")
                            } else {
                                //动态
                                FriendDynamicActivity.launch(this, data.foDynamicId, 0)
                            }
                        } else {
                            //活动作业
                            if (data.dynamicId > 0) {
                                // For the other dyOrAn values, a forwarded post with no original
                                // id counts as deleted. Otherwise modularType 0 opens goSLSpecial,
                                // and any other value requires login before opening
                                // SeekExamActivity.
                                if (data.whetherToForward == 1 && data.foDynamicId <= 0) {
                                    ToastUtils.showLongToast(this, "该动态已被删除!")
                                } else {
                                    if (data.modularType == 0) {
                                        //模拟考试
                                        StartUtil.goSLSpecial(this, data.questionId)
                                    } else {
                                        //题库
                                        if (!BaseApplication.isLogin()) {
                                            ToastUtils.showShortToast(this, "请先登录!")
                                            StartUtil.goLogin(this)
                                        } else {
                                            SeekExamActivity.launch(this, data.questionId)
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showLongToast(this, "该动态已被删除!")
                            }
                        }
                    }
                    R.id.llFdMsg -> {
                        //详情
                        FriendDynamicActivity.launch(this, mFriendRVAdapter.getData().get(position), true)
                    }
                    else -> {
                        goFollow(view, data, position)
                    }
                }
            }

        }
        // A click on the row itself opens the post's details without the extra flag passed for
        // llFdMsg.
        mFriendRVAdapter.setOnItemClickListener { adapter, view, position ->
            //详情
            if (adapter.getData().size > position) {
                FriendDynamicActivity.launch(this, mFriendRVAdapter.getData().get(position))
            }
        }


    }

    override fun onBackPressedSupport() {
        // The image viewer gets the back press first; the screen closes only when the viewer does
        // not handle it.
        if (!mImageWatcherHelper.handleBackPressed()) {
            super.onBackPressedSupport()
        }

    }

    override fun getData() {
        // The !! throws when the activity was started without the "xc_id" extra, which launch
        // always sets.
        mPresenter?.getTopicDetail(type, intent.getStringExtra("xc_id")!!, this)

    }

    @CheckLogin
    fun goPublishActivity(bean: TopicDetailEntity.TopicVOBean) {
        // The publish screen is seeded with the topic name, the TopicStringHelp marker, the topic
        // id and a trailing "=".
        PublishActivity.launch(this, bean.topicName + TopicStringHelp.TOPIC_VALUE + bean.id + "=")
    }

    override fun TopicDetailSuccess(data: TopicDetailEntity) {
        // The listener is reset on every load, so the button always uses the most recently loaded
        // topic.
        fab.setOnClickListener {
            goPublishActivity(data.topicVO)
        }
        var bean = data.topicVO
        var options = RequestOptions().placeholder(R.mipmap.fd_icon_rv_say_loading).error(R.mipmap.fd_icon_rv_say_error)
        // A sizing query with width and height 200 is appended to the image URL; loading and error
        // images cover both states.
        Glide.with(this).load(bean.image + "?imageView2/1/w/200/h/200").apply(options).into(ivSAY)
        tvDiscuss.text = "讨论 ${bean.discussNum}"
        tvRead.text = "阅读 ${bean.lookNum}"
        tvContent.text = bean.text
        tvTopic.text = bean.topicName
        // setNewData replaces the whole list, so after a sort toggle any earlier positions refer
        // to the new items.
        mFriendRVAdapter.setNewData(data.dynamicList)

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_topic_detail
    }
}
