package com.qualatec.commonlibrary.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Starts the camera or the system image picker; the caller gets the answer in onActivityResult.
 */
public class PhotoUtil {
    /** What the last album was opened with; the system picker cannot show it, so albumSelection puts it back. */
    private static ArrayList<String> albumSelected = new ArrayList<>();
    private static int albumMax;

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
     * the already selected ones. onActivityResult reads the answer with albumPhotos or albumSelection.
     */
    public static void openAlbumSelectPhotos(Activity activity, ArrayList<String> selected, int max, int requestCode) {
        activity.startActivityForResult(albumIntent(selected, max), requestCode);
    }

    public static void openAlbumSelectPhotos(Fragment fragment, ArrayList<String> selected, int max, int requestCode) {
        fragment.startActivityForResult(albumIntent(selected, max), requestCode);
    }

    /**
     * The images picked in the album as local paths, as the camera's: each is copied to a file in the app's external
     * cache, up to what max leaves free after the selected ones. One that cannot be read is left out.
     */
    public static ArrayList<String> albumPhotos(Context context, Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (clip == null && data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < uris.size() && paths.size() < albumMax - albumSelected.size(); i++) {
            File file = new File(context.getExternalCacheDir(), System.currentTimeMillis() + "_" + i + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uris.get(i));
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                paths.add(file.getPath());
            } catch (IOException e) {
                file.delete();
            }
        }
        return paths;
    }

    /** The whole selection after the album: the selected entries it was opened with, then albumPhotos. */
    public static ArrayList<String> albumSelection(Context context, Intent data) {
        ArrayList<String> selection = new ArrayList<>(albumSelected);
        selection.addAll(albumPhotos(context, data));
        return selection;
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
        albumSelected = new ArrayList<>(selected);
        albumMax = max;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max - selected.size() > 1);
        return intent;
    }
}
