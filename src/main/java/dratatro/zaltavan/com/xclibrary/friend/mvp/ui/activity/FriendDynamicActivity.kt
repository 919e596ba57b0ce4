/*
 * Shows one friend-circle post (a "dynamic") in detail, lets the user comment, reply, like,
 * follow, share, forward, report, delete and reward it, and lists its comments. The post comes in
 * one of two ways. It can arrive as a serialized bean in the intent, which initData renders at
 * once. It can arrive as an id, which getData sends to DynamicDetailPresenter. The presenter
 * answers through the view callbacks (dynamicSuccess, onError and the *Success methods), which
 * patch mBean, the header views and the comment adapter in place. The shared state is mBean,
 * lastPosition (the comment a reply targets) and userMoney (the balance handed to the reward
 * dialog), and init must run first because it creates the comment dialog and the image viewer that
 * later code uses.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.coorchice.library.SuperTextView
import com.qualatec.commonlibrary.JsonCallBack
import com.qualatec.commonlibrary.aspectj.CheckLogin
import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.parse.JsonMananger
import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.HttpUtil
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.LoginEvent
import com.qualatec.commonlibrary.widget.PayEvent
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.google.android.material.appbar.AppBarLayout
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.lljjcoder.style.citylist.Toast.ToastUtils

import kotlinx.android.synthetic.main.activity_friend_dynamic.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.DynamicDetailAdapter
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.FriendSayImgAdapter
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.RewardAdapter
import dratatro.zaltavan.com.xclibrary.friend.base.dialog.PublishCommentDialog
import dratatro.zaltavan.com.xclibrary.friend.base.dialog.RewardDialog
import dratatro.zaltavan.com.xclibrary.friend.base.event.FDPushSaySuccessEvent
import dratatro.zaltavan.com.xclibrary.friend.base.pop.FdReportPop
import dratatro.zaltavan.com.xclibrary.friend.base.widget.CustomLoadingUIProvider
import dratatro.zaltavan.com.xclibrary.friend.base.widget.GlideSimpleLoader
import dratatro.zaltavan.com.xclibrary.friend.base.widget.TopicStringHelp
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.AccountEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.DynamicDetailEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRvEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.LikesEvent
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.PushCommentBean
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.RewardBean
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicModel
import dratatro.zaltavan.com.xclibrary.friend.mvp.presenter.DynamicDetailPresenter
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.CentreDraftView
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.DynamicDetailView
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.SonFriendTypeView
import dratezo.com.jlibrary.call.JCallBack

/**
 * Serves as the view for the detail presenter and for the follow, likes and draft callbacks; in
 * those callbacks a position of -1 means the post header, and any other value is a row of the
 * comment list.
 */
class FriendDynamicActivity : JActivity<DynamicDetailPresenter>(), DynamicDetailView, SonFriendTypeView.Follow, SonFriendTypeView.Likes, CentreDraftView {
    @CheckLogin
    fun goFollow(wherFollow: Int, position: Int, userName: String, userId: String) {
        if (wherFollow == 0) {
            mPresenter?.addFollow(position, userId, this)
        } else {
            XCTowBtnDialog.Builder(this).setRightText_2("确定取消").setLeftText_2("不取消")
                    .setTitleText_2("是否取消对\"$userName\"的关注?")
                    .setJCallBack {
                        // Only the right-hand (confirm) button unfollows; the left button just
                        // closes the dialog.
                        if (it == XCTowBtnDialog.CHECK_RIGHT)
                            mPresenter.deleteFollow(position, userId, this)
                    }.create().show()
        }
    }

    /**
     * -1 means the activity was started with a bean rather than an id; the getter reads the intent
     * again on every access.
     */
    private val intentDynamicId: Long
        get() = intent.getLongExtra("xc_id", -1)
    /**
     * The default of 0 means there is no comment to highlight; dynamicSuccess acts on this only
     * when it is above 0.
     */
    private val intentCommentId: Long
        get() = intent.getLongExtra("xc_value", 0)
    /**
     * Set by the launch overload that takes showTalk; init uses it to open the comment box soon
     * after the screen starts.
     */
    private val showTalk: Boolean
        get() = intent.getBooleanExtra("cx_tag", false)

    /**
     * When no id extra is present, init assigns this before anything reads dynamicId, which falls
     * back to it.
     */
    private lateinit var mBean: FriendSayRvEntity
    private lateinit var mImageWatcherHelper: ImageWatcherHelper

    private lateinit var mPublishCommentDialog: PublishCommentDialog
    /**
     * Index in the comment adapter of the row the next submitted text replies to; -1 means the
     * text is a comment on the post itself.
     */
    private var lastPosition = -1

    /**
     * The first three overloads pass the bean under "cx_bean" and no "xc_id", so intentDynamicId
     * stays -1 and init renders the bean directly.
     */
    companion object {
        fun launch(activity: Activity, bean: FriendSayRvEntity) {
            val intent = Intent(activity, FriendDynamicActivity::class.java)
            intent.putExtra("cx_bean", bean)
            activity.startActivity(intent)
        }

        /**
         * The mode is read back only when a LikesEvent is posted after the header like changes.
         */
        fun launch(activity: Activity, mode: String, bean: FriendSayRvEntity) {
            val intent = Intent(activity, FriendDynamicActivity::class.java)
            intent.putExtra("cx_bean", bean)
            intent.putExtra("xc_mode", mode)
            activity.startActivity(intent)
        }

        fun launch(activity: Activity, bean: FriendSayRvEntity, showTalk: Boolean) {
            val intent = Intent(activity, FriendDynamicActivity::class.java)
            intent.putExtra("cx_bean", bean)
            intent.putExtra("cx_tag", showTalk)
            activity.startActivity(intent)
        }

        /**
         * Passes ids only, so the screen shows nothing of the post until dynamicSuccess; a
         * commentId above 0 is later highlighted and scrolled to.
         */
        fun launch(activity: Activity, dynamicId: Long, commentId: Long?) {
            val intent = Intent(activity, FriendDynamicActivity::class.java)
            intent.putExtra("xc_id", dynamicId)
            intent.putExtra("xc_value", commentId)
            activity.startActivity(intent)
        }
    }

    /**
     * Returns the layout that the base activity inflates; the synthetic view references used below
     * come from this layout.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_friend_dynamic
    }

    override fun useEventBus(): Boolean {
        return true
    }


    override fun init(savedInstanceState: Bundle?) {
        // Pull-to-refresh reloads the balance, the reward options and the detail through getData.
        smrLayout.setEnableRefresh(true).setOnRefreshListener {
            getData()
        }
        mImageWatcherHelper = ImageWatcherHelper.with(this, GlideSimpleLoader()).setErrorImageRes(R.mipmap.fd_icon_rv_say_error)
        mImageWatcherHelper.setLoadingUIProvider(CustomLoadingUIProvider())
        initStatusLayout(rvDetail)
        // Bean path: the header is filled at once with needZS false, so the reward section is left
        // untouched until a later dynamicSuccess renders it.
        if (intentDynamicId == -1L) {
            val serializableExtra = intent.getSerializableExtra("cx_bean")
            this.initData(serializableExtra as FriendSayRvEntity, false)
        }

        // Both title rows are driven by one test, |verticalOffset| == totalScrollRange, with
        // opposite flags; the test holds only when the bar is fully collapsed (e.g. range 300 and
        // offset -300), which shows the compact title and hides the expanded one.
        mAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            ViewUtil.setVGone(llCloseTitle, Math.abs(verticalOffset) == appBarLayout.totalScrollRange)
            ViewUtil.setVGone(llOpenTitle, Math.abs(verticalOffset) != appBarLayout.totalScrollRange)
        })
        // Tapping a comment row makes it the reply target and shows its author in the hint; the
        // size check ignores a position that is no longer in the data.
        mDynamicDetailAdapter.setOnItemClickListener { adapter, _, position ->
            if (adapter.data.size > position) {
                // Read later by the dialog callback to fill relationId and commentId.
                lastPosition = position
                val bean = mDynamicDetailAdapter.data[position]
                tvHint?.text = "回复：${bean.userName}"
                goToPublish()
            }
        }
        // The like button toggles the praise of that comment, passing its row index so the success
        // callbacks can update the row; lcv opens the comment's own thread.
        mDynamicDetailAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (adapter.data.size > position) {
                val bean = mDynamicDetailAdapter.data[position]
                if (view.id == R.id.llFdLikes) {
                    addPraise(position, bean.isLike, bean.id)
                } else if (view.id == R.id.lcv) {
                    /**
                     * 跳到评论
                     */
                    FriendCommentActivity.launch(this, bean)
                } else if (view.id == R.id.llUserTitle) {

                }
            }
        }

        /**
         * 返回
         */
        fl_common_back.setOnClickListener {
            // Routed through onBackPressedSupport so that an open image viewer closes before the
            // activity does.
            onBackPressedSupport()
        }


        llFdMsg.setOnClickListener {
            goToPublish()
        }

        /**
         * 列表
         */
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvDetail.layoutManager = linearLayoutManager
        rvDetail.adapter = mDynamicDetailAdapter
        /**
         * 去回复
         */
        llPublish.setOnClickListener {
            goToPublish()
        }
        // Builds the comment from the dialog text. With lastPosition -1 the post id is the
        // relationId; otherwise the selected row supplies relationId and commentId. If that row
        // has disappeared, the bean is sent with content only.
        mPublishCommentDialog = PublishCommentDialog(this, object : JCallBack {
            override fun baseCall(params: Any) {
                val commentBean = PushCommentBean()
                commentBean.content = params.toString()
                if (lastPosition == -1) {
                    commentBean.relationId = dynamicId.toString()
                } else {
                    if (mDynamicDetailAdapter.data.size > lastPosition) {
                        commentBean.relationId = mDynamicDetailAdapter.data[lastPosition].relationId
                        commentBean.commentId = mDynamicDetailAdapter.data[lastPosition].id
                    }
                }
                mPresenter?.pubshComment(commentBean)
            }
        })

        // Opens the comment box 500 ms after init when the caller asked for it.
        if (showTalk)
            Handler().postDelayed({ goToPublish() }, 500)

    }

    /**
     * The comment list adapter, filled by dynamicSuccess and patched by the praise callbacks.
     */
    private var mDynamicDetailAdapter = DynamicDetailAdapter()
    /**
     * Filled with reward options by getRewardList and shared with RewardDialog.
     */
    private var mRewardAdapter = RewardAdapter()

    /**
     * -1 means the balance has not been loaded yet; the reward button does nothing until this is 0
     * or more.
     */
    private var userMoney: Int = -1
    /**
     * 动态详情
     *
     * @param data
     */
    override fun dynamicSuccess(data: DynamicDetailEntity) {
        ViewUtil.setSmartFinish(smrLayout, true)
        // A non-positive dynamicId in the response is treated as a deleted post: the flDelete
        // overlay is shown and nothing else is rendered.
        if (data.dynamicId <= 0) {
            flDelete.visibility = View.VISIBLE
        } else {
            // needZS is true here, so the reward section is drawn from the server data.
            initData(data, true)
            // A null or empty comment list shows the empty placeholder; otherwise the list
            // replaces the adapter data.
            if (data.commentAllOutVOList == null || data.commentAllOutVOList.size == 0) {
                mDynamicDetailAdapter.setEmptyView(ViewUtil.getEmptyView(this, DefaultGraphUtil.FdComment()))
            } else {
                mDynamicDetailAdapter.setNewData(data.commentAllOutVOList)
                // Looks for the comment id from the intent, marks the first match selected, then
                // after 300 ms collapses the app bar and scrolls to that row.
                if (intentCommentId > 0) {
                    for (item in mDynamicDetailAdapter.data.withIndex()) {
                        if (item.value.id == intentCommentId) {
                            mDynamicDetailAdapter.data[item.index].selected = true
                            mDynamicDetailAdapter.notifyDataSetChanged()
                            rvDetail.postDelayed({
                                mAppBarLayout.setExpanded(false)
                                rvDetail.smoothScrollToPosition(item.index)
                            }, 300)
                            break
                        }
                    }
                }
            }
        }

    }

    override fun commentDetail(data: DynamicDetailEntity.CommentAllOutVOListBeanX) {
    }

    /**
     * The list is not changed locally; the message says the reply or comment becomes visible only
     * after review.
     */
    override fun commentSuccess() {
        mPublishCommentDialog.cleanText()
        mPublishCommentDialog.dismiss()
        showMessage("回复或评论成功,审核后可查看!")
    }

    /**
     * Ends the refresh as failed and shows an error view whose button retries getData.
     */
    override fun onError() {
        ViewUtil.setSmartFinish(smrLayout, false)
        val errorView = LayoutInflater.from(this).inflate(com.qualatec.commonlibrary.R.layout.layout_error, null)
        errorView.findViewById<View>(R.id.tv_click_error).setOnClickListener {
            getData()
        }
        mDynamicDetailAdapter?.setEmptyView(errorView)
    }


    /**
     * Starts three independent requests: reward options, account balance and the post detail. They
     * can finish in any order, so userMoney may still be -1 when the detail is first drawn.
     */
    override fun getData() {
        mPresenter?.getRewardList(mRewardAdapter)
        HttpUtil().doGet("https://api.example/app/v2/money/account/01", object : JsonCallBack {
            override fun onSuccess(json: String) {
                val bean = JsonMananger.jsonToBean(json, AccountEntity::class.java)
                if (bean != null) {
                    userMoney = bean.result.balanceNum
                }
            }

            // A failed balance request is ignored, so userMoney keeps its previous value.
            override fun onFailed(e: Exception?) {

            }
        })
        // Ends in dynamicSuccess or onError.
        mPresenter?.dynamicDetail(dynamicId)
    }

    /**
     * Prefers the id from the intent and otherwise uses the bean's id.
     */
    val dynamicId: Long
        get() = if (intentDynamicId != -1L) intentDynamicId else mBean.dynamicId

    override fun onBackPressedSupport() {
        // handleBackPressed returns true when it closed an open image viewer, and in that case the
        // activity stays.
        if (!mImageWatcherHelper.handleBackPressed()) {
            super.onBackPressedSupport()
        }
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    fun initData(mBean: FriendSayRvEntity, needZS: Boolean) {
        // Replaces the field, so the listeners that read mBean through this@FriendDynamicActivity
        // at click time see the newest bean.
        this@FriendDynamicActivity.mBean = mBean
        vtv.setData(2, arrayListOf(mBean.isCelebrity, mBean.isSlVip, mBean.isXcVip))
        /**
         * 打赏
         */

        if (needZS) {
            // rewardType 0 shows an active reward button, 1 shows it in the done state with a
            // click that does nothing, and 2 and 3 hide the section; any other value leaves it as
            // it was.
            when (mBean.rewardType) {
                0 -> {
                    ViewUtil.setVGone(llZS, true)
                    tvZS.setText("赞赏")
                    tvZS.setSolid(Color.parseColor("#06C2C3"))
                    tvZS.setOnClickListener {
                        // The dialog opens only when the needlogin check passes, the reward
                        // options are loaded and the balance is known. With no options it fetches
                        // them again and the user must tap once more; with the balance still -1
                        // nothing happens.
                        if (StartUtil.needlogin(this)) {
                            if (mRewardAdapter.data.size > 0) {
                                if (userMoney >= 0) {
                                    // The dialog is built once and reused, so later balance
                                    // changes reach it only through setMyUserMoney in mPayEvent.
                                    if (dialog == null)
                                        dialog = RewardDialog(this, userMoney, mRewardAdapter, object : JCallBack {
                                            override fun baseCall(params: Any) {
                                                showLoading()
                                                // The chosen amount string is parsed with toInt,
                                                // which throws on non-numeric text. A "success"
                                                // result locks the button and shows rewardNum + 1,
                                                // e.g. 4 becomes "5 人已赞赏".
                                                mPresenter?.putReward(RewardBean(dynamicId, params.toString().toInt()), {
                                                    hideLoading()
                                                    if (it.toString() == "success") {
                                                        dialog?.dismiss()
                                                        tvZS.setText("已赞赏")
                                                        tvZS.setSolid(Color.parseColor("#CCCCCC"))
                                                        tvZS.setOnClickListener {

                                                        }
                                                        tvZSnum.text = (mBean.rewardNum + 1).toString() + " 人已赞赏"
                                                    }
                                                })
                                            }
                                        })
                                    dialog?.showAtLocation(Gravity.BOTTOM, 0, 0)
                                }
                            } else {
                                mPresenter?.getRewardList(mRewardAdapter)
                            }
                        }
                    }
                }
                1 -> {
                    ViewUtil.setVGone(llZS, true)
                    tvZS.setText("已赞赏")
                    tvZS.setSolid(Color.parseColor("#CCCCCC"))
                    tvZS.setOnClickListener {

                    }
                }
                2 -> ViewUtil.setVGone(llZS, false)
                3 -> ViewUtil.setVGone(llZS, false)
            }
            // A positive count shows the number; 0 or less shows the invitation text instead.
            if (mBean.rewardNum > 0) {
                tvZSnum.text = mBean.rewardNum.toString() + " 人已赞赏"
            } else {
                tvZSnum.text = "还没有人赞赏，快来当第一个赞赏的人吧"
            }
        }

        // Tapping the author header makes the next comment target the post again.
        llUserTitle.setOnClickListener {
            lastPosition = -1
            tvHint?.text = "回复：${mBean.userName}"
        }
        tvHint?.text = "回复：${mBean.userName}"
        tvTitleNmae.text = mBean.userName
        tvUserName.text = mBean.userName
        tvDate.text = mBean.issueTime
        tvFdLikes.text = mBean.likeNum.toString()
        tvFdMsg.text = mBean.commentNum.toString()
        tvFdShare.text = mBean.forwardNum.toString()
        ivFdLikes.setImageResource(if (mBean.isLike) R.mipmap.fd_icon_likes_selected else R.mipmap.fd_icon_likes_normal)
        tvFdLikes.setTextColor(if (mBean.isLike) Color.parseColor("#06C2C3") else Color.parseColor("#999999"))
        if (mBean.wherFollow == 2) {
            ViewUtil.setVGone(ivReport, false)
            ViewUtil.setVGone(llFdLookNum, true)
            tvFdLookNum.text = mBean.lookNum.toString()
        } else {
            ViewUtil.setVGone(ivReport, true)
            ViewUtil.setVGone(llFdLookNum, false)
        }
        // Reads the field at click time, so the like state changed by the success callbacks
        // decides between adding and removing.
        llFdLikes.setOnClickListener {
            addLikes(this@FriendDynamicActivity.mBean.isLike)
        }
        tvAddFollow.setOnClickListener {
            goFollow(mBean.wherFollow, -1, mBean.userName, mBean.userId)
        }
        tvTitleFollow.setOnClickListener {
            goFollow(mBean.wherFollow, -1, mBean.userName, mBean.userId)
        }
        // Share is disabled when the id it needs is not positive: the post's own id for an
        // original, the source post's id for a forward. For example whetherToForward 1 with
        // foDynamicId 0 disables it.
        if ((mBean.whetherToForward == 0 && mBean.dynamicId <= 0) || (mBean.whetherToForward == 1 && mBean.foDynamicId <= 0)) {
            ivFdShare.setImageResource(R.mipmap.fd_icon_share_not)
            llFdShare.isEnabled = false
            tvFdShare.setTextColor(Color.parseColor("#CCCCCC"))
        } else {
            ivFdShare.setImageResource(R.mipmap.fd_icon_share_normal)
            llFdShare.isEnabled = true
            tvFdShare.setTextColor(Color.parseColor("#999999"))
        }
        llFdShare.setOnClickListener {
            goShare(mBean)
        }
        // Deletion asks for confirmation first; a successful delete ends in deleteSuccess, which
        // closes the screen.
        ivDelete.setOnClickListener {
            XCTowBtnDialog.Builder(this).setJCallBack {
                if (it == XCTowBtnDialog.CHECK_RIGHT)
                    mPresenter?.deleteDraft(-1, dynamicId, this)
            }.setLeftText_2("取消").setRightText_2("删除").setTitleText_2("是否删除该条动态?").create().show()
        }
        setFollowDetail(tvAddFollow, mBean.wherFollow)
        setFollowDetail(tvTitleFollow, mBean.wherFollow)
        // Hidden by default; only the forwarded-question branch below shows it.
        tvOtherSay.visibility = View.GONE
        val text = mBean.text
        ViewUtil.setVGone(ivDelete, mBean.wherFollow == 2)
        // dyOrAn 0 is a normal post: its own text goes to tvUserSay, and the forward box is shown
        // only for forwards.
        if (mBean.dyOrAn == 0) {
            setTopic(text, tvUserSay)

            ViewUtil.setVGone(flForward, mBean.whetherToForward == 1)

            if (mBean.whetherToForward == 0) {

                // An original's images go under the text; a forward's images go inside the forward
                // box instead.
                showSayImg(mBean.imageList, rvUserSay, R.layout.sl_item_rv_for_friend_say_90)
            } else if (mBean.whetherToForward == 1) {
                val topicList = ArrayList<TopicModel>()


                // getContent gets the full "@name:text" string, so the topic offsets it returns
                // line up with spStr, which also holds the prefix.
                if (TUtils.isValue(mBean.foUserName) && TUtils.isValue(mBean.foUserId)) {
                    val head = "@${mBean.foUserName}"
                    val spStr = SpannableString(TopicStringHelp.getContent(head + ":" + mBean.textTwo, topicList))
                    val span = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            if (TUtils.isValue(mBean.foUserId)) {
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }
                    }
                    // Marks the "@name" prefix, from index 0 to head.length, as clickable with no
                    // underline and colours the same range.
                    spStr.setSpan(span, 0, head.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvForward.text = spStr
                    spStr.setSpan(ForegroundColorSpan(Color.parseColor("#06C2C3")), 0, head.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Without LinkMovementMethod the TextView would not pass taps to the
                    // ClickableSpan objects.
                    tvForward.movementMethod = LinkMovementMethod.getInstance()
                    tvForward.text = spStr

                    if (topicList.size > 0) {
                        for (bean in topicList) {
                            spStr.setSpan(getClickableSpan(bean.id), bean.start, bean.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            tvForward.text = spStr
                            spStr.setSpan(ForegroundColorSpan(Color.parseColor("#06C2C3")), bean.start, bean.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            tvForward.text = spStr
                        }
                    }
                } else {
                    // With no source user there is no prefix, so the topic offsets apply to
                    // textTwo directly; spans are built only when topics were found.
                    val spStr = TopicStringHelp.getContent(mBean.textTwo, topicList)
                    if (topicList.size > 0) {
                        val spStr = SpannableString(spStr)
                        for (bean in topicList) {
                            spStr.setSpan(getClickableSpan(bean.id), bean.start, bean.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            tvForward.text = spStr
                            spStr.setSpan(ForegroundColorSpan(Color.parseColor("#06C2C3")), bean.start, bean.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            tvForward.text = spStr
                        }
                    } else {
                        tvForward.text = spStr
                    }
                }
                showSayImg(mBean.imageList, rvForward, R.layout.sl_item_rv_for_friend_say_84)
            }
        } else if (mBean.dyOrAn == 1) {
            ViewUtil.setVGone(flForward, true)
            if (TUtils.isValue(mBean.question)) {
                ViewUtil.setHtml(this, mBean.question, tvForward)
            } else {
                if (!TUtils.isValue(mBean.foUserName) && !TUtils.isValue(mBean.foUserId)) {
                    tvForward.text = mBean.textTwo
                }
            }
            if (mBean.whetherToForward == 0) {
                this.setTopic(text, tvUserSay)
            } else if (mBean.whetherToForward == 1) {
                // A forward with a known source user shows "@name:textTwo" in tvOtherSay; tapping
                // the prefix opens the source post by foDynamicId with no comment to highlight.
                if (TUtils.isValue(mBean.foUserName) && TUtils.isValue(mBean.foUserId)) {
                    tvOtherSay.visibility = View.VISIBLE
                    val head = "@${mBean.foUserName}"
                    val spStr = SpannableString("$head:${mBean.textTwo}")
                    val span = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            launch(this@FriendDynamicActivity, mBean.foDynamicId, 0)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }
                    }
                    spStr.setSpan(span, 0, head.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvOtherSay.text = spStr
                    spStr.setSpan(ForegroundColorSpan(Color.parseColor("#06C2C3")), 0, head.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvOtherSay.movementMethod = LinkMovementMethod.getInstance()
                    tvOtherSay.text = spStr
                }
                this.setTopic(text, tvUserSay)
            }
        }
        // Sets the report icon again from the same wherFollow test, so wherFollow 2 hides it
        // whatever branch ran above.
        ViewUtil.setVGone(ivReport, mBean.wherFollow != 2)
        ivReport.setOnClickListener {
            FdReportPop(this@FriendDynamicActivity, dynamicId).showPopupWindow(it)
        }


        // Both the forward text and its frame lead to goForward.
        tvForward.setOnClickListener {
            goForward(mBean)
        }
        flForward.setOnClickListener {
            goForward(mBean)
        }
    }


    /**
     * Created lazily on the first valid reward tap and kept for the life of the activity.
     */
    var dialog: RewardDialog? = null
    fun goForward(mBean: FriendSayRvEntity) {
        // A normal post opens the source post it forwards, or shows a deleted toast when
        // foDynamicId is not positive.
        if (mBean.dyOrAn == 0) {
            if (mBean.foDynamicId <= 0) {
                ToastUtils.showLongToast(this@FriendDynamicActivity, "该动态已被删除!")
            } else {
                launch(this@FriendDynamicActivity, mBean.foDynamicId, 0)
            }
        } else {
            // A question post counts as deleted when its own id is not positive, or when it is a
            // forward whose source id is not positive.
            if (mBean.dynamicId <= 0
                    || (mBean.whetherToForward == 1 && mBean.foDynamicId <= 0)) {
                ToastUtils.showLongToast(this@FriendDynamicActivity, "该动态已被删除!")
            } else {
                // modularType 0 opens goSLSpecial for questionId; any other type opens
                // SeekExamActivity, but only after login, and otherwise sends the user to log in.
                if (mBean.modularType == 0) {
                    StartUtil.goSLSpecial(this@FriendDynamicActivity, mBean.questionId)
                } else {
                    if (!BaseApplication.isLogin()) {
                        ToastUtils.showShortToast(this@FriendDynamicActivity, "请先登录!")
                        StartUtil.goLogin(this@FriendDynamicActivity)
                    } else SeekExamActivity.launch(this@FriendDynamicActivity, mBean.questionId)
                }
            }
        }
    }

    /**
     * Hides the view for blank text. Otherwise getContent returns the display text and fills
     * topicList with id, start and end, and each range becomes a clickable coloured topic link.
     */
    fun setTopic(text: String, tvUserSay: TextView) {
        val topicList = ArrayList<TopicModel>()
        if (TUtils.isValue(text)) {
            ViewUtil.setVGone(tvUserSay, true)
            val spStr = TopicStringHelp.getContent(text, topicList)
            if (topicList.size > 0) {
                val spStr = SpannableString(spStr)
                for (bean in topicList) {
                    spStr.setSpan(getClickableSpan(bean.id), bean.start, bean.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvUserSay.text = spStr
                    spStr.setSpan(ForegroundColorSpan(Color.parseColor("#06C2C3")), bean.start, bean.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvUserSay.text = spStr
                }
            } else {
                tvUserSay.text = spStr
            }
        } else {
            ViewUtil.setVGone(tvUserSay, false)
        }
    }

    /**
     * The returned span opens TopicDetailActivity for the given topic id and turns off the default
     * underline.
     */
    fun getClickableSpan(id: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                TopicDetailActivity.launch(this@FriendDynamicActivity, id)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
    }

    @CheckLogin
    private fun goShare(mBean: FriendSayRvEntity) {
        var image: String
        val content: String
        val username: String
        val textOne: String
        // An original shares its own avatar, text and author. A forward shares the source author
        // and textTwo, with textOne chaining "//@author:text"; e.g. A forwarding B's post gives
        // username B and textOne "//@A:" plus A's text.
        if (mBean.whetherToForward == 0) {
            image = mBean.userImg
            content = mBean.text
            username = mBean.userName
            textOne = ""
        } else {
            image = mBean.foUserImg
            content = mBean.textTwo
            username = mBean.foUserName
            textOne = "//@" + mBean.userName + ":" + mBean.text
        }
        // The first attached image, when there is one, replaces the avatar as the share image.
        if (mBean.imageList != null && mBean.imageList.size > 0) {
            image = mBean.imageList[0]
        }
        ForwardSayActivity.launch(this, mBean.dynamicId, mBean.dyOrAn, image, username, content, textOne)
    }

    @CheckLogin
    private fun addLikes(isLike: Boolean) {
        // Position -1 tells the success callbacks to update the header rather than a comment row.
        if (isLike) {
            mPresenter?.deleteLikes(-1, dynamicId, this)
        } else {
            mPresenter?.addLikes(-1, dynamicId, this)
        }
    }

    @CheckLogin
    fun goToPublish() {
        // The check keeps repeated taps from showing the popup twice.
        if (!mPublishCommentDialog.isShowing)
            mPublishCommentDialog.showAtLocation(Gravity.BOTTOM, 0, 0)
    }

    @CheckLogin
    private fun addPraise(position: Int, isLike: Boolean, id: Long) {
        if (isLike) {
            mPresenter?.deletePraise(position, id, this)
        } else {
            mPresenter?.addPraise(position, id, this)
        }
    }

    override fun deleteSuccess(position: Int) {
        // Posts FDPushSaySuccessEvent("01") before closing the screen.
        EventBus.getDefault().post(FDPushSaySuccessEvent("01"))
        ToastUtils.showShortToast(this, "删除成功")
        finish()
    }

    override fun addFollowSuccess(position: Int) {
        // Only the header case is handled; both follow buttons switch to the followed style and
        // mBean is updated, so the next tap asks to unfollow.
        if (position == -1) {
            setFollowDetail(tvAddFollow, 1)
            setFollowDetail(tvTitleFollow, 1)
            mBean.wherFollow = 1
        }
    }

    override fun deleteFollowSuccess(position: Int) {
        if (position == -1) {
            setFollowDetail(tvAddFollow, 0)
            setFollowDetail(tvTitleFollow, 0)
            mBean.wherFollow = 0
        }
    }

    override fun addLikesSuccess(position: Int) {
        if (position == -1) {
            // The event carries the launch mode, or "" when absent, with 0 for an added like.
            EventBus.getDefault().post(intent.extras?.let {
                LikesEvent(it.getString("xc_mode", ""), 0)
            })
            ivFdLikes.setImageResource(R.mipmap.fd_icon_likes_selected)
            tvFdLikes.setTextColor(Color.parseColor("#06C2C3"))
            // The new count is the shown text plus one, e.g. "12" becomes "13"; this parse needs
            // the text to be an integer, as initData writes it.
            tvFdLikes.text = (tvFdLikes.text.toString().toInt() + 1).toString()
            mBean.isLike = true
        } else {
            // For a comment row the like flag and praiseNumber change in place and the whole list
            // is redrawn.
            if (mDynamicDetailAdapter.data.size > position) {
                mDynamicDetailAdapter.data[position].isLike = true
                mDynamicDetailAdapter.data[position].praiseNumber = mDynamicDetailAdapter.data[position].praiseNumber + 1
                mDynamicDetailAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun deleteLikesSuccess(position: Int) {
        if (position == -1) {
            // Mirrors addLikesSuccess with event type 1, a count lowered by one and the unliked
            // icon and colour.
            EventBus.getDefault().post(intent.extras?.let {
                LikesEvent(it.getString("xc_mode", ""), 1)
            })
            ivFdLikes.setImageResource(R.mipmap.fd_icon_likes_normal)
            tvFdLikes.setTextColor(Color.parseColor("#999999"))
            tvFdLikes.text = (tvFdLikes.text.toString().toInt() - 1).toString()
            mBean.isLike = false
        } else {
            if (mDynamicDetailAdapter.data.size > position) {
                mDynamicDetailAdapter.data[position].isLike = false
                mDynamicDetailAdapter.data[position].praiseNumber = mDynamicDetailAdapter.data[position].praiseNumber - 1
                mDynamicDetailAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * @param imageList 图片地址
     * @param mRecyclerView 图片列表
     * @param layoutId 图片子项布局
     */
    fun showSayImg(imageList: List<String>?, mRecyclerView: RecyclerView, layoutId: Int) {
        // A null or empty list hides the image area and leaves its adapter as it was.
        if (imageList == null || imageList.isEmpty()) {
            ViewUtil.setVGone(mRecyclerView, false)
            return
        }
        // A new adapter is built on each call, so a later initData replaces the images instead of
        // adding to them.
        ViewUtil.setRecycler(this, mRecyclerView, 3)
        val mImgAdapter = FriendSayImgAdapter(imageList, layoutId)
        mRecyclerView.adapter = mImgAdapter
        ViewUtil.setVGone(mRecyclerView, true)
        mImgAdapter.setOnItemClickListener { _, _, position ->
            mImageWatcherHelper.show(convert(imageList), position)
        }

    }

    private fun convert(list: List<String>): List<Uri> {
        val datas = ArrayList<Uri>()
        for (s in list) {
            // Blank entries are skipped, so the result can be shorter than the input.
            if (TUtils.isValue(s)) datas.add(Uri.parse(s))
        }
        return datas
    }

    /**
     * Builds the presenter with the app component taken from this context and this activity as its
     * view.
     */
    override fun obtainPresenter(): DynamicDetailPresenter {
        return DynamicDetailPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }


    @Subscribe
    fun mLoginEvent(event: LoginEvent) {
        //登录后刷新界面
        getData()
    }


    @Subscribe
    fun mPayEvent(event: PayEvent) {
        // After a payment only the balance is fetched again and passed to the reward dialog if it
        // exists.
        HttpUtil().doGet("https://api.example/app/v2/money/account/01", object : JsonCallBack {
            override fun onSuccess(json: String?) {
                val bean = JsonMananger.jsonToBean(json, AccountEntity::class.java)
                if (bean != null) {
                    userMoney = bean.result.balanceNum
                    dialog?.setMyUserMoney(userMoney)
                }
            }

            override fun onFailed(e: Exception?) {

            }
        })
    }

    /**
     * Together with isBaseOnWidth returning true, this sets a design width of 375 dp for
     * screen-size adaptation.
     */
    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    fun setFollowDetail(follow: SuperTextView, wherFollow: Int) {
        // wherFollow 2 hides the button; 0 shows the follow style, 1 and 3 share the followed
        // style, and any other value keeps the previous text and colours.
        ViewUtil.setVGone(follow, wherFollow != 2)
        when (wherFollow) {
            0 -> {
                follow.text = "+ 关注"
                follow.setStrokeColor(Color.parseColor("#06C2C3"))
                follow.setTextColor(Color.parseColor("#06C2C3"))
            }
            1 -> {
                follow.text = "已关注"
                follow.setStrokeColor(Color.parseColor("#CCCCCC"))
                follow.setTextColor(Color.parseColor("#CCCCCC"))
            }
            3 -> {
                follow.text = "已关注"
                follow.setStrokeColor(Color.parseColor("#CCCCCC"))
                follow.setTextColor(Color.parseColor("#CCCCCC"))
            }
        }
    }

}
