/*
 * Binds the chapter detail screen's views by id into the activity's fields and routes share-icon
 * clicks to the activity's onViewClicked. Construction must happen once the layout is inflated,
 * because every lookup is required and runs immediately. unbind reverses this exactly once: it
 * nulls the fields and detaches the share listener.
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

public class ChapterDetailWebViewActivity_ViewBinding implements Unbinder {
    /**
     * The target activity. A null value means the bindings were already cleared.
     */
    private ChapterDetailWebViewActivity target;

    /**
     * Holds the share view only so its listener can be removed in unbind.
     */
    private View shareView;

    public ChapterDetailWebViewActivity_ViewBinding(ChapterDetailWebViewActivity target) {
        // Searches the whole window through its decor view, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ChapterDetailWebViewActivity_ViewBinding(final ChapterDetailWebViewActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class makes this throw, with the quoted field name in
        // the message. No field is left silently null.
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
        target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
        target.mJzVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'mJzVideoPlayerStandard'", MyJZVideoPlayerStandard.class);
        target.mMusicPlayerView = Utils.findRequiredViewAsType(source, R.id.music_player_view, "field 'mMusicPlayerView'", MusicPlayerView.class);
        target.dvTime = Utils.findRequiredViewAsType(source, R.id.dv_time, "field 'dvTime'", DragView.class);
        // Only a click handler is attached to the share icon, so it is looked up untyped and not
        // assigned to the activity.
        view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
        shareView = view;
        // Debouncing drops a second click that arrives right after the first, which prevents
        // duplicate onViewClicked calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChapterDetailWebViewActivity target = this.target;
        // A repeated unbind fails fast here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field releases the view tree held by the activity.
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
        target.ll_video = null;
        target.mJzVideoPlayerStandard = null;
        target.mMusicPlayerView = null;
        target.dvTime = null;

        // Detaching the listener removes the anonymous class's reference to the activity held by
        // the share view.
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
