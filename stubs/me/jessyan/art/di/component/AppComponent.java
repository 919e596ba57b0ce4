// Replacement for MVPArt 2.x me.jessyan.art.di.component.AppComponent (a Dagger component there, a plain holder here).
package me.jessyan.art.di.component;

import android.app.Application;

import me.jessyan.art.di.module.GlobalConfigModule;
import me.jessyan.art.integration.RepositoryManager;
import me.jessyan.art.mvp.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AppComponent {
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;

    public AppComponent(Application application, GlobalConfigModule config) {
        mRepositoryManager = new RepositoryManager(config);
        mRxErrorHandler = new RxErrorHandler(application, config.provideResponseErrorListener());
    }

    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    /**
     * For Kotlin callers that read it as the property appComponent.rxErrorHandler.
     */
    public RxErrorHandler getRxErrorHandler() {
        return mRxErrorHandler;
    }
}
