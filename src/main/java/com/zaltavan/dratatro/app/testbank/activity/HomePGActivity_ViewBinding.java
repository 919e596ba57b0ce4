/*
 * Assigns each of HomePGActivity's eight bound view fields from its layout id, and nulls them on
 * unbind. The one-argument constructor searches from the window's decor view and passes that root
 * to the constructor that does the lookups.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class HomePGActivity_ViewBinding implements Unbinder {
  private HomePGActivity target;

  public HomePGActivity_ViewBinding(HomePGActivity target) {
    // The decor view is the window root, so lookups reach every view in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomePGActivity_ViewBinding(HomePGActivity target, View source) {
    this.target = target;

    // Each view is found by id and cast to the field's type; the quoted field name is used in the
    // error when the view is missing.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.tvHomeWebsite = Utils.findRequiredViewAsType(source, R.id.tv_home_website, "field 'tvHomeWebsite'", TextView.class);
    target.llPgQqGroup = Utils.findRequiredViewAsType(source, R.id.ll_pg_qqGroup, "field 'llPgQqGroup'", LinearLayout.class);
    target.ivHeaderShare = Utils.findRequiredViewAsType(source, R.id.iv_header_share, "field 'ivHeaderShare'", ImageView.class);
    target.tvPgRecord = Utils.findRequiredViewAsType(source, R.id.tv_pg_record, "field 'tvPgRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePGActivity target = this.target;
    // Throws on a repeated unbind, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.llHeaderKefu = null;
    target.tvHomeWebsite = null;
    target.llPgQqGroup = null;
    target.ivHeaderShare = null;
    target.tvPgRecord = null;
  }
}
