/*
 * Feedback screen that gathers trimmed text plus images from the camera or album, uploads each new
 * image, then posts content and image paths as JSON. Added images go into both mImgList and
 * mComparedList, and postPhoto compresses and uploads those not yet uploaded, replacing the
 * mComparedList entry with the returned URL or dropping the image on failure. The submit button
 * routes through CheckLoginAspect via the closure class; only if the aspect proceeds does
 * submitFeedback build the request with doPost. A status-200 response in onSuccess toasts the
 * server message and closes the screen.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.aspectj.CheckLoginAspect;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.qualatec.commonlibrary.utils.PhotoUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.widget.CompressHelper;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.testbank.adapter.UploadImgAdapter;
import com.zaltavan.dratatro.base.BaseHttpBackActivity;
import com.zaltavan.dratatro.entity.BaseEntity;
import com.zaltavan.dratatro.entity.UploadInfoEntity;
import com.zaltavan.dratatro.utils.PhotoViewListActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 意见反馈
 */
public class SuggestionsActivity extends BaseHttpBackActivity {
    /**
     * Feedback text; its trimmed value is the submitted content and, with no images, decides
     * whether submit is allowed.
     */
    @BindView(R.id.et_yjfk)
    EditText etYjfk;
    @BindView(R.id.gr_yjfk)
    GridView grYjfk;

    /**
     * Request code for the album picker; REQUESTTAKE is the camera and the permission code goes to
     * requestPermissions.
     */
    private static final int REQUESTALL = 1;
    private static final int REQUESTTAKE = 2;
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 4;

    /**
     * Built once in the static initializer and used by onViewClicked to create the join point
     * handed to CheckLoginAspect.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;

    /**
     * Set just before the camera is launched and read back in the REQUESTTAKE result, so it must
     * survive until that result arrives.
     */
    private String mFilePath;//拍摄的图片路径
    private UploadImgAdapter mUploadImgAdapter;
    /**
     * mImgList holds the paths the grid shows. mComparedList holds, at the same position, the URL
     * returned by that image's upload, or its local path until then, and only URLs are submitted.
     * Delete removes the same position from both, so the code treats them as index-aligned.
     */
    private ArrayList<String> mImgList = new ArrayList<>();
    private ArrayList<String> mComparedList = new ArrayList<>();
    /**
     * Uploads still in flight across every postPhoto call; the loading dialog is cancelled only
     * when this returns to zero.
     */
    private int mPendingUploads;

    static {
        initJoinPointStaticParts();
    }

    private static void initJoinPointStaticParts() {
        Factory factory = new Factory("SuggestionsActivity.java", SuggestionsActivity.class);
        // Describes the method-execution of onViewClicked; the trailing number is passed through
        // to the factory unchanged.
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.zaltavan.dratatro.app.mine.activity.SuggestionsActivity", "", "", "", "void"), 281);
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SuggestionsActivity.class));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_suggestions;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        setTitleText("意见反馈");
    }

    @Override
    public void initView() {
        if (!TUtils.isNotEmpty(mUploadImgAdapter)) {
            mUploadImgAdapter = new UploadImgAdapter(this, mImgList, new UploadImgAdapter.Callback() {
                @Override
                public void click(View v) {
                    doClickTakePhoto(v);
                }
            }, false);
            grYjfk.setAdapter(mUploadImgAdapter);
        }
    }

    /**
     * Each grid cell's tag is JSON for an UploadInfoEntity; its action picks add, view or delete,
     * and any other action does nothing.
     */
    private void doClickTakePhoto(View v) {
        String tag = (String) v.getTag();
        UploadInfoEntity uploadInfoEntity = JsonMananger.jsonToBean(tag, UploadInfoEntity.class);
        switch (uploadInfoEntity.getAction()) {
            case "add"://拍摄照片
                queryPermission();
                break;
            case "view"://查看照片
                PhotoViewListActivity.launch(this, JsonMananger.beanToJson(mImgList), uploadInfoEntity.getPosition());
                break;
            case "del"://删除照片
                // The same position is removed from both lists so that postPhoto and getLegalImgs
                // can keep pairing them by index.
                if (mImgList.size() != 0) {
                    mImgList.remove(uploadInfoEntity.getPosition());
                    mComparedList.remove(uploadInfoEntity.getPosition());
                }
                mUploadImgAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 动态权限检测
     */
    public void queryPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CAMERA_CODE);
        } else {
            showPhotoDiaglog();
        }
    }

    private void showPhotoDiaglog() {
        final String[] stringItems = {"拍照", "手机相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.title("请选择获取照片的方式").titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // A timestamped file in the external cache dir keeps each shot from
                        // overwriting the last.
                        mFilePath = getExternalCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                        PhotoUtil.takePhoto(SuggestionsActivity.this, mFilePath, REQUESTTAKE);
                        break;
                    case 1:
                        // A copy of the current paths is passed with a limit of 4, so the picker
                        // works on a copy rather than on mImgList.
                        ArrayList<String> mImgs = new ArrayList<>();
                        mImgs.addAll(mImgList) ;
                        PhotoUtil.openAlbumSelectPhotos(SuggestionsActivity.this, mImgs, 4, REQUESTALL);
                        break;
                }
                dialog.superDismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUESTALL) {
                if (mImgList != null) {
                    for (String path : PhotoUtil.albumPhotos(this, data)) {
                        mImgList.add(path);
                        mComparedList.add(path);
                    }
                    mUploadImgAdapter.notifyDataSetChanged();
                }
                postPhoto();
            }
            if (requestCode == REQUESTTAKE) {//拍照回调
                if (mImgList != null) {
                    mImgList.add(mFilePath);
                    mComparedList.add(mFilePath);
                    mUploadImgAdapter.notifyDataSetChanged();
                }
                postPhoto();
            }
        }
    }

    //删除远程的服务器url ；本地补上的/storage/路径
    private ArrayList<String> getLegalImgs() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mComparedList.size(); i++) {
            if (mComparedList.get(i).startsWith("http://img.exam-cdn.example/")) {
                list.add(mComparedList.get(i).replace("http://img.exam-cdn.example/", ""));
            } else if (!mComparedList.get(i).startsWith("/storage")) {
                list.add(mComparedList.get(i));
            }
        }
        return list;
    }

    /**
     * An image needs uploading when its two list entries are still equal, meaning no URL has
     * replaced its local path yet.
     */
    private void postPhoto() {
        List<String> photos = new ArrayList<>();
        for (int i = 0; i < mImgList.size(); i++) {
            // Images already on the image host or already uploaded are not uploaded again. If
            // nothing is left, it returns before the loading dialog is shown.
            if (!mImgList.get(i).startsWith("http://img.exam-cdn.example/") && mImgList.get(i).equals(mComparedList.get(i))) {
                photos.add(mImgList.get(i));
            }
        }
        if (photos.size() == 0)
            return;
        mLoadingDialog.show(this, "正在压缩图片");
        // Added rather than assigned, because an earlier batch may still be uploading when a new
        // one starts.
        mPendingUploads += photos.size();
        // getFile is called once per photo, in the order of the list.
        final int[] next = {0};
        CompressHelper.starCompressImgs(this, photos, new CompressHelper.CompressCallBack() {
            @Override
            public void getFile(File file) {
                final String path = photos.get(next[0]++);
                com.qualatec.commonlibrary.utils.ImageUtil.uploadImage(file.getAbsolutePath(), new JsonCallBack() {
                    @Override
                    public void onSuccess(String url) {
                        // Each URL is stored at the position of the image it came from.
                        int index = mImgList.indexOf(path);
                        if (index >= 0)
                            mComparedList.set(index, url);
                        if (--mPendingUploads == 0)
                            mLoadingDialog.cancel();
                    }

                    @Override
                    public void onFailed(Exception e) {
                        int index = mImgList.indexOf(path);
                        if (index >= 0) {
                            // A failed image is taken out of the grid entirely, so it is neither
                            // shown nor submitted.
                            mImgList.remove(index);
                            mComparedList.remove(index);
                            mUploadImgAdapter.notifyDataSetChanged();
                        }
                        // HttpUtil.uploadFile has already toasted a transport error.
                        if (!(e instanceof IOException))
                            ToastUtil.showLongToast(SuggestionsActivity.this, "图片上传失败");
                        if (--mPendingUploads == 0)
                            mLoadingDialog.cancel();
                    }
                });
            }
        });
    }


    @Override
    public boolean openToolbar() {
        return false;
    }

    @Override
    public void getData() {
    }

    @Override
    public void onSuccess(int reqId, String response) {
        super.onSuccess(reqId, response);
        BaseEntity baseEntity = JsonMananger.jsonToBean(response, BaseEntity.class);
        if (baseEntity.getStatus() == 200) {
            ToastUtil.showLongToast(this, baseEntity.getMessage());
            finish();
        }
    }

    /**
     * Serialized by JsonMananger.beanToJson as the feedback request body with content and
     * comma-joined images.
     */
    private class FeedbackEntity {
        String content;
        String images;

        public void setContent(String content) {
            this.content = content;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }
    }

    /**
     * Static so the AspectJ closure can call it with the activity; the check passes when either
     * text or any mComparedList entry exists, including local paths still uploading.
     */
    static final void submitFeedback(SuggestionsActivity activity, JoinPoint joinPoint) {
        if (!TUtils.isValue(activity.etYjfk.getText().toString().trim()) && activity.mComparedList.size() <= 0) {
            ToastUtil.showLongToast(activity, "请输入内容");
        } else {
            FeedbackEntity entity = activity.new FeedbackEntity();
            entity.setContent(activity.etYjfk.getText().toString().trim());
            String images = "";
            ArrayList<String> list = activity.getLegalImgs();
            // Joins with commas and no trailing separator; e.g. a.jpg and b.jpg give a.jpg,b.jpg,
            // and an empty list gives an empty string.
            for (int i = 0; i < list.size(); i++) {
                if (images.length() > 0)
                    images += ",";
                images += list.get(i);
            }
            entity.setImages(images);
            // Request id 1; the response is handled in onSuccess above.
            activity.doPost(1, "https://www.exam-portal.example/practice/api/common/feedback", JsonMananger.beanToJson(entity));
        }
    }

    // 经 CheckLoginAspect 登录校验后再执行提交
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Packs the activity and join point into the closure and hands it to CheckLoginAspect,
        // which decides whether submitFeedback runs.
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.weaveJoinPoint(new SuggestionsActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the aspect throws is rethrown unchanged instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Casting to the inferred type parameter lets checked Throwables escape undeclared; the
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
