// Replacement for MVPArt 2.x me.jessyan.art.base.App: an Application that supplies the AppComponent.
package me.jessyan.art.base;

import me.jessyan.art.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
