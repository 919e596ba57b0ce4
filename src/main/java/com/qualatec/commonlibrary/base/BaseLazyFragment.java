/*
 * Loads data once, the first time the view exists while the fragment is visible to the user.
 * Either onViewCreated or setUserVisibleHint can trigger it, whichever comes second; getData is
 * left empty so loading happens only in lazyLoadData.
 */
package com.qualatec.commonlibrary.base;

import android.os.Bundle;
import android.view.View;

/**
 * 功能描述:懒加载的BaseFragment，首次对用户可见时调用一次lazyLoadData()
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean isViewCreated;
    /**
     * Never reset, so recreating the view does not load again.
     */
    private boolean isLoaded;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    /**
     * 视图已创建且对用户可见时，只加载一次
     */
    private void tryLazyLoad() {
        if (isViewCreated && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoadData();
        }
    }

    /**
     * 首次对用户可见时加载数据
     */
    protected abstract void lazyLoadData();

    /**
     * 懒加载的数据在lazyLoadData()中获取
     */
    @Override
    public void getData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps setUserVisibleHint from loading while no view exists; isLoaded stays set.
        isViewCreated = false;
    }
}
