/*
 * Base activity that sets the theme and status bar, inflates the subclass layout, wires the shared
 * header bar, and then runs the subclass hooks createActivity, initView and getData in that order.
 * Network calls go through the doGet/doPut/doPost wrappers. Each wrapper shows the loading dialog
 * and then hands off to the MyHttp instance built with this activity as its callback; onSuccess
 * and onFailed hide the dialog and clear the myShake click flag. The class also forwards the
 * fragment-stack interface to a SupportActivityDelegate and adapts screen density on every
 * getResources call. On destroy it cancels pending requests and removes itself from
 * ActivityManager.
 */
package com.zaltavan.dratatro.base;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualatec.commonlibrary.base.ActivityManager;
import com.qualatec.commonlibrary.base.IBaseActivity;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.widget.ShareDialog;
import com.qualatec.commonlibrary.widget.dialog.LoadingDialog;
import com.qualatec.commonlibrary.widget.qmui.title.QMUIStatusBarHelper;
import com.flyco.animation.Attention.Swing;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.ShareEntityNew;
import com.zaltavan.dratatro.utils.StatusbarUtils;
import com.zaltavan.dratatro.zHttp.MyHttpUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

public abstract class BaseHttpBackActivity extends SwipeBackActivity implements IBaseActivity, MyJsonCallBack, ISupportActivity, View.OnClickListener {

    /**
     * Simple name of the runtime subclass, logged in onCreate to show which screen was opened.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Root view inflated from bindLayout(); it stays null when bindLayout() returns 0, and then no
     * content view is set here.
     */
    protected View mView;
    private Unbinder mUnbinder;
    public SwipeBackLayout mSwipeBackLayout;
    /**
     * Created once in onCreate with this activity as both context and MyJsonCallBack, and set back
     * to null in onDestroy after being cancelled.
     */
    public MyHttp mHttp; //MyHttp对象
    /**
     * Created with the activity and nulled in onDestroy; every show and dismiss helper checks it
     * for null first.
     */
    protected LoadingDialog mLoadingDialog = new LoadingDialog(); //加载Dialog
    // 使用autoSize获取屏幕数据时，需要判断是否以宽度为基准
    public boolean isBaseOnWidth() {
        // False means AutoSize scales by screen height, with sizeInDp() as the design height.
        return false;
    }
    // 如果以高度为基准，则需要指定尺寸(高)。单位dp，如 : 667。替代设计稿尺寸
    public float sizeInDp() {
        // Design height in dp passed to AutoSizeCompat in getResources; subclasses can override it
        // together with isBaseOnWidth.
        return 667f;
    }

    /**
     * Header views are looked up in onCreate only when the layout contains ll_header_content_new;
     * otherwise they stay null and setTitleText returns without doing anything.
     */
    private TextView tv_header_right;
    private RelativeLayout rl_left;
    private RelativeLayout rl_right;

    private TextView tv_header_left;
    private TextView tv_header_title;

    /**
     * 左边按钮ImageView
     */
    private ImageView iv_header_left;

    /**
     * 右边的按钮ImageView
     */
    private ImageView iv_header_right;

    /**
     * 0 selects the default TranslucentTheme_White; a nonzero value from setNewTheme is applied in
     * onCreate, but only when openToolbar() is false.
     */
    private int themeID = 0;

    /**
     * Set by the first onClick and by onPause; cleared by onResume, onSuccess and onFailed.
     */
    public boolean myShake = false; //防止重复点击


    /**
     * When false, showLodingDialog and dismissLodingDialog do nothing at all.
     */
    private boolean isShowDialog = true;

    /**
     * 是否在内容顶部添加状态栏的高度
     *
     * @return
     */
    public abstract boolean openToolbar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Theme and status bar are configured before super.onCreate, because setTheme has to run
        // before the window content is created.
        if(openToolbar()){ // 设置顶部添加状态栏
            QMUIStatusBarHelper.translucent(this); // 全透明状态栏

            // 设置状态栏黑色字体图标
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }else{
            // themeID is read at this point, so setNewTheme only has an effect if it is called
            // before this base onCreate runs.
            if(themeID ==0){
                setTheme(R.style.TranslucentTheme_White);
            }else{
                setTheme(themeID);
            }
            // 设置状态栏黑色字体图标
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }

        super.onCreate(savedInstanceState);

        // 设置activity强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Lets the Fragmentation delegate initialize from the saved state ahead of the subclass
        // hooks, which may load fragments.
        mDelegate.onCreate(savedInstanceState);

        Log.i("BaseActivity", TAG);
        // MyHttp receives this activity as its MyJsonCallBack, so the onSuccess and onFailed
        // overrides below are the callbacks it is given.
        if (mHttp == null) {
            mHttp = new MyHttp(this, this);
        }

        if (mView == null) {
            // bindLayout() is called twice. A return of 0 skips inflation and setContentView
            // entirely and leaves all header fields null.
            if(bindLayout() != 0){
                mView = LayoutInflater.from(this).inflate(bindLayout(), null);

                View toolbarView = mView.findViewById(R.id.ll_header_content_new);
                if(toolbarView != null){
                    // With a translucent status bar the content starts underneath it, so the
                    // toolbar_title_height spacer is set to the status bar height and shown, which
                    // pushes the header down.
                    if(openToolbar()){
                        View statusbarTitle = toolbarView.findViewById(R.id.toolbar_title_height);
                        // 设置状态栏的高度
                        ViewGroup.LayoutParams layoutParams = statusbarTitle.getLayoutParams();
                        layoutParams.height = StatusbarUtils.getStatusBarHeight(this);
                        statusbarTitle.setLayoutParams(layoutParams);

                        statusbarTitle.setVisibility(View.VISIBLE); // 可见
                    }

                    rl_left = (RelativeLayout) toolbarView.findViewById(R.id.rl_left);
                    rl_right = (RelativeLayout) toolbarView.findViewById(R.id.rl_right);
                    tv_header_left = (TextView) toolbarView.findViewById(R.id.tv_header_left);
                    iv_header_left = (ImageView) toolbarView.findViewById(R.id.iv_header_left);
                    iv_header_right = (ImageView) toolbarView.findViewById(R.id.iv_header_right);
                    tv_header_title = (TextView) toolbarView.findViewById(R.id.tv_header_title);
                    tv_header_right = (TextView) toolbarView.findViewById(R.id.tv_header_right);
                }

                setContentView(mView);
            }
        }

        // Binds the annotated fields after setContentView so that the views already exist; the
        // Unbinder is released in onDestroy.
        mUnbinder = ButterKnife.bind(this);

        // The subclass hooks run in a fixed order, createActivity, then initView, then getData,
        // all after the views are bound.
        createActivity(savedInstanceState);

        mSwipeBackLayout = getSwipeBackLayout();
        initView();
        getData();

        // Registered with ActivityManager here and removed again at the end of onDestroy.
        ActivityManager.getInstance().addActivity(this);


        // The listener calls back only after a completed swipe-back, and only when
        // TUtils.isNotEmpty accepts the callback given through setSwipeBack.
        getSwipeBackLayout().addSwipeListener(new SwipeBackLayout.OnSwipeListener() {
            @Override
            public void onDragStateChange(int state) {
                // 3: 侧滑返回已完成
                if(state == SwipeBackLayout.STATE_FINISHED){
                    if(TUtils.isNotEmpty(mSwipeBack)){
                        mSwipeBack.onBack();
                    }
                }
            }

            @Override
            public void onEdgeTouch(int edgeFlag) {

            }

            @Override
            public void onDragScrolled(float scrollPercent) {

            }
        });
    }

    /**
     * Optional callback run when a swipe-back drag finishes; it is null until setSwipeBack is
     * called.
     */
    private SwipeBack mSwipeBack;

    public void setSwipeBack(SwipeBack back){
        this.mSwipeBack = back;
    }

    public interface SwipeBack{
        void onBack();
    }

    /**
     * 设置主题
     * @param theme
     */
    public void setNewTheme(int theme){
        // Only stores the value; it takes effect at the theme step of the next onCreate.
        this.themeID = theme;
    }

    public void setIsShowDialog(boolean showDialog){
        this.isShowDialog = showDialog;
    }

    /**
     * 设置标题的文字
     *
     * @param titleStr
     */
    public void setTitleText(String titleStr) {
        // Example: setTitleText("Home") clears both side texts, shows Home, makes the left area
        // finish the activity, leaves the left icon unchanged (0) and hides the right icon (0).
        setTitleText("", titleStr, "", null, null, 0, 0);
    }

    /**
     * 设置全部的header
     *
     * @param tv_header_left       左边文本
     * @param tv_header_title      中间文本
     * @param tv_header_right      右边文本
     * @param leftlistener         左边的监听
     * @param rightlistener        右边的监听
     * @param iv_header_left_res   左边的图片资源，-1隐藏，0不设置;
     * @param iv_header_right_res; 右边的图片资源，0隐藏;
     */
    public void setTitleText(String tv_header_left, String tv_header_title, String tv_header_right, View.OnClickListener leftlistener, View.OnClickListener rightlistener, int iv_header_left_res, int iv_header_right_res) {
        // Returns silently when the layout has no header.
        if (this.tv_header_title == null || this.tv_header_right == null) {
            return;
        }
        this.tv_header_left.setText(tv_header_left);
        if (leftlistener != null) {
            rl_left.setOnClickListener(leftlistener);
        } else {
            // Without a left listener, tapping the left area finishes the activity.
            rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        this.tv_header_right.setText(tv_header_right);
        // A null right listener keeps whatever listener was set before.
        if (rightlistener != null) {
            rl_right.setOnClickListener(rightlistener);
        }
        this.tv_header_title.setText(tv_header_title);
        /**
         * 左边图片
         */
        if (iv_header_left_res == -1) {
            this.iv_header_left.setVisibility(View.GONE);
        } else if (iv_header_left_res == 0) {
        } else {
            this.iv_header_left.setImageResource(iv_header_left_res);
        }
        // Unlike the left side, 0 hides the right icon.
        if (iv_header_right_res == 0) {
            /**
             * 右边图片
             */
            this.iv_header_right.setVisibility(View.GONE);
        } else {
            this.iv_header_right.setImageResource(iv_header_right_res);
        }
    }


    /**
     * 封装MyHttp的doGet，请求前显示加载Dialog
     *
     * @param RequestCode 请求码
     * @param Url         请求地址
     * @param Tags        请求参数
     */
    public void doGet(int RequestCode, String Url, String... Tags) {
        // Every request wrapper shows the loading dialog first and then passes its arguments
        // unchanged to MyHttp; the dialog is hidden again in onSuccess or onFailed.
        showLodingDialog();
        mHttp.doGet(RequestCode, Url, Tags);
    }

    /**
     * 封装MyHttp的doGet，请求前显示加载Dialog
     *
     * @param RequestCode 请求码
     * @param Url         请求地址
     * @param Params      请求参数
     */
    public void doGet(int RequestCode, String Url, Map<String, String> Params) {
        showLodingDialog();
        mHttp.doGet(RequestCode, Url, Params);
    }

    /**
     * 封装MyHttp的doPut，请求前显示加载Dialog
     *
     * @param RequestCode 请求码
     * @param Url         请求地址
     * @param Params      请求参数
     */
    public void doPut(int RequestCode, String Url, Map<String, Object> Params) {
        showLodingDialog();
        mHttp.doPut(RequestCode, Url, Params);
    }

    /**
     * 封装MyHttp的doPut，请求前显示加载Dialog
     *
     * @param RequestCode 请求码
     * @param Url         请求地址
     * @param Params      请求参数
     */
    public void doPut(int RequestCode, String Url, String... Params) {
        showLodingDialog();
        mHttp.doPut(RequestCode, Url, Params);

    }

    /**
     * 封装MyHttp的doPost，请求前显示加载Dialog
     *
     * @param RequestCode 请求码
     * @param Url         请求地址
     * @param Params      请求参数
     */
    public void doPost(int RequestCode, String Url, Map<String, String> Params) {
        showLodingDialog();
        mHttp.doPost(RequestCode, Url, Params);
    }

    /**
     * 封装MyHttp的doPost，请求前显示加载Dialog
     *
     * @param RequestCode 请求码
     * @param Url         请求地址
     */
    public void doPost(int RequestCode, String Url) {
        showLodingDialog();
        mHttp.doPost(RequestCode, Url);
    }

    /**
     * 封装MyHttp的doPost，请求前显示加载Dialog
     *
     * @param RequestCode 请求码
     * @param Url         请求地址
     * @param requestBody 请求参数
     */
    public void doPost(int RequestCode, String Url, String requestBody) {
        showLodingDialog();
        mHttp.doPost(RequestCode, Url, requestBody);
    }

    @Override
    protected void onResume() {
        // Re-enables clicks each time the screen returns to the foreground; onPause sets the flag
        // again, so clicks while the screen is paused are ignored.
        myShake = false;
        super.onResume();
        // Analytics session tracking through MobclickAgent, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onClick(View v) {
        if (myShake) {
            return;
        }
        myShake = true;
    }

    @Override
    protected void onPause() {
        myShake = true;
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the delegate goes first. The loading dialog and MyHttp are then
        // cancelled and nulled, and OkHttp calls tagged with this activity are cancelled before
        // the platform onDestroy runs.
        mDelegate.onDestroy();
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
        if (mHttp != null) {
            mHttp.cancel();
            mHttp = null;
        }
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
        // ButterKnife returns Unbinder.EMPTY when there is nothing to bind, so unbind is skipped
        // in that case.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        ActivityManager.getInstance().removeActivity(this);
    }

    @Override
    public Resources getResources() {
        // AutoSize recalculates the density from the design height on every call, before the
        // resources are returned, so each resource lookup sees the adapted metrics.
        AutoSizeCompat.autoConvertDensity(super.getResources(), sizeInDp(), isBaseOnWidth());
        return super.getResources();
    }

    @Override
    public void onSuccess(int requestCode, String resultString) {
        // The base handling only closes the dialog and re-enables clicks; subclasses that override
        // this need to call super to keep that behavior.
        dismissLodingDialog();
        myShake = false;
    }

    @Override
    public void onFailed(int requestCode, Exception e) {
        dismissLodingDialog();
        myShake = false;
    }

    /**
     * 加载LoadingDialog
     */
    public void showLodingDialog() {
        if(isShowDialog){ // 显示dialog
            if (mLoadingDialog != null) {
                mLoadingDialog.show(this);
            }
        }
    }

    /**
     * 加载LoadingDialog
     */
    public void showLodingDialog(String mName) {
        if(isShowDialog){ // 显示dialog
            if (mLoadingDialog != null) {
                mLoadingDialog.show(this, mName);
            }
        }
    }

    /**
     * 取消LoadingDialog
     */
    public void dismissLodingDialog() {
        if(isShowDialog){ // 取消dialog
            if (mLoadingDialog != null) {
                mLoadingDialog.cancel();
            }
        }
    }

    /*
     * 得到分享的信息
     * */
    public void showShareInfo(final View view, String flag, final String id) {
        // Share data is fetched from an endpoint built from flag and id; the dialog is hidden in
        // onComplete whether or not the call succeeded.
        showLodingDialog();
        new MyHttpUtil<ShareEntityNew>(("https://www.share-host.example/practice/api/h5/share/" + flag + "/" + id)) {
            @Override
            public void onDataSuccess(ShareEntityNew data) {
                if (data != null) {
                    // The share dialog is anchored to the passed view and gets its title, content,
                    // share link and icon from data.getResult().
                    final ShareDialog shareDialog = new ShareDialog(BaseHttpBackActivity.this, view, data.getResult().getTitle(), data.getResult().getContent(), data.getResult().getShareUrl(), data.getResult().getIconImg());
                    shareDialog.showAnim(new Swing())
                            .show();
                }
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);
                dismissLodingDialog();
            }
        }.doGet();
    }


    /******************************** Fragmentation ************************************************/

    final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        // The ISupportActivity methods below forward to mDelegate, which is created when the
        // activity object is constructed.
        return mDelegate;
    }

    /**
     * Perform some extra transactions.
     * 额外的事务：自定义Tag，添加SharedElement动画，操作非回退栈Fragment
     */
    @Override
    public ExtraTransaction extraTransaction() {
        return mDelegate.extraTransaction();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The delegate sees each touch first; when it returns true, the normal activity dispatch
        // is skipped.
        return mDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressedSupport() {
        mDelegate.onBackPressedSupport();
    }

    /**
     * 获取设置的全局动画 copy
     *
     * @return FragmentAnimator
     */
    @Override
    public FragmentAnimator getFragmentAnimator() {
        return mDelegate.getFragmentAnimator();
    }

    /**
     * Set all fragments animation.
     * 设置Fragment内的全局动画
     */
    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mDelegate.setFragmentAnimator(fragmentAnimator);
    }

    /**
     * 构建Fragment转场动画
     *
     * @return FragmentAnimator对象
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return mDelegate.onCreateFragmentAnimator();
    }

    /**
     * 加载根Fragment, 即Activity内的第一个Fragment
     *
     * @param containerId 容器id
     * @param toFragment  目标Fragment
     */
    @Override
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        mDelegate.loadRootFragment(containerId, toFragment);
    }

    /**
     * 显示目标Fragment
     *
     * @param toFragment 目标Fragment
     */
    @Override
    public void start(ISupportFragment toFragment) {
        mDelegate.start(toFragment);
    }

    /**
     * 以指定的启动模式显示目标Fragment
     *
     * @param toFragment 目标Fragment
     * @param launchMode 启动模式
     */
    @Override
    public void start(ISupportFragment toFragment, int launchMode) {
        mDelegate.start(toFragment, launchMode);
    }

    /**
     * 显示目标Fragment, 并在回退栈关闭from之上的(非targetFragmentClass的上一个)Fragment
     *
     * @param toFragment          目标Fragment
     * @param targetFragmentClass 目标Fragment Class (优先级高)
     */
    @Override
    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        mDelegate.startWithPopTo(toFragment, targetFragmentClass, includeTargetFragment);
    }

    /**
     * 得到栈顶的fragment
     */
    @Override
    public ISupportFragment getTopFragment() {
        // Reads the top fragment directly from the support fragment manager instead of going
        // through the delegate.
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    /**
     * @param targetFragmentClass
     * @param includeTargetFragment
     */
    @Override
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment);
    }

    @Override
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    @Override
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }


    @Override
    public void post(final Runnable runnable) {
        mDelegate.post(runnable);
    }


    @Override
    public void pop() {
        mDelegate.pop();
    }


    /**
     * 栈内查找目标fragment
     */
    @Override
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        // Looks up a fragment of the given class in the support fragment manager through
        // SupportHelper.
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

}
