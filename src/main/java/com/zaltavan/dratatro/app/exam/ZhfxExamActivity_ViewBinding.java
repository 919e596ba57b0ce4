/*
 * Binds twenty views from the activity's layout into fields of ZhfxExamActivity, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id under the given root and casts it to the field's widget type,
 * failing with an exception that names the field if the id is missing. unbind() may run only once:
 * it drops its own reference first, then nulls every field, so the activity keeps no views after
 * its layout is gone.
 */
package com.zaltavan.dratatro.app.exam;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class ZhfxExamActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null after unbind(), so it also records whether the bindings are
   * still live.
   */
  private ZhfxExamActivity target;

  public ZhfxExamActivity_ViewBinding(ZhfxExamActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout is
    // reachable. The layout must already be set, or each lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any source view works as long as all twenty ids sit beneath it; the first missing id aborts
   * the constructor, leaving earlier fields assigned.
   */
  public ZhfxExamActivity_ViewBinding(ZhfxExamActivity target, View source) {
    this.target = target;

    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.tvZhfxTitle = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_title, "field 'tvZhfxTitle'", TextView.class);
    target.tvZhfxSource = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_source, "field 'tvZhfxSource'", TextView.class);
    target.tvZhfxFind = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_find, "field 'tvZhfxFind'", TextView.class);
    target.etZhfxAnswer = Utils.findRequiredViewAsType(source, R.id.et_zhfx_answer, "field 'etZhfxAnswer'", EditText.class);
    target.tvZhfxSave = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_save, "field 'tvZhfxSave'", TextView.class);
    target.tvZhfxJieXi = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_jiexi, "field 'tvZhfxJieXi'", TextView.class);
    target.tvZhfxSubmit = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_submit, "field 'tvZhfxSubmit'", TextView.class);
    target.wvZhfxPigai = Utils.findRequiredViewAsType(source, R.id.wv_zhfx_pigai, "field 'wvZhfxPigai'", WebView.class);
    target.tvZhfxNext = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_next, "field 'tvZhfxNext'", TextView.class);
    target.tvZhfxRequest = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_request, "field 'tvZhfxRequest'", TextView.class);
    target.tvZhfxStringNum = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_stringNum, "field 'tvZhfxStringNum'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // The field really is named ScrollView, matching its type name, and it is bound to the id
    // sv_zhfx_content.
    target.ScrollView = Utils.findRequiredViewAsType(source, R.id.sv_zhfx_content, "field 'ScrollView'", ScrollView.class);
    target.llZhfxJiexi = Utils.findRequiredViewAsType(source, R.id.ll_zhfx_jiexi, "field 'llZhfxJiexi'", LinearLayout.class);
    target.llZhfxQuestion = Utils.findRequiredViewAsType(source, R.id.ll_zhfx_question, "field 'llZhfxQuestion'", LinearLayout.class);
    target.tvPgHoldText = Utils.findRequiredViewAsType(source, R.id.tv_pg_holdText, "field 'tvPgHoldText'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhfxExamActivity target = this.target;
    // A second unbind() lands here, because the first call nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so once the guard passes, a repeat call fails at
    // the check instead of nulling the fields twice.
    this.target = null;

    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.llHeaderKefu = null;
    target.tvZhfxTitle = null;
    target.tvZhfxSource = null;
    target.tvZhfxFind = null;
    target.etZhfxAnswer = null;
    target.tvZhfxSave = null;
    target.tvZhfxJieXi = null;
    target.tvZhfxSubmit = null;
    target.wvZhfxPigai = null;
    target.tvZhfxNext = null;
    target.tvZhfxRequest = null;
    target.tvZhfxStringNum = null;
    target.flContent = null;
    target.ScrollView = null;
    target.llZhfxJiexi = null;
    target.llZhfxQuestion = null;
    target.tvPgHoldText = null;
  }
}
