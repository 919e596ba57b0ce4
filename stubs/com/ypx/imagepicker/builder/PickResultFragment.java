// Replacement part of YImagePicker (library not served): a headless fragment that starts the picker and delivers its result as files.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PickResultFragment extends Fragment {

    private Intent mIntent;
    /** Where the camera writes its photo; null for the gallery. */
    private Uri mPhoto;
    private int mMaxCount;
    private boolean mShowGif;
    private OnImagePickCompleteListener mListener;

    static void start(Activity activity, Intent intent, Uri photo, int maxCount, boolean showGif,
                      OnImagePickCompleteListener listener) {
        PickResultFragment fragment = new PickResultFragment();
        fragment.mIntent = intent;
        fragment.mPhoto = photo;
        fragment.mMaxCount = maxCount;
        fragment.mShowGif = showGif;
        fragment.mListener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        try {
            if (mIntent != null) {
                startActivityForResult(mIntent, 1);
                return;
            }
        } catch (ActivityNotFoundException e) {
            deletePhoto();
        }
        remove();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        remove();
        if (resultCode != Activity.RESULT_OK || mListener == null) {
            deletePhoto();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (mPhoto != null) {
            uris.add(mPhoto);
        } else if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        ContentResolver resolver = getActivity().getContentResolver();
        ArrayList<ImageItem> items = new ArrayList<>();
        for (Uri uri : uris) {
            String type = resolver.getType(uri);
            if (items.size() >= mMaxCount || (!mShowGif && "image/gif".equals(type))) {
                continue;
            }
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File file = new File(getActivity().getCacheDir(), "pick_" + System.currentTimeMillis() + "_"
                    + items.size() + (extension == null ? "" : "." + extension));
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                items.add(new ImageItem(file.getPath()));
            } catch (IOException e) {
                file.delete();
            }
        }
        mListener.onImagePickComplete(items);
    }

    private void deletePhoto() {
        if (mPhoto != null) {
            getActivity().getContentResolver().delete(mPhoto, null, null);
        }
    }

    private void remove() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
