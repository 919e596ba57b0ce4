/*
 * Carries one playback path, set by the constructor and exposed read-only.
 */
package com.zaltavan.dratatro.app.offlineload;

/**
 * 离线下载事件
 */

public class OfflineControlEvent {

    private String playPath;

    public String getPlayPath() {
        return playPath;
    }

    public OfflineControlEvent(String path){
        this.playPath=path;
    }
}
