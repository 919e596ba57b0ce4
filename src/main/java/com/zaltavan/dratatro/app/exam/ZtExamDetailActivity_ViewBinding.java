/*
 * Attaches the views of ZtExamDetailActivity's layout to its annotated fields by id, and detaches
 * them on unbind. The constructor fills every field from the given root view, casting each to the
 * field's declared type. unbind marks the binder spent, then sets the same fields back to null.
 * One binder serves one activity and may be unbound once.
 */
package com.zaltavan.dratatro.app.exam;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class ZtExamDetailActivity_ViewBinding implements Unbinder {
  private ZtExamDetailActivity target;

  /**
   * Searching from the decor view covers the whole window, header row included, so the activity's
   * content view has to be in place before this runs.
   */
  public ZtExamDetailActivity_ViewBinding(ZtExamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZtExamDetailActivity_ViewBinding(ZtExamDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message, so the layout must contain all nineteen ids bound here.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.tvZtAttention = Utils.findRequiredViewAsType(source, R.id.tv_zt_attention, "field 'tvZtAttention'", TextView.class);
    target.tvZtMaterial = Utils.findRequiredViewAsType(source, R.id.tv_zt_material, "field 'tvZtMaterial'", TextView.class);
    target.tvZtRequest = Utils.findRequiredViewAsType(source, R.id.tv_zt_request, "field 'tvZtRequest'", TextView.class);
    target.tvZtAnswer = Utils.findRequiredViewAsType(source, R.id.tv_zt_answer, "field 'tvZtAnswer'", TextView.class);
    // svZhfxContent uses the same id, sv_zhfx_content, that ZhfxShowActivity binds to its
    // ScrollView field; each binder resolves it only inside the root view it was given.
    target.svZhfxContent = Utils.findRequiredViewAsType(source, R.id.sv_zhfx_content, "field 'svZhfxContent'", ScrollView.class);
    target.wvZtAttention = Utils.findRequiredViewAsType(source, R.id.wv_zt_attention, "field 'wvZtAttention'", WebView.class);
    target.wvZtMaterial = Utils.findRequiredViewAsType(source, R.id.wv_zt_material, "field 'wvZtMaterial'", WebView.class);
    target.wvZtRequest = Utils.findRequiredViewAsType(source, R.id.wv_zt_request, "field 'wvZtRequest'", WebView.class);
    target.wvZtAnswer = Utils.findRequiredViewAsType(source, R.id.wv_zt_answer, "field 'wvZtAnswer'", WebView.class);
    target.llZtAttention = Utils.findRequiredViewAsType(source, R.id.ll_zt_attention, "field 'llZtAttention'", LinearLayout.class);
    target.llZtMaterial = Utils.findRequiredViewAsType(source, R.id.ll_zt_material, "field 'llZtMaterial'", LinearLayout.class);
    target.llZtRequest = Utils.findRequiredViewAsType(source, R.id.ll_zt_request, "field 'llZtRequest'", LinearLayout.class);
    target.llZtAnswer = Utils.findRequiredViewAsType(source, R.id.ll_zt_answer, "field 'llZtAnswer'", LinearLayout.class);
    target.tvZtTitle = Utils.findRequiredViewAsType(source, R.id.tv_zt_title, "field 'tvZtTitle'", TextView.class);
    target.tvZtDetalZd = Utils.findRequiredViewAsType(source, R.id.tv_zt_detail_zd, "field 'tvZtDetalZd'", TextView.class);
  }

  @Override
  public void unbind() {
    ZtExamDetailActivity target = this.target;
    // Because target is cleared right after this check, a second call throws instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments mirror the constructor field for field; a field added there but not here
    // stays referenced after unbind.
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.llHeaderKefu = null;
    target.tvZtAttention = null;
    target.tvZtMaterial = null;
    target.tvZtRequest = null;
    target.tvZtAnswer = null;
    target.svZhfxContent = null;
    target.wvZtAttention = null;
    target.wvZtMaterial = null;
    target.wvZtRequest = null;
    target.wvZtAnswer = null;
    target.llZtAttention = null;
    target.llZtMaterial = null;
    target.llZtRequest = null;
    target.llZtAnswer = null;
    target.tvZtTitle = null;
    target.tvZtDetalZd = null;
  }
}
