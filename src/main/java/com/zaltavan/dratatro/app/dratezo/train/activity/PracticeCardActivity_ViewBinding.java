/*
 * Connects PracticeCardActivity's annotated view fields to the views in its layout, and unbind
 * disconnects them. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. Each id is looked up and cast to the field's type, and
 * findRequiredViewAsType throws when a view is missing, so the layout must contain all six ids.
 */
package com.zaltavan.dratatro.app.dratezo.train.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class PracticeCardActivity_ViewBinding implements Unbinder {
  private PracticeCardActivity target;

  public PracticeCardActivity_ViewBinding(PracticeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PracticeCardActivity_ViewBinding(PracticeCardActivity target, View source) {
    this.target = target;

    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.restBtn = Utils.findRequiredViewAsType(source, R.id.tv_quicktest_card_rest, "field 'restBtn'", TextView.class);
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.tv_quicktest_card_continue, "field 'continueBtn'", TextView.class);
    target.cardTypeTv = Utils.findRequiredViewAsType(source, R.id.practice_card_type, "field 'cardTypeTv'", TextView.class);
    target.quickTestCard = Utils.findRequiredViewAsType(source, R.id.gridview_quicktest_card, "field 'quickTestCard'", GridView.class);
  }

  @Override
  public void unbind() {
    PracticeCardActivity target = this.target;
    // Clearing target before the fields makes a second unbind call fail here instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, and any use of these fields after
    // unbinding sees null.
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.restBtn = null;
    target.continueBtn = null;
    target.cardTypeTv = null;
    target.quickTestCard = null;
  }
}
