/*
 * Shows the details of one group-buy: on every resume it asks the presenter for the group whose id
 * came in the "xc_value" extra, and the success callback fills the course header, prices, action
 * button, member list and extra courses. While the group is open, a Handler-posted runnable counts
 * the remaining time down once per second. The action button either joins the group, starts
 * sharing (whose result arrives in shareSuccess as a share dialog), or is disabled, depending on
 * the returned status codes. Pending countdown ticks are cleared before each refresh and in
 * onDestroy.
 */
package dratatro.zaltavan.com.xclibrary.pintuan.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler

import com.bumptech.glide.Glide
import com.qualatec.commonlibrary.aspectj.CheckLogin
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.FormatUtil
import com.qualatec.commonlibrary.widget.ShareDialog
import com.zaltavan.dratatro.dratezo.base.ui.JActivity

import kotlinx.android.synthetic.main.activity_pin_tuan.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCourseListEntity
import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.model.PinTuanEntity
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.model.SharePinTuanEntity
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.presenter.PinTuanPresenter
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.ui.adapter.PinUserAdapter
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.ui.adapter.SLPinAdapter
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.ui.call.PinTuanView

/**
 *  拼团详情
 */
class PinTuanActivity : JActivity<PinTuanPresenter>(), PinTuanView {


    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity.
     */
    private val mHandler = Handler()
    private lateinit var mRunnable: Runnable
    //剩余时间
    var countTimer: Long = 0
    private val mCourseAdapter = SLPinAdapter()
    private val mUserAdapter = PinUserAdapter()

    override fun getData() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("拼团详情", "")

        initStatusLayout(nsv) {
            // The retry action of the status layout calls onResume directly, which fetches the
            // group again.
            onResume()
        }

        // Each run subtracts one second and reposts itself after 1000 ms, so 3661 becomes 3660 on
        // the next tick; once countTimer reaches 0 nothing is reposted and the chain stops.
        mRunnable = Runnable {
            if (countTimer > 0) {
                countTimer--
                val list = FormatUtil.examTime2Number2(countTimer)
                tvCountHour?.text = list[0]
                tvCountMinute?.text = list[1]
                tvCountSecond?.text = list[2]
                mHandler.postDelayed(mRunnable, 1000)
            } else {
                countTimer = 0
            }
        }

        ViewUtil.setRecycler(this, rv)
        ViewUtil.setRecycler(this, rvUser, 2)

        rv.adapter = mCourseAdapter
        rvUser.adapter = mUserAdapter

    }

    override fun onResume() {
        super.onResume()
        // Fetching here, not in init, refreshes the group whenever the screen comes back to the
        // front; the key matches the one set in launch.
        mPresenter.getPinTuan(intent.getStringExtra("xc_value")!!, this)
    }

    override fun shareSuccess(data: SharePinTuanEntity) {
        ShareDialog(this, tvSubmit, data.path, data.userName, data.title, data.content, data.url, data.iconImg).show()
    }

    override fun success(data: PinTuanEntity) {
        // Without this, each refresh would start another tick chain beside the old one, and the
        // countdown would drop several seconds per second.
        mHandler.removeCallbacksAndMessages(null)

        countTimer = data.groupBookingTime
        // The first course in the list is the headline course; the rest go to the lower list
        // further down.
        Glide.with(this).load(data.courseListDatabeans[0].smallImageUrl).into(ivFengMian)
        tvCourse.text = data.courseListDatabeans[0].courseName
        llCourse.setOnClickListener {
            val packageId = data.courseListDatabeans[0].packageId
            SLCourseActivity.launch(this, packageId, data.courseListDatabeans[0].isDiscount == 1)
        }

        tvPinPrice.text = data.groupBookingPrice
        tvOriginalPrice.text = "￥" + data.courseListDatabeans[0].price
        // OR-ing the flag adds strike-through to the original price and keeps the view's other
        // paint flags.
        tvOriginalPrice.paintFlags = tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG


        // Codes "01" and "04" both lead to joining, "03" to sharing, and "02" greys the button
        // out; any other code leaves the button as it was.
        when (data.buttonStatus) {
            "01" -> {
                tvSubmit.text = "我要参团"
                tvSubmit.isEnabled = true
                tvSubmit.setOnClickListener {
                    goPinTuan(data.groupBookingId, data.courseListDatabeans[0].packageId, data.courseListDatabeans[0].goodsType)
                }
            }

            "02" -> {
                tvSubmit.text = "拼团已结束"
                tvSubmit.isEnabled = false
                tvSubmit.setSolid(Color.parseColor("#999999"))
            }

            "03" -> {
                tvSubmit.text = "邀请好友拼团"
                tvSubmit.isEnabled = true
                tvSubmit.setOnClickListener {
                    mPresenter?.sharePinTuan(data.groupBookingId, this)
                }
            }

            "04" -> {
                tvSubmit.text = "我要参团"
                tvSubmit.isEnabled = true
                tvSubmit.setOnClickListener {
                    goPinTuan(data.groupBookingId, data.courseListDatabeans[0].packageId, data.courseListDatabeans[0].goodsType)
                }
            }
        }

        // Status 0 starts the countdown and appends a placeholder member named "待邀请" to the
        // returned list before showing it. Any other status disables the button whatever
        // buttonStatus set above.
        if (data.groupBookingStatus == 0) {
            mHandler.post(mRunnable)
            ViewUtil.setVGone(llCountDown, true)

            // 手动添加一个用户
            val bean = PinTuanEntity.GroupBookingUserbeansBean()
            bean.name = "待邀请"
            data.groupBookingUserbeans.add(bean)
            mUserAdapter.setNewData(data.groupBookingUserbeans)

        } else {
            ViewUtil.setVGone(llCountDown, false)

            tvSubmit.isEnabled = false
            mUserAdapter.setNewData(data.groupBookingUserbeans)
        }



        // With three courses the lower list shows the second and third; with only one the adapter
        // is left unchanged.
        if (data.courseListDatabeans.size > 1) {
            val list = ArrayList<SLCourseListEntity>()
            list.addAll(data.courseListDatabeans)
            list.removeAt(0)
            mCourseAdapter.setNewData(list)

        }


    }


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pin_tuan
    }

    override fun obtainPresenter(): PinTuanPresenter {
        return PinTuanPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }


    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @CheckLogin
    fun goPinTuan(groupBookingId: String, packageId: String, goodsType: String) {
        // The group, package and goods type are passed on with the fixed code "08".
        StartUtil.goOrderDetail(this, groupBookingId, packageId, "08", goodsType)
    }


    companion object {
        fun launch(activity: Activity, groupBookingId: String) {
            // The activity is only started when StartUtil.needlogin returns true, and the group id
            // is stored under the key that onResume reads.
            if (StartUtil.needlogin(activity)) {
                val intent = Intent(activity, PinTuanActivity::class.java)
                intent.putExtra("xc_value", groupBookingId)
                activity.startActivity(intent)
            }
        }
    }


}
