package com.zaltavan.dratatro.helper.jzplayer;

import android.app.Activity;

import com.qualatec.commonlibrary.widget.MyJZVideoPlayerStandard;

import cn.jzvd.Jzvd;

/**
 * Puts a video into the page's player; it plays when the user taps start.
 */
public class MediaPlayHelper {

    public static void startPlay(Activity activity, String title, String url, MyJZVideoPlayerStandard player) {
        player.setUp(url, title, Jzvd.SCREEN_NORMAL);
    }
}
