// Replacement for M3U8Downloader's M3U8DownloaderConfig (library not served): keeps the download settings in SharedPreferences.
package jaygoo.library.m3u8downloader;

import android.content.Context;
import android.content.SharedPreferences;

public class M3U8DownloaderConfig {

    private final SharedPreferences mPreferences;

    private M3U8DownloaderConfig(Context context) {
        mPreferences = context.getSharedPreferences("m3u8downloader_config", Context.MODE_PRIVATE);
    }

    public static M3U8DownloaderConfig build(Context context) {
        return new M3U8DownloaderConfig(context);
    }

    public M3U8DownloaderConfig setSaveDir(String saveDir) {
        mPreferences.edit().putString("saveDir", saveDir).apply();
        return this;
    }

    public M3U8DownloaderConfig setDebugMode(boolean debugMode) {
        mPreferences.edit().putBoolean("debugMode", debugMode).apply();
        return this;
    }
}
