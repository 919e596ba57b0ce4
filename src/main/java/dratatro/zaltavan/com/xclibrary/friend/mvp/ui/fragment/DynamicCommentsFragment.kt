/*
 * Shows the user's comments in a pull-to-refresh RecyclerView and decides where each tap leads. In
 * init the presenter is handed the shared adapter, the refresh layout and this fragment. Loading
 * goes through myComments(lastId), and a refresh clears lastId first. Like and unlike results come
 * back through addLikesSuccess and deleteLikesSuccess, which edit the matching adapter row in
 * place. Taps open the comment or dynamic screen, or show a toast, depending on which of the
 * entity's ids are non-empty.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle

import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.flyco.animation.Attention.Swing
import com.flyco.animation.SlideExit.SlideBottomExit
import com.flyco.dialog.widget.NormalDialog
import com.zaltavan.dratatro.dratezo.base.ui.JFragment
import com.lljjcoder.style.citylist.Toast.ToastUtils

import kotlinx.android.synthetic.main.fragment_son_friend_type.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.DynamicCommentsAdapter
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.DynamicCommentEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.presenter.DynamicCommentsPresenter
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.FriendCommentActivity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.FriendDynamicActivity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.SonFriendTypeView

class DynamicCommentsFragment : JFragment<DynamicCommentsPresenter>(), SonFriendTypeView.Likes {

    /**
     * Single adapter instance, also given to the presenter, so rows the presenter fills are the
     * same objects the like callbacks and click handlers read.
     */
    var mDynamicCommentsAdapter = DynamicCommentsAdapter()
    /**
     * Cursor passed to myComments; refresh sets it back to null before reloading.
     */
    var lastId: Long? = null

    /**
     * Runs after an unlike succeeds; the size check skips the update if the list no longer holds
     * that position. A count of 5 becomes 4 and the whole list is redrawn.
     */
    override fun deleteLikesSuccess(position: Int) {
        if (mDynamicCommentsAdapter.data.size > position) {
            mDynamicCommentsAdapter.data[position].isLike = false
            mDynamicCommentsAdapter.data[position].praiseNumber = mDynamicCommentsAdapter.data[position].praiseNumber - 1
            mDynamicCommentsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Mirror of deleteLikesSuccess: marks the row liked and raises its count by one, e.g. 4 to 5.
     */
    override fun addLikesSuccess(position: Int) {
        if (mDynamicCommentsAdapter.data.size > position) {
            mDynamicCommentsAdapter.data[position].isLike = true
            mDynamicCommentsAdapter.data[position].praiseNumber = mDynamicCommentsAdapter.data[position].praiseNumber + 1
            mDynamicCommentsAdapter.notifyDataSetChanged()
        }
    }

    override fun initView(): Int {
        return R.layout.fragment_son_friend_type
    }

    override fun init(savedInstanceState: Bundle?) {
        // The status layout's retry action reruns the same load as lazy init, keeping the current
        // lastId.
        initStatusLayout(srlFriend) { onLazyInitView(null) }
        srlFriend.setEnableRefresh(true).setOnRefreshListener {
            // Clearing lastId before reloading means the refresh calls myComments with null rather
            // than the last cursor.
            lastId = null
            onLazyInitView(null)
        }

        // Gives the presenter the adapter, the refresh layout and this view before any click can
        // reach deleteComment, addLikes or deleteLikes.
        mPresenter.setData(mDynamicCommentsAdapter, srlFriend, this)
        ViewUtil.setRecycler(_mActivity, rvFriend)
        rvFriend.adapter = mDynamicCommentsAdapter

        mDynamicCommentsAdapter.setOnItemClickListener { _, _, position ->
            if (mDynamicCommentsAdapter.data.size > position) {
                goClick(mDynamicCommentsAdapter.data[position])
            }
        }
        // The delete button is checked first, whatever the dynamicId. The forward and like buttons
        // act only when dynamicId is non-empty. Otherwise tvUserSay falls back to goClick and any
        // other child shows a toast.
        mDynamicCommentsAdapter.setOnItemChildClickListener { _, v, position ->
            if (mDynamicCommentsAdapter.data.size > position) {
                val mData = mDynamicCommentsAdapter.data[position]
                when {
                    v!!.id == R.id.ivDelete -> {
                        mData.commentId
                        val dialog = NormalDialog(_mActivity)
                        dialog.content("亲,是否要删除评论?")
                                .style(NormalDialog.STYLE_TWO)
                                .titleTextSize(23f)
                                .btnText("取消", "删除")
                                .btnTextColor(Color.parseColor("#409ED7"), Color.parseColor("#409ED7"))
                                .btnTextSize(16f, 16f)
                                .showAnim(Swing())
                                .dismissAnim(SlideBottomExit())
                                .show()

                        // The first button only closes the dialog; the second asks the presenter
                        // to delete by both the list position and commentId, then closes it.
                        dialog.setOnBtnClickL({ dialog.superDismiss() },
                                {
                                    mPresenter.deleteComment(position, mData.commentId)
                                    dialog.superDismiss()
                                })

                    }
                    TUtils.isNotEmpty(mData.dynamicId) -> when (v.id) {
                        // Prefers itCommentId when it is non-empty, otherwise opens the dynamic
                        // with this row's own commentId.
                        R.id.flForward, R.id.tvForward -> if (TUtils.isNotEmpty(mData.itCommentId)) {
                            FriendDynamicActivity.launch(_mActivity, mData.dynamicId, mData.itCommentId)
                        } else {
                            FriendDynamicActivity.launch(_mActivity, mData.dynamicId, mData.commentId)
                        }
                        // Chooses unlike or like from the row's current isLike; the count changes
                        // only when the presenter reports success through the callbacks above.
                        R.id.llFdLikes -> if (mData.isLike) {
                            mPresenter?.deleteLikes(position, mData.commentId, this@DynamicCommentsFragment)
                        } else {
                            mPresenter?.addLikes(position, mData.commentId, this@DynamicCommentsFragment)
                        }
                    }
                    v.id == R.id.tvUserSay -> goClick(mData)
                    else -> ToastUtils.showLongToast(mContext, "该动态已被删除!")

                }
            }
        }

    }

    /**
     * With dynamicId present and itCommentText non-empty, an empty itCommentId gives a toast
     * instead of navigation. With itCommentText empty and commentId "c", FriendCommentActivity
     * opens with "c" passed twice. An empty commentId opens the dynamic screen instead.
     */
    fun goClick(mData: DynamicCommentEntity) {
        if (TUtils.isNotEmpty(mData.dynamicId)) {
            if (TUtils.isNotEmpty(mData.itCommentText)) {
                if (TUtils.isNotEmpty(mData.itCommentId)) {
                    FriendCommentActivity.launch(mContext as Activity, mData.itCommentId, mData.commentId)
                } else {
                    ToastUtils.showLongToast(_mActivity, "原评论已被删除!")
                }
            } else {
                if (TUtils.isNotEmpty(mData.commentId)) {
                    FriendCommentActivity.launch(_mActivity, mData.commentId, mData.commentId)
                } else {
                    FriendDynamicActivity.launch(_mActivity, mData.dynamicId, mData.commentId)
                }
            }
        } else {
            ToastUtils.showLongToast(_mActivity, "该动态已被删除!")
        }
    }

    /**
     * Each lazy init, retry or refresh requests comments with whatever lastId currently holds.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPresenter.myComments(lastId)
    }

    override fun getData() {

    }

    /**
     * Builds the presenter from the app component obtained through the host activity.
     */
    override fun obtainPresenter(): DynamicCommentsPresenter {
        return DynamicCommentsPresenter(ArtUtils.obtainAppComponentFromContext(_mActivity))
    }

}
