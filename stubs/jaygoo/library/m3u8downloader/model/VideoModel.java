// Replacement for M3U8Downloader's VideoModel (library not served): a video download's details, carried in intents and tasks.
package jaygoo.library.m3u8downloader.model;

import java.io.Serializable;

public class VideoModel implements Serializable {

    public String title;
    public String url;
    public String name;
    public String maxTime;
    public String urlSize;
    public int priority;
    public boolean isEncrypt;
}
