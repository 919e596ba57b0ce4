/*
 * Wires SpecialPracticeFragment's views to its fields and routes three buttons to the fragment's
 * onClick. The constructor looks up each view by id in the given root and keeps the three
 * clickable views aside. Unbind nulls every field and then uses those kept views to detach their
 * listeners. Unbind may run once, after construction.
 */
package com.zaltavan.dratatro.app.dratezo.train.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class SpecialPracticeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind, which is what makes a repeated unbind detectable.
     */
    private SpecialPracticeFragment target;

    /**
     * Kept apart from the target's fields because unbind nulls those fields first and still needs
     * these views to remove their click listeners.
     */
    private View mulOkBtnView;
    private View commentBtnView;
    private View moreCommentBtnView;

    public SpecialPracticeFragment_ViewBinding(final SpecialPracticeFragment target, View source) {
        this.target = target;

        // Reused for each of the three clickable views: each is found untyped, then cast, so one
        // instance serves both the typed field and the listener.
        View view;
        target.optionRecyclerView = Utils.findRequiredViewAsType(source, R.id.practice_recycleview, "field 'optionRecyclerView'", RecyclerView.class);
        target.tvExamYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_practice_yourAnswer, "field 'tvExamYourAnswer'", TextView.class);
        target.tvExamSysAnswer = Utils.findRequiredViewAsType(source, R.id.tv_practice_sysAnswer, "field 'tvExamSysAnswer'", TextView.class);
        target.analysisWebView = Utils.findRequiredViewAsType(source, R.id.system_answer_analysis, "field 'analysisWebView'", TextView.class);
        target.analysisNotice = Utils.findRequiredViewAsType(source, R.id.system_answer_analysis_notice, "field 'analysisNotice'", TextView.class);
        target.tvExamSysAnswerPaperName = Utils.findRequiredViewAsType(source, R.id.system_answer_exampapername, "field 'tvExamSysAnswerPaperName'", TextView.class);
        target.tvExamSysAnswerPaperNameNotice = Utils.findRequiredViewAsType(source, R.id.system_answer_exampapername_notice, "field 'tvExamSysAnswerPaperNameNotice'", TextView.class);
        target.tvExamSysAnswerType = Utils.findRequiredViewAsType(source, R.id.system_answer_type, "field 'tvExamSysAnswerType'", TextView.class);
        target.tvExamSysAnswerTypeNotice = Utils.findRequiredViewAsType(source, R.id.system_answer_type_notice, "field 'tvExamSysAnswerTypeNotice'", TextView.class);
        target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_practice_time, "field 'tvAnswerTime'", TextView.class);
        // The description names both the field and the onClick method, so a missing id reports
        // which binding failed.
        view = Utils.findRequiredView(source, R.id.special_practice_mul_ok_btn, "field 'mulOkBtn' and method 'onClick'");
        target.mulOkBtn = Utils.castView(view, R.id.special_practice_mul_ok_btn, "field 'mulOkBtn'", TextView.class);
        mulOkBtnView = view;
        // A debouncing listener ignores further clicks until a reset posted to the main thread has
        // run, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three buttons call the same fragment method with the clicked view, so that
                // method has to tell them apart by view id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.practice_comment_btn, "field 'commentBtn' and method 'onClick'");
        target.commentBtn = Utils.castView(view, R.id.practice_comment_btn, "field 'commentBtn'", TextView.class);
        commentBtnView = view;
        // Same pattern as the first button: the view is saved for unbind and clicks are debounced
        // into the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.commentNoticeTv = Utils.findRequiredViewAsType(source, R.id.practice_comment_notice, "field 'commentNoticeTv'", TextView.class);
        target.llExamAnswer = Utils.findRequiredViewAsType(source, R.id.ll_practice_answer_layout, "field 'llExamAnswer'", LinearLayout.class);
        target.mNoneCommentLayout = Utils.findRequiredViewAsType(source, R.id.practice_none_comment_layout, "field 'mNoneCommentLayout'", LinearLayout.class);
        target.mHtmlTextView = Utils.findRequiredViewAsType(source, R.id.practice_html_text, "field 'mHtmlTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.practice_more_comment_btn, "field 'mCommentMoreView' and method 'onClick'");
        target.mCommentMoreView = Utils.castView(view, R.id.practice_more_comment_btn, "field 'mCommentMoreView'", TextView.class);
        moreCommentBtnView = view;
        // The third and last click binding; its saved view is the last one released in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.practice_detail_page_lv_comment, "field 'expandableListView'", ListView.class);
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.practice_scrollview, "field 'mScrollview'", NestedScrollView.class);
        // The field holds the ViewStub itself, not the layout it may later inflate into.
        target.materialStub = Utils.findRequiredViewAsType(source, R.id.practice_material_content_viewstub, "field 'materialStub'", ViewStub.class);
    }

    @Override
    public void unbind() {
        SpecialPracticeFragment target = this.target;
        // Guards against a second unbind, which would otherwise try to detach listeners from views
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the fragment holds no views after unbind.
        target.optionRecyclerView = null;
        target.tvExamYourAnswer = null;
        target.tvExamSysAnswer = null;
        target.analysisWebView = null;
        target.analysisNotice = null;
        target.tvExamSysAnswerPaperName = null;
        target.tvExamSysAnswerPaperNameNotice = null;
        target.tvExamSysAnswerType = null;
        target.tvExamSysAnswerTypeNotice = null;
        target.tvAnswerTime = null;
        target.mulOkBtn = null;
        target.commentBtn = null;
        target.commentNoticeTv = null;
        target.llExamAnswer = null;
        target.mNoneCommentLayout = null;
        target.mHtmlTextView = null;
        target.mCommentMoreView = null;
        target.expandableListView = null;
        target.mScrollview = null;
        target.materialStub = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the fragment. Each saved view is then nulled.
        mulOkBtnView.setOnClickListener(null);
        mulOkBtnView = null;
        commentBtnView.setOnClickListener(null);
        commentBtnView = null;
        moreCommentBtnView.setOnClickListener(null);
        moreCommentBtnView = null;
    }
}
