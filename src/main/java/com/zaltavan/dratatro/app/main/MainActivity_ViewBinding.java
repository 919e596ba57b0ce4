/*
 * Wires MainActivity's layout to its fields and click handlers, and undoes that wiring on request.
 * The constructor looks up each view under the given root and stores it on the activity. For the
 * five tab containers and the close icon it also attaches a debounced listener that calls back
 * into the activity, and keeps those clickable views in private fields. unbind may run once: it
 * clears the activity's fields, then uses the kept views to detach the listeners.
 */
package com.zaltavan.dratatro.app.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualatec.commonlibrary.widget.MusicPlayerView;
import com.zaltavan.dratatro.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already released.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * The kept views exist so unbind can detach listeners later. ll_tab_home has no field on the
     * activity, so viewLlTabHome is the only reference to that view.
     */
    private View viewLlTabDiscover;

    private View viewLlTabMine;

    private View viewLlTabFriend;

    private View viewLlTabLesson;

    private View viewIvMainClose;

    private View viewLlTabHome;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise the required lookups below throw.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // One local is reused for every clickable view, so each kept field must be assigned before
        // the next lookup overwrites it.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and puts the quoted description in the message. A layout change therefore fails here
        // rather than as a later null.
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.ivTabHome = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'ivTabHome'", ImageView.class);
        target.ivTabDiscover = Utils.findRequiredViewAsType(source, R.id.iv_tab_discover, "field 'ivTabDiscover'", ImageView.class);
        target.tvTabDiscover = Utils.findRequiredViewAsType(source, R.id.tv_tab_discover, "field 'tvTabDiscover'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_discover, "field 'llTabDiscover' and method 'changeTab'");
        target.llTabDiscover = Utils.castView(view, R.id.ll_tab_discover, "field 'llTabDiscover'", LinearLayout.class);
        viewLlTabDiscover = view;
        // DebouncingOnClickListener ignores clicks that come too soon after one it has accepted,
        // so rapid taps produce a single changeTab call. castParam throws if the clicked view is
        // not a LinearLayout; that holds here because the view was just cast to that type.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.changeTab(Utils.<LinearLayout>castParam(clicked, "doClick", 0, "changeTab", 0, LinearLayout.class));
            }
        });
        target.ivTabMine = Utils.findRequiredViewAsType(source, R.id.iv_tab_mine, "field 'ivTabMine'", ImageView.class);
        target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_mine, "field 'llTabMine' and method 'changeTab'");
        target.llTabMine = Utils.castView(view, R.id.ll_tab_mine, "field 'llTabMine'", LinearLayout.class);
        viewLlTabMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.changeTab(Utils.<LinearLayout>castParam(clicked, "doClick", 0, "changeTab", 0, LinearLayout.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab_friend, "field 'llTabFriend' and method 'changeTab'");
        target.llTabFriend = Utils.castView(view, R.id.ll_tab_friend, "field 'llTabFriend'", LinearLayout.class);
        viewLlTabFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.changeTab(Utils.<LinearLayout>castParam(clicked, "doClick", 0, "changeTab", 0, LinearLayout.class));
            }
        });
        target.mIvTabFriend = Utils.findRequiredViewAsType(source, R.id.iv_tab_friend, "field 'mIvTabFriend'", ImageView.class);
        target.mTvTabFriend = Utils.findRequiredViewAsType(source, R.id.tv_tab_friend, "field 'mTvTabFriend'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_lesson, "field 'llTabLesson' and method 'changeTab'");
        target.llTabLesson = Utils.castView(view, R.id.ll_tab_lesson, "field 'llTabLesson'", LinearLayout.class);
        viewLlTabLesson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.changeTab(Utils.<LinearLayout>castParam(clicked, "doClick", 0, "changeTab", 0, LinearLayout.class));
            }
        });
        target.mIvTabLesson = Utils.findRequiredViewAsType(source, R.id.iv_tab_lesson, "field 'mIvTabLesson'", ImageView.class);
        target.mTvTabLesson = Utils.findRequiredViewAsType(source, R.id.tv_tab_lesson, "field 'mTvTabLesson'", TextView.class);
        target.mMusicPlayerView = Utils.findRequiredViewAsType(source, R.id.music_player_view, "field 'mMusicPlayerView'", MusicPlayerView.class);
        target.ivMainNotice = Utils.findRequiredViewAsType(source, R.id.iv_main_notice, "field 'ivMainNotice'", ImageView.class);
        // The close icon goes to onViewClicked with the raw View rather than to changeTab, so that
        // handler receives the same instance stored in ivMainClose.
        view = Utils.findRequiredView(source, R.id.iv_main_close, "field 'ivMainClose' and method 'onViewClicked'");
        target.ivMainClose = Utils.castView(view, R.id.iv_main_close, "field 'ivMainClose'", ImageView.class);
        viewIvMainClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llMainNotice = Utils.findRequiredViewAsType(source, R.id.ll_main_notice, "field 'llMainNotice'", LinearLayout.class);
        target.rlMainNotice = Utils.findRequiredViewAsType(source, R.id.rl_main_notice, "field 'rlMainNotice'", RelativeLayout.class);
        // The home container is looked up only for its click: no activity field receives it, and
        // the description names just the method.
        view = Utils.findRequiredView(source, R.id.ll_tab_home, "method 'changeTab'");
        viewLlTabHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.changeTab(Utils.<LinearLayout>castParam(clicked, "doClick", 0, "changeTab", 0, LinearLayout.class));
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind call throws rather than doing nothing. target is nulled before any
        // clearing, so a retry still hits this guard even if a later step fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to the view tree; after this the
        // activity sees null in each of them.
        target.flContent = null;
        target.ivTabHome = null;
        target.ivTabDiscover = null;
        target.tvTabDiscover = null;
        target.llTabDiscover = null;
        target.ivTabMine = null;
        target.tvTabMine = null;
        target.llTabMine = null;
        target.llTabFriend = null;
        target.mIvTabFriend = null;
        target.mTvTabFriend = null;
        target.llTabLesson = null;
        target.mIvTabLesson = null;
        target.mTvTabLesson = null;
        target.mMusicPlayerView = null;
        target.ivMainNotice = null;
        target.ivMainClose = null;
        target.llMainNotice = null;
        target.rlMainNotice = null;

        // Listeners are detached through the kept views because the activity's fields were just
        // cleared and the home tab never had one. Each anonymous listener holds the activity, so a
        // listener left on a view would keep the activity reachable from that view.
        viewLlTabDiscover.setOnClickListener(null);
        viewLlTabDiscover = null;
        viewLlTabMine.setOnClickListener(null);
        viewLlTabMine = null;
        viewLlTabFriend.setOnClickListener(null);
        viewLlTabFriend = null;
        viewLlTabLesson.setOnClickListener(null);
        viewLlTabLesson = null;
        viewIvMainClose.setOnClickListener(null);
        viewIvMainClose = null;
        viewLlTabHome.setOnClickListener(null);
        viewLlTabHome = null;
    }
}
