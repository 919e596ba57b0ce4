// Replacement for OkServer 2.x DownloadTask (com.lzy.okserver.download): downloads one URL into the folder over OkGo's client, resuming with Range.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable, Comparable<DownloadTask> {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public Progress progress;
    private final Map<Object, DownloadListener> listeners = new ConcurrentHashMap<>();
    private boolean removed;

    /**
     * Takes over the stored record of this tag, if there is one.
     */
    public DownloadTask(String tag, GetRequest<File> request) {
        this(DownloadManager.getInstance().get(tag));
        if (progress == null) {
            progress = new Progress();
            progress.tag = tag;
            progress.url = request.getUrl();
            progress.folder = OkDownload.getInstance().getFolder();
            progress.date = System.currentTimeMillis();
        }
    }

    /**
     * A stored record that says waiting or loading comes from an earlier process: it is paused.
     */
    public DownloadTask(Progress progress) {
        this.progress = progress;
        if (progress != null && (progress.status == Progress.WAITING || progress.status == Progress.LOADING)) {
            progress.status = Progress.PAUSE;
        }
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public synchronized DownloadTask save() {
        if (!removed) {
            DownloadManager.getInstance().replace(progress);
        }
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    /**
     * A finished task whose file is still there only reports onFinish again.
     */
    public void start() {
        int status = progress.status;
        if (status == Progress.WAITING || status == Progress.LOADING) {
            return;
        }
        if (status == Progress.FINISH && progress.filePath != null && new File(progress.filePath).exists()) {
            post(l -> l.onFinish(new File(progress.filePath), progress));
            return;
        }
        progress.status = Progress.WAITING;
        // This stub saves the record itself, unlike OkServer, where start throws
        // IllegalStateException unless save() was called first.
        save();
        post(l -> l.onStart(progress));
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    public void pause() {
        if (progress.status == Progress.WAITING) {
            OkDownload.getInstance().getThreadPool().remove(this);
        } else if (progress.status != Progress.LOADING) {
            return;
        }
        progress.status = Progress.PAUSE;
        save();
        post(l -> l.onProgress(progress));
    }

    /**
     * Stops the download, drops its record and, if asked, its file.
     */
    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        progress.status = Progress.NONE;
        if (isDeleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        synchronized (this) {
            removed = true;
            DownloadManager.getInstance().delete(progress.tag);
        }
        OkDownload.getInstance().removeTask(progress.tag);
        post(l -> l.onRemove(progress));
        HANDLER.post(listeners::clear);
        return this;
    }

    @Override
    public int compareTo(DownloadTask other) {
        return Integer.compare(other.progress.priority, progress.priority);
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) {
            return;
        }
        progress.status = Progress.LOADING;
        try {
            download();
        } catch (Exception e) {
            if (progress.status == Progress.LOADING) {
                progress.status = Progress.ERROR;
                save();
                post(l -> l.onError(progress));
            }
        }
    }

    private void download() throws IOException {
        File folder = new File(progress.folder);
        folder.mkdirs();
        // The name comes only from the last path segment of the URL here, while OkServer first
        // tries the Content-Disposition header of the response.
        if (progress.fileName == null) {
            List<String> segments = HttpUrl.get(progress.url).pathSegments();
            String name = segments.get(segments.size() - 1);
            progress.fileName = name.isEmpty() ? "download_" + Math.abs(progress.tag.hashCode()) : name;
        }
        File file = new File(folder, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        long start = file.length();
        // Only the URL is sent, because this GetRequest keeps nothing else; in OkGo the request
        // also carries its headers and parameters into the call.
        Request.Builder builder = new Request.Builder().url(progress.url);
        if (start > 0) {
            builder.header("Range", "bytes=" + start + "-");
        }
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (response.code() == 416 && start > 0 && start == progress.totalSize) {
                finish(file);
                return;
            }
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            if (response.code() != 206) {
                start = 0;
            }
            long length = body.contentLength();
            progress.totalSize = length < 0 ? -1 : start + length;
            progress.currentSize = start;
            long lastReport = System.nanoTime();
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file, start > 0)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (progress.status != Progress.LOADING) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    progress.currentSize += read;
                    if (progress.totalSize > 0) {
                        progress.fraction = progress.currentSize * 1f / progress.totalSize;
                    }
                    long now = System.nanoTime();
                    if (now - lastReport >= 300_000_000L) {
                        lastReport = now;
                        save();
                        post(l -> l.onProgress(progress));
                    }
                }
            }
        }
        if (progress.status == Progress.LOADING) {
            finish(file);
        }
    }

    private void finish(File file) {
        progress.totalSize = file.length();
        progress.currentSize = file.length();
        progress.fraction = 1f;
        progress.status = Progress.FINISH;
        save();
        post(l -> l.onFinish(file, progress));
    }

    private void post(Callback callback) {
        HANDLER.post(() -> {
            for (DownloadListener listener : listeners.values()) {
                callback.call(listener);
            }
        });
    }

    private interface Callback {
        void call(DownloadListener listener);
    }
}
