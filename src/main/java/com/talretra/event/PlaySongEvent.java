/*
 * Wraps the Song handed in at construction in a public, reassignable field.
 */
package com.talretra.event;

import com.talretra.data.model.Song;

/**
 * 音乐播放切换事件
 *
 */
public class PlaySongEvent {

    public Song song;

    public PlaySongEvent(Song inSong) {
        song = inSong;
    }
}
