/*
 * Shows a paged, pull-to-refresh list of follow relations for one user and lets the viewer follow
 * or unfollow each entry. The user id and mode come from the arguments set by newInstance and are
 * re-read on every request. onLazyInitView sends the request with the cursor lastId, and the
 * presenter answers through getListSuccess or onError. Both callbacks treat a null lastId as the
 * first page and anything else as a follow-on page. Follow and unfollow replies come back by list
 * position and flip wherFollow on that row.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment

import android.os.Bundle
import com.qualatec.commonlibrary.aspectj.CheckLogin
import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.ImageBase
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.LoginEvent
import com.zaltavan.dratatro.dratezo.base.ui.JFragment
import kotlinx.android.synthetic.main.fragment_son_friend_type.*
import me.jessyan.art.utils.ArtUtils
import org.greenrobot.eventbus.Subscribe
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.FansFollowAdapter
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendFollowEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.presenter.SonFriendTypePresenter
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.FansFollowView
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.SonFriendTypeView

// mode = "01"  关注
// mode = "02"   粉丝

class FansFollowFragment : JFragment<SonFriendTypePresenter>(),FansFollowView, SonFriendTypeView.Follow {

    var mFansFollowAdapter : FansFollowAdapter = FansFollowAdapter()

    /**
     * Paging cursor. Load-more sets it to the last row's followId, while refresh and a login event
     * reset it to null so the first page is fetched again.
     */
    var lastId : Long? = null  ///第一个ID为空


    override fun initView(): Int {
        return R.layout.fragment_son_friend_type
    }

    override fun obtainPresenter(): SonFriendTypePresenter {
        return SonFriendTypePresenter(ArtUtils.obtainAppComponentFromContext(_mActivity))
    }

    override fun getListSuccess(data: List<FriendFollowEntity>) {

        ViewUtil.setSmartFinish(srlFriend,true)
        // A null cursor means the first page, so the data replaces the list. Otherwise the new
        // page is appended.
        if(lastId == null){
            mFansFollowAdapter.setNewData(data)
        }else{
            mFansFollowAdapter.addData(data)
        }

        // The placeholder image is only chosen when the list is still empty after the update. It
        // depends on the mode and on BaseApplication.getOneself(userId). An unrecognised mode
        // yields null, so no empty view is set.
        val mImage: ImageBase? = if(mFansFollowAdapter.data.size == 0){
            if (requireArguments().getString("xc_mode") == "01") {  //关注
                if(BaseApplication.getOneself(userId)){
                    DefaultGraphUtil.FdFollowType1()
                }else{
                    DefaultGraphUtil.FdFollowType2()
                }
            }else if (requireArguments().getString("xc_mode") == "02") {  //粉丝
                if(BaseApplication.getOneself(userId)){
                    DefaultGraphUtil.FdFansType1()
                }else{
                    DefaultGraphUtil.FdFansType2()
                }
            }else{
                null
            }
        }else{
            // Only the page just received is checked, not the whole list. For example, 12 rows
            // returned (fewer than 20) marks the end of the list.
            if(data.size < 20 ){
                srlFriend.finishLoadMoreWithNoMoreData()
            }
            null
        }

        mImage?.let {
            mFansFollowAdapter.let {
                it.setEmptyView(ViewUtil.getEmptyView(_mActivity, mImage))
            }
        }
    }

    /**
     * Falls back to an empty string when the argument is absent.
     */
    private val userId: String
        get() = requireArguments().getString("xc_value") ?: ""


    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // A missing mode is sent as an empty string.
        mPresenter.getUserFansFollow(userId,requireArguments().getString("xc_mode")  ?: "",lastId,this)
    }


    override fun init(savedInstanceState: Bundle?) {
        // The status layout's retry reloads with whatever lastId currently holds.
        initStatusLayout(srlFriend){
            onLazyInitView(null)
        }

        srlFriend.setOnRefreshListener {
            lastId = null
            onLazyInitView(null)
        }.apply {
            setEnableLoadMore(true)
        }.setOnLoadMoreListener {
            // The followId of the last loaded item is the cursor for the next page. With nothing
            // loaded there is no cursor, so no request is made and load-more just finishes.
            if(mFansFollowAdapter.data.size != 0){
                lastId = mFansFollowAdapter.data[mFansFollowAdapter.data.size - 1].followId
                onLazyInitView(null)
            } else {
                srlFriend.finishLoadMore()
            }
        }

        ViewUtil.setRecycler(_mActivity, rvFriend)

        // The position is bounds-checked because the list may have been replaced since the row was
        // drawn. Taps on the avatar are ignored.
        mFansFollowAdapter.setOnItemChildClickListener { adapter, view, position ->

            if(mFansFollowAdapter.data.size > position){
                val mFriendFollowEntity = mFansFollowAdapter.data[position]
                when(view.id){
                    R.id.ivUserHead -> {

                    }
                    R.id.tvAddFollow ->{
                       addFollow(position,mFriendFollowEntity)
                    }
                }
            }

        }

        rvFriend.adapter = mFansFollowAdapter


    }
    /////点击关注后添加或取消关注
    @CheckLogin
    fun addFollow(position : Int , data: FriendFollowEntity){

        // A value of 0 follows immediately. Any other value opens a confirmation dialog, and only
        // the right button unfollows. Both paths target fansUserId.
        if(data.wherFollow == 0){
            mPresenter?.addFollow(position,data.fansUserId,this)
        }else{
            XCTowBtnDialog.Builder(_mActivity)
                .setRightText_2("确定取消")
                .setLeftText_2("不取消")
                .setTitleText_2("是否取消对\"${data.userName}\"的关注?")
                .setJCallBack {
                    if (it == XCTowBtnDialog.CHECK_RIGHT) {
                        mPresenter.deleteFollow(position,data.fansUserId,this)
                    }
                }.create().show()
        }
    }

    override fun getData() {


    }

    override fun useEventBus(): Boolean {

        return true
    }

    @Subscribe
    fun mLoginEvent(event: LoginEvent) {  //登录完成后重新请求
        // Clears the cursor so the first page is requested again after login.
        lastId = null
        onLazyInitView(null)
    }

    override fun onError() {
        ViewUtil.setSmartFinish(srlFriend,false)
        // A first-page failure goes to the base error handling. A failed follow-on page only marks
        // load-more as failed, and the rows already loaded stay.
        if(lastId == null){
            super.onError()
        }else{
            mFansFollowAdapter.loadMoreFail()
        }

    }

    override fun addFollowSuccess(position: Int) {
        if(mFansFollowAdapter.data.size > position){

            // The row is updated in place instead of refetched. The size check skips the update if
            // the list shrank before the reply arrived.
            mFansFollowAdapter.data[position].wherFollow  = 1
            mFansFollowAdapter.notifyDataSetChanged()
        }
    }

    override fun deleteFollowSuccess(position: Int) {

        if(mFansFollowAdapter.data.size > position){
            mFansFollowAdapter.data[position].wherFollow  = 0
            mFansFollowAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        fun newInstance(userId : String , mode : String) :FansFollowFragment{

            val bundle = Bundle()
            val followFragment = FansFollowFragment()
            // Stored with putSerializable but read back with getString, which works because both
            // values are Strings.
            bundle.putSerializable("xc_value", userId)
            bundle.putSerializable("xc_mode", mode)
            followFragment.arguments = bundle
            return followFragment
        }
    }
}
