/*
 * Butter Knife binder that finds the ListView and SpringView in the inflated layout, assigns them
 * to the fragment's fields, and nulls them again on unbind.
 */
package com.zaltavan.dratatro.app.testbank.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class ChapterDirectoryFragment_ViewBinding implements Unbinder {
  private ChapterDirectoryFragment target;

  public ChapterDirectoryFragment_ViewBinding(ChapterDirectoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both ids.
    target.lvDiscoveryHotTopic = Utils.findRequiredViewAsType(source, R.id.lv_discovery_hot_topic, "field 'lvDiscoveryHotTopic'", ListView.class);
    target.mSpView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'mSpView'", SpringView.class);
  }

  @Override
  public void unbind() {
    ChapterDirectoryFragment target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDiscoveryHotTopic = null;
    target.mSpView = null;
  }
}
