/*
 * Shows or hides the soft keyboard for an EditText through the InputMethodManager taken from the
 * given context; opening also moves focus to the field first.
 */
package com.qualatec.commonlibrary.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {

    /**
     * Focuses the field and shows the soft keyboard for it.
     */
    public static void openKeybord(EditText editText, Context context) {
        // The field is focused first because showSoftInput acts on the view that holds input
        // focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
