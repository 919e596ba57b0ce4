/*
 * Shows one course's detail screen. A RecyclerView carries three headers (the introduction page,
 * the chapter list and a second footer layout) above the recommended courses, and a bottom bar's
 * buttons follow the purchase, VIP, bargain and group-buy state. The presenter fetches data and
 * calls back into detailSuccess, the chapter detailSuccess overload, guessCourse, bargainSuccess
 * and couponFree, which fill views and start countdowns. Every countdown is a Runnable on the
 * single mHandler that re-posts itself each second; onDestroy clears them all. The course id
 * travels in the "xc_value" extra, and onResume refreshes the bottom bar and bargain state on
 * every resume after the first.
 */
package dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.dalmelin.widget.banner.callback.BindViewCallBack

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tallelio.blur.DBlur
import com.qualatec.commonlibrary.JsonCallBack
import com.qualatec.commonlibrary.aspectj.CheckLogin
import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.parse.JsonMananger
import com.qualatec.commonlibrary.utils.HttpUtil
import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.utils.ShareEntity
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.FormatUtil
import com.qualatec.commonlibrary.widget.ShareDialog
import com.flyco.animation.Attention.Swing
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.talretra.player.Player
import com.umeng.analytics.MobclickAgent

import kotlinx.android.synthetic.main.activity_xccourse.*

import me.jessyan.art.utils.ArtUtils
import me.jessyan.autosize.utils.ScreenUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.course.adapter.SLChapterAdapter
import dratatro.zaltavan.com.xclibrary.course.adapter.SLCourseAdapter
import dratatro.zaltavan.com.xclibrary.course.dialog.SLCouponFreeDialog
import dratatro.zaltavan.com.xclibrary.course.mvp.XCCourse
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLBargainEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLChapterDirectorEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCouponEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCourseInfoEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCourseListEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.presenter.SLCoursePresenter
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.ui.activity.PinTuanActivity
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity
import dratatro.zaltavan.com.xclibrary.widget.MyTabSegment
import dratatro.zaltavan.com.xclibrary.widget.NewsDetailHeader

/**
 * Acts as the view for three presenter contracts at once, so one presenter instance answers course
 * info, chapter and bargain queries back into this activity.
 */
class SLCourseActivity : JActivity<SLCoursePresenter>(), XCCourse.SL, XCCourse.Chapter, XCCourse.Bargain {

    /**
     * Running sum of every dy reported by rvCourse's scroll listener, used as the current scroll
     * offset both for picking the selected tab and for computing how far a tab tap must scroll.
     */
    var slideHeight = 0
    /**
     * Supplies the first header (the introduction page, loaded in detailSuccess) and its height,
     * which is the boundary between the first and second tabs.
     */
    var mNewsDetailHeader = NewsDetailHeader()
    var mSLChapterAdapter = SLChapterAdapter()
    var mSLCourseAdapter = SLCourseAdapter()
    /**
     * The second header, inflated in init; it hosts rvFootView with mSLChapterAdapter, and its
     * height plus the introduction height is where the third tab begins.
     */
    private lateinit var footView: View

    /**
     * Empty until detailSuccess sets it; the share buttons and mCouponRunnable check it with
     * TUtils.isValue and do nothing before then.
     */
    var packageId: String = ""

    companion object {

        /**
         * Starts the screen with only the course id, so "xc_mode" reads as false in onResume and
         * logged-out users get no bargain bar.
         */
        fun launch(activity: Activity, sysID: String) {
            val intent = Intent(activity, SLCourseActivity::class.java)
            intent.putExtra("xc_value", sysID)
            activity.startActivity(intent)
        }

        /**
         * isDiscount is stored as "xc_mode"; onResume reads it only for logged-out users, to show
         * the bargain entry labelled "我要砍价" without a timer.
         */
        fun launch(activity: Activity, sysID: String, isDiscount: Boolean) {
            val intent = Intent(activity, SLCourseActivity::class.java)
            intent.putExtra("xc_value", sysID)
            intent.putExtra("xc_mode", isDiscount)
            activity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xccourse
    }

    override fun useImmersionBar(): Boolean {
        return false
    }

    override fun obtainPresenter(): SLCoursePresenter {
        return SLCoursePresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    /**
     * One Handler, created on the thread that builds the activity, shared by the bargain, coupon,
     * open-course and group-buy tickers so removeCallbacksAndMessages in onDestroy stops them all.
     */
    var mHandler = Handler()
    /**
     * Lets the first onResume pass without a fetch; every later resume calls getCourseInfo with
     * true, where getData passes false.
     */
    private var isFirst = true

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        if (BaseApplication.isLogin()) {
            // The coupon check waits 9 s after each resume. mCouponRunnable guards itself with
            // isLoadCoupon, so it does its work at most once.
            mHandler?.postDelayed(mCouponRunnable, 9000)
        }
        // Keeps music_player_view in step with the shared Player whenever audio is playing or
        // paused.
        if (Player.getInstance().isPlaying || Player.getInstance().isPauce) {
            music_player_view.autoPlay()
        }
        if (!isFirst) {
            // Requires the "xc_value" extra; the !! throws if the activity was started without it,
            // here and in every other read of it.
            mPresenter.getCourseInfo(intent.getStringExtra("xc_value")!!, true, this)
        } else {
            isFirst = false
        }
        if (BaseApplication.isLogin()) {
            // Reset to -1 before the query so llBargain's click handler ignores taps until
            // bargainSuccess reports the fresh status.
            bargainType = -1
            mPresenter.isExistDiscountByUser(intent.getStringExtra("xc_value")!!, this)
        } else {
            // A logged-out user started in "xc_mode" sees the start-bargain label; tapping it goes
            // to login through the llBargain handler.
            if (intent.getBooleanExtra("xc_mode", false)) {
                ViewUtil.setVGone(llBargain, true)
                tvWantBargain.text = "我要砍价"

                ViewUtil.setVGone(tvWantBargain, true)
                ViewUtil.setVGone(tvBargainTime, false)
                ViewUtil.setVGone(tvBargainTimeTag, false)
            }
        }
    }


    /**
     * Set when the coupon query is sent and never cleared, so mCouponRunnable queries at most once
     * per activity instance.
     */
    private var isLoadCoupon = false


    override fun init(savedInstanceState: Bundle?) {
        initStatusLayout(cdLayout)
        ViewUtil.setRecycler(this, rvCourse)
        // The header order is what initTab relies on: introduction at the top, then footView, then
        // the second foot layout, with the recommended courses below all three.
        mSLCourseAdapter.addHeaderView(mNewsDetailHeader.getView(rvCourse))
        footView = LayoutInflater.from(this).inflate(R.layout.include_sl_course_rv_foot_view, rvCourse.parent as ViewGroup, false)
        // The chapter list is a RecyclerView nested inside a header of the outer list, bound to
        // mSLChapterAdapter here once.
        footView.findViewById<RecyclerView>(R.id.rvFootView).let {
            it.setAdapter(mSLChapterAdapter)
            ViewUtil.setRecycler(this, it)
        }
        mSLCourseAdapter.addHeaderView(footView)
        mSLCourseAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.include_sl_course_rv_foot_view2, rvCourse.parent as ViewGroup, false))

        rvCourse.setAdapter(mSLCourseAdapter)
        swipeBackLayout.setEnableGesture(false)

        initTab()
        // The title-bar share icon and ivCourseShare both open the course share (type "04"), but
        // only once packageId is known.
        setCommonTitle({
            if (TUtils.isValue(packageId)) {
                getShareInfo(rvCourse, "04", packageId)
            }
        }, "理论学习", "", *intArrayOf(R.mipmap.xc_icon_share_black))
        ivCourseShare.setOnClickListener {
            if (TUtils.isValue(packageId)) {
                getShareInfo(rvCourse, "04", packageId)
            }
        }
        ivCourseBack.setOnClickListener {
            finish()
        }

        llNoVip.setOnClickListener {
            VipNewActivity.launch(this)
        }
        // Taps are ignored while bargainType is -1. If the bottom button no longer reads "立即购买",
        // the course counts as bought and only a toast appears. Statuses 1 and 2 open
        // SLBargainActivity to start a bargain; any other status opens the existing bargain by
        // parentId, and does nothing while parentId is empty. Logged-out users go to login.
        llBargain.setOnClickListener {
            if (BaseApplication.isLogin()) {
                if (bargainType != -1) {
                    if ("立即购买" != tv_theory_learning_btn.text.toString()) {
                        ToastUtils.showLongToast(this, "您已购买了该课程")
                        return@setOnClickListener
                    }
                    when (bargainType) {
                        1 -> {//开始砍价
                            SLBargainActivity.launch(this, intent.getStringExtra("xc_value")!!, true)
                        }
                        2 -> {//重新砍价
                            SLBargainActivity.launch(this, intent.getStringExtra("xc_value")!!, true)
                        }
                        else -> {
                            if (TUtils.isValue(parentId)) {
                                SLBargainActivity.launch(this, intent.getStringExtra("xc_value")!!, parentId)
                            }
                        }
                    }
                }
            } else {
                StartUtil.goLogin(this)
            }
        }
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        //        重定义状态栏高度
        val layoutParams = title_view.layoutParams
        // title_view and title_view2 end up sharing this one LayoutParams instance, sized to the
        // status bar height.
        layoutParams.height = ScreenUtils.getStatusBarHeight()
        title_view.layoutParams = layoutParams
        title_view2.layoutParams = layoutParams


        // Posted so that title_view and fl_common_title are measured first; the toolbar then gets
        // a negative bottom margin equal to their sum, e.g. 24 + 48 px gives -72.
        appbar.post {
            val params = (toolbar.layoutParams as LinearLayout.LayoutParams)
            params.bottomMargin = -(title_view.height + fl_common_title.height)
            toolbar.layoutParams = params
        }
        appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // llTitle shows only when the app bar is fully collapsed, that is when the
                // absolute offset equals totalScrollRange; any partial expansion hides it, and
                // INVISIBLE keeps its space.
                if (Math.abs(verticalOffset) == appbar.totalScrollRange) {
                    llTitle.visibility = View.VISIBLE
                } else {
                    llTitle.visibility = View.INVISIBLE
                }
            }
        })

        // Bargain countdown over countTimer seconds: each tick decrements, shows the hour, minute
        // and second parts from examTime2Number2 and re-posts after 1 s. Starting from 2, the
        // first tick shows 1, the second shows 0, and the third finds 0 and, for a logged-in user,
        // re-queries the bargain status; bargainSuccess then removes any pending tick before it
        // restarts.
        mRunnable = Runnable {
            //是否正在砍价
            if (countTimer > 0) {
                countTimer--
                val strings = FormatUtil.examTime2Number2(countTimer)
                tvBargainTime?.text = strings[0] + "小时" + strings[1] + "分" + strings[2] + "秒"
                mRunnable?.let {
                    mHandler.postDelayed(it, 1000)
                }
            } else {
                countTimer = 0
                if (BaseApplication.isLogin()) {
                    bargainType = -1
                    mPresenter.isExistDiscountByUser(intent.getStringExtra("xc_value")!!, this)
                }
            }
        }
        // Runs only when packageId is set and no coupon query has been sent yet; the answer
        // arrives in couponFree.
        mCouponRunnable = Runnable {
            if (TUtils.isValue(packageId) && !isLoadCoupon) {
                isLoadCoupon = true
                //查询是否领取优惠券
                mPresenter?.getCoupon(packageId, this)
            }
        }
        // Decrements before checking, so from openCourse 2 the first tick shows 1 and the second
        // hides tvOpenCourse; a start value of 1 or less hides it on the first tick.
        mOpenCourseRunnable = Runnable {
            openCourse--
            if (openCourse > 0) {
                tvOpenCourse.visibility = View.VISIBLE
                val startTime = FormatUtil.examTime2Number(openCourse)
                tvOpenCourse.text = "开课倒计时：" + startTime
                mHandler.postDelayed(mOpenCourseRunnable, 1000)
            } else {
                tvOpenCourse.visibility = View.GONE

            }
        }
        //拼团倒计时
        mGroupBookingRunnable = Runnable {
            // Each tick decrements every banner item's groupBookingTime in place, drops items that
            // were already at 0 and pushes the shorter list back with upData. Times [2, 0] become
            // [1], then [0], then [], and at that point the banner hides and the chain stops
            // re-posting.
            var newList = mutableListOf<SLCourseInfoEntity.GroupBookingUserbeanListBean>()
            mBanner.getBannerData().withIndex().forEach { value ->
                val slGroupEntity = value.value as SLCourseInfoEntity.GroupBookingUserbeanListBean
                if (slGroupEntity.groupBookingTime > 0) {
                    slGroupEntity.groupBookingTime = --slGroupEntity.groupBookingTime
                    newList.add(slGroupEntity)
                }
            }
            mBanner.upData(newList)
            if (newList.size > 0) {
                ViewUtil.setVGone(mBanner, true)
                mHandler.postDelayed(mGroupBookingRunnable, 1000)
            } else {
                ViewUtil.setVGone(mBanner, false)
            }
        }

        // Each vertical banner row shows the user's name, avatar (with a fallback icon on error)
        // and remaining time, and its join button opens PinTuanActivity for that row's
        // groupBookingId.
        mBanner.bindView(object : BindViewCallBack<View, SLCourseInfoEntity.GroupBookingUserbeanListBean> {
            override fun bindView(view: View, data: SLCourseInfoEntity.GroupBookingUserbeanListBean, position: Int) {
                view.findViewById<TextView>(R.id.tvUser).text = data.name
                view.findViewById<View>(R.id.tvGoPin).setOnClickListener {
                    PinTuanActivity.launch(this@SLCourseActivity, data.groupBookingId)
                }
                val options = RequestOptions().error(R.mipmap.icon_mine_userhead)
                Glide.with(this@SLCourseActivity).load(data.imageUrl).apply(options).into(view.findViewById<ImageView>(R.id.ivUser))
                view.findViewById<TextView>(R.id.tvTime).text = FormatUtil.examTime2Number(data.groupBookingTime)
            }
        }).createView { context, group, _ ->
            LayoutInflater.from(context).inflate(R.layout.item_course_pin_banner, group, false)
        }.setOrientation(RecyclerView.VERTICAL)
    }

    /**
     * -1 means the bargain status is not known yet; otherwise it holds discountStatus from the
     * last bargainSuccess.
     */
    private var bargainType = -1

    /**
     * Tab taps scroll by the target offset minus slideHeight. With a 1200 px introduction, an 800
     * px footView and slideHeight 300, tab 0 scrolls -300, tab 1 scrolls 900 and tab 2 scrolls
     * 1700.
     */
    fun initTab() {
        tabSearch.setData(arrayListOf("课程介绍", "章节目录", "推荐"))
        tabSearch.addOnTabClick(object : MyTabSegment.OnTabClick {
            override fun tab(position: Int) {
                when (position) {
                    0 -> {
                        rvCourse.scrollBy(0, -slideHeight)
                    }
                    1 -> {
                        rvCourse.scrollBy(0, mNewsDetailHeader.getViewHeight() - slideHeight)
                    }
                    2 -> {
                        rvCourse.scrollBy(0, footView.height + mNewsDetailHeader.getViewHeight() - slideHeight)
                    }
                }
            }
        })
        rvCourse.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                slideHeight += dy
                // With the same heights, slideHeight 1500 selects tab 1, 2000 selects tab 2 and
                // anything under 1200 selects tab 0; the larger threshold must be tested first.
                if (slideHeight >= (mNewsDetailHeader.getViewHeight() + footView.height)) {
                    tabSearch.setSelected(2)
                } else if (slideHeight >= (mNewsDetailHeader.getViewHeight())) {
                    tabSearch.setSelected(1)
                } else {
                    tabSearch.setSelected(0)
                }
            }
        })

    }

    override fun getData() {
        // Full load: passes false, and detailSuccess then also loads the recommendations, images,
        // title and introduction.
        mPresenter.getCourseInfo(intent.getStringExtra("xc_value")!!, false, this)
    }

    override fun guessCourse(data: List<SLCourseListEntity>) {
        // Replaces the adapter's items, which sit below the three headers.
        mSLCourseAdapter.setNewData(data)
    }

    override fun couponFree(data: SLCouponEntity) {
        // Shows the coupon dialog only for status "02"; any other status does nothing.
        if ("02" == data.status) {
            SLCouponFreeDialog(this, data).show()
        }
    }

    override fun bargainSuccess(data: SLBargainEntity) {
        // Pending bargain ticks are removed first, so the post below never starts a second chain
        // on the same handler.
        mRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        // Status 0 hides llBargain and leaves parentId and countTimer as they were.
        ViewUtil.setVGone(llBargain, data.discountStatus != 0)

        bargainType = data.discountStatus
        if (data.discountStatus != 0) {
            if (data.discount != null) {
                parentId = data.discount.id
            }
            countTimer = data.discountTime
        }
        // Statuses 1 and 2 show an action label with no timer; 4 and 3 hide that label and start
        // the countdown at once, labelled "砍价倒计时" and "购买倒计时" respectively. Any other non-zero
        // status shows the bar with its labels unchanged.
        when (data.discountStatus) {
            1 -> {
                tvWantBargain.text = "我要砍价"
                ViewUtil.setVGone(tvWantBargain, true)
                ViewUtil.setVGone(tvBargainTime, false)
                ViewUtil.setVGone(tvBargainTimeTag, false)
            }
            2 -> {
                tvWantBargain.text = "重新砍价"

                ViewUtil.setVGone(tvWantBargain, true)
                ViewUtil.setVGone(tvBargainTime, false)
                ViewUtil.setVGone(tvBargainTimeTag, false)
            }
            4 -> {
                tvBargainTimeTag.text = "砍价倒计时"

                ViewUtil.setVGone(tvWantBargain, false)
                ViewUtil.setVGone(tvBargainTime, true)
                ViewUtil.setVGone(tvBargainTimeTag, true)
                mRunnable?.let {
                    mHandler.post(it)
                }
            }
            3 -> {
                tvBargainTimeTag.text = "购买倒计时"
                ViewUtil.setVGone(tvWantBargain, false)
                ViewUtil.setVGone(tvBargainTime, true)
                ViewUtil.setVGone(tvBargainTimeTag, true)
                mRunnable?.let {
                    mHandler.post(it)
                }
            }
        }

    }

    /**
     * Builds the bottom bar from buyState. For "01", state "01", "02" or "03" picks the expiry
     * text, the message and the study label. "00" asks the user to open VIP. "02" shows the price.
     * With price 99, vipPrice 79 and originalPrice 199, the bar shows the "VIP￥" prefix, 79 and
     * "（原价：¥99 ）". If all three prices are equal, the prefix is "¥" and the note is hidden.
     */
    fun setUpBottomLayout(resultBean: SLCourseInfoEntity) {
        //是否购买
        var brief = ""
        var price = ""
        var vip = ""
        var tvGoPinTuanBuy = ""
        var BtnText = ""
        if ("01" == resultBean.buyState) { //已经购买
            if ("01" == resultBean.getState()) {
                price = String.format("有效期至%s", resultBean.gmtExpiration)
                brief = "快乐学习，开心上岸，快来学习吧~"
                BtnText = "马上学习"
            } else if ("02" == resultBean.getState()) {
                price = String.format("有效期至%s", resultBean.gmtExpiration)
                brief = String.format("您已学习到%s节,快来继续学习吧~", resultBean.lastIndex)
                BtnText = "继续学习"
            } else if ("03" == resultBean.getState()) {
                price = String.format("有效期至%s", resultBean.gmtExpiration)
                brief = String.format("学习结束")
                BtnText = "学习结束"
            }
            tv_theory_learning_money.visibility = View.GONE
            tv_theory_learning_title1.visibility = View.GONE
            tv_theory_learning_title.visibility = View.VISIBLE
            tv_theory_learning_title.text = brief
        } else if ("00" == resultBean.buyState) { //00：没有权限（vip过期）
            tv_theory_learning_title1.text = "快来开通vip吧"
            tv_theory_learning_title1.visibility = View.VISIBLE
            BtnText = "开通VIP"
        } else if ("02" == resultBean.buyState) {
            vip = if (resultBean.price == resultBean.vipPrice) {
                "¥"
            } else {
                "VIP￥"
            }
            brief = "（原价：¥" + (if (resultBean.price != resultBean.vipPrice) resultBean.price else resultBean.originalPrice) + " ）"
            tv_theory_learning_money.text = resultBean.vipPrice.toString()
            tv_theory_learning_title.visibility = View.GONE
            if (resultBean.vipPrice == resultBean.price && resultBean.price == resultBean.originalPrice) {
                tv_theory_learning_title1.visibility = View.GONE
            } else {
                tv_theory_learning_title1.visibility = View.VISIBLE
            }
            tv_theory_learning_title1.text = brief
            BtnText = "立即购买"
        }

        tv_theory_learning_content.text = price
        tvVipTag.text = vip
        tv_theory_learning_btn.text = BtnText
        // Both buttons act on the label just set: "开通VIP" opens the VIP screen, and any other
        // label goes to doClickBottomBtn, which branches on the same text, so the label is the
        // state that drives the action.
        tv_theory_learning_btn.setOnClickListener {
            if ("开通VIP" == tv_theory_learning_btn.text) {
                StartUtil.goVIP(this)
            } else {
                doClickBottomBtn(resultBean)
            }
        }
        tvGoBuy.setOnClickListener {
            if ("开通VIP" == tv_theory_learning_btn.text) {
                StartUtil.goVIP(this)
            } else {
                doClickBottomBtn(resultBean)
            }
        }
        // Group buying replaces the main button for unbought courses with whereGroupBooking 1; the
        // banner tick is removed before each post so repeated refreshes never stack chains.
        if (!"01".equals(resultBean.buyState) && resultBean.whereGroupBooking == 1) {//可以拼团
            ViewUtil.setVGone(llPinTuan, true)
            ViewUtil.setVGone(tv_theory_learning_btn, false)
            val groupBookingUserbeanList = resultBean.groupBookingUserbeanList
            if (groupBookingUserbeanList != null) {
                if (groupBookingUserbeanList.size > 0) {
                    ViewUtil.setVGone(mBanner, true)
                    mBanner.execute(groupBookingUserbeanList)
                    mHandler.removeCallbacks(mGroupBookingRunnable)
                    mHandler.post(mGroupBookingRunnable)
                } else {
                    mHandler.removeCallbacks(mGroupBookingRunnable)
                    ViewUtil.setVGone(mBanner, false)
                }
            } else {
                mHandler.removeCallbacks(mGroupBookingRunnable)
                ViewUtil.setVGone(mBanner, false)
            }
            // gpStatus 1 enables tvGoBuy and lets llGoPt start a group through goPinTuan; 2
            // disables and greys tvGoBuy and sends llGoPt to the existing group. Other values
            // leave an empty label and the earlier listeners.
            if (resultBean.gpStatus == 1) {//可以开团
                tvGoPinTuanBuy = "发起拼团"
                tvGoBuy.isEnabled = true
                tvGoBuy.setSolid(Color.parseColor("#F15048"))
                llGoPt.setOnClickListener {
                    goPinTuan("faqi", resultBean.packageId, resultBean.goodsType)
                }
            } else if (resultBean.gpStatus == 2) {//已经开团
                tvGoPinTuanBuy = "拼团中"
                tvGoBuy.isEnabled = false
                tvGoBuy.setSolid(Color.parseColor("#999999"))
                llGoPt.setOnClickListener {
                    PinTuanActivity.launch(this, resultBean.groupBookingId)
                }
            }

            tvGoPt.text = tvGoPinTuanBuy
            tvGoMoney.text = "仅需¥" + resultBean.groupBookingPrice
        } else {
            ViewUtil.setVGone(llPinTuan, false)
            mHandler.removeCallbacks(mGroupBookingRunnable)
            ViewUtil.setVGone(mBanner, false)
            ViewUtil.setVGone(tv_theory_learning_btn, true)
        }
    }

    @CheckLogin
    private
    /**
     * Branches on the button label: "立即购买" logs an analytics event and opens the order detail with
     * "08", and the two study labels open the chapter detail at courseCatalogId and courseId.
     * "学习结束" and an empty label do nothing.
     */
    fun doClickBottomBtn(mCourseInfoResultBean: SLCourseInfoEntity?) {
        if (mCourseInfoResultBean == null) {
            return
        }
        val s = tv_theory_learning_btn.text
        if (s == "立即购买") {
            MobclickAgent.onEvent(this, "a_course_immediate_purchase")
            StartUtil.goOrderDetail(this, mCourseInfoResultBean.packageId, "08", mCourseInfoResultBean.getGoodsType())
        } else if (s == "马上学习" || s == "继续学习") {
            StartUtil.goChapterDetail(this, mCourseInfoResultBean.packageId, mCourseInfoResultBean.courseCatalogId.toString(), mCourseInfoResultBean.courseId.toString(), "01")
        } else if (s == "开通VIP") {
            StartUtil.goVIP(this)
        }
    }

    @CheckLogin
    fun goPinTuan(groupBookingId: String, packageId: String, goodsType: String) {
        // Uses the same order-detail path as a direct purchase, with the group argument passed
        // first.
        StartUtil.goOrderDetail(this, groupBookingId, packageId, "08", goodsType)
    }

    override fun detailSuccess(data: SLCourseInfoEntity, isOnlyFreshBottom: Boolean) {
        // The bottom bar is rebuilt on every call, and packageId is stored here before the chapter
        // request below uses it.
        setUpBottomLayout(data)

        packageId = data.packageId
        mSLChapterAdapter.packageId = data.packageId
        //是否购买
        if ("01" != data.buyState && data.whereGroupBooking == 0) {
            if (data.moduleType == 1) {
                val vip: Boolean = SPUtil.get(this, "vip", false) as Boolean
                if (vip) {
                    llNoVip.visibility = View.GONE
                } else {
                    llNoVip.visibility = View.VISIBLE
                }
            } else if (data.moduleType == 0) {
                val vip: Boolean = SPUtil.get(this, "xc_vip", false) as Boolean
                if (vip) {
                    llNoVip.visibility = View.GONE
                } else {
                    llNoVip.visibility = View.VISIBLE
                }
            }
        }

        if (TUtils.isValue(data.curriculumTime)) {
            // curriculumTime is parsed with toLong, which throws NumberFormatException on
            // non-numeric text; the countdown then restarts from that many seconds.
            openCourse = data.curriculumTime.toLong()
            mHandler.removeCallbacks(mOpenCourseRunnable)
            mHandler.post(mOpenCourseRunnable)
        }

        // Both free-gift entries show only when isWhetherPresenter is true, and they share through
        // getShareFree only when StartUtil.needlogin returns true.
        ViewUtil.setVGone(llFree1, data.isWhetherPresenter)
        llFree1.setOnClickListener {
            if (StartUtil.needlogin(this)) {
                getShareFree(llFree1, packageId)
            }
        }
        ViewUtil.setVGone(llFree2, data.isWhetherPresenter)
        llFree2.setOnClickListener {
            if (StartUtil.needlogin(this)) {
                getShareFree(llFree2, packageId)
            }
        }
        // Chapters are requested on every call with the same flag, so the chapter callback knows
        // whether to replace its list or merge into it.
        mPresenter.getCatalogDetail(packageId, isOnlyFreshBottom, this)

        // Only a full load sets the recommendations, the cover (a blurred copy behind the title,
        // the original as the small image), the title, the brief with three HTML entities
        // replaced, and the introduction page.
        if (!isOnlyFreshBottom) {
            mPresenter.guessLikeCourse(packageId, this)
            Glide.with(this)
                    .asBitmap()
                    .load(data.getSmallImageUrl())
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                            ivCourseTitle.setImageBitmap(DBlur.source(this@SLCourseActivity, resource).animAlpha().build().doBlurSync())
                            ivCourseSmall.setImageBitmap(resource)
                        }
                    })
            tvCourseTitle.text = data.getCourseName()
            if (TUtils.isValue(data.getBrief())) {
                if (data.getBrief().contains("&mdash;")) {
                    data.setBrief(data.getBrief().replace("&mdash;", "—"))
                }
                if (data.getBrief().contains("&ldquo;")) {
                    data.setBrief(data.getBrief().replace("&ldquo;", "“"))
                }
                if (data.getBrief().contains("&rdquo;")) {
                    data.setBrief(data.getBrief().replace("&rdquo;", "”"))
                }
                tvCourseDetail.text = data.getBrief()
            }
            mNewsDetailHeader.loadUrl("https://www.course-app.example" + data.getIndroduceUrl())
        }
    }

    override fun detailSuccess(data: List<SLChapterDirectorEntity>, isOnlyFreshBottom: Boolean) {
        if (!isOnlyFreshBottom) {
            // A full load keeps only chapters that have at least one leaf catalog.
            val newList = mutableListOf<SLChapterDirectorEntity>()
            data.forEach {
                if (it.leafCatalogs != null && it.leafCatalogs.size > 0) {
                    newList.add(it)
                }
            }
            mSLChapterAdapter.setNewData(newList)
        } else {
            // On a refresh, leaf lists are copied by position, so data is filtered the same way as
            // on a full load to line up with the adapter's list.
            val filtered = data.filter { it.leafCatalogs != null && it.leafCatalogs.size > 0 }
            // If the adapter holds [A, B] and the refresh gives [A', B'], A takes A'.leafCatalogs
            // and B takes B'.leafCatalogs; refreshed entries past the adapter's size are ignored,
            // and a missing one leaves the old leaves in place.
            mSLChapterAdapter.data.forEachIndexed { index, chapter ->
                if (chapter.leafCatalogs != null && chapter.leafCatalogs.size > 0) {
                    filtered.getOrNull(index)?.let { chapter.leafCatalogs = it.leafCatalogs }
                }

            }
            mSLChapterAdapter.notifyDataSetChanged()
        }
    }


    var shareEntity: ShareEntity? = null
    private var shareFreeEntity: ShareEntity? = null
    /**
     * Seconds left on the bargain countdown, set from discountTime and decremented by mRunnable.
     */
    var countTimer: Long = 0
    private fun getShareInfo(v: View, type: String, sysid: String) {
        // shareEntity caches the course share response; getShareFree keeps its own cache. A
        // failed request leaves it null, and the next tap retries.
        if (shareEntity == null) {
            HttpUtil().doGet("https://www.course-app.example/app/common/share/" + type + "/" + sysid, object : JsonCallBack {
                override fun onSuccess(result: String) {
                    shareEntity = JsonMananger.jsonToBean(result, ShareEntity::class.java)
                    if (shareEntity != null) {
                        ShareDialog(this@SLCourseActivity, v, shareEntity!!.result.title, shareEntity!!.result.content, shareEntity!!.result.url, shareEntity!!.result.iconImg).showAnim(Swing()).show()
                    }
                }

                override fun onFailed(e: Exception?) {}
            })
        } else {
            ShareDialog(this@SLCourseActivity, v, shareEntity!!.result.title, shareEntity!!.result.content, shareEntity!!.result.url, shareEntity!!.result.iconImg).showAnim(Swing()).show()
        }
    }

    private fun getShareFree(v: View, sysid: String) {
        // Caches separately from shareEntity and reuses the first successful response for every
        // later tap; a failed request leaves it null so the next tap retries.
        if (shareFreeEntity == null) {
            HttpUtil().doGet("https://www.course-app.example/app/common/share//Presenter/" + sysid, object : JsonCallBack {
                override fun onSuccess(result: String) {
                    shareFreeEntity = JsonMananger.jsonToBean(result, ShareEntity::class.java)
                    if (shareFreeEntity != null) {
                        ShareDialog(this@SLCourseActivity, v, shareFreeEntity!!.result.title, shareFreeEntity!!.result.content, shareFreeEntity!!.result.url, shareFreeEntity!!.result.iconImg).showAnim(Swing()).show()
                    }
                }

                override fun onFailed(e: Exception?) {}
            })
        } else {
            ShareDialog(this@SLCourseActivity, v, shareFreeEntity!!.result.title, shareFreeEntity!!.result.content, shareFreeEntity!!.result.url, shareFreeEntity!!.result.iconImg).showAnim(Swing()).show()
        }
    }

    /**
     * Seconds until the course opens, decremented by mOpenCourseRunnable.
     */
    var openCourse: Long = 0

    /**
     * Set in init; nullable, so every post and removal goes through let.
     */
    var mRunnable: Runnable? = null

    /**
     * Id of the user's current bargain, taken from bargainSuccess; empty until a response carries
     * one.
     */
    private var parentId = ""
    private lateinit var mCouponRunnable: Runnable
    private lateinit var mOpenCourseRunnable: Runnable
    private lateinit var mGroupBookingRunnable: Runnable

    override fun onDestroy() {
        mRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        mHandler.removeCallbacks(mCouponRunnable)
        mHandler.removeCallbacks(mOpenCourseRunnable)

        // Also clears mGroupBookingRunnable and anything else still queued, so no tick touches
        // views after destroy.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    /**
     * Screen scaling treats the design width as 375 dp, because isBaseOnWidth returns true.
     */
    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
