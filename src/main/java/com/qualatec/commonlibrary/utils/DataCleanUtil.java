/*
 * Measures, locates and deletes the app's external cache directory. getTotalCacheSize sums file
 * lengths through the recursive getFolderSize and turns the byte count into a short label with
 * getFormatSize. clearAllCache removes the directory tree through the recursive deleteDir. When
 * Context gives no external cache directory, the size comes back as "0K" and clearing does
 * nothing.
 */
package com.qualatec.commonlibrary.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class DataCleanUtil {

    //获取积累缓存大小
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize=0;
        File cacheDir=context.getExternalCacheDir();
        if(cacheDir==null){
            return getFormatSize(cacheSize);
        }
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize+=getFolderSize(cacheDir);
            return getFormatSize(cacheSize);
        }
        return getFormatSize(cacheSize);
    }

    //获取路径
    public static String getDiskCacheDir(Context context){
        StringBuilder cachePath = new StringBuilder();
        File file = context.getExternalCacheDir();
        if(file != null){//创建成功
            cachePath=cachePath.append(file.getAbsolutePath()).append(File.separator);
        }else{
            cachePath.append(Environment.getExternalStorageDirectory().getPath())
                    .append("/Android/data/").append(context.getPackageName()).append("/cache").append(File.separator).toString();
        }
        return  cachePath.toString();
    }


    //清除数据
    public static void clearAllCache(Context context){
        File cachedir = context.getExternalCacheDir();
        if(cachedir == null){
            return;
        }
        // deleteDir removes the cache directory itself along with its contents.
        deleteDir(cachedir);
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            deleteDir(cachedir);
        }
    }

    //递归删除文件夹
    public static boolean deleteDir(File dir){
        if(dir != null && dir.isDirectory()){
            String[] childs = dir.list();
            for(int i = 0; i < childs.length; i++){
                boolean success = deleteDir(new File(dir,childs[i]));
                if((!success))
                    return false;
            }
        }
        return dir.delete();
    }

    //获取文件夹大小

    public static long getFolderSize(File file) throws Exception{
        long size=0;
        try{
            File[] files=file.listFiles();
            for(int i=0;i<files.length;i++) {
                if (files[i].isDirectory()) {
                    size = size + getFolderSize(files[i]);
                } else {
                    size = size + files[i].length();
                }

            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return size;
    }

    //格式化单位
    public static String getFormatSize(double size){
        double kiloByte=size/1024;
        if(kiloByte<1){
            return "0K";
        }
        double megaByte=kiloByte/1024;
        if(megaByte<1){
            BigDecimal result1=new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString()+"K";
        }
        double gigatByte=megaByte/1024;
        if(gigatByte<1){
            BigDecimal result2=new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString()+"M";
        }
        double teraBytes=gigatByte/1024;
        if(teraBytes<1){
            BigDecimal result3=new BigDecimal(Double.toString(gigatByte));
            return result3.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString()+"GB";
        }
        BigDecimal result4=new BigDecimal(teraBytes);
        return result4.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString()+"TB";
    }


}
