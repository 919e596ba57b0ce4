/*
 * Base MVP activity that adds shared behaviour: a loading dialog, an error/retry status layout,
 * common title-bar setup, screen-density adaptation and a guard against double launches. initData
 * plays the enter transition and creates the dialog only when a presenter exists. It then calls
 * the subclass's init, then getData, and registers the activity with ActivityManager. onDestroy
 * unregisters it and cancels the dialog. The status layout is built once by initStatusLayout.
 * showLoading switches it back to content and onError to the error page, and tapping the error
 * page retries getData or forwards to a callback.
 */
package com.zaltavan.dratatro.dratezo.base.ui

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.teltabex.library.statuslayout.StatusClickListener
import com.teltabex.library.statuslayout.StatusLayout
import com.qualatec.commonlibrary.base.ActivityManager
import com.qualatec.commonlibrary.widget.TextBoldView
import com.qualatec.commonlibrary.widget.dialog.LoadingDialog

import me.jessyan.art.mvp.IPresenter
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.aacp.base.ui.BaseMVPActivity

import dratezo.com.jlibrary.call.JCallBack

abstract class JActivity<P : IPresenter> : BaseMVPActivity<P>(), CustomAdapt {

    /**
     * Stays null when there is no presenter, so the safe calls in showLoading and hideLoading then
     * do nothing.
     */
    var mLoadingDialog: LoadingDialog? = null
    private var mStatusLayout: StatusLayout? = null
    /**
     * With isBaseOnWidth false, AutoSize scales against a design height of 667dp rather than the
     * width.
     */
    override fun getSizeInDp(): Float {
        return 667f
    }

    //是否用宽做基准 true宽   false 长
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    /**
     * Also switches the status layout back to content, so an earlier error page is hidden while
     * data reloads.
     */
    override fun showLoading() {
        mLoadingDialog?.show(this)
        if (mStatusLayout != null) mStatusLayout!!.showContentLayout()
    }

    fun  getStatusLayout(): StatusLayout? {
        return mStatusLayout
    }

    override fun showLoading(msg: String) {
        mLoadingDialog?.show(this, msg)
        if (mStatusLayout != null) mStatusLayout!!.showContentLayout()

    }
    //是否用EventBus 默认不用
    override fun useEventBus(): Boolean {
        return false
    }

    override fun handleMessage(message: Message) {

    }

    /**
     * init must run before getData so the subclass's views and state exist before any data is
     * requested.
     */
    override fun initData(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.out_to_right, 0)
        if (mPresenter != null)
            mLoadingDialog = LoadingDialog()
        init(savedInstanceState)
        getData()
        ActivityManager.getInstance().addActivity(this)
    }

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun getData()

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.out_to_left)
    }

    fun setCommonTitle(title: String, right: String) {
        setCommonTitle(null, title, right)
    }

    /**
     * x selects an icon for the right text. With two values, x[0] is the drawable and x[1] its
     * side: 0 right, 1 top, 2 bottom, -1 none. One value puts x[0] on the right unless it is -1.
     * With three values, x[2] == 1 turns the back icon and both texts white, and any other x[2]
     * becomes the back icon. For example, (icon, 1) draws icon above the right text. An empty
     * title or right string leaves the current text unchanged.
     */
    fun setCommonTitle(listener: View.OnClickListener?, title: String, right: String, vararg x: Int) {
        val back = findViewById<FrameLayout>(R.id.fl_common_back)
        val imageView= findViewById<ImageView>(R.id.iv_common_back)
        // The back button is wired on every call; listener only attaches to the right text.
        back?.setOnClickListener { onBackPressedSupport() }
        if (!TextUtils.isEmpty(title)) {
            val textView = findViewById<TextBoldView>(R.id.tv_common_context)
            textView?.text = title
        }
        if (!TextUtils.isEmpty(right)) {
            val textView = findViewById<TextBoldView>(R.id.tv_common_right)
            textView?.text = right
        }
        if (listener != null) {
            val textView = findViewById<TextBoldView>(R.id.tv_common_right)
            textView?.setOnClickListener(listener)
        }
        if (x.size == 2 && x[1] != -1) {
            val type = x[1]
            when (type) {
                0 -> {
                    val textView = findViewById<TextBoldView>(R.id.tv_common_right)
                    textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, x[0], 0)
                }

                1 -> {
                    val textView = findViewById<TextBoldView>(R.id.tv_common_right)
                    textView?.setCompoundDrawablesWithIntrinsicBounds(0, x[0], 0, 0)
                }

                2 -> {
                    val textView = findViewById<TextBoldView>(R.id.tv_common_right)
                    textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, x[0])
                }
            }
        } else if (x.size == 1 && x[0] != -1) {
            val textView = findViewById<TextBoldView>(R.id.tv_common_right)
            textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, x[0], 0)
        } else if(x.size == 3){
            if(x[2] == 1){
                imageView?.setImageResource(R.mipmap.xc_icon_common_back_white)
                val textView = findViewById<TextBoldView>(R.id.tv_common_context)
                textView?.setTextColor(resources.getColor(R.color.white))

                val textView1 = findViewById<TextBoldView>(R.id.tv_common_right)
                textView1?.setTextColor(resources.getColor(R.color.white))

            }else{
                imageView?.setImageResource(x[2])
            }

        }

    }

    override fun hideLoading() {
        mLoadingDialog?.cancel()
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    //错误回调
    override fun onError() {
        if (mStatusLayout != null) mStatusLayout!!.showErrorLayout()
    }

    /**
     * Removes the activity from ActivityManager before the superclass tears it down.
     */
    override fun onDestroy() {
        ActivityManager.getInstance().removeActivity(this)
        if (mLoadingDialog != null) mLoadingDialog!!.cancel()
        super.onDestroy()
    }

    //最近一次跳转目标
    private var mActivityJumpTag: String? = null
    //防连点定义时间
    private var mActivityJumpTime: Long = 0
    override fun useImmersionBar(): Boolean {
        return true
    }

    //长宽适配
    override fun getResources(): Resources {
        // Reapplies the density conversion on every call, so any code reading resources gets the
        // adapted metrics. Calling super.getResources avoids recursing into this override.
        AutoSizeCompat.autoConvertDensity(super.getResources(), sizeInDp, isBaseOnWidth)

        return super.getResources()
    }


    //加载错误布局
    fun initStatusLayout(mView :View){
        // Only the first call builds the layout; later calls, even with a different view, are
        // ignored.
        if (mStatusLayout == null) {
            mStatusLayout = StatusLayout.Builder(mView)
                    .setOnErrorTextColor(Color.parseColor("#CCCCCC"))
                    .setOnErrorClickTextColor(Color.parseColor("#131319"))
                    .setOnStatusClickListener(object : StatusClickListener {
                        override fun onErrorClick(v: View) {
                            //错误拦截
                            if (mStatusLayout != null) mStatusLayout!!.showContentLayout()
                            // Returns to the content view first, then requests the data again.
                            getData()
                        }

                        override fun onEmptyClick(v: View) {
                            //空布局拦截
                        }
                    })
                    .build()
        }
    }

    fun  initStatusLayout(mView :View,jCallBack: JCallBack?){
        if (mStatusLayout == null) {
            mStatusLayout = StatusLayout.Builder(mView)
                    .setOnErrorTextColor(Color.parseColor("#CCCCCC"))
                    .setOnErrorClickTextColor(Color.parseColor("#131319"))
                    .setOnStatusClickListener(object : StatusClickListener {
                        override fun onErrorClick(v: View) {
                            //错误拦截
                            if (mStatusLayout != null) mStatusLayout!!.showContentLayout()
                            // getData runs when jCallBack is null or when baseCall's result is
                            // null.
                            jCallBack?.baseCall("errorClick")?:getData()
                        }

                        override fun onEmptyClick(v: View) {
                            //空布局拦截
                        }
                    })
                    .build()
        }
    }

    //防点击
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // Activity.startActivity also reaches this override, so ordinary launches get the same
        // double-launch check.
        val canJump = startActivitySelfCheck(intent)
        if (canJump) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }

    //500毫秒内重复跳转同一目标时拦截
    protected fun startActivitySelfCheck(intent: Intent): Boolean {
        // The target key is the component class name, falling back to the action. An intent with
        // neither is always allowed and leaves the stored tag and time untouched.
        val componentName = if (intent.component != null) intent.component!!.className else if (intent.action != null) intent.action else return true
        // A launch is blocked only for the same target within 500 ms. Example: target A at t=1000,
        // then A at t=1300 gives 1000 < 800, false, so it is blocked. The tag and time update even
        // when blocked, so A at 1700 is blocked too.
        val normalJump = componentName != mActivityJumpTag || mActivityJumpTime < SystemClock.uptimeMillis() - 500
        mActivityJumpTag = componentName
        mActivityJumpTime = SystemClock.uptimeMillis()
        return normalJump
    }
}
