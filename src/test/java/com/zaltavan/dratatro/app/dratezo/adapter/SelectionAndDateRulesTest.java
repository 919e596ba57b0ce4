/*
 * Drives the practice answer adapter and the comment adapter inside a real RecyclerView hosted by
 * a Robolectric activity, checking what a tap selects and reports and what date a comment row
 * renders. setUp builds a fresh activity and list before each test. options installs an adapter
 * and lays it out so view holders exist, and tap and shownSelected then work through those
 * holders. Each tap is followed by another layout pass, so the selected states being asserted come
 * from rebound rows.
 */
package com.zaltavan.dratatro.app.dratezo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltavan.dratatro.FreshProcessRule;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.dratezo.bean.XcExamQuestionOptionDOListBean;
import com.zaltavan.dratatro.app.mine.adapter.MineMyCommentNewAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommentsDTOList;

/**
 * The rules the answer screens and lists rest on: how a tap selects an option (single and multi choice), and the
 * date a comment shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectionAndDateRulesTest {
    @Rule
    public FreshProcessRule freshProcess = new FreshProcessRule();
    private Activity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can take a content
        // view and host a list that gets laid out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    /**
     * One option bean per label, e.g. labels A and B give option values "option A" and "option B".
     * The layout call is needed before any tap because findViewHolderForAdapterPosition returns
     * null until rows are laid out.
     */
    private AnswerListPracticeAdapter options(String... labels) {
        List<XcExamQuestionOptionDOListBean> beans = new ArrayList<>();
        for (String label : labels) {
            XcExamQuestionOptionDOListBean bean = new XcExamQuestionOptionDOListBean();
            bean.setQuestionOption(label);
            bean.setOptionValue("option " + label);
            beans.add(bean);
        }
        AnswerListPracticeAdapter adapter = new AnswerListPracticeAdapter(activity, beans);
        list.setAdapter(adapter);
        layout();
        return adapter;
    }

    private void layout() {
        // A fixed, exact size makes layout happen without depending on the window's own size; a
        // row beyond this area would get no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // Runs whatever is queued on the main looper, so work posted during layout or a click
        // finishes before the test reads state.
        ShadowLooper.idleMainLooper();
    }

    private void tap(int position) {
        // The holder must exist, so tapping a position that is not laid out throws a
        // NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        layout();
    }

    private boolean shownSelected(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.isSelected();
    }

    @Test
    public void singleChoiceKeepsOnlyTheLastTappedOptionAndReportsIt() {
        AnswerListPracticeAdapter adapter = options("A", "B", "C", "D");
        List<Integer> reported = new ArrayList<>();
        adapter.setOnItemSingleSelectListener((position, selected) -> reported.add(position));

        tap(0);
        tap(2);

        // Single choice reports every tap in order, 0 then 2, while the selected set keeps only
        // the last one.
        assertEquals(Arrays.asList(0, 2), reported);
        assertEquals(Arrays.asList(2), adapter.getMultiSelectedPosition());
        assertTrue(shownSelected(2));
        assertFalse(shownSelected(0));
    }

    @Test
    public void multiChoiceTogglesEachTappedOptionAndLockedOptionsIgnoreTaps() {
        AnswerListPracticeAdapter adapter = options("A", "B", "C", "D");
        adapter.setSelectMode(EasyAdapter.SelectMode.MULTI_SELECT);
        layout();
        List<Integer> reported = new ArrayList<>();
        adapter.setOnItemSingleSelectListener((position, selected) -> reported.add(position));

        tap(3);
        tap(0);
        // Trace: tap 3 selects 3, tap 0 adds 0, tap 3 again removes 3, and tap 1 adds 1, leaving
        // [0, 1]; in this mode the single-select listener is never called.
        tap(3);
        tap(1);
        assertEquals(Arrays.asList(0, 1), adapter.getMultiSelectedPosition());
        assertTrue(shownSelected(0) && shownSelected(1) && !shownSelected(3));
        assertTrue(reported.isEmpty());

        // Once clicks are disabled, the tap on 2 must leave the selection as it was.
        adapter.setClickEnable(false);
        tap(2);
        assertEquals(Arrays.asList(0, 1), adapter.getMultiSelectedPosition());
    }

    @Test
    public void aCommentShowsTheLocalDateOfItsTimestamp() {
        // The default time zone is process-wide, so it is saved here and restored in finally to
        // keep other tests from running in Asia/Shanghai.
        TimeZone before = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            CommentsDTOList comment = new CommentsDTOList();
            comment.setUser(new CommentsDTOList.UserBean());
            comment.setGmtCreate("1577808000000"); // 2019-12-31 16:00 UTC, 2020-01-01 00:00 in Beijing
            MineMyCommentNewAdapter adapter = new MineMyCommentNewAdapter();
            adapter.setNewData(new ArrayList<>(Arrays.asList(comment)));
            list.setAdapter(adapter);
            layout();

            // At UTC the same instant would render as 2019-12-31, so this assertion proves the row
            // formats the date in the default zone.
            TextView date = list.getChildAt(0).findViewById(R.id.tv_comment_date);
            assertEquals("2020-01-01", date.getText().toString());
        } finally {
            TimeZone.setDefault(before);
        }
    }
}
