// Replacement for YImagePicker's ImagePicker (library not served): picks through the system's picker and camera.
package com.ypx.imagepicker;

import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public class ImagePicker {

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder();
    }
}
