/*
 * Binds MineMessageActivity's one annotated field, the toolbar, to the view with id detail_toolbar
 * and clears it on unbind. It follows the same required-lookup, unbind-once contract as the other
 * binding classes.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class MineMessageActivity_ViewBinding implements Unbinder {
    private MineMessageActivity target;

    public MineMessageActivity_ViewBinding(MineMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineMessageActivity_ViewBinding(MineMessageActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.detail_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        MineMessageActivity target = this.target;
        // Throws on a second unbind, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
