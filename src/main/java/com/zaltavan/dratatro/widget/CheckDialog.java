/*
 * A bouncing two-button confirm dialog: onCreateView inflates the layout and binds its title and
 * two buttons through ButterKnife, showDialog shows it and then fills in the three texts, and each
 * button reports to the listener given at construction before closing. Dismissal releases the
 * bindings before the base class closes the window.
 */
package com.zaltavan.dratatro.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.animation.BounceEnter.BounceEnter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.dratezo.widget.OnZhenTiListDialogListenner;

/**
 * 自定义dialog
 */
public class CheckDialog extends BaseDialog {

    /**
     * May be null, in which case either button only closes the dialog.
     */
    OnZhenTiListDialogListenner mListenner;
    private Unbinder mUnbinder;


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.dialog_shenlun_exam_out_ok)
    TextView dialog_shenlun_exam_out_ok;
    @BindView(R.id.dialog_shenlun_exam_out_cancel)
    TextView dialog_shenlun_exam_out_cancel;

    @Override
    public void setUiBeforShow() {

    }

    public CheckDialog(Context context, OnZhenTiListDialogListenner listenner) {
        super(context);
        mListenner = listenner;
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceEnter());
        View inflate = View.inflate(getContext(), R.layout.dialog_shenlun_exam_out, null);
        // Keeps the unbinder so dismiss can clear the bound fields and click listeners.
        mUnbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }


    public void showDialog(String title, String okStr, String cancelStr) {
        show();
        // The texts are set after show() because the views are bound in onCreateView, so these
        // fields are still null until the dialog has been created.
        tv_title.setText(title);
        dialog_shenlun_exam_out_ok.setText(okStr);
        dialog_shenlun_exam_out_cancel.setText(cancelStr);
    }

    @OnClick({R.id.dialog_shenlun_exam_out_cancel, R.id.dialog_shenlun_exam_out_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            // The cancel button maps to onAgainClick and the ok button to onPreviewClick.
            case R.id.dialog_shenlun_exam_out_cancel:
                if (mListenner != null) {
                    mListenner.onAgainClick();
                }
                dismiss();
                break;
            case R.id.dialog_shenlun_exam_out_ok:
                if (mListenner != null) {
                    mListenner.onPreviewClick();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Unbinder.EMPTY is skipped since it holds no bindings to release.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        super.dismiss();
    }

}
