/*
 * Binds seven header and WebView views into fields of ZhfxExamMaterialActivity and clears them on
 * unbind. Each id is looked up under the root view and cast to the field's type, and a missing id
 * throws with the field's name.
 */
package com.zaltavan.dratatro.app.exam;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class ZhfxExamMaterialActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which makes any later unbind() call throw.
   */
  private ZhfxExamMaterialActivity target;

  public ZhfxExamMaterialActivity_ViewBinding(ZhfxExamMaterialActivity target) {
    // Uses the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhfxExamMaterialActivity_ViewBinding(ZhfxExamMaterialActivity target, View source) {
    this.target = target;

    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.wvZhfxMaterial = Utils.findRequiredViewAsType(source, R.id.wv_zhfx_material, "field 'wvZhfxMaterial'", WebView.class);
    target.ivHeaderTool = Utils.findRequiredViewAsType(source, R.id.iv_header_tool, "field 'ivHeaderTool'", ImageView.class);
    target.ivHeaderShare = Utils.findRequiredViewAsType(source, R.id.iv_header_share, "field 'ivHeaderShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZhfxExamMaterialActivity target = this.target;
    // Guards against a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches a repeat call.
    this.target = null;

    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.llHeaderKefu = null;
    target.wvZhfxMaterial = null;
    target.ivHeaderTool = null;
    target.ivHeaderShare = null;
  }
}
