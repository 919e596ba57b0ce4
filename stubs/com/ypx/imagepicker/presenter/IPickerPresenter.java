// Replacement for YImagePicker's IPickerPresenter (library not served): the system picker draws its own screens, so nothing is asked of it.
package com.ypx.imagepicker.presenter;

public interface IPickerPresenter {
}
