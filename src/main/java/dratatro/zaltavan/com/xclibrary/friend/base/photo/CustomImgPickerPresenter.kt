package dratatro.zaltavan.com.xclibrary.friend.base.photo

import com.ypx.imagepicker.presenter.IPickerPresenter

/**
 * Presenter handed to ImagePicker; the system picker draws its own screens, so it has nothing to add.
 */
class CustomImgPickerPresenter : IPickerPresenter
