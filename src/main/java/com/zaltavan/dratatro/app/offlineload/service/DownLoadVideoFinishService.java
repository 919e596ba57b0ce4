/*
 * Downloads one video, described by a serialized VideoModel, through OkDownload on this
 * IntentService's worker thread. onHandleIntent reads the model and registers this service as the
 * listener for the end of all tasks. It then points the download folder at the offline video
 * directory, and creates, saves and starts a task whose first extra carries the model.
 * onAllTaskEnd fires after every running and queued task has ended, and walks the finished tasks
 * restored from the download database. mVideoModel is shared between these two callbacks, so the
 * end callback sees the model from the latest handled intent.
 */
package com.zaltavan.dratatro.app.offlineload.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.qualatec.commonlibrary.utils.StorageUtil;
import com.zaltavan.dratatro.app.offlineload.Constant;
import com.zaltavan.dratatro.app.offlineload.LogDownloadListener;
import com.zaltavan.dratatro.utils.EncryptUtils;
import com.zaltavan.dratatro.utils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;

import jaygoo.library.m3u8downloader.model.VideoModel;

/**
 * 执行真正的下载过程
 * <p/>
 * 实现 XExecutor . OnAllTaskEndListener 接口，回调 onAllTaskEnd 方法即可知道所有任务（包括正在执行的和排队的）是否已经执行完毕
 * <p/>
 * 可以结合{@link LogDownloadListener}使用
 */
public class DownLoadVideoFinishService extends IntentService implements XExecutor.OnAllTaskEndListener {

    /**
     * Model taken from the most recent intent; onAllTaskEnd reads it again later, on another
     * callback.
     */
    private VideoModel mVideoModel;

    public DownLoadVideoFinishService() {
        super("DownLoadVideoFinishService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        //1. 获取参数
        Bundle bundle = intent.getExtras();
        // Precondition: the caller must put a VideoModel under "VIDEO_MODEL"; an intent without
        // extras makes getExtras return null, and this line then throws.
        mVideoModel = (VideoModel) bundle.getSerializable("VIDEO_MODEL");

        //2.加载视频（耗时操作）
        OkDownload.getInstance().removeOnAllTaskEndListener(this);
        // Removing before adding keeps a single registration of this service when several intents
        // are handled, so one end of all tasks gives one onAllTaskEnd call.
        OkDownload.getInstance().addOnAllTaskEndListener(this);
        // The same URL is used as the request target and as the task tag passed to
        // OkDownload.request below.
        GetRequest<File> request = OkGo.<File>get(mVideoModel.url);
        // The folder is a setting on the shared OkDownload instance, so it is set before the task
        // is created for the task to pick it up.
        OkDownload.getInstance().setFolder(StorageUtil.DOWNLOAD_DIR2 + Constant.OFFLINE_DIR_VIDEO);
        // save() writes the task to the download database, with its priority and the model as
        // extra1, before start(), so restore() calls elsewhere can find the task and read the
        // model back.
        OkDownload.request(mVideoModel.url, request)
                .priority(mVideoModel.priority)
                .extra1(mVideoModel)
                .save()
                .register(new LogDownloadListener())
                .start();
    }


    @Override
    public void onDestroy() {
        // Unregistering here keeps OkDownload from holding this service and calling it back after
        // it is destroyed.
        OkDownload.getInstance().removeOnAllTaskEndListener(this);
        super.onDestroy();
        LogUtils.LogShitou("tag" + this.getClass().getSimpleName(), "onDestroy");
    }


    /**
     * 所有任务结束后回调，遍历已完成的下载任务
     */
    @Override
    public void onAllTaskEnd() {
        LogUtils.LogShitou("tag" + this.getClass().getSimpleName(), "download_finish_" + mVideoModel.title);
        // getFinished reads only finished entries from the download database, and restore wraps
        // them back into DownloadTask objects.
        for (DownloadTask task : OkDownload.restore(DownloadManager.getInstance().getFinished())) {
            VideoModel videoModel = (VideoModel) task.progress.extra1;
            mVideoModel.url.equals(videoModel.url);
        }
    }

    /**
     * Encrypts the downloaded file at progress.filePath in place at most once per model: isEncrypt
     * skips models already done, and the flag is then set from EncryptUtils' result; the task's
     * extra is updated but not saved here.
     */
    private void encrypVideo(DownloadTask task, Progress progress) {
        VideoModel videoModel = (VideoModel) progress.extra1;
        if (!videoModel.isEncrypt) {
            //加密视频
            if (EncryptUtils.encryptVideo(progress.filePath)) {
                videoModel.isEncrypt = true;
                LogUtils.LogShitou("tag" + this.getClass().getSimpleName(), "视频加密成功" + videoModel.title);
            } else {
                videoModel.isEncrypt = false;
            }
            task.extra1(videoModel);
        }
    }

}
