/*
 * Shows one user's profile centre: a collapsing header with counts and follow controls over a
 * tabbed pager of that user's posts, follows and fans, plus message and draft tabs when the
 * profile is the viewer's own. getData builds the pager and asks the presenter for the header, and
 * getUserHeadSuccess fills it in. The follow state lives in wherFollow. A follow or unfollow
 * success posts a FollowEvent on EventBus, and getFollowEvent applies it to the views, so every
 * open page for that user updates the same way. The user id comes from the "xc_id" extra that
 * launch puts on the intent.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.coorchice.library.SuperTextView
import com.qualatec.commonlibrary.aspectj.CheckLogin
import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.common.UserDataUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.LoginEvent
import com.qualatec.commonlibrary.widget.TextBoldView
import com.google.android.material.appbar.AppBarLayout
import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import me.jessyan.art.utils.ArtUtils

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.friend.base.view.VTagView
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FollowEvent
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendCentreHeadEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.presenter.FriendCentrePresenter
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.FriendCentreView
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.SonFriendTypeView
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment.CentreDraftFragment
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment.CentreMessageFragment
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment.FansFollowFragment
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment.SonFriendTypeFragment

import dratezo.com.jlibrary.adapter.VPAdapter

/**
 * 个人中心主页面
 */
class FriendCentreActivity : JActivity<FriendCentrePresenter>(),FriendCentreView,SonFriendTypeView.Follow {
    /**
     * Rebuilt by notifyDataSetChanged when msgNum or the tab count changes, so that titles and the
     * badge are drawn again.
     */
    private lateinit var mCommonNavigatorAdapter: CommonNavigatorAdapter//顶部指示器adapter
    private lateinit var mVPAdapter: VPAdapter
    /**
     * Kept parallel to mDataList: the fragment at each index is the page for the title at that
     * index. The tab-switch listeners rely on this order, with 0 for posts, 1 for follows and 2
     * for fans.
     */
    var mFragments = mutableListOf<Fragment>()
    /**
     * Unread message count from the last header response; while it is above 0, the tab at index 3
     * gets a red dot.
     */
    private var msgNum = 0
    val mDataList= ArrayList<String>()
    override fun obtainPresenter(): FriendCentrePresenter {
        return FriendCentrePresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_friend_centre
    }
    @Suppress("CANNOT_WEAKEN_ACCESS_PRIVILEGE", "VIRTUAL_MEMBER_HIDDEN") // android-all makes the hidden Context.getUserId() public
    private fun getUserId():String{
      // The !! throws if the extra is absent. The value is read from the intent again on every
      // call.
      return  intent.getStringExtra("xc_id")!!
    }
    override fun init(savedInstanceState: Bundle?) {
        findViewById<FrameLayout>(R.id.fl_common_back).setOnClickListener { onBackPressedSupport() }
        // Ties whether the compact title row shows to whether the app bar has scrolled its full
        // range, that is, whether the header is fully collapsed.
        findViewById<AppBarLayout>(R.id.mAppBarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { abl, verticalOffset -> ViewUtil.setVGone(findViewById<LinearLayout>(R.id.llUserTitle), Math.abs(verticalOffset) == abl.totalScrollRange)})
    }
    override fun getData() {
        // The header request goes out first; the pager setup below does not wait for its result.
        mPresenter.getUserDynamic(getUserId(), this)
        mDataList.add("动态")
        mDataList.add("关注")
        mDataList.add("粉丝")
        // The list type passed to the posts page: "04" when the profile is the viewer's own, "06"
        // otherwise.
        var type="06"
        if (  BaseApplication.getOneself(getUserId())){
            type="04"
            mDataList.add("消息")
            mDataList.add("草稿")
        }
        mFragments.add(SonFriendTypeFragment.newInstance(type,getUserId()))
        // "01" and "02" select the follow and fan lists, in the same order as the "关注" and "粉丝"
        // titles.
        mFragments.add(FansFollowFragment.newInstance(getUserId(),"01"))
        mFragments.add(FansFollowFragment.newInstance(getUserId(),"02"))
        if (BaseApplication.getOneself(getUserId())){
            // On one's own page the draft fragment takes the name and avatar from the cached login
            // info, not from the profile response.
            val mUserInfo = UserDataUtil.getUserInfo().result
            mFragments.add(CentreMessageFragment.newInstance(getUserId()))
            mFragments.add(CentreDraftFragment.newInstance(mUserInfo.userName,mUserInfo.imageId))
        }
        mVPAdapter = VPAdapter(supportFragmentManager,mFragments)
        findViewById<ViewPager>(R.id.vpCentre).adapter=mVPAdapter
        // A limit of 5 covers all five possible pages, so none is destroyed when swiping between
        // tabs.
        findViewById<ViewPager>(R.id.vpCentre).offscreenPageLimit=5
        val mCommonNavigator = CommonNavigator(this)
        mCommonNavigator.isAdjustMode=true
        mCommonNavigatorAdapter=object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView=BadgePagerTitleView(context)
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = mDataList[index]
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_MM, 15f)
                colorTransitionPagerTitleView.typeface= Typeface.defaultFromStyle(Typeface.BOLD)
                colorTransitionPagerTitleView.selectedColor=Color.parseColor("#06C2C3")
                colorTransitionPagerTitleView.normalColor=Color.parseColor("#262626")
                colorTransitionPagerTitleView.setOnClickListener { findViewById<ViewPager>(R.id.vpCentre).currentItem=index }
                badgePagerTitleView.innerPagerTitleView=colorTransitionPagerTitleView
                // Index 3 exists only when the message and draft tabs were added. With three
                // titles getCount never reaches it, so other users' pages never show the dot.
                if (msgNum>0&&index==3){
                    val badgeView = LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null) as ImageView
                    badgePagerTitleView.badgeView = badgeView
                    badgePagerTitleView.xBadgeRule = BadgeRule(BadgeAnchor.CENTER_X, UIUtil.dip2px(context, 10.0))
                    badgePagerTitleView.yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, 0)
                }
                // Auto-cancel removes the dot once the tab is selected. It returns when the titles
                // are rebuilt while msgNum is still above 0.
                badgePagerTitleView.isAutoCancelBadge = true
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // Returning null means no underline indicator; the selected tab is marked only by
                // its title colour turning from #262626 to #06C2C3.
                return null
            }
        }
        mCommonNavigator.adapter=mCommonNavigatorAdapter
        findViewById<MagicIndicator>(R.id.miCentre).navigator=mCommonNavigator
        // Keeps the title strip and the pager in step, in both directions, for swipes and scrolls.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.miCentre),findViewById<ViewPager>(R.id.vpCentre))
        findViewById<LinearLayout>(R.id.llUserDynamic).setOnClickListener { findViewById<ViewPager>(R.id.vpCentre).currentItem=0 }
        findViewById<LinearLayout>(R.id.llUserFollow).setOnClickListener { findViewById<ViewPager>(R.id.vpCentre).currentItem=1 }
        findViewById<LinearLayout>(R.id.llUserFans).setOnClickListener { findViewById<ViewPager>(R.id.vpCentre).currentItem=2 }
    }
    @Subscribe
    fun mLoginEvent(event: LoginEvent) {
        // Fetches the header again, since its follow state and counts can depend on who is logged
        // in.
        mPresenter.getUserDynamic(getUserId(),this)
    }
    override fun useEventBus(): Boolean {
        return true
    }
    @Subscribe
    fun getFollowEvent(event: FollowEvent) {
        // Only the page of the user whose follow changed takes the event. Stores the new state so
        // the next click picks the right action. Only 0 and 1 change the views; this class only
        // posts those two values.
        if (event.userId != getUserId()) return
        wherFollow=event.state
        if(event.state==1){
            findViewById<SuperTextView>(R.id.tvAddFollow).text="已关注"
            findViewById<SuperTextView>(R.id.tvAddFollow).setStrokeColor(Color.parseColor("#CCCCCC"))
            findViewById<SuperTextView>(R.id.tvAddFollow).setTextColor(Color.parseColor("#CCCCCC"))
            findViewById<ImageView>(R.id.ivFollowState).setImageResource(R.mipmap.fd_icon_follow_tag_yes)
        }else if (event.state==0) {
            findViewById<ImageView>(R.id.ivFollowState).setImageResource(R.mipmap.fd_icon_follow_tag_no)
            findViewById<SuperTextView>(R.id.tvAddFollow).text="+ 关注"
            findViewById<SuperTextView>(R.id.tvAddFollow).setStrokeColor(Color.parseColor("#06C2C3"))
            findViewById<SuperTextView>(R.id.tvAddFollow).setTextColor(Color.parseColor("#06C2C3"))
        }
    }
    /**
     * Follow relation from the header: 0 not following, 1 following, 3 mutual, and 2 hides the
     * follow button. It stays 0 until the first response arrives, and FollowEvent overwrites it.
     */
    private var wherFollow = 0
    /**
     * A failed header load changes nothing, and the header keeps its layout defaults.
     */
    override fun getUserHeadFail() {

    }

    override fun addFollowSuccess(position: Int) {
        // Posting an event rather than updating views here sends the change through
        // getFollowEvent, which also reaches any other page of this user.
        EventBus.getDefault().post(FollowEvent(1, getUserId()))
    }

    override fun deleteFollowSuccess(position: Int) {
        // Posts state 0 so the getFollowEvent handler resets the button to "+ 关注" on every page
        // for this user.
        EventBus.getDefault().post(FollowEvent(0, getUserId()))
    }

    override fun getUserHeadSuccess(data: FriendCentreHeadEntity) {
        msgNum=data.msgNum
       // Refreshes the titles only when the message tab exists (more than 3 pages), so the badge
       // on index 3 can appear.
       if (msgNum>0&&mFragments.size>3){
           mCommonNavigatorAdapter.notifyDataSetChanged()
       }
        val mUserInfo = UserDataUtil.getUserInfo().result
        wherFollow=data.wherFollow
        // 自己的主页若还没有消息、草稿页，则补上
           if (mFragments.size<=3&& BaseApplication.getOneself(getUserId())){
               // Covers the case where getData built only 3 pages for this user. Both lists then
               // grow from 3 to 5 together, and both adapters are notified so the titles and pages
               // match.
               mFragments.add(CentreMessageFragment.newInstance(getUserId()))
               mFragments.add(CentreDraftFragment.newInstance(mUserInfo.userName,mUserInfo.imageId))
               mDataList.add("消息")
               mDataList.add("草稿")
               mCommonNavigatorAdapter.notifyDataSetChanged()
               mVPAdapter.notifyDataSetChanged()
           }
        // Whether the button and the icon show depends on wherFollow being 2. The button is set
        // gone and the icon invisible, so the icon keeps its space in the layout.
        ViewUtil.setVGone(findViewById<SuperTextView>(R.id.tvAddFollow),wherFollow != 2)
        ViewUtil.setVInvis(findViewById<ImageView>(R.id.ivFollowState),wherFollow != 2)
        // Stays 0 for 2 or any unlisted value, and setImageResource(0) then clears the icon.
        var  followState=0
        when(wherFollow){
            0-> {
                followState=R.mipmap.fd_icon_follow_tag_no
                findViewById<SuperTextView>(R.id.tvAddFollow).text="+ 关注"
                findViewById<SuperTextView>(R.id.tvAddFollow).setStrokeColor(Color.parseColor("#06C2C3"))
                findViewById<SuperTextView>(R.id.tvAddFollow).setTextColor(Color.parseColor("#06C2C3"))
            }
            1-> {
                followState=R.mipmap.fd_icon_follow_tag_yes
                findViewById<SuperTextView>(R.id.tvAddFollow).text="已关注"
                findViewById<SuperTextView>(R.id.tvAddFollow).setStrokeColor(Color.parseColor("#CCCCCC"))
                findViewById<SuperTextView>(R.id.tvAddFollow).setTextColor(Color.parseColor("#CCCCCC"))
            }
            3->{
                followState=R.mipmap.fd_icon_follow_tag_both
                findViewById<SuperTextView>(R.id.tvAddFollow).text="互相关注"
                findViewById<SuperTextView>(R.id.tvAddFollow).setStrokeColor(Color.parseColor("#CCCCCC"))
                findViewById<SuperTextView>(R.id.tvAddFollow).setTextColor(Color.parseColor("#CCCCCC"))
            }
        }
        findViewById<ImageView>(R.id.ivFollowState).setImageResource(followState)
        // The lambdas read the wherFollow field when clicked, not when set, so a later FollowEvent
        // changes which action a click takes. The user name is the one from this response.
        findViewById<ImageView>(R.id.ivFollowState).setOnClickListener { goFollow(wherFollow,data.userName,getUserId()) }
        findViewById<SuperTextView>(R.id.tvAddFollow).setOnClickListener { goFollow(wherFollow,data.userName,getUserId()) }
        // An invalid name leaves whatever text the two name views already had.
        if (TUtils.isValue(data.userName)){
            findViewById<TextBoldView>(R.id.tvUserNmae).text=data.userName
            findViewById<TextBoldView>(R.id.mTitleTextView).text=data.userName
        }
        // Both tag views get the same three flags; only the first argument differs, 1 here and 2
        // for vtv2.
        findViewById<VTagView>(R.id.vtv1).setData(1, arrayListOf(data.isCelebrity,data.isSlVip,data.isXcVip))//用户名后面的标签
        findViewById<VTagView>(R.id.vtv2).setData(2, arrayListOf(data.isCelebrity,data.isSlVip,data.isXcVip))
        findViewById<TextBoldView>(R.id.tvDynamicNum).text=data.dynamicNum.toString()
        findViewById<TextBoldView>(R.id.tvFollowNum).text=data.attentionNum.toString()
        findViewById<TextBoldView>(R.id.tvFansNum).text=data.fansNum.toString()
    }

    @CheckLogin
    fun goFollow(wherFollow:Int, userName: String, userId: String){
        if (wherFollow==0){
            mPresenter?.addFollow(0,userId,this)
        }else{
            XCTowBtnDialog.Builder(this)
                    .setRightText_2("确定取消")
                    .setLeftText_2("不取消")
                    .setTitleText_2("是否取消对\"${userName}\"的关注?")
                    .setJCallBack {
                        // Only the right-hand "确定取消" button unfollows; the left button or
                        // dismissing the dialog leaves the follow in place.
                        if (it==XCTowBtnDialog.CHECK_RIGHT) {
                            mPresenter.deleteFollow(0,userId,this)
                        }
                    }
                    .create()
                    .show()
        }
    }

    /**
     * Tells the base activity to size this screen from its width.
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * Design width used with isBaseOnWidth: 375 dp.
     */
    override fun getSizeInDp(): Float {
        return 375F
    }
 companion object {
     /**
      * Sets the "xc_id" extra that getUserId reads with !!; it is the one place in this class that
      * starts the page.
      */
     fun launch(activity: Activity, userId: String) {
         val intent = Intent(activity, FriendCentreActivity::class.java)
         intent.putExtra("xc_id", userId)
         activity.startActivity(intent)
     }
 }
}
