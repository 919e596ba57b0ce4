/*
 * Updates the stored duration of downloaded videos. For the URL in "VIDEO_URL" it measures the
 * length through VideoUtils. It then writes that value into maxTime on every restored download
 * task whose model has the same URL, and saves each of those tasks back.
 */
package com.zaltavan.dratatro.app.offlineload.service;

import android.app.IntentService;
import android.content.Intent;

import com.zaltavan.dratatro.helper.jzplayer.utils.VideoUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import jaygoo.library.m3u8downloader.model.VideoModel;

/**
 * 更新视频时间
 */
@Deprecated
public class DownLoadVideoService extends IntentService {

    public DownLoadVideoService() {
        super("DownLoadVideoService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        //1. 获取参数
        String videoUrl = intent.getStringExtra("VIDEO_URL");
        // Measured once before the loop, so every matching task gets the same value.
        String maxTime = VideoUtils.getVedioFileLength(videoUrl);
        for (DownloadTask task : OkDownload.restore(DownloadManager.getInstance().getAll())) {
            VideoModel videoModel = (VideoModel) task.progress.extra1;
            if (videoUrl.equals(videoModel.url)) {
                videoModel.maxTime = maxTime;
                // save() persists the changed extra1 to the download database; without it the new
                // maxTime would live only on the in-memory task.
                task.extra1(videoModel).save();
            }
        }
    }

}
