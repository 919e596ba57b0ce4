/*
 * Fragment version of the activity base, with the same loading dialog, status layout and retry
 * logic, using the host activity _mActivity for the dialog. initData creates the dialog only when
 * a presenter exists, then calls init, then getData. There is no ActivityManager registration or
 * transition animation here; onDestroy only cancels the dialog.
 */
package com.zaltavan.dratatro.dratezo.base.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.teltabex.library.statuslayout.StatusClickListener
import com.teltabex.library.statuslayout.StatusLayout
import com.qualatec.commonlibrary.widget.dialog.LoadingDialog

import me.jessyan.art.mvp.IPresenter
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.aacp.base.ui.BaseMvpFragment

import dratezo.com.jlibrary.call.JCallBack

abstract class JFragment<P : IPresenter?> : BaseMvpFragment<P>() {
    var mLoadingDialog: LoadingDialog? = null
    private var mStatusLayout: StatusLayout? = null

    override fun setData(data: Any?) {

    }

    override fun showLoading() {
        // The dialog is shown on the host activity, not the fragment.
        mLoadingDialog?.show(_mActivity)
        if (mStatusLayout != null) mStatusLayout!!.showContentLayout()
    }

    fun getStatusLayout(): StatusLayout? {
        return mStatusLayout
    }

    override fun showLoading(msg: String) {
        mLoadingDialog?.show(_mActivity, msg)
        if (mStatusLayout != null) mStatusLayout!!.showContentLayout()
    }

    //是否用EventBus 默认不用
    override fun useEventBus(): Boolean {
        return false
    }

    override fun handleMessage(message: Message) {

    }

    override fun hideLoading() {
        mLoadingDialog?.cancel()
    }

    /**
     * init runs before getData so the subclass is set up before the first data request.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (mPresenter != null)
            mLoadingDialog = LoadingDialog()
        init(savedInstanceState)
        getData()
    }

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun getData()


    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    //错误回调
    override fun onError() {
        // Has no effect until initStatusLayout has been called.
        if (mStatusLayout != null) mStatusLayout!!.showErrorLayout()
    }

    fun initStatusLayout(mView: View) {
        // Only the first call builds the layout; later calls are ignored.
        if (mStatusLayout == null) {
            mStatusLayout = StatusLayout.Builder(mView)
                    .setOnErrorTextColor(Color.parseColor("#CCCCCC"))
                    .setOnErrorClickTextColor(Color.parseColor("#131319"))
                    .setOnStatusClickListener(object : StatusClickListener {
                        override fun onErrorClick(v: View) {
                            //错误拦截
                            if (mStatusLayout != null) mStatusLayout!!.showContentLayout()
                            // Returns to the content view before requesting the data again.
                            getData()
                        }

                        override fun onEmptyClick(v: View) {
                            //空布局拦截
                        }
                    })
                    .build()
        }
    }


    fun initStatusLayout(mView: View, jCallBack: JCallBack?) {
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
                            jCallBack?.baseCall("errorClick") ?: getData()
                        }

                        override fun onEmptyClick(v: View) {
                            //空布局拦截
                        }
                    })
                    .build()
        }
    }

    override fun onDestroy() {
        if (mLoadingDialog != null) mLoadingDialog!!.cancel()
        super.onDestroy()
    }

}
