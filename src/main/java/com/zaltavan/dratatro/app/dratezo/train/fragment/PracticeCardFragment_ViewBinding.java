/*
 * Connects the card fragment's four view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup throws, naming the field, if the id is missing or the
 * view has the wrong type.
 */
package com.zaltavan.dratatro.app.dratezo.train.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class PracticeCardFragment_ViewBinding implements Unbinder {
  private PracticeCardFragment target;

  public PracticeCardFragment_ViewBinding(PracticeCardFragment target, View source) {
    this.target = target;

    target.testCard = Utils.findRequiredViewAsType(source, R.id.gridview_practice_card, "field 'testCard'", GridView.class);
    target.restBtn = Utils.findRequiredViewAsType(source, R.id.tv_practice_fragment_card_rest, "field 'restBtn'", TextView.class);
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.tv_practice_fragment_card_continue, "field 'continueBtn'", TextView.class);
    target.cardTypeTv = Utils.findRequiredViewAsType(source, R.id.practice_fragment_card_type, "field 'cardTypeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PracticeCardFragment target = this.target;
    // Unbind may run only once. The first call nulls target, so a second call hits this guard and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testCard = null;
    target.restBtn = null;
    target.continueBtn = null;
    target.cardTypeTv = null;
  }
}
