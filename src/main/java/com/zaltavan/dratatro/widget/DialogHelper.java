/*
 * Static helpers that build and show a styled flyco NormalDialog with one or two buttons and
 * forward presses to an OnItemClick callback. Both share the same style and animations and differ
 * only in the left button: alertNormalDialog just closes on it, while alertTowValidlDialog also
 * calls leftBtnClick. In both, the right button closes the dialog and then calls onOk, and a null
 * callback is tolerated.
 */
package com.zaltavan.dratatro.widget;

import android.app.Activity;
import android.graphics.Color;

import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.util.List;

public class DialogHelper {
    public static void alertNormalDialog(Activity context, String message, List<String> leftAndRightBtnText,final DialogHelper. OnItemClick itemClick){
        final NormalDialog dialog = new NormalDialog(context);
        // Exactly two strings give two buttons labelled in order; any other size gives one button
        // with the first string, so an empty list throws when get(0) is read.
        if (leftAndRightBtnText.size() == 2) {
            dialog.btnNum(2).btnText(leftAndRightBtnText.get(0), leftAndRightBtnText.get(1));
        } else {
            dialog.btnNum(1);
            dialog.btnNum(1).btnText(leftAndRightBtnText.get(0));
        }
        dialog.content(message)
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(23)
                .btnTextColor(Color.parseColor("#333333"),Color.parseColor("#409ED7"))
                .btnTextSize(16,16)
                .showAnim(new Swing())
                .dismissAnim(new SlideBottomExit())
        .show();

        // The first listener handles the left button and only closes; the second handles the right
        // button, closes, then calls onOk if a callback was given.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.superDismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.superDismiss();
                        if (itemClick !=null){
                            itemClick.onOk();
                        }
                    }
                }
        );

    }

    /**
     * Same dialog as alertNormalDialog, but the left button also notifies the callback through
     * leftBtnClick.
     */
    public static void alertTowValidlDialog(Activity context, String message, List<String> leftAndRightBtnText,final DialogHelper. OnItemClick itemClick){
        final NormalDialog dialog = new NormalDialog(context);
        if (leftAndRightBtnText.size() == 2) {
            dialog.btnNum(2).btnText(leftAndRightBtnText.get(0), leftAndRightBtnText.get(1));
        } else {
            dialog.btnNum(1);
            dialog.btnNum(1).btnText(leftAndRightBtnText.get(0));
        }
        dialog.content(message)
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(23)
                .btnTextColor(Color.parseColor("#333333"),Color.parseColor("#409ED7"))
                .btnTextSize(16,16)
                .showAnim(new Swing())
                .dismissAnim(new SlideBottomExit())
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.superDismiss();
                        if (itemClick !=null){
                            itemClick.leftBtnClick();
                        }
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.superDismiss();
                        if (itemClick !=null){
                            itemClick.onOk();
                        }
                    }
                }
        );
    }
    /**
     * Both hooks do nothing by default, so callers override only the ones they need.
     */
    public static abstract class OnItemClick{
        public void onOk() {

        }
        public void leftBtnClick() {

        }


    }
}
