/*
 * Connects MineFavActivity to its layout. The two-argument constructor finds ten required views by
 * id under a source view and stores each in the matching field, including the list, the SpringView
 * and the empty-state panel that the activity's list logic uses. unbind releases them and must run
 * at most once, since it throws when the target is already gone.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class MineFavActivity_ViewBinding implements Unbinder {
  private MineFavActivity target;

  public MineFavActivity_ViewBinding(MineFavActivity target) {
    // With no source given, the whole window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MineFavActivity_ViewBinding(MineFavActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so the layout
    // must contain all ten views.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.ivHeaderNight = Utils.findRequiredViewAsType(source, R.id.iv_header_night, "field 'ivHeaderNight'", ImageView.class);
    target.ivHeaderTool = Utils.findRequiredViewAsType(source, R.id.iv_header_tool, "field 'ivHeaderTool'", ImageView.class);
    target.ivHeaderShare = Utils.findRequiredViewAsType(source, R.id.iv_header_share, "field 'ivHeaderShare'", ImageView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.lvMineMyFavors = Utils.findRequiredViewAsType(source, R.id.lv_mine_myFavors, "field 'lvMineMyFavors'", ListView.class);
    target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", SpringView.class);
    target.llMineEmpty = Utils.findRequiredViewAsType(source, R.id.ll_mine_empty, "field 'llMineEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineFavActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields marks this binding spent, so a repeated unbind
    // reaches the exception above.
    this.target = null;

    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.ivHeaderNight = null;
    target.ivHeaderTool = null;
    target.ivHeaderShare = null;
    target.llHeaderKefu = null;
    target.lvMineMyFavors = null;
    target.spView = null;
    target.llMineEmpty = null;
  }
}
