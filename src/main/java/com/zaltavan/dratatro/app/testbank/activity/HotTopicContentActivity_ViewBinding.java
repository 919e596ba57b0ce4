/*
 * Wires HotTopicContentActivity's twenty view fields to views found by id under a root view and
 * nulls them on unbind, as a butterknife Unbinder. Fields cover the header bar, the article
 * content area, the comment and like controls, a toolbar and a bottom-left image. The
 * single-argument constructor uses the window decor view, so the activity's layout must already be
 * inflated. unbind may run once; afterwards the target reference is null and another call throws
 * IllegalStateException.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class HotTopicContentActivity_ViewBinding implements Unbinder {

    private HotTopicContentActivity target;

    public HotTopicContentActivity_ViewBinding(HotTopicContentActivity target) {
        // Delegates with the decor view as root, letting the two-argument form serve callers that
        // hold a different root view.
        this(target, target.getWindow().getDecorView());
    }

    public HotTopicContentActivity_ViewBinding(HotTopicContentActivity target, View source) {
        // The target is kept so unbind can clear the same fields later.
        this.target = target;

        // Each lookup fails when its id is missing or the found view is not the given class; the
        // quoted text names the field in that failure.
        target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
        target.ivHeaderNight = Utils.findRequiredViewAsType(source, R.id.iv_header_night, "field 'ivHeaderNight'", ImageView.class);
        target.ivHeaderTool = Utils.findRequiredViewAsType(source, R.id.iv_header_tool, "field 'ivHeaderTool'", ImageView.class);
        target.ivHeaderShare = Utils.findRequiredViewAsType(source, R.id.iv_header_share, "field 'ivHeaderShare'", ImageView.class);
        target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'ivHeaderImg'", ImageView.class);
        target.tvHeaderTxt = Utils.findRequiredViewAsType(source, R.id.tv_header_txt, "field 'tvHeaderTxt'", TextView.class);
        // Header fields end here; the rest belong to the article body and its action bar.
        target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
        target.llArticleContent = Utils.findRequiredViewAsType(source, R.id.ll_article_content, "field 'llArticleContent'", LinearLayout.class);
        // Comment controls: an add-comment text, a count label, an icon and the FrameLayout that
        // wraps them.
        target.tvArticleAddComment = Utils.findRequiredViewAsType(source, R.id.tv_article_addComment, "field 'tvArticleAddComment'", TextView.class);
        target.tvArticleCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_article_commentNum, "field 'tvArticleCommentNum'", TextView.class);
        target.ivArticleComment = Utils.findRequiredViewAsType(source, R.id.iv_article_comment, "field 'ivArticleComment'", ImageView.class);
        target.flArticleComment = Utils.findRequiredViewAsType(source, R.id.fl_article_comment, "field 'flArticleComment'", FrameLayout.class);
        // Like controls mirror the comment group: count label, icon, and wrapping FrameLayout.
        target.tvArticleLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_article_likeNum, "field 'tvArticleLikeNum'", TextView.class);
        target.ivArticleLike = Utils.findRequiredViewAsType(source, R.id.iv_article_like, "field 'ivArticleLike'", ImageView.class);
        target.flArticleLike = Utils.findRequiredViewAsType(source, R.id.fl_article_like, "field 'flArticleLike'", FrameLayout.class);
        // Despite the field name, this id is bound as a FrameLayout, so the activity field must be
        // declared with a compatible type.
        target.mIvArticleMore = Utils.findRequiredViewAsType(source, R.id.iv_article_more, "field 'mIvArticleMore'", FrameLayout.class);
        target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
        // The field name keeps its triple "t"; renaming it in the activity requires the same
        // change in both methods here.
        target.mIvBotttomLeft = Utils.findRequiredViewAsType(source, R.id.iv_bottom_left, "field 'mIvBotttomLeft'", ImageView.class);
    }

    @Override
    public void unbind() {
        HotTopicContentActivity target = this.target;
        // Guards against a second unbind after the target was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here, so the activity no longer holds
        // references to its views.
        target.ivHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.tvHeaderRight = null;
        target.ivHeaderNight = null;
        target.ivHeaderTool = null;
        target.ivHeaderShare = null;
        target.ivHeaderImg = null;
        target.tvHeaderTxt = null;
        target.llHeaderKefu = null;
        target.llArticleContent = null;
        target.tvArticleAddComment = null;
        target.tvArticleCommentNum = null;
        target.ivArticleComment = null;
        target.flArticleComment = null;
        target.tvArticleLikeNum = null;
        target.ivArticleLike = null;
        target.flArticleLike = null;
        target.mIvArticleMore = null;
        target.mRlToolbar = null;
        target.mIvBotttomLeft = null;
    }
}
