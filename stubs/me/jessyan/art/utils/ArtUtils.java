// Replacement for MVPArt 2.x me.jessyan.art.utils.ArtUtils.
package me.jessyan.art.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.material.snackbar.Snackbar;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.AppManager;

public class ArtUtils {

    public static AppComponent obtainAppComponentFromContext(Context context) {
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    /**
     * Shows the text in a Snackbar over the activity in front; nothing when there is none.
     */
    public static void snackbarText(String text) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show());
        }
    }
}
