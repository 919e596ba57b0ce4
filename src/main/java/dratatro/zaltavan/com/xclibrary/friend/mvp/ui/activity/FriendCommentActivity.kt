/*
 * Shows one comment with its replies, and lets the user like the comment or any reply and post a
 * reply to either. The intent carries either a whole comment bean or a numeric id plus an optional
 * reply id. getData asks DynamicDetailPresenter for the comment by id, and commentDetail then
 * rebinds the header through initData, fills CommentDetailAdapter and, when a reply id was given,
 * highlights and scrolls to that reply. Like results come back through addLikesSuccess and
 * deleteLikesSuccess, which patch counts in place, with position -1 standing for the header
 * comment. The shared lastPosition field decides which comment the publish dialog answers.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.qualatec.commonlibrary.aspectj.CheckLogin
import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.google.android.material.appbar.AppBarLayout
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import kotlinx.android.synthetic.main.activity_friend_comment.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.CommentDetailAdapter
import dratatro.zaltavan.com.xclibrary.friend.base.dialog.PublishCommentDialog
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.DynamicDetailEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.DynamicDetailEntity.CommentAllOutVOListBeanX
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.PushCommentBean
import dratatro.zaltavan.com.xclibrary.friend.mvp.presenter.DynamicDetailPresenter
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.DynamicDetailView
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.SonFriendTypeView

class FriendCommentActivity : JActivity<DynamicDetailPresenter>(), DynamicDetailView, SonFriendTypeView.Likes {

    // -1 means the comment bean was passed directly instead of an id
    private val mid: Long
        get() = intent.getLongExtra("xc_id",-1)
    /**
     * Id of a reply to highlight after loading; only values above 0 trigger the search in
     * commentDetail, and a missing or null extra reads as 0.
     */
    private val mCommentId: Long
        get() = intent.getLongExtra("xc_value",0)

    /**
     * Set from the intent in init or from each commentDetail result; getData and the header like
     * handlers read it, so it must be assigned before they run.
     */
    private lateinit var mBean : CommentAllOutVOListBeanX
    override fun init(savedInstanceState: Bundle?) {

        // Pull-to-refresh reloads the comment, and commentDetail or onError then ends the refresh
        // with success or failure.
        findViewById<SmartRefreshLayout>(R.id.smrLayout).setOnRefreshListener {
            getData()
        }
        initStatusLayout(rvDetail)

        // Launching with a bean stores no xc_id, so the bean is read and bound at once without
        // waiting for a network result.
        if (mid == -1.toLong()){
            mBean = intent.getSerializableExtra("cx_bean") as CommentAllOutVOListBeanX
            initData(mBean)
        }

        // The two title bars get opposite flags, so exactly one changes state when the app bar is
        // fully collapsed, that is when the absolute offset equals totalScrollRange.
        mAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            ViewUtil.setVGone(llCloseTitle,Math.abs(verticalOffset) == appBarLayout.totalScrollRange)
            ViewUtil.setVGone(llOpenTitle,Math.abs(verticalOffset) != appBarLayout.totalScrollRange)
        })
        fl_common_back.setOnClickListener {
            onBackPressedSupport()
        }
    }


     /**
      * Called again on every commentDetail result, so the dialog, click listeners and layout
      * manager are rebuilt each time data arrives.
      */
     fun initData(mBean: CommentAllOutVOListBeanX) {

        // A deleted comment shows only the delete overlay and returns before anything else is
        // bound, including the dialog and the list.
        if (mBean.whereDelete == 1){
            flDelete.visibility = View.VISIBLE
            return
        }else{
            flDelete.visibility = View.GONE
        }


        vtv.setData(2, arrayListOf(mBean.isCelebrity, mBean.isSlVip, mBean.isXcVip))
        vtv1.setData(2,arrayListOf(mBean.isCelebrity, mBean.isSlVip, mBean.isXcVip))
        mPublishCommentDialog = PublishCommentDialog(this){
            val bean = PushCommentBean()
            bean.content = it.toString()

            // With lastPosition -1 the reply targets the header comment. Otherwise it targets that
            // row, for example lastPosition 3 with 5 rows uses row 3's relationId and id. An
            // out-of-range index sends the bean with content only.
            if (lastPosition == -1){
                bean.relationId = mBean.relationId
                bean.commentId = mBean.id
            }else if(mDynamicDetailAdapter.data.size > lastPosition){
                bean.relationId = mDynamicDetailAdapter.data[lastPosition].relationId
                bean.commentId = mDynamicDetailAdapter.data[lastPosition].id
            }
            mPresenter?.pubshComment(bean)
        }
        tvUserName.text = mBean.userName
        tvTitleNmae.text = mBean.userName
        tvDate.text = mBean.fbTime
        tvFdLikes.text = mBean.praiseNumber.toString()
        tvUserSay.text = mBean.content
        ivFdLikes.setImageResource(if (mBean.isLike) R.mipmap.fd_icon_likes_selected else R.mipmap.fd_icon_likes_normal)
        tvFdLikes.setTextColor(Color.parseColor(if (mBean.isLike )"#06C2C3" else "#999999"))
        tvHint?.text = "回复：" + mBean.userName

        // Tapping the header only retargets replies to the header comment; it does not open the
        // dialog.
        llContent.setOnClickListener {
            lastPosition = -1
            tvHint?.text = "回复：" + mBean.userName
        }
        llUserTitle.setOnClickListener {
        }
        llFdLikes.setOnClickListener {
            // The -1 position marks the header comment, which is how addLikesSuccess and
            // deleteLikesSuccess tell it apart from a reply row.
            if (mBean.isLike)
                mPresenter?.deleteLikes(-1,mBean.id,this)
            else
                mPresenter?.addLikes(-1,mBean.id,this)
        }
        llPublish.setOnClickListener {
            goToPublish()
        }

        rvDetail.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        rvDetail.adapter = mDynamicDetailAdapter
        mDynamicDetailAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            if (mDynamicDetailAdapter.data.size > position){
                lastPosition = position
                val bean = mDynamicDetailAdapter.data[position]
                tvHint?.text = "回复：" + bean.userName
                goToPublish()
            }
        }
        // Only the like button of a row acts here; the llUserTitle branch has no body.
        mDynamicDetailAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            if (adapter.data.size > position) {
                val bean = mDynamicDetailAdapter.data[position]
                if (view.id == R.id.llFdLikes){
                    if (bean.isLike)
                        mPresenter?.deletePraise(position,bean.id,this)
                    else
                        mPresenter?.addPraise(position,bean.id,this)
                }else{
                    when(view.id){
                        R.id.llUserTitle-> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears and closes the dialog, and the message says the reply is visible only after review.
     */
    override fun commentSuccess(){
        mPublishCommentDialog.cleanText()
        mPublishCommentDialog.dismiss()
        showMessage("回复或评论成功,审核后可查看!")
    }

    companion object {
        /**
         * Stores no xc_id, so mid reads -1 and the bean is bound directly.
         */
        fun launch(activity: Activity, data: CommentAllOutVOListBeanX){
            val intent = Intent(activity, FriendCommentActivity::class.java)
            intent.putExtra("cx_bean",data)
            activity.startActivity(intent)
        }
        /**
         * Passes the id to fetch and the reply id to highlight.
         */
        fun launch(activity: Activity, id: Long, commentId: Long?) {
            val intent = Intent(activity, FriendCommentActivity::class.java)
            intent.putExtra("xc_id",id)
            intent.putExtra("xc_value",commentId)
            activity.startActivity(intent)
        }
    }


    /**
     * Updates the local count and icon rather than refetching. The size check skips a row index
     * that no longer exists, for example after a refresh shrank the list.
     */
    override fun addLikesSuccess(position: Int) {
        if (position == -1){
            mBean.isLike = true
            mBean.praiseNumber = mBean.praiseNumber + 1
            tvFdLikes.text = mBean.praiseNumber.toString()
            ivFdLikes.setImageResource(R.mipmap.fd_icon_likes_selected)
            tvFdLikes.setTextColor(Color.parseColor("#06C2C3"))
        }else{
            if (mDynamicDetailAdapter.data.size > position){
                mDynamicDetailAdapter.data[position].isLike = true
                mDynamicDetailAdapter.data[position].praiseNumber = mDynamicDetailAdapter.data[position].praiseNumber + 1
                mDynamicDetailAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Mirror of addLikesSuccess: clears the like flag and lowers the count by one on the header or
     * on the given row.
     */
    override fun deleteLikesSuccess(position: Int) {
        if (position == -1){
            mBean.isLike = false
            mBean.praiseNumber = mBean.praiseNumber - 1
            tvFdLikes.text = mBean.praiseNumber.toString()
            ivFdLikes.setImageResource(R.mipmap.fd_icon_likes_normal)
            tvFdLikes.setTextColor(Color.parseColor("#999999"))
        }else{
            if (mDynamicDetailAdapter.data.size > position){
                mDynamicDetailAdapter.data[position].isLike = false
                mDynamicDetailAdapter.data[position].praiseNumber = mDynamicDetailAdapter.data[position].praiseNumber - 1
                mDynamicDetailAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The error view has a retry button that calls getData, and is set as the adapter's empty view
     * so it shows when there are no rows.
     */
    override fun onError() {
        ViewUtil.setSmartFinish(findViewById<SmartRefreshLayout>(R.id.smrLayout), false)
        val error = LayoutInflater.from(this).inflate(com.qualatec.commonlibrary.R.layout.layout_error, null)
        error.findViewById<View>(R.id.tv_click_error).setOnClickListener {
            getData()
        }
        mDynamicDetailAdapter.setEmptyView(error)
    }

    private val mDynamicDetailAdapter : CommentDetailAdapter = CommentDetailAdapter()

    /**
     * -1 means replies go to the header comment; any other value is an index into the adapter data
     * set by a row tap.
     */
    private var lastPosition = -1
    private lateinit var mPublishCommentDialog: PublishCommentDialog
    @CheckLogin
    fun goToPublish(){
        // Guards against showing the popup a second time while it is already open.
        if (!mPublishCommentDialog.isShowing)
            mPublishCommentDialog.showAtLocation(Gravity.BOTTOM, 0, 0)
    }

    override fun getData(){
        // Prefers the id from the intent; otherwise uses the bean's id, so a bean launched with id
        // 42 requests commentDetail(42).
        val id = if (mid != -1.toLong()) mid else mBean.id
        mPresenter?.commentDetail(id)
    }

    override fun obtainPresenter(): DynamicDetailPresenter {
        return DynamicDetailPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_friend_comment
    }

    /**
     * Replaces mBean with the fresh result, so later like handlers and getData use the server
     * copy.
     */
    override fun commentDetail(data: CommentAllOutVOListBeanX) {
        ViewUtil.setSmartFinish(findViewById<SmartRefreshLayout>(R.id.smrLayout), true)
        mBean = data
        initData(data)
        // A null or empty reply list shows the placeholder and clears the previous adapter data.
        if (data.commentAllOutVOList != null && data.commentAllOutVOList.size != 0 ){
            mDynamicDetailAdapter.setNewData(data.commentAllOutVOList)
            if (mCommentId > 0){
                // Stops at the first reply whose id matches; with no match nothing is selected or
                // scrolled.
                for (value in mDynamicDetailAdapter.data.withIndex()){
                    if (value.value.id == mCommentId){
                        mDynamicDetailAdapter.data[value.index].isSelected = true
                        mDynamicDetailAdapter.notifyDataSetChanged()
                        // The 300 ms delay gives the list time to lay out the new rows before
                        // collapsing the app bar and scrolling to the selected index.
                        rvDetail.postDelayed({
                            mAppBarLayout.setExpanded(false)
                            rvDetail.smoothScrollToPosition(value.index)
                        },300)
                        break
                    }
                }
            }
        }else{
            mDynamicDetailAdapter.setNewData(null)
            mDynamicDetailAdapter.setEmptyView(ViewUtil.getEmptyView(this, DefaultGraphUtil.FdComment()))
        }
    }

    /**
     * Has no body, so a full dynamic result delivered here changes nothing on this screen.
     */
    override fun dynamicSuccess(data: DynamicDetailEntity) {
    }



}
