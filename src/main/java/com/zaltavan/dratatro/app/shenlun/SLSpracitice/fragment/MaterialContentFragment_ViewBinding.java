/*
 * Connects the fragment's wbMaterial field to the WebView inside the given source view, and clears
 * it on unbind.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class MaterialContentFragment_ViewBinding implements Unbinder {
    private MaterialContentFragment target;

    /**
     * The caller must pass the fragment's inflated view as source; the lookup throws if the
     * WebView id is missing or of another type.
     */
    public MaterialContentFragment_ViewBinding(MaterialContentFragment target, View source) {
        this.target = target;

        target.wbMaterial = Utils.findRequiredViewAsType(source, R.id.wb_material_content, "field 'wbMaterial'", WebView.class);
    }

    @Override
    public void unbind() {
        MaterialContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind call throw IllegalStateException.
        this.target = null;

        target.wbMaterial = null;
    }
}
