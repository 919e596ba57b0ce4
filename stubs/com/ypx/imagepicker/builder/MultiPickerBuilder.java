// Replacement for YImagePicker's MultiPickerBuilder (library not served): ACTION_GET_CONTENT for the gallery, ACTION_IMAGE_CAPTURE for the camera.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.ypx.imagepicker.data.OnImagePickCompleteListener;

/** Column count, preview and the camera cell belong to the picker's own screens, which the system picker replaces. */
public class MultiPickerBuilder {

    private int mMaxCount = 9;
    private boolean mShowVideo = true;
    private boolean mShowGif = true;
    private boolean mShowImage = true;

    public MultiPickerBuilder setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        return this;
    }

    public MultiPickerBuilder showVideo(boolean showVideo) {
        mShowVideo = showVideo;
        return this;
    }

    public MultiPickerBuilder showGif(boolean showGif) {
        mShowGif = showGif;
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        return this;
    }

    public MultiPickerBuilder showImage(boolean showImage) {
        mShowImage = showImage;
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (mShowImage && mShowVideo) {
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType(mShowVideo ? "video/*" : "image/*");
        }
        // The system picker can't cap the selection, so the user may choose more than mMaxCount
        // and PickResultFragment drops the extra files afterwards, whereas YImagePicker's own grid
        // stops selection at the limit; a count of 1 or less asks for a single pick.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxCount > 1);
        PickResultFragment.start(activity, intent, null, mMaxCount, mShowGif, listener);
    }

    public void takePhoto(Activity activity, OnImagePickCompleteListener listener) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri photo = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, photo)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        PickResultFragment.start(activity, intent, photo, 1, true, listener);
    }
}
