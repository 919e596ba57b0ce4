// Replacement for MVPArt 2.x me.jessyan.art.base.BaseApplication: builds the AppComponent from the manifest's ConfigModules.
package me.jessyan.art.base;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.di.module.GlobalConfigModule;
import me.jessyan.art.integration.AppManager;
import me.jessyan.art.integration.ConfigModule;

public class BaseApplication extends Application implements App {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(AppManager.getAppManager());
    }

    /**
     * Built on first use; every meta-data entry whose value is "ConfigModule" names a ConfigModule class.
     */
    @Override
    public synchronized AppComponent getAppComponent() {
        // The component is built lazily on this first call, while MVPArt builds it during
        // application start-up, so ConfigModules here run only when something first asks.
        if (mAppComponent == null) {
            GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
            try {
                Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (metaData != null) {
                    for (String key : metaData.keySet()) {
                        if ("ConfigModule".equals(metaData.get(key))) {
                            ((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance()).applyOptions(this, builder);
                        }
                    }
                }
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            mAppComponent = new AppComponent(this, builder.build());
        }
        return mAppComponent;
    }
}
