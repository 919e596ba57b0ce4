/*
 * Attaches SpecializedTrainingFragment's list and spring-view fields to the views with those ids
 * in the inflated layout, and clears them again on unbind. The constructor fails if either view is
 * missing or has the wrong type.
 */
package com.zaltavan.dratatro.app.testbank.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class SpecializedTrainingFragment_ViewBinding implements Unbinder {
  private SpecializedTrainingFragment target;

  public SpecializedTrainingFragment_ViewBinding(SpecializedTrainingFragment target, View source) {
    this.target = target;

    target.lvDiscoveryHotTopic = Utils.findRequiredViewAsType(source, R.id.lv_discovery_hot_topic, "field 'lvDiscoveryHotTopic'", ListView.class);
    target.mSpView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'mSpView'", SpringView.class);
  }

  @Override
  public void unbind() {
    SpecializedTrainingFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDiscoveryHotTopic = null;
    target.mSpView = null;
  }
}
