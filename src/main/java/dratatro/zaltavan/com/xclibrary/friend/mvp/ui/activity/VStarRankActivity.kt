/*
 * Shows a ranking screen with three pages, built from VStarRankFragment instances for codes "01",
 * "02" and "03" in one ViewPager. Two MagicIndicators share a single title adapter and are both
 * bound to that pager. Which of llTitle1 and indicator2 is hidden depends on whether the app bar
 * is fully collapsed. The header (rank, score, tags) is filled only from VRankUserEvent through
 * EventBus. Each event updates the header at once and is cached by page index in mMap, so
 * selecting a page later shows that page's cached header. lastIndex is shared by the title click
 * listeners and the page listener. No presenter is used.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.qualatec.commonlibrary.common.UserDataUtil
import com.qualatec.commonlibrary.utils.ImageUtil
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.google.android.material.appbar.AppBarLayout
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import java.util.HashMap
import me.jessyan.art.mvp.IPresenter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.Subscribe
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.FriendTitleView2
import dratatro.zaltavan.com.xclibrary.friend.base.dialog.VRankRulesDialog
import dratatro.zaltavan.com.xclibrary.friend.base.event.VRankUserEvent
import dratatro.zaltavan.com.xclibrary.friend.base.view.VTagView
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.VrankEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment.VStarRankFragment
import dratezo.com.jlibrary.adapter.VPAdapter

class VStarRankActivity : JActivity<IPresenter>() {
    companion object {
        fun launch(activity: Activity) {
            if (StartUtil.needlogin(activity)) {
                activity.startActivity(Intent(activity, VStarRankActivity::class.java))
            }
        }
    }

    /**
     * Created lazily on the first tap on llRules and then reused.
     */
    var mVRankRulesDialog: VRankRulesDialog? = null
    /**
     * -1 means no page has been chosen yet, so the first title tap, even on index 0, moves the
     * pager. Example: on page 1, tapping title 1 does nothing, while tapping title 2 sets
     * lastIndex to 2 and moves the pager.
     */
    private var lastIndex = -1
    /**
     * Keyed by the index carried in each VRankUserEvent. A later event for the same index replaces
     * the entry.
     */
    private val mMap = HashMap<Int, VrankEntity.CelebrityRankVOBean>()
    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("大V榜单", "")
        val titles = arrayOf("日榜", "周榜", "月榜")
        val navigator1 = CommonNavigator(this)
        val navigator2 = CommonNavigator(this)
        // One adapter instance serves both navigators, so both show the same three titles and the
        // same click handling.
        val mAdapter =
            object : CommonNavigatorAdapter() {
                override fun getCount() = titles.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                    val view = FriendTitleView2(context, 14f, 14f)
                    view.text = titles[index]
                    view.setSelectedColor(Color.parseColor("#FFFFFF"))
                    view.setNormalColor(Color.parseColor("#74747F"))
                    view.setOnClickListener {
                        if (lastIndex != index) {
                            lastIndex = index
                            findViewById<ViewPager>(R.id.vp).currentItem = index
                        }
                    }
                    return view
                }

                // Returning null draws no indicator under the titles, so the selection shows only
                // through the selected and normal title colours.
                override fun getIndicator(context: Context): IPagerIndicator? {
                    return null
                }
            }
        navigator1.adapter = mAdapter
        navigator2.adapter = mAdapter
        navigator2.isAdjustMode = true
        findViewById<MagicIndicator>(R.id.indicator1).navigator = navigator1
        findViewById<MagicIndicator>(R.id.indicator2).navigator = navigator2
        findViewById<ViewPager>(R.id.vp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Keeps lastIndex in step with swipes, so a tap on the page already shown is
                // ignored.
                lastIndex = position
                // A page with no cached entity leaves the header showing whatever was last set.
                if (mMap.containsKey(position)) {
                    setData(mMap[position]!!)
                }
            }
        })
        // Binding both indicators to the same pager keeps their selection in step with swipes.
        ViewPagerHelper.bind(findViewById(R.id.indicator1), findViewById(R.id.vp))
        ViewPagerHelper.bind(findViewById(R.id.indicator2), findViewById(R.id.vp))
        findViewById<ViewPager>(R.id.vp).adapter = VPAdapter(
                supportFragmentManager,
                arrayListOf(
                        VStarRankFragment.newInstance("01"),
                        VStarRankFragment.newInstance("02"),
                        VStarRankFragment.newInstance("03")
                )
        )
        // A limit of 3 is higher than the two neighbours that three pages can have, so no fragment
        // is destroyed while swiping.
        findViewById<ViewPager>(R.id.vp).offscreenPageLimit = 3

        val result = UserDataUtil.getUserInfo().result
        // The avatar is loaded only when the user result is non-null. An imageId starting with "2"
        // goes to loadSmallCircleImage. Any other imageId, including an empty one, goes to
        // loadSmallCircleImageNew, with icon_mine_userhead passed as the last argument.
        if (result != null) {
            val imageId = result.imageId
            if (!TextUtils.isEmpty(imageId)) {
                if (imageId.startsWith("2")) {
                    ImageUtil.loadSmallCircleImage(
                            imageId,
                            findViewById(R.id.ivMineUserHead),
                            R.mipmap.icon_mine_userhead
                    )
                } else {
                    ImageUtil.loadSmallCircleImageNew(
                            imageId,
                            findViewById(R.id.ivMineUserHead),
                            R.mipmap.icon_mine_userhead
                    )
                }
            } else {
                ImageUtil.loadSmallCircleImageNew(
                        imageId,
                        findViewById(R.id.ivMineUserHead),
                        R.mipmap.icon_mine_userhead
                )
            }
        }
        findViewById<AppBarLayout>(R.id.mAppBarLayout)
                .addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                    override fun onOffsetChanged(abl: AppBarLayout, offset: Int) {
                        // The two calls get opposite conditions, so at any offset exactly one
                        // view's flag is true. Example: with a totalScrollRange of 300, an offset
                        // of -300 makes indicator2's flag true, while -150 makes llTitle1's flag
                        // true.
                        ViewUtil.setVGone(
                                findViewById<LinearLayout>(R.id.llTitle1),
                                Math.abs(offset) != abl.totalScrollRange
                        )
                        ViewUtil.setVGone(
                                findViewById<MagicIndicator>(R.id.indicator2),
                                Math.abs(offset) == abl.totalScrollRange
                        )
                    }
                })
        findViewById<LinearLayout>(R.id.llRules).setOnClickListener {
            if (mVRankRulesDialog == null) {
                mVRankRulesDialog = VRankRulesDialog(this@VStarRankActivity)
            }
            // The isShowing check stops a second tap from calling show on a dialog that is already
            // open.
            if (!mVRankRulesDialog!!.isShowing) {
                mVRankRulesDialog?.show()
            }
        }
    }

    override fun getData() {
    }

    override fun obtainPresenter(): IPresenter? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_vstar_rank
    }

    override fun useEventBus(): Boolean {
        // Returning true makes the base class register this activity, which is how
        // setVRankUserEvent receives events.
        return true
    }

    /**
     * Updates the header right away whichever page is current, and caches the entity so
     * onPageSelected can restore it for that index.
     */
    @Subscribe
    fun setVRankUserEvent(data: VRankUserEvent) {
        setData(data.entity)
        mMap[data.index] = data.entity
    }

    fun setData(head: VrankEntity.CelebrityRankVOBean) {
        // Rank views show the rank when both flags equal 1. An authenticated account that is not
        // ranked shows the unranked state.
        if (head.whetherAuthentication == 1) {
            //已认证
            if (head.whetherRanking == 1) {//已入榜
                findViewById<TextView>(R.id.tvRankIn).text =
                        "NO." + head.rank
                findViewById<TextView>(R.id.tvRankIn)
                        .setTextColor(Color.parseColor("#06C2C3"))
                findViewById<TextView>(R.id.tvRankIn)
                        .setBackgroundResource(R.mipmap.icon_v_star_in_rank)
            } else {//未入榜
                findViewById<TextView>(R.id.tvRankIn).text = "未入榜"
                findViewById<TextView>(R.id.tvRankIn)
                        .setTextColor(Color.parseColor("#ffffff"))
                findViewById<TextView>(R.id.tvRankIn)
                        .setBackgroundResource(R.mipmap.icon_v_star_out_rank)
            }
            findViewById<TextView>(R.id.tvMyNum)
                    .setTextColor(Color.parseColor("#ffffff"))
            findViewById<TextView>(R.id.tvMyNum).text = head.score
            // The empty listener replaces the launch listener that the unauthenticated branch may
            // have set before.
            findViewById<TextView>(R.id.tvMyNum).setOnClickListener {}
        } else {
            //未认证
            findViewById<TextView>(R.id.tvRankIn).text = "未认证"
            findViewById<TextView>(R.id.tvRankIn).setTextColor(Color.parseColor("#ffffff"))
            findViewById<TextView>(R.id.tvRankIn).setBackgroundResource(R.mipmap.icon_v_star_out_rank)
            findViewById<TextView>(R.id.tvMyNum).text = "申请大V认证>"
            findViewById<TextView>(R.id.tvMyNum).setTextColor(Color.parseColor("#00A9FF"))
            findViewById<TextView>(R.id.tvMyNum).setOnClickListener {
                // A tap opens VCriterionActivity, which starts only if needlogin returns true.
                VCriterionActivity.launch(this)
            }
        }
        // Runs in both branches and passes 1 with the isCelebrity, isSlVip and isXcVip flags, in
        // that order.
        findViewById<VTagView>(R.id.vTag).setData(
                1, arrayListOf(head.isCelebrity, head.isSlVip, head.isXcVip)
        )
    }
}
