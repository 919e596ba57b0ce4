/*
 * Base activity for MVP screens: subclasses answer the five abstract methods, and onCreate calls
 * them in a fixed order around the shared setup. onDestroy undoes that setup: it unregisters from
 * EventBus, unbinds the views and destroys the presenter before handing over to super.
 * hasSubscribeMethod is a package-level static helper that BaseMvpFragment also uses.
 */
package dratatro.zaltavan.com.xclibrary.aacp.base.ui;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltavan.dratatro.dratezo.base.ui.MyView;

import com.zaltavan.dratatro.utils.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.jessyan.art.mvp.IPresenter;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * MVP 基类 Activity：onCreate 依次 setContentView(initView)、沉浸式状态栏、注册 EventBus、obtainPresenter、initData
 */
public abstract class BaseMVPActivity<P extends IPresenter> extends SwipeBackActivity implements MyView {

    /**
     * Null until obtainPresenter runs, so initView must not use it; it is set back to null in
     * onDestroy.
     */
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = initView(savedInstanceState);
        // 0 表示子类自己设置布局
        if (layoutId != 0) {
            setContentView(layoutId);
            // Binding happens only when this class set the layout. A subclass that returns 0 gets
            // no binding, and the null check in onDestroy covers that case.
            mUnbinder = ButterKnife.bind(this);
        }
        if (useImmersionBar()) {
            // A white status bar with dark icons, with the content fitted below it rather than
            // under it.
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(android.R.color.white).statusBarDarkFont(true).init();
        }
        if (useEventBus() && hasSubscribeMethod(this)) {
            EventBusUtil.register(this);
        }
        // The presenter is obtained after EventBus registration and before initData, so initData
        // can use it.
        mPresenter = obtainPresenter();
        initData(savedInstanceState);
    }

    /**
     * EventBus 只注册有 @Subscribe 方法的对象（没有时 register 会抛异常）
     */
    static boolean hasSubscribeMethod(Object subscriber) {
        // Walks the class and its superclasses until null or the first class whose name starts
        // with "android". getDeclaredMethods includes private methods, so a @Subscribe method at
        // any level is found.
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // unRegister checks registration first, so this runs whatever useEventBus returned.
        EventBusUtil.unRegister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // The presenter is destroyed before super.onDestroy, while the activity is still in its
        // destroy callback.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * 返回布局 id，0 为不设置
     */
    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    /**
     * 无 Presenter 时返回 null
     */
    public abstract P obtainPresenter();

    public abstract boolean useEventBus();

    public abstract boolean useImmersionBar();
}
