/*
 * Shows a membership purchase screen: a three-tab pager of plan pages, a price label, a buy button
 * and the user's membership status. Each page reports its price and plan id through an event,
 * which is cached per page index so the label can follow the visible page. The buy button opens an
 * order for the visible page's cached plan id. Every resume redraws the user header, and when
 * logged in it asks the presenter for membership data, which comes back through getMySuccess.
 */
package dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.qualatec.commonlibrary.JsonCallBack
import com.qualatec.commonlibrary.aspectj.CheckLogin
import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.base.CommonResponse
import com.qualatec.commonlibrary.common.UserDataUtil
import com.qualatec.commonlibrary.parse.JsonMananger
import com.qualatec.commonlibrary.utils.HttpUtil
import com.qualatec.commonlibrary.utils.ImageUtil
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.NoDoubleClickListener
import com.qualatec.commonlibrary.widget.qmui.QMUITabSegment
import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import kotlinx.android.synthetic.main.activity_slvip.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.aacp.utils.MyDataHelper
import dratatro.zaltavan.com.xclibrary.vip.mvp.SLVipF2AEvent
import dratatro.zaltavan.com.xclibrary.vip.mvp.model.SLMyVipEntity
import dratatro.zaltavan.com.xclibrary.vip.mvp.model.SLVipEntity
import dratatro.zaltavan.com.xclibrary.vip.mvp.presenter.SLVipPresenter
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.SLVipView
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.fragment.SLVipFragment

import dratezo.com.jlibrary.adapter.VPAdapter

class VipNewActivity : JActivity<SLVipPresenter>(), SLVipView {

    /**
     * Price cached per pager index 0..2; a page that has not reported yet shows 0.0.
     */
    var mPice = floatArrayOf(0f, 0f, 0f)
    /**
     * Plan id cached per pager index, null until that page reports; the buy action checks it
     * before navigating.
     */
    var mSysId = arrayOf<String?>(null, null, null)

    /**
     * A mode of -1 reruns the resume refresh; any other mode indexes the three-slot caches, so
     * modes outside -1..2 would throw an out-of-bounds exception.
     */
    @Subscribe
    fun getSLVipF2AEvent(event: SLVipF2AEvent) {
        if (event.mode == -1) {
            onResume()
        } else {
            mPice[event.mode] = event.pice
            mSysId[event.mode] = event.sysId

            // The price is rewritten when the event forces it, or when the event is for the
            // visible page. Otherwise an off-screen page
            // reporting its price leaves the label alone.
            if (event.needChange || event.mode == vpVip.currentItem) {
                tvPice.text = mPice[vpVip.currentItem].toString()
            }
        }
    }

    @CheckLogin
    private fun toOrderDetail() {
        // Reads the plan id of the visible page, so a tap before that page has reported does
        // nothing.
        if (TUtils.isValue(mSysId[vpVip.currentItem])) {
            StartUtil.goOrderDetail(this, mSysId[vpVip.currentItem], "04", "01")
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("会员中心", "")

        tabVip.setHasIndicator(true)
        tabVip.setIndicatorPosition(false)
        tabVip.setIndicatorWidthAdjustContent(false)
        tabVip.mode = QMUITabSegment.MODE_FIXED

        ViewUtil.setCommonTab(this, tabVip)
        tabVip.addTab(QMUITabSegment.Tab("申论行测（最优惠）", true))
        tabVip.addTab(QMUITabSegment.Tab("申论会员", true))
        tabVip.addTab(QMUITabSegment.Tab("行测会员", true))

        // The fragment indexes match the tab order and the cache slots.
        vpVip.adapter = VPAdapter(supportFragmentManager, arrayListOf(SLVipFragment.newInstance(0), SLVipFragment.newInstance(1), SLVipFragment.newInstance(2)))
        tabVip.setupWithViewPager(vpVip, false)

        // With exactly three pages, a limit of 3 keeps every fragment alive when it is off-screen.
        vpVip.offscreenPageLimit = 3

        // Opening page, set by the launch overload that takes a position; 0 when the extra is
        // absent.
        vpVip.currentItem = intent.getIntExtra("cx_position", 0)
        tv_mine_username.setOnClickListener {
            StartUtil.goLogin(this)
        }
        tv_xinke_vip.setOnClickListener {
            StartUtil.goLogin(this)
        }
        vpVip.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Shows the cached price of the newly selected page, e.g. switching to page 2
                // before it has reported shows 0.0.
                tvPice.text = mPice[position].toString()
            }

        })
        tvSubmit.setOnClickListener(object : NoDoubleClickListener() {
            override fun onMultiClick(v: View?) {
                toOrderDetail()
            }
        })
        ll_xinke.setOnClickListener {
            StartUtil.goXinKeGift(this)
        }

        getVipTip()
    }

    /**
     * Strips characters up to the space character from the image id, so " 2ab " becomes "2ab" and
     * goes to the first loader. Ids not starting with "2" go to the second loader. A blank id or
     * name leaves the current avatar or text in place.
     */
    private fun setUserInfo() {
        val user = UserDataUtil.getUserInfo().result
        if (user != null) {
            if (user.imageId != null) {
                val imageId = user.imageId.trim { it <= ' ' }
                if (!TextUtils.isEmpty(imageId)) {
                    if(imageId.startsWith("2")){
                        ImageUtil.loadSmallCircleImage(imageId, ivVipUserHead, R.mipmap.icon_mine_userhead)
                    }
                    else{
                        ImageUtil.loadSmallCircleImageNew(imageId, ivVipUserHead, R.mipmap.icon_mine_userhead)
                    }
                }
            }
            val name = user.name
            if (!TextUtils.isEmpty(name)) {
                tvMineVipUserName.text = name
            }
        }
    }

    /**
     * Runs on every return to the screen, so login state and membership data are refreshed after a
     * login started from here.
     */
    override fun onResume() {
        super.onResume()
        setUserInfo()
        if(BaseApplication.isLogin()){
            llLogin.visibility=View.VISIBLE
            tv_mine_username.visibility=View.GONE
            // Hidden in both branches, so this view is never made visible here.
            tv_xinke_vip.visibility=View.GONE
            // Result arrives asynchronously in getMySuccess.
            mPresenter.getMyVip()
        }
        else{
            llLogin.visibility=View.GONE
            tv_mine_username.visibility=View.VISIBLE
            tv_xinke_vip.visibility=View.GONE
            // The gift row is hidden when logged out; when logged in, only getXinKeGift changes
            // it.
            ll_xinke.visibility=View.GONE
        }
    }

    override fun getXinKeGift(data:Boolean) {
        if(data){
            ll_xinke.visibility = View.VISIBLE
        }
        else{
            ll_xinke.visibility = View.GONE
        }
    }

    /**
     * Hands the data to MyDataHelper before filling the two membership rows. Each row is decided
     * on its own: a member sees a label and expiry date, a non-member sees another label and an
     * empty date.
     */
    override fun getMySuccess(data: SLMyVipEntity) {
        MyDataHelper.vip(data)
        if (data.isSlVip()) {
            tvSlVip.text = "申论会员到期时间"
            tvSlDate.text = data.slDate.toString()


        } else {
            tvSlVip.text = "暂未开通申论会员"

            tvSlDate.text = ""
        }

        if (data.isXcVip()) {
            tvXcVip.text = "行测会员到期时间"

            tvXcDate.text = data.xcDate.toString()


        } else {
            tvXcVip.text = "暂未开通行测会员"
            tvXcDate.text = ""
        }

    }
    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, VipNewActivity::class.java))
        }

        /**
         * The position becomes the opening page in init.
         */
        fun launch(activity: Activity, position: Int) {
            val intent = Intent(activity, VipNewActivity::class.java)
            intent.putExtra("cx_position", position)
            activity.startActivity(intent)
        }

    }

    /**
     * Returning true enables the event subscription handled above.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun getData() {

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_slvip
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun obtainPresenter(): SLVipPresenter {
        return SLVipPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun getVipListSuccess(data: List<SLVipEntity>) {

    }
    var isShow = false
    var mVipTip="恭喜你成为会员，联系客服加入会员学习群，专属老师在线答疑，带你科学刷题！"
    /**
     * Runs once from init. If attr1 is empty, isShow becomes false and the tip is kept. Otherwise
     * isShow is true only when attr1 is "1", and the tip is always replaced by attr2, even when
     * attr1 is "0". A failed request or an unparsable response leaves both fields at their
     * defaults.
     */
    private fun getVipTip() {
        val httpUtil = HttpUtil()
        httpUtil.doGet("https://www.vipservice.example/api/common/bas/entity/VIPPopupWindow/00", object : JsonCallBack {
            override fun onSuccess(result: String) {
                val response = JsonMananger.jsonToBean(result, CommonResponse::class.java)
                if (response != null) {
                    if (TextUtils.isEmpty(response.result.attr1)) {
                        isShow = false
                    } else {
                        isShow = response.result.attr1 == "1"
                        mVipTip=response.result.attr2
                    }
                }

            }

            override fun onFailed(e: Exception?) {

            }
        })
    }


}
