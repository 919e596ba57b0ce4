/*
 * Holds the relative folder path used for offline video downloads.
 */
package com.zaltavan.dratatro.app.offlineload;

public interface Constant {


 //加载视频的文件夹
 String OFFLINE_DIR_VIDEO="/offline/video";

}
