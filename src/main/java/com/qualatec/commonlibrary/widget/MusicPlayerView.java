/*
 * A horizontal bar showing the song, play state and position of the shared Player singleton,
 * keeping no copy of that state itself. autoPlay makes the bar visible and restarts mRefresh,
 * which redraws from Player and repeats every 500 ms only while Player reports playing, so after a
 * pause the loop stops until autoPlay runs again. Both play and the button end in autoPlay.
 */
package com.qualatec.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretra.data.model.Song;
import com.talretra.player.Player;

import java.util.Locale;

/**
 * 音频播放条：播放/暂停按钮、标题和播放进度，播放由全局 Player 完成
 */
public class MusicPlayerView extends LinearLayout {
    private final ImageView mIvPlay;
    private final TextView mTvTitle;
    private final TextView mTvTime;
    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            refresh();
            // 只在播放时持续刷新进度
            if (Player.getInstance().isPlaying()) {
                postDelayed(this, 500);
            }
        }
    };

    public MusicPlayerView(Context context) {
        this(context, null);
    }

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mIvPlay = new ImageView(context);
        // Pauses when playing; otherwise plays Player's current song if there is one, and leaves
        // playback alone when there is none, though the bar still refreshes.
        mIvPlay.setOnClickListener(v -> {
            Player player = Player.getInstance();
            if (player.isPlaying()) {
                player.pause();
            } else if (player.getPlayingSong() != null) {
                player.play(player.getPlayingSong());
            }
            autoPlay();
        });
        addView(mIvPlay);
        mTvTitle = new TextView(context);
        mTvTitle.setSingleLine(true);
        mTvTitle.setPadding(padding, 0, padding, 0);
        addView(mTvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTvTime = new TextView(context);
        addView(mTvTime);
        // 没有播放的音频时不显示
        setVisibility(GONE);
    }

    public void play(Song song) {
        Player.getInstance().play(song);
        autoPlay();
    }

    /**
     * 显示全局 Player 当前的音频和状态
     */
    public void autoPlay() {
        setVisibility(VISIBLE);
        // Dropping a pending refresh first keeps a single loop; repeated calls would otherwise
        // stack loops and refresh more often.
        removeCallbacks(mRefresh);
        post(mRefresh);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop so it does not keep running for a detached view.
        removeCallbacks(mRefresh);
    }

    private void refresh() {
        Player player = Player.getInstance();
        Song song = player.getPlayingSong();
        mIvPlay.setImageResource(player.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mTvTitle.setText(song == null ? "" : song.getTitle());
        mTvTime.setText(formatTime(player.getCurrentPosition()) + "/" + formatTime(song == null ? 0 : song.getDuration()));
    }

    private static String formatTime(int millis) {
        // Whole seconds are split into minutes and seconds with no hour field: 125000 ms gives
        // 02:05 and 3723000 ms gives 62:03.
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
