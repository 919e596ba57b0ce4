/*
 * Builds a horizontally scrolling row of icon-and-label entries for the home screen and reports
 * through a callback whether the scroll has passed half of one entry's width. setView creates one
 * entry per image with the label at the same index and wires the first seven positions to open
 * activities, the last four of them only after needLoad() confirms the user is logged in. Every
 * launch casts the stored context to Activity. onScrollChanged divides by the label count, so
 * setView must have run before scrolling with a callback set.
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
import com.zaltavan.dratatro.dratezo.skill.mvp.ui.activity.XCExamSkillsActivity;

import java.util.List;

import dratatro.zaltavan.com.xclibrary.R;
import dratatro.zaltavan.com.xclibrary.answerRecord.mvp.ui.activity.XCAnswerRecordActivity;
import dratatro.zaltavan.com.xclibrary.current.mvp.ui.activity.CurrentPoliticsActivity;
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.XCEaiBrushActivity;
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.activity.XCMockInfoActivity;
import dratatro.zaltavan.com.xclibrary.speed.mvp.ui.activity.XCSpeedTrainActivity;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.XCZhenTiActivity;

public class XCHomeHorizontalView  extends HorizontalScrollView {

    private final Context context;
    /**
     * Saved by setView for onScrollChanged, which needs the entry count; it stays null until then.
     */
    private List<String> tvList = null;
    private LinearLayout linearLayout;
    private ScorllChanged changed;

    public XCHomeHorizontalView(Context context) {
        this(context, null);
    }

    public XCHomeHorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCHomeHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init();
    }

    /**
     * The scroll view accepts one direct child, so all entries are added to this single horizontal
     * LinearLayout.
     */
    private void init() {
        linearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        linearLayout.setLayoutParams(layoutParams);
        addView(linearLayout);
    }

    /**
     * imageList decides how many entries are made, so tvList must be at least as long; repeated
     * calls append to the existing entries and replace only the stored label list.
     */
    public void setView(List<Integer> imageList, List<String> tvList) {
        this.tvList = tvList;
        for (int i = 0; i < imageList.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.xc_layout_item_horizontal, null);
            ImageView iv_title = view.findViewById(R.id.iv_type);
            TextView tv_title = view.findViewById(R.id.tv_type);
            tv_title.setText(tvList.get(i));
            iv_title.setImageResource(imageList.get(i));

            // Stays null for positions 7 and up, leaving those entries without a click action.
            View.OnClickListener listener = null;
            // Positions 0 to 2 open their screens without any login check.
            if (i == 0) {
                listener = new OnClickListener() {
                    public void onClick(View v) {
                        XCExamSkillsActivity.Companion.launch(((Activity) context));
                    }
                };
            }
            if (i == 1) {
                listener = new OnClickListener() {
                    public void onClick(View v) {
                        CurrentPoliticsActivity.Companion.launch(((Activity) context));
                    }
                };
            }
           
            if (i == 2) {
                listener = new OnClickListener() {
                    public void onClick(View v) {
                        XCZhenTiActivity.Companion.launch(((Activity) context));
                    }
                };
            }
            // From here on each handler first calls needLoad(), which opens login instead when the
            // user is logged out.
            if (i == 3) {
                listener = new OnClickListener() {
                    public void onClick(View v) {
                        if (needLoad()) {
                            XCMockInfoActivity.Companion.launch(((Activity) context));
                        }
                    }
                };
            }
            if (i == 4) {
                listener = new OnClickListener() {
                    public void onClick(View v) {
                        if (needLoad()) {
                            XCEaiBrushActivity.Companion.launch(((Activity) context));
                        }
                    }
                };
            }
            if (i == 5) {
                listener = new OnClickListener() {
                    public void onClick(View v) {
                        if (needLoad()) {
                            XCSpeedTrainActivity.Companion.launch(((Activity) context));
                        }
                    }
                };
            }
            if (i == 6) {
                listener = new OnClickListener() {
                    public void onClick(View v) {
                        if (needLoad()) {
                            XCAnswerRecordActivity.Companion.launch(((Activity) context));
                        }
                    }
                };
            }
            view.setOnClickListener(listener);
            linearLayout.addView(view);
        }
    }

    /**
     * Returns false after opening the login screen for a logged-out user and true otherwise, so
     * callers launch their screen only on true.
     */
    public boolean needLoad() {
        if (!BaseApplication.isLogin()) {
            StartUtil.goLogin(context);
            return false;
        }
        return true;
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
        // Example: with 7 labels and a row 1400 px wide, the threshold is 1400 / 7 / 2 = 100, so
        // the callback gets true from an offset of 101 onward; an empty label list would divide by
        // zero.
        int width = linearLayout.getWidth();

        changed.change(l > (width / tvList.size() / 2) );

    }

    /**
     * Called on every horizontal scroll change with whether the offset is past that half-entry
     * threshold.
     */
    public interface ScorllChanged {
        void change(boolean isPastHalf);
    }
}
