/*
 * Fragment counterpart of BaseMVPActivity. onCreate registers with EventBus and obtains the
 * presenter before any view exists. onCreateView inflates the layout from initView and binds it.
 * onViewCreated then runs initData with the view in place. onDestroy unregisters, unbinds and
 * destroys the presenter. Unlike the activity, there is no 0 option for the layout, and setData
 * lets a host hand the fragment data.
 */
package dratatro.zaltavan.com.xclibrary.aacp.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltavan.dratatro.dratezo.base.ui.MyView;

import com.zaltavan.dratatro.utils.EventBusUtil;


import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.jessyan.art.mvp.IPresenter;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * MVP 基类 Fragment：onCreate 注册 EventBus 并 obtainPresenter，onCreateView 填充 initView 的布局，之后 initData
 */
public abstract class BaseMvpFragment<P extends IPresenter> extends SupportFragment implements MyView {

    protected P mPresenter;
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity's helper, which walks this fragment's class chain for @Subscribe
        // methods.
        if (useEventBus() && BaseMVPActivity.hasSubscribeMethod(this)) {
            EventBusUtil.register(this);
        }
        mPresenter = obtainPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must return a real layout id. attachToRoot false leaves attaching the view to
        // the container to the fragment framework.
        View view = inflater.inflate(initView(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point the views are bound, so initData can use them; it gets the same saved
        // state as onCreate.
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBusUtil.unRegister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // The presenter is set back to null, so no code after this point can reach a destroyed
        // presenter through it.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * 返回布局 id
     */
    public abstract int initView();

    public abstract void initData(Bundle savedInstanceState);

    /**
     * 无 Presenter 时返回 null
     */
    public abstract P obtainPresenter();

    public abstract boolean useEventBus();

    /**
     * 外部传入数据
     */
    public abstract void setData(Object data);
}
