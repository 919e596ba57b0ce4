// Replacement for MVPArt 2.x me.jessyan.art.integration.ConfigModule: the app's network configuration, named in the manifest.
package me.jessyan.art.integration;

import android.content.Context;

import me.jessyan.art.di.module.GlobalConfigModule;

public interface ConfigModule {
    void applyOptions(Context context, GlobalConfigModule.Builder builder);
}
