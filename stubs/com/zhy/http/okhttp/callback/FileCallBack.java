// Replacement for okhttputils 2.6.x FileCallBack (com.zhy.http.okhttp.callback): saves the body to destDir/destName.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /**
     * Progress goes to the main thread once per whole percent, only when the length is known.
     */
    @Override
    public File parseNetworkResponse(Response response, final int id) throws IOException {
        ResponseBody body = response.body();
        final long total = body.contentLength();
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        byte[] buf = new byte[8192];
        long sum = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                // okhttputils posts progress after every buffer read, not once per percent.
                if (total > 0 && (int) (sum * 100 / total) != lastPercent) {
                    lastPercent = (int) (sum * 100 / total);
                    final float progress = sum * 1.0f / total;
                    OkHttpUtils.getInstance().getDelivery().post(() -> inProgress(progress, total, id));
                }
            }
            out.flush();
        }
        return file;
    }
}
