/*
 * Binds ten view fields of SpecialPracticeActivity to their layout ids: six ImageViews, a
 * Chronometer timer, two TextViews and a ViewPager. unbind releases them. Lookups run against the
 * decor view unless a root view is passed, and each lookup must find a view that can be cast to
 * the field's type or construction throws, so the layout and the field types must change together.
 */
package com.zaltavan.dratatro.app.dratezo.train.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class SpecialPracticeActivity_ViewBinding implements Unbinder {
  private SpecialPracticeActivity target;

  public SpecialPracticeActivity_ViewBinding(SpecialPracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialPracticeActivity_ViewBinding(SpecialPracticeActivity target, View source) {
    this.target = target;

    target.ivExamMore = Utils.findRequiredViewAsType(source, R.id.iv_practice_more, "field 'ivExamMore'", ImageView.class);
    target.ivHeaderBack = Utils.findRequiredViewAsType(source, R.id.iv_practice_header_back, "field 'ivHeaderBack'", ImageView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.iv_practice_share, "field 'shareBtn'", ImageView.class);
    target.ivExamDrawView = Utils.findRequiredViewAsType(source, R.id.iv_practice_draw_view, "field 'ivExamDrawView'", ImageView.class);
    // The timer field is a Chronometer even though its name starts with tv, so the layout view
    // must be a Chronometer, not a plain TextView.
    target.tvPracticeTime = Utils.findRequiredViewAsType(source, R.id.tv_practice_time_circle, "field 'tvPracticeTime'", Chronometer.class);
    target.tvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_practice_no, "field 'tvExamNum'", TextView.class);
    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_practice_title, "field 'tvExamTitle'", TextView.class);
    target.vpExamContent = Utils.findRequiredViewAsType(source, R.id.vp_practice_content, "field 'vpExamContent'", ViewPager.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_practice_card, "field 'ivCard'", ImageView.class);
    target.favoBtn = Utils.findRequiredViewAsType(source, R.id.iv_practice_favo, "field 'favoBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpecialPracticeActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, and code using these fields after unbind
    // sees null.
    target.ivExamMore = null;
    target.ivHeaderBack = null;
    target.shareBtn = null;
    target.ivExamDrawView = null;
    target.tvPracticeTime = null;
    target.tvExamNum = null;
    target.tvExamTitle = null;
    target.vpExamContent = null;
    target.ivCard = null;
    target.favoBtn = null;
  }
}
