/*
 * Connects eleven view fields of DiscoverContentActivity to their layout IDs: the article
 * container, three comment, favourite and like FrameLayouts with their ImageViews, three count
 * TextViews and the add-comment text. unbind sets all of them back to null. ButterKnife throws
 * during binding if any required ID is missing or has the wrong view type.
 */
package com.zaltavan.dratatro.app.ariticle.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class DiscoverContentActivity_ViewBinding implements Unbinder {
    private DiscoverContentActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content layout must already be
     * set. Otherwise the required lookups below fail and throw.
     */
    public DiscoverContentActivity_ViewBinding(DiscoverContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each field is looked up under source; the quoted field name appears in the exception message
     * if that view cannot be found.
     */
    public DiscoverContentActivity_ViewBinding(DiscoverContentActivity target, View source) {
        this.target = target;

        target.llArticleContent = Utils.findRequiredViewAsType(source, R.id.ll_article_content, "field 'llArticleContent'", LinearLayout.class);
        target.ivArticleComment = Utils.findRequiredViewAsType(source, R.id.iv_article_comment, "field 'ivArticleComment'", ImageView.class);
        target.flArticleComment = Utils.findRequiredViewAsType(source, R.id.fl_article_comment, "field 'flArticleComment'", FrameLayout.class);
        target.ivArticleFavo = Utils.findRequiredViewAsType(source, R.id.iv_article_favo, "field 'ivArticleFavo'", ImageView.class);
        target.flArticleFavo = Utils.findRequiredViewAsType(source, R.id.fl_article_favo, "field 'flArticleFavo'", FrameLayout.class);
        target.ivArticleLike = Utils.findRequiredViewAsType(source, R.id.iv_article_like, "field 'ivArticleLike'", ImageView.class);
        target.flArticleLike = Utils.findRequiredViewAsType(source, R.id.fl_article_like, "field 'flArticleLike'", FrameLayout.class);
        target.tvArticleCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_article_commentNum, "field 'tvArticleCommentNum'", TextView.class);
        target.tvArticleFavoNum = Utils.findRequiredViewAsType(source, R.id.tv_article_favoNum, "field 'tvArticleFavoNum'", TextView.class);
        target.tvArticleLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_article_likeNum, "field 'tvArticleLikeNum'", TextView.class);
        target.tvArticleAddComment = Utils.findRequiredViewAsType(source, R.id.tv_article_addComment, "field 'tvArticleAddComment'", TextView.class);
    }

    @Override
    public void unbind() {
        DiscoverContentActivity target = this.target;
        // target is cleared before the fields, so calling unbind a second time throws instead of
        // repeating the work.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound view drops the activity's references to them once it no longer needs
        // its layout.
        target.llArticleContent = null;
        target.ivArticleComment = null;
        target.flArticleComment = null;
        target.ivArticleFavo = null;
        target.flArticleFavo = null;
        target.ivArticleLike = null;
        target.flArticleLike = null;
        target.tvArticleCommentNum = null;
        target.tvArticleFavoNum = null;
        target.tvArticleLikeNum = null;
        target.tvArticleAddComment = null;
    }
}
