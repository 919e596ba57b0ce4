/*
 * Writes one LogUtils.LogShitou line per download event under the tag "LogDownloadListener".
 * Start, error and remove log the URL, progress logs the bytes done and the total, and finish logs
 * the saved file's path. It only logs and changes no download.
 */
package com.zaltavan.dratatro.app.offlineload;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.zaltavan.dratatro.utils.LogUtils;

import java.io.File;

/**
 * Logs what a download task does.
 */
public class LogDownloadListener extends DownloadListener {

    /**
     * Every instance passes the same listener tag.
     */
    public LogDownloadListener() {
        super("LogDownloadListener");
    }

    @Override
    public void onStart(Progress progress) {
        LogUtils.LogShitou("LogDownloadListener", "onStart: " + progress.url);
    }

    @Override
    public void onProgress(Progress progress) {
        LogUtils.LogShitou("LogDownloadListener", "onProgress: " + progress.url + " " + progress.currentSize + "/" + progress.totalSize);
    }

    @Override
    public void onError(Progress progress) {
        LogUtils.LogShitou("LogDownloadListener", "onError: " + progress.url);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        LogUtils.LogShitou("LogDownloadListener", "onFinish: " + file.getAbsolutePath());
    }

    @Override
    public void onRemove(Progress progress) {
        LogUtils.LogShitou("LogDownloadListener", "onRemove: " + progress.url);
    }
}
