/*
 * Assigns the nine @BindView fields of a MockRankingActivity from views found by id under a source
 * view, and nulls them again on unbind. The one-argument constructor uses the window's decor view
 * as that source. findRequiredViewAsType fails when an id is absent or the view is not of the
 * stated class, so the activity's layout must hold all nine ids with matching types.
 */
package com.zaltavan.dratatro.app.mock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class MockRankingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Setting it to null in unbind records that the bindings
   * are gone.
   */
  private MockRankingActivity target;

  @UiThread
  public MockRankingActivity_ViewBinding(MockRankingActivity target) {
    // The decor view roots the whole window, so every id in the activity's content layout, toolbar
    // included, is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockRankingActivity_ViewBinding(MockRankingActivity target, View source) {
    this.target = target;

    // The string passed with each lookup names the field, so a failed lookup reports which binding
    // broke.
    target.mIvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'mIvHeaderLeft'", ImageView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mLvDiscoveryHotTopic = Utils.findRequiredViewAsType(source, R.id.lv_discovery_hot_topic, "field 'mLvDiscoveryHotTopic'", ListView.class);
    target.mSpView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'mSpView'", SpringView.class);
    target.mIvMockRankingImg = Utils.findRequiredViewAsType(source, R.id.iv_mock_ranking_user_img, "field 'mIvMockRankingImg'", ImageView.class);
    target.mTvMockRankingUserName = Utils.findRequiredViewAsType(source, R.id.tv_mock_ranking_user_name, "field 'mTvMockRankingUserName'", TextView.class);
    target.mTvMockRankingScore = Utils.findRequiredViewAsType(source, R.id.tv_mock_ranking_score, "field 'mTvMockRankingScore'", TextView.class);
    target.mTvMockRanking = Utils.findRequiredViewAsType(source, R.id.tv_mock_ranking_num, "field 'mTvMockRanking'", TextView.class);
    // The toolbar is bound like the rest; initView later sets its background colour.
    target.mToobar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mToobar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockRankingActivity target = this.target;
    // Reading target and then nulling it means a repeated unbind throws IllegalStateException
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so the views are not
    // reachable through these fields after unbind.
    target.mIvHeaderLeft = null;
    target.mTvHeaderTitle = null;
    target.mLvDiscoveryHotTopic = null;
    target.mSpView = null;
    target.mIvMockRankingImg = null;
    target.mTvMockRankingUserName = null;
    target.mTvMockRankingScore = null;
    target.mTvMockRanking = null;
    target.mToobar = null;
  }
}
