/*
 * Binds the rank screen's six header and list views by id onto the activity's fields, and nulls
 * them again on unbind. The header row that the activity inflates itself is not part of this
 * binding. The one-argument constructor searches the window's decor view. ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and unbind may be
 * called only once.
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

public class MineRankListActivity_ViewBinding implements Unbinder {
    private MineRankListActivity target;

    public MineRankListActivity_ViewBinding(MineRankListActivity target) {
        // The decor view is the root, so any id in the activity's content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MineRankListActivity_ViewBinding(MineRankListActivity target, View source) {
        this.target = target;

        target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
        target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
        target.lvMineRankList = Utils.findRequiredViewAsType(source, R.id.lv_mine_rankList, "field 'lvMineRankList'", ListView.class);
        target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", SpringView.class);
    }

    @Override
    public void unbind() {
        MineRankListActivity target = this.target;
        // A repeated unbind throws here instead of silently nulling fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is released before its view fields are nulled, so this binding no
        // longer holds the activity.
        this.target = null;

        target.ivHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.tvHeaderRight = null;
        target.llHeaderKefu = null;
        target.lvMineRankList = null;
        target.spView = null;
    }
}
