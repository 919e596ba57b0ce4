/*
 * Static helpers that hide, show, toggle and query the Android soft keyboard through the
 * InputMethodManager taken from a Context. The hide variants differ only in which window token
 * they pass: the decor view's, the focused view's, or a given EditText's. The show variants either
 * force the keyboard for a view, or first make an EditText focusable and focused. The constructor
 * throws, so the class is used only through its static methods.
 */
package com.zaltavan.dratatro.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {
    public KeyboardUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void hideSoftInput(Activity activity) {
        // peekDecorView returns null when the window has no decor view yet, and then the call does
        // nothing.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 does not limit hiding to a keyboard that was shown implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Uses the currently focused view's token instead of the decor view. It returns quietly at
     * each step that yields null: no focus, a detached view, or no input service.
     */
    public static void hideSoftInput(Activity activity,boolean flag) {
        View view = activity.getCurrentFocus();
        if(view == null) return;
        // 如果 window 上 view 获取焦点 && view 的 token 存在
        // 立刻关闭键盘
        IBinder token = view.getWindowToken();
        if(token == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm == null) return;
        imm.hideSoftInputFromWindow(token, 0);
    }

    public static void hideSoftInput(final Context context, final EditText editText) {
        // Focus is cleared before hiding, so the field does not stay focused with its keyboard
        // gone.
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    public static boolean showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly. The boolean is the
        // manager's answer to the request.
        return imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void showSoftInput(Context context, EditText editText) {
        // requestFocus fails on a view that cannot take focus, so both focusable flags are set
        // before it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard if it is hidden and hides it if it is shown. No view or token is
        // needed.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static boolean isShowSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument reports whether any view is active for the input method. It
        // does not measure whether the keyboard is visible.
        return imm.isActive();
    }

    /**
     * Only writes an info log line. It does nothing to the keyboard.
     */
    public static void clickBlankArea2HideSoftInput0() {
        Log.i("tips", "U should copy the following code.");
    }

    public static void clickBlankArea2HideSoftInput1() {
        Log.i("tips", "U should copy the following code.");
    }

}
