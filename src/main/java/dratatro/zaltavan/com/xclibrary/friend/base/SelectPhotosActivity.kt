/*
 * Base activity that lets the user add photos to a list of file paths shown in a grid adapter. The
 * grid's add-picture callback opens an action sheet, and the chosen row becomes a request code
 * that starts either a camera capture or a gallery pick through ImagePicker. Both flows append the
 * returned paths to selImg, set isChange and refresh the adapter. Subclasses supply the presenter
 * type and read selImg and isChange afterwards.
 */
package dratatro.zaltavan.com.xclibrary.friend.base

import android.os.Bundle
import com.flyco.dialog.widget.ActionSheetDialog
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.ypx.imagepicker.ImagePicker
import me.jessyan.art.mvp.IPresenter
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.ImageSelectGridAdapter
import dratatro.zaltavan.com.xclibrary.friend.base.photo.CustomImgPickerPresenter

abstract class SelectPhotosActivity<P : IPresenter> : JActivity<P>(),
    ImageSelectGridAdapter.OnAddPicClickListener {

    var mImageSelectGridAdapter: ImageSelectGridAdapter? = null
    var selImg: MutableList<String> = mutableListOf()
    /**
     * Gallery limit per pick is maxSelected minus the current count, e.g. 9 with 4 already chosen
     * allows 5 more.
     */
    var maxSelected = 9
    /**
     * Set to true once any picker result arrives, so callers can tell the list was modified.
     */
    var isChange = false

    companion object {
        const val REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION_CAMERA = 99
        const val REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION_GALLERY = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The adapter is given selImg here, before super.onCreate runs.
        mImageSelectGridAdapter =
            ImageSelectGridAdapter(this, this).apply { setSelectList(selImg) }
        super.onCreate(savedInstanceState)
    }

    override fun onAddPicClick() {
        val items = arrayOf("拍照", "手机相册")
        val dialog = ActionSheetDialog(this, items, null)
        dialog.title("请选择获取照片的方式")
            .titleTextSize_SP(14.5f)
            .show()

        // Position 0 matches the first item (camera) and 1 the second (gallery); any other
        // position starts nothing, but the sheet is still dismissed.
        dialog.setOnOperItemClickL { _, _, position, _ ->
            when (position) {
                0 -> {
                    //拍照
                    checkPermissionAndRequest(REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION_CAMERA)
                }

                1 -> {
                    checkPermissionAndRequest(REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION_GALLERY)
                }
            }
            dialog.superDismiss()
        }
    }

    /**
     * Only routes the request code to the matching picker; a code other than the two constants
     * does nothing.
     */
    private fun checkPermissionAndRequest(requestCode: Int) {
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION_GALLERY) {
            openGallery()
        } else if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION_CAMERA) {
            openCamera()
        }
    }

    private fun openCamera() {
        ImagePicker.withMulti(CustomImgPickerPresenter())
            .takePhoto(this) { list ->
                isChange = true
                // Every captured photo's path is appended after the existing selections, keeping
                // their order.
                for (item in list) {
                    selImg.add(item.path)
                }
                mImageSelectGridAdapter?.notifyDataSetChanged()
            }
    }

    private fun openGallery() {
        ImagePicker.withMulti(CustomImgPickerPresenter())
            .setMaxCount(maxSelected - selImg.size) //设置最大选择图片数目
            .setColumnCount(3)//设置列数
            .showVideo(false)//是否显示视频
            .showGif(true)//是否显示gif
            .showCamera(false)//是否显示拍照
            .showImage(true)//是否显示图片
            .setPreview(true) //是否开启预览
            .pick(this) { items ->
                for (item in items) {
                    selImg.add(item.path)
                }
                isChange = true
                mImageSelectGridAdapter?.notifyDataSetChanged()
            }
    }
    /**
     * 配置适配基于宽度还是高度
     */
    override fun isBaseOnWidth(): Boolean = true

    /**
     * 配置适配尺寸 单位dp
     */
    override fun getSizeInDp(): Float = 375f
}
