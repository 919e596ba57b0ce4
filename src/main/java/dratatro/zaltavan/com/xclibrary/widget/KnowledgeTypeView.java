/*
 * Builds a horizontally scrolling row of icon-and-title entries for knowledge sections and
 * reports, through a callback, whether the user has scrolled past half of one entry's width.
 * setView inflates one entry per image, pairs it with the title at the same index and gives each
 * of the first six positions a click handler that logs an analytics event and opens its screen.
 * onScrollChanged reads the row's width and the stored title list, so setView must run before
 * scrolling is reported.
 */
package dratatro.zaltavan.com.xclibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatec.commonlibrary.base.BaseApplication;
import com.qualatec.commonlibrary.utils.StartUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import dratatro.zaltavan.com.xclibrary.R;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.SLZhenTiListActivity;

public class KnowledgeTypeView extends HorizontalScrollView {
    /**
     * Kept after setView so onScrollChanged can divide the row width by the number of entries.
     */
    List<String> titleList = null;
    private LinearLayout linearLayout;
    private ScorllChanged changed;
    private Context context;

    public KnowledgeTypeView(Context context) {
        this(context,null);
    }

    public KnowledgeTypeView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public KnowledgeTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * A HorizontalScrollView takes a single direct child, so every entry goes into this one
     * LinearLayout rather than into the view itself.
     */
    private void init() {
        linearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        linearLayout.setLayoutParams(layoutParams);
        addView(linearLayout);
    }


    /**
     * Loops over imageList's size, so titleList needs at least as many items; each call appends
     * new entries without removing old ones. The context must be an Activity for position 2, which
     * casts it.
     */
    public void setView(List<Integer> imageList, List<String> titleList) {
        this.titleList = titleList;
        for (int i = 0; i < imageList.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.knowledge_type_view, null);
            ImageView iv_title = view.findViewById(R.id.iv_title);
            iv_title.setImageResource(imageList.get(i));
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText(titleList.get(i));

            View.OnClickListener listener = null;

            if (i == 0) {
                listener = v -> {
                    MobclickAgent.onEvent(context,"a_home_knowledge_article_fund");
                    StartUtil.goArticleFundActivity(context);
                };
            }
            if (i == 1) {
                listener = v -> {
                    MobclickAgent.onEvent(context,"a_home_knowledge_special");
                    StartUtil.goSLSpecialListTitleActivity(context);
                };
            }
            if (i == 2) {
                listener = v -> {
                    MobclickAgent.onEvent(context,"a_home_knowledge_zhen_ti");
                    SLZhenTiListActivity.Companion.launch(((Activity) context));
                };
            }
            if (i == 3) {
                listener = v -> {
                    MobclickAgent.onEvent(context,"a_home_knowledge_record");
                    startSLRecordListActivity();
                };
            }
            if (i == 4) {
                listener = v -> {
                    MobclickAgent.onEvent(context,"a_home_knowledge_manual");
                    StartUtil.goSLManualActivity(context);
                };
            }
            if (i == 5) {
                listener = v -> {
                    MobclickAgent.onEvent(context,"a_home_knowledge_mock");
                    StartUtil.goMockListActivity(context);
                };
            }
            // Positions 6 and above keep a null listener, so those entries do not respond to
            // clicks.
            view.setOnClickListener(listener);
            linearLayout.addView(view);
        }
    }

    /**
     * Sends a logged-out user to the login screen instead of the record list.
     */
    private void startSLRecordListActivity() {
        if (BaseApplication.isLogin()) {
            StartUtil.goSLRecordListActivity(context);
        } else {
            StartUtil.goLogin(context);
        }
    }

    public void setScorllChanged(ScorllChanged changed) {
        this.changed = changed;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldL, int oldT) {
        super.onScrollChanged(l, t, oldL, oldT);
        if (changed == null) {
            return;
        }
        // Example: a row 1200 px wide with 6 titles gives 1200 / 6 / 2 = 100, so a scroll offset
        // of 101 reports true and 100 reports false; integer division drops any remainder, and an
        // empty title list would divide by zero.
        int width = linearLayout.getWidth();

        changed.change(l > (width / titleList.size() / 2) );

    }

    public interface ScorllChanged {
        void change(boolean isPastHalf);
    }
}
