// Replacement for MVPArt 2.x me.jessyan.art.base.BaseApplication: the plain Application base.
package me.jessyan.art.base;

import android.app.Application;

public class BaseApplication extends Application {
}
