/*
 * A dialog that bounces in with two buttons, passes each tap to an optional listener and then
 * closes itself. The click binding is made in onCreateView and released in dismiss. If dismiss
 * cleared it, onStart binds again, so the buttons still work when the same dialog is shown later.
 */
package com.zaltavan.dratatro.app.dratezo.widget;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.animation.BounceEnter.BounceEnter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.zaltavan.dratatro.R;

public class ZhenTiListDialog extends BaseDialog {
    /**
     * May be null. Clicks then only close the dialog.
     */
    OnZhenTiListDialogListenner mListenner;
    private Unbinder mUnbinder;

    public ZhenTiListDialog(Context context, OnZhenTiListDialogListenner listenner) {
        super(context);
        this.mListenner = listenner;
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceEnter());
        View inflate = View.inflate(getContext(), R.layout.dialog_zhenti_list, null);
        mUnbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.dialog_zhenti_list_preview, R.id.dialog_zhenti_list_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_zhenti_list_again:
                // The dialog closes whether or not a listener was supplied.
                if (null!=mListenner){
                    mListenner.onAgainClick();
                }
                dismiss();
                break;
            case R.id.dialog_zhenti_list_preview:
                if (null!=mListenner){
                    mListenner.onPreviewClick();
                }
                dismiss();
                break;
            default:
        }
    }

    @Override
    public void dismiss() {
        // The binding may only be unbound once, so it is nulled afterwards. This makes a repeated
        // dismiss harmless and tells onStart to bind again.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        mUnbinder = null;
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Bindings cleared by dismiss() are restored when the dialog is shown again.
        if (mUnbinder == null) mUnbinder = ButterKnife.bind(this, getWindow().getDecorView());
    }
}
