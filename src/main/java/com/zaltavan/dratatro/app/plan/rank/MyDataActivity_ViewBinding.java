/*
 * Binds MyDataActivity to its layout. The constructor looks up seven required TextViews and gives
 * five clickable views debouncing listeners, each passing the clicked view to onViewClicked so the
 * activity's switch can dispatch on its id. Those five views are kept in fields so unbind can
 * detach their listeners. Unbind nulls target first, so it can succeed only once.
 */
package com.zaltavan.dratatro.app.plan.rank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class MyDataActivity_ViewBinding implements Unbinder {
  private MyDataActivity target;

  /**
   * These five fields hold, in order, the views found for ll_cumulative_study, ll_exercises,
   * ll_article_read, ll_watch_video and fl_common_back, so unbind can reach them later.
   */
  private View view2131297067;

  private View view2131297078;

  private View view2131297058;

  private View view2131297189;

  private View view2131296719;

  @UiThread
  public MyDataActivity_ViewBinding(MyDataActivity target) {
    // With no root given, the window's decor view is searched. That covers the whole activity
    // hierarchy, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tvTotalMinutes = Utils.findRequiredViewAsType(source, R.id.tv_total_minutes, "field 'tvTotalMinutes'", TextView.class);
    target.tvPracticeTotalDuration = Utils.findRequiredViewAsType(source, R.id.tv_practice_total_duration, "field 'tvPracticeTotalDuration'", TextView.class);
    target.tvPracticeTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_practice_today_time, "field 'tvPracticeTodayTime'", TextView.class);
    target.tvArticleTotalDuration = Utils.findRequiredViewAsType(source, R.id.tv_article_total_duration, "field 'tvArticleTotalDuration'", TextView.class);
    target.tvArticleTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_article_today_time, "field 'tvArticleTodayTime'", TextView.class);
    target.tvVideoTotalDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_total_duration, "field 'tvVideoTotalDuration'", TextView.class);
    target.tvVideoTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_video_today_time, "field 'tvVideoTodayTime'", TextView.class);
    // The local view variable is reused for each clickable view. The field assignment after each
    // lookup is what keeps the reference for unbind.
    view = Utils.findRequiredView(source, R.id.ll_cumulative_study, "method 'onViewClicked'");
    view2131297067 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exercises, "method 'onViewClicked'");
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_article_read, "method 'onViewClicked'");
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_watch_video, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_common_back, "method 'onViewClicked'");
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally before the field is nulled, so its views can still be cleared
    // below.
    MyDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalMinutes = null;
    target.tvPracticeTotalDuration = null;
    target.tvPracticeTodayTime = null;
    target.tvArticleTotalDuration = null;
    target.tvArticleTodayTime = null;
    target.tvVideoTotalDuration = null;
    target.tvVideoTodayTime = null;

    // Listeners are removed because each anonymous listener captures target. A view that outlives
    // the binding would otherwise keep the activity reachable.
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
