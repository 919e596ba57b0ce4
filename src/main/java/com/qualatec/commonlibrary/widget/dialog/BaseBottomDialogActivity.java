/*
 * Turns an Activity into a full-width sheet anchored to the bottom of the screen, with a slide-in
 * enter and slide-out exit animation. onCreate sizes the window first, then inflates the subclass
 * layout from bindLayout(), sets it as content, and calls createActivity and then getData. Every
 * getResources call rescales density through AutoSizeCompat. A shared LoadingDialog is shown and
 * cancelled on demand and is cancelled again on destroy. Each activity launch from here passes
 * startActivitySelfCheck, which drops a repeat launch of the same target within 500 ms.
 */
package com.qualatec.commonlibrary.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.qualatec.commonlibrary.R;
import com.qualatec.commonlibrary.base.IBaseActivity;
import com.qualatec.commonlibrary.utils.ToastUtil;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * @Class 公共dialog
 * @ 适配
 */
public abstract class BaseBottomDialogActivity extends Activity implements IBaseActivity {
    /**
     * Kept between calls so that a view already assigned before onCreate is reused instead of
     * inflated again.
     */
    protected View mView;
    protected LoadingDialog mLoadingDialog = new LoadingDialog();

    @Override
    protected void onResume() {
        // Portrait is requested again on every resume, not only once at creation.
        super.onResume();
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void getData() {

    }

    public void showLoadingDialog() {
        mLoadingDialog.show(this);
    }

    /*
     * loading隐藏
     **/
    public void cannelLoadingDialog() {
        mLoadingDialog.cancel();
    }

    public void showMsg(String msg) {
        // Null or empty messages are skipped, so no blank toast appears.
        if (TextUtils.isEmpty(msg)) return;
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the window size, gravity and enter
        // transition are already set when content is attached.
        initAnim();
        super.onCreate(savedInstanceState);
        if (mView == null) {
            // A null parent means the root layout parameters from the XML are not applied; the
            // window attributes from initAnim decide the size.
            mView = LayoutInflater.from(this).inflate(bindLayout(), null);
        }
        setContentView(mView);
        // createActivity runs after setContentView so that views in mView can be found; getData
        // runs last and is empty unless overridden.
        createActivity(savedInstanceState);
        getData();

    }


    @Override
    protected void onDestroy() {
        //首先隐藏弹窗
        mLoadingDialog.cancel();
        super.onDestroy();
    }

    /**
     * @return 适配方案切换
     */
    @Override
    public Resources getResources() {
        // The value from setHeightSize is passed as the design size in dp, measured along width
        // when isBaseOnWidth is true and along height otherwise; subclasses override either method
        // to change this.
        AutoSizeCompat.autoConvertDensity(super.getResources(), setHeightSize(), isBaseOnWidth());
        return super.getResources();
    }

    /**
     * @return boolean 默认使用宽适配
     */
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * @return int 适配的设计尺寸
     */
    public int setHeightSize() {
        return 375;
    }

    //----------------------------------------------------------------------------------------

    /**
     * 设置窗口位于底部并执行进入动画
     */

    private void initAnim() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // Slides this activity in from the bottom and gives the activity beneath no exit
        // animation.
        overridePendingTransition(R.anim.push_bottom_in, 0);
    }


    @Override
    public void finish() {
        // Slides this activity out toward the bottom and gives the activity it returns to no enter
        // animation.
        overridePendingTransition(0, R.anim.push_bottom_out);
        super.finish();
    }


    //----------------------------------------------------------------------------------------

    /**
     * 表示上次跳转的Intent标记。用于屏蔽重复点击Activity跳转
     */
    private String mActivityJumpTag;
    /**
     * 表示上次跳转的时间。用于屏蔽重复点击Activity跳转
     */
    private long mActivityJumpTime;

    /**
     * @param intent
     * @param requestCode
     * @param options
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Activity's other startActivity overloads lead here, so a failed check drops the launch
        // silently, with no result or error.
        if (startActivitySelfCheck(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * Activity 启动跳转方法自检
     * <p>
     * 500毫秒内重复跳转同一 Class 或 Action 时不执行启动
     *
     * @param intent 启动 intent
     * @return 是否执行启动
     */
    protected boolean startActivitySelfCheck(Intent intent) {
        String tag;
        // The target class name takes priority over the action as the repeat key.
        if (intent.getComponent() != null) {
            tag = intent.getComponent().getClassName();
        } else {
            // An intent with neither a component nor an action is always launched and leaves the
            // stored tag and time unchanged.
            if (intent.getAction() == null) return true;
            tag = intent.getAction();
        }
        // Example: the same tag was last launched at uptime 10000; at 10300, 10000 >= 9800 blocks
        // it; at 10600, 10000 >= 10100 fails and the launch proceeds.
        boolean result = !(tag.equals(mActivityJumpTag) && mActivityJumpTime >= (SystemClock.uptimeMillis() - 500));
        // The tag and time are recorded even when the launch is blocked, so steady taps less than
        // 500 ms apart keep it blocked.
        mActivityJumpTag = tag;
        mActivityJumpTime = SystemClock.uptimeMillis();
        return result;
    }
    //----------------------------------------------------------------------------------------

}
