/*
 * Looks up the article screen's views in a layout, stores them in the activity's fields, and wires
 * the share icon to the activity's onViewClicked. The constructor does every lookup at once, so it
 * must run after the activity's content view is set. unbind later clears the same fields and the
 * share listener, and it may be called only once per binding.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualatec.commonlibrary.widget.DragView;
import com.qualatec.commonlibrary.widget.MusicPlayerView;
import com.qualatec.commonlibrary.widget.MyJZVideoPlayerStandard;
import com.zaltavan.dratatro.R;

public class ArticleContentActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that null is how a
     * second unbind call is detected.
     */
    private ArticleContentActivity target;
    /**
     * Kept only so that unbind can remove the click listener installed here.
     */
    private View shareView;

    public ArticleContentActivity_ViewBinding(ArticleContentActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ArticleContentActivity_ViewBinding(final ArticleContentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is not in the source tree or the view is not of the given
        // class. The quoted text names the field in that error.
        target.llArticleContent = Utils.findRequiredViewAsType(source, R.id.ll_article_content, "field 'llArticleContent'", LinearLayout.class);
        target.ivArticleComment = Utils.findRequiredViewAsType(source, R.id.iv_article_comment, "field 'ivArticleComment'", ImageView.class);
        target.flArticleComment = Utils.findRequiredViewAsType(source, R.id.fl_article_comment, "field 'flArticleComment'", LinearLayout.class);
        target.ivArticleFavo = Utils.findRequiredViewAsType(source, R.id.iv_article_favo, "field 'ivArticleFavo'", ImageView.class);
        target.flArticleFavo = Utils.findRequiredViewAsType(source, R.id.fl_article_favo, "field 'flArticleFavo'", LinearLayout.class);
        target.ivArticleLike = Utils.findRequiredViewAsType(source, R.id.iv_article_like, "field 'ivArticleLike'", ImageView.class);
        target.flArticleLike = Utils.findRequiredViewAsType(source, R.id.fl_article_like, "field 'flArticleLike'", LinearLayout.class);
        target.tvArticleCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_article_commentNum, "field 'tvArticleCommentNum'", TextView.class);
        target.tvArticleFavoNum = Utils.findRequiredViewAsType(source, R.id.tv_article_favoNum, "field 'tvArticleFavoNum'", TextView.class);
        target.tvArticleLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_article_likeNum, "field 'tvArticleLikeNum'", TextView.class);
        target.tvArticleAddComment = Utils.findRequiredViewAsType(source, R.id.tv_article_addComment, "field 'tvArticleAddComment'", TextView.class);
        target.mIvArticleMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'mIvArticleMore'", ImageView.class);
        target.mIvBotttomLeft = Utils.findRequiredViewAsType(source, R.id.fl_common_back, "field 'mIvBotttomLeft'", FrameLayout.class);
        target.mMusicPlayerView = Utils.findRequiredViewAsType(source, R.id.music_player_view, "field 'mMusicPlayerView'", MusicPlayerView.class);
        target.dvTime = Utils.findRequiredViewAsType(source, R.id.dv_time, "field 'dvTime'", DragView.class);
        target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
        target.mJzVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'mJzVideoPlayerStandard'", MyJZVideoPlayerStandard.class);
        // The share icon is found as a plain View because it only gets a listener and is not
        // stored on the activity.
        view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
        shareView = view;
        // The debouncing listener ignores a rapid repeat click, so a double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ArticleContentActivity target = this.target;
        // Guards against a second unbind. The local copy lets the fields be cleared after the
        // binding itself is detached from the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected even if the activity object is
        // still reachable.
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
        target.mIvArticleMore = null;
        target.mIvBotttomLeft = null;
        target.mMusicPlayerView = null;
        target.dvTime = null;
        target.ll_video = null;
        target.mJzVideoPlayerStandard = null;

        // Removing the listener breaks the path from the share view back to the activity through
        // the anonymous class.
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
