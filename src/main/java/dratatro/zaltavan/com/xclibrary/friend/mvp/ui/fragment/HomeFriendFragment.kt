/*
 * Builds a five-tab friend-feed home screen. A MagicIndicator title bar is bound to a ViewPager
 * that holds four SonFriendTypeFragment feeds and one HomeTopicFragment, with header buttons and a
 * floating publish button around them. init wires all of this once, and tab titles and pages are
 * matched by position, so tabList and mFragments must keep the same order and length. EventBus
 * login and logout events go to the page currently shown. onResume and onHiddenChanged refresh the
 * avatar only while the fragment is visible.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.common.UserDataUtil
import com.qualatec.commonlibrary.utils.ImageUtil
import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.widget.LoginEvent
import com.qualatec.commonlibrary.widget.OutLoginEvent
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import kotlinx.android.synthetic.main.fragment_home_friend.*

import me.jessyan.art.utils.ArtUtils

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.FriendTitleView
import dratatro.zaltavan.com.xclibrary.friend.base.dialog.FdFirstDialog
import dratatro.zaltavan.com.xclibrary.friend.base.dialog.SeekHelpHintDialog
import dratatro.zaltavan.com.xclibrary.friend.base.event.FDPushSaySuccessEvent
import dratatro.zaltavan.com.xclibrary.friend.mvp.presenter.HomeFriendPresenter
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.FriendCentreActivity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.PublishActivity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.VStarRankActivity

import dratezo.com.jlibrary.adapter.VPAdapter

class HomeFriendFragment : JFragment<HomeFriendPresenter>() {
    override fun initView(): Int {
        return R.layout.fragment_home_friend
    }

    override fun obtainPresenter(): HomeFriendPresenter {
        return HomeFriendPresenter(ArtUtils.obtainAppComponentFromContext(_mActivity))
    }

    var mSeekHelpHintDialog: SeekHelpHintDialog? = null
    override fun init(savedInstanceState: Bundle?) {
        // Reads the "fd_first_hint" flag, which defaults to true when unset. This code only reads
        // the flag and never writes it.
        val firstHint = SPUtil.get(_mActivity, "fd_first_hint", true) as Boolean
        if (firstHint) {
            val fdFirstDialog = FdFirstDialog(_mActivity)
            fdFirstDialog.show()
        }
        // When logged in, the avatar opens the centre page for the cached user's own userId.
        // Otherwise it sends the user to login.
        flUserHead.setOnClickListener {
            if (BaseApplication.isLogin()) {
                FriendCentreActivity.launch(_mActivity, UserDataUtil.getUserInfo().result.userId)
            } else {
                StartUtil.goLogin(_mActivity)
            }
        }
        ivRank.setOnClickListener {
            VStarRankActivity.launch(_mActivity)
        }
        // Titles are index-aligned with mFragments. Index 3, the fourth title, is the page that
        // onPageSelected and the fab handler treat specially.
        val tabList = ArrayList<String>()
        tabList.add("推荐")
        tabList.add("最新")
        tabList.add("关注")
        tabList.add("问答")
        tabList.add("话题")
        val commonNavigator = CommonNavigator(_mActivity)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = FriendTitleView(context)
                commonPagerTitleView.setText(tabList.get(index))
                commonPagerTitleView.setSelectedColor(Color.parseColor("#FF262626"))
                commonPagerTitleView.setNormalColor(Color.parseColor("#FF808080"))
                // Tapping the already selected tab posts FDPushSaySuccessEvent("auto") instead of
                // switching pages. For example, while on tab 0, tapping tab 0 posts the event, and
                // tapping tab 2 sets currentItem to 2.
                commonPagerTitleView.setOnClickListener {
                    if (index == vpFriend.currentItem) {
                        EventBus.getDefault().post(FDPushSaySuccessEvent("auto"))
                    } else {
                        vpFriend.currentItem = index
                    }
                }
                return commonPagerTitleView
            }

            // A null indicator means no underline is drawn, so the selection shows only through
            // the title colours.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        })
        miFriend.navigator = commonNavigator
        // The order must match tabList. The type codes are passed through unchanged, and the last
        // page is the topic fragment.
        mFragments.add(SonFriendTypeFragment.newInstance("01", null))
        mFragments.add(SonFriendTypeFragment.newInstance("07", null))
        mFragments.add(SonFriendTypeFragment.newInstance("02", null))
        mFragments.add(SonFriendTypeFragment.newInstance("03", null))
        mFragments.add(HomeTopicFragment.newInstance())
        vpFriend.adapter = VPAdapter(childFragmentManager, mFragments)
        // A limit of 5 covers every other page on either side, so with five pages none is torn
        // down while swiping.
        vpFriend.offscreenPageLimit = 5
        // Binding makes the indicator follow the pager's scrolling and selection.
        ViewPagerHelper.bind(miFriend, vpFriend)
        vpFriend.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Selecting page 3 hides the floating button. It also shows the seek-help hint
                // while the "xc_seek_hint" flag, which defaults to true, is set. Every other page
                // shows the button again.
                if (position == 3) {
                    val xcSeekHint = SPUtil.get(context, "xc_seek_hint", true) as Boolean
                    if (xcSeekHint) {
                        if (mSeekHelpHintDialog == null) {
                            SeekHelpHintDialog(_mActivity).show()
                        }
                    }
                    fab.hide()
                } else {
                    fab.show()
                }
            }

        })
        // On page 3 the button only hides itself. On any other page it opens the publish screen.
        fab.setOnClickListener {
            if (vpFriend.currentItem == 3) {
                fab.hide()
            }else{
                goPublishActivity()
            }
        }
    }

    fun goPublishActivity() {
        PublishActivity.launch(_mActivity)
    }

    private val mFragments = ArrayList<Fragment>()

    override fun getData() {

    }

    /**
     * Only the visible page is told about the login. The size check keeps currentItem inside the
     * list, and only SonFriendTypeFragment pages react, so the topic page is skipped.
     */
    @Subscribe
    fun mLoginEvent(event: LoginEvent) {
        if (mFragments != null) {
            if (mFragments.size > vpFriend.currentItem) {
                val fragment = mFragments.get(vpFriend.currentItem)
                if (fragment is SonFriendTypeFragment) {
                    fragment.userLogin()
                }

            }
        }
    }

    /**
     * Logout calls the same userLogin on the current page, so that page handles both events
     * through one method.
     */
    @Subscribe
    fun mOutLoginEvent(event: OutLoginEvent) {
        if (mFragments != null) {
            if (mFragments.size > vpFriend.currentItem) {
                val fragment = mFragments.get(vpFriend.currentItem)
                if (fragment is SonFriendTypeFragment) {
                    fragment.userLogin()
                }
            }
        }
    }

    /**
     * Starts true because the fragment counts as visible when first created. onHiddenChanged keeps
     * it in step with show and hide transactions.
     */
    private var isVisibleToUser = true //当前fragment是不是可见

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isVisibleToUser = !hidden
        if (isVisibleToUser) {
            // onResume is called by hand because show and hide transactions do not run a lifecycle
            // resume. This reruns the avatar refresh when the fragment reappears.
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isVisibleToUser) {
            // If the cached user info has no result, the avatar stays as it is. Ids starting with
            // "2" load through loadSmallCircleImage. All other ids, including empty ones, load
            // through loadSmallCircleImageNew, with icon_mine_userhead as the default image.
            val result = UserDataUtil.getUserInfo().result
            if (result != null) {
                val imageId = result.imageId
                if (!TextUtils.isEmpty(imageId)) {
                    if (imageId.startsWith("2")) {
                        ImageUtil.loadSmallCircleImage(imageId, ivMineUserHead, R.mipmap.icon_mine_userhead)
                    } else {
                        ImageUtil.loadSmallCircleImageNew(imageId, ivMineUserHead, R.mipmap.icon_mine_userhead)
                    }
                } else {
                    ImageUtil.loadSmallCircleImageNew(imageId, ivMineUserHead, R.mipmap.icon_mine_userhead)
                }
            }

        }
    }
}
