// Replacement for the unserved (renamed) music-player module's Player: one shared android.media.MediaPlayer.
package com.talretra.player;

import android.media.MediaPlayer;

import com.talretra.data.model.Song;

import java.io.IOException;

public class Player {
    private static Player sInstance;
    private MediaPlayer mMediaPlayer;
    private Song mSong;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mPaused;

    public static synchronized Player getInstance() {
        if (sInstance == null) {
            sInstance = new Player();
        }
        return sInstance;
    }

    /** Starts the song, or resumes it when it is the paused current one. */
    public void play(Song song) {
        if (mSong != null && song.getPath().equals(mSong.getPath()) && (mPlaying || mPaused)) {
            if (mPaused) {
                mPaused = false;
                mPlaying = true;
                if (mPrepared) {
                    mMediaPlayer.start();
                }
            }
            return;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mSong = song;
        mPrepared = false;
        mPaused = false;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mPlaying) {
                mp.start();
            }
        });
        mMediaPlayer.setOnCompletionListener(mp -> mPlaying = false);
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mPlaying = false;
            mPaused = false;
            return true;
        });
        try {
            mMediaPlayer.setDataSource(song.getPath());
            mPlaying = true;
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            mPlaying = false;
        }
    }

    public void pause() {
        if (!mPlaying) {
            return;
        }
        mPlaying = false;
        mPaused = true;
        if (mPrepared) {
            mMediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public boolean isPauce() {
        return mPaused;
    }

    public Song getPlayingSong() {
        return mSong;
    }

    /** Position in milliseconds. */
    public int getCurrentPosition() {
        return mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }
}
