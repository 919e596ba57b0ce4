/*
 * Binds the views of ZhfxShowActivity's layout onto its fields and releases them again. The
 * two-argument constructor looks each view up by id under a root view and casts it to the field's
 * type, and unbind nulls those same fields so the activity stops holding the view tree. One binder
 * instance serves one target and can be unbound only once.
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

public class ZhfxShowActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while it is bound; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ZhfxShowActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is searched across the whole
   * window; the content view must already be set or the lookups fail.
   */
  public ZhfxShowActivity_ViewBinding(ZhfxShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhfxShowActivity_ViewBinding(ZhfxShowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the quoted field when the
    // id is absent from the source tree, and fails if the view found is not of the given class, so
    // a layout edit that drops or retypes any of these ids shows up here at bind time.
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
    // The field really is named ScrollView, the same as the class name, and it is filled from id
    // sv_zhfx_content.
    target.ScrollView = Utils.findRequiredViewAsType(source, R.id.sv_zhfx_content, "field 'ScrollView'", ScrollView.class);
    target.llZhfxJiexi = Utils.findRequiredViewAsType(source, R.id.ll_zhfx_jiexi, "field 'llZhfxJiexi'", LinearLayout.class);
    target.llZhfxQuestion = Utils.findRequiredViewAsType(source, R.id.ll_zhfx_question, "field 'llZhfxQuestion'", LinearLayout.class);
    target.tvPgHoldText = Utils.findRequiredViewAsType(source, R.id.tv_pg_holdText, "field 'tvPgHoldText'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhfxShowActivity target = this.target;
    // Reading target before nulling it makes a repeated unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference lets the views be collected even while the activity object lives on;
    // this list must match the fields assigned in the constructor.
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
