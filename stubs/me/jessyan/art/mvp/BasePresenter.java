// Replacement for MVPArt 2.x me.jessyan.art.mvp.BasePresenter.
package me.jessyan.art.mvp;

import org.greenrobot.eventbus.EventBus;

public class BasePresenter<M extends IModel> implements IPresenter {
    protected M mModel;

    public BasePresenter(M model) {
        mModel = model;
        onStart();
    }

    @Override
    public void onStart() {
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
    }

    /**
     * Presenters with @Subscribe methods return true.
     */
    public boolean useEventBus() {
        // False by default here; MVPArt's returns true, so presenters register with EventBus.
        return false;
    }
}
