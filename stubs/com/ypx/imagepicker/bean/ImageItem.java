// Replacement for YImagePicker's ImageItem (library not served): a picked file.
package com.ypx.imagepicker.bean;

public class ImageItem {

    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
