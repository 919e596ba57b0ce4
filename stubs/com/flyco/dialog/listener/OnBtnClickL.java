// Replacement for FlycoDialog_Lib's OnBtnClickL (not served): a click on one alert dialog button.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
