// Replacement for Kongzue DialogV3's TipDialog (library not served): a short tip dialog that closes itself.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

public class TipDialog {

    private static final long SHOW_MILLIS = 1500;

    /**
     * Only SUCCESS and ERROR exist in this stub, and any type other than SUCCESS shows the error
     * mark. Kongzue's TipDialog also has a WARNING type.
     */
    public enum TYPE { SUCCESS, ERROR }

    public static void show(Activity activity, String text, TYPE type) {
        float density = activity.getResources().getDisplayMetrics().density;
        TextView view = new TextView(activity);
        view.setText((type == TYPE.SUCCESS ? "\u2714\n" : "\u2716\n") + text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(15);
        int padding = (int) (20 * density);
        view.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * density);
        view.setBackground(background);

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.show();
        view.postDelayed(() -> {
            if (dialog.isShowing() && !activity.isDestroyed()) {
                dialog.dismiss();
            }
        }, SHOW_MILLIS);
    }
}
