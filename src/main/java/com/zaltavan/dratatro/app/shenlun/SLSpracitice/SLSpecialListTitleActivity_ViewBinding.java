/*
 * Connects the activity's mFl field to the LinearLayout in its view tree when constructed, and
 * clears the field again on unbind.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class SLSpecialListTitleActivity_ViewBinding implements Unbinder {
    private SLSpecialListTitleActivity target;

    public SLSpecialListTitleActivity_ViewBinding(SLSpecialListTitleActivity target) {
        // Searches the window's decor view, so the activity's content must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SLSpecialListTitleActivity_ViewBinding(SLSpecialListTitleActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout.
        target.mFl = Utils.findRequiredViewAsType(source, R.id.shenlun_ll_practice_list, "field 'mFl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SLSpecialListTitleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call throw instead of running twice.
        this.target = null;

        target.mFl = null;
    }
}
