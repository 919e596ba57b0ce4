package com.qualatec.commonlibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;

/**
 * Starts the camera or the system image picker; the caller gets the answer in onActivityResult.
 */
public class PhotoUtil {

    /**
     * The camera writes the photo to path. A file:// uri is handed over, which the app allows by
     * resetting the StrictMode VM policy in MyApplication.
     */
    public static void takePhoto(Activity activity, String path, int requestCode) {
        activity.startActivityForResult(cameraIntent(path), requestCode);
    }

    public static void takePhoto(Fragment fragment, String path, int requestCode) {
        fragment.startActivityForResult(cameraIntent(path), requestCode);
    }

    /**
     * Lets the user pick images; several at once while more than one of max is still free after
     * the already selected ones.
     */
    public static void openAlbumSelectPhotos(Activity activity, ArrayList<String> selected, int max, int requestCode) {
        activity.startActivityForResult(albumIntent(selected, max), requestCode);
    }

    public static void openAlbumSelectPhotos(Fragment fragment, ArrayList<String> selected, int max, int requestCode) {
        fragment.startActivityForResult(albumIntent(selected, max), requestCode);
    }

    private static Intent cameraIntent(String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    private static Intent albumIntent(ArrayList<String> selected, int max) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max - selected.size() > 1);
        return intent;
    }
}
