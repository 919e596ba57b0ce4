package com.zaltavan.dratatro.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.StorageUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.zaltavan.dratatro.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewActivity extends BaseActivity {
    /**
     * Intent extra key, written by launch and read back in initView.
     */
    public static final String IMGURL = "imgUrl";
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_header_night)
    ImageView ivHeaderNight;
    @BindView(R.id.iv_header_tool)
    ImageView ivHeaderTool;
    @BindView(R.id.iv_header_share)
    ImageView ivHeaderShare;
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.tv_header_txt)
    TextView tvHeaderTxt;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.ll_header_content)
    LinearLayout llHeaderContent;
    @BindView(R.id.iv_photo_view)
    PhotoView ivPhotoView;

    /**
     * Set in initView and read again by the save button's download.
     */
    private String mImgUrl; // 图片地址

    /**
     * Created only after a successful load, so it stays null on failure or for a rejected URL.
     */
    PhotoViewAttacher mAttacher;

    /**
     * The URL is not checked here; initView does all the checking.
     */
    public static void launch(Activity context, String imgUrl) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra(IMGURL, imgUrl);
        context.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_photoview;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {


    }

    @Override
    public void initView() {

        tvHeaderTitle.setText("图片详情");
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mImgUrl = getIntent().getStringExtra(IMGURL);
        // For a null or empty URL, nothing is loaded and no dialog or save button appears.
        if (!TextUtils.isEmpty(mImgUrl)) {
            // Local paths return before the dialog is shown, so no dialog is left open.
            if (!mImgUrl.startsWith("http://") && !mImgUrl.startsWith("https://")) {
                ToastUtil.showLongToast(PhotoViewActivity.this, "该图片为本地图片");
                return;
            }

            // Closed again in both onLoadFailed and onResourceReady.
            mLoadingDialog.show(PhotoViewActivity.this, "正在加载高清图");
            // The error drawable is what ivPhotoView shows when the load fails.
            RequestOptions options =new RequestOptions().error(R.mipmap.icon_error_img);
            Glide.with(ivPhotoView.getContext()).load(mImgUrl).
                    apply(options).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    mLoadingDialog.cancel();
                    ToastUtil.showLongToast(PhotoViewActivity.this, "图片加载失败");
                    // Returning false lets Glide go on with its default failure handling, which
                    // sets the error drawable.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    mLoadingDialog.cancel();
                    // Attached only once the drawable exists. update() then recomputes the zoom
                    // state against the loaded image.
                    mAttacher = new PhotoViewAttacher(ivPhotoView);
                    mAttacher.update();
                    // The save button appears only after a successful load, so there is always a
                    // displayed image to download.
                    ivHeaderNight.setVisibility(View.VISIBLE);
                    ivHeaderNight.setImageResource(R.mipmap.icon_header_save_black);
                    ivHeaderNight.setOnClickListener(view -> {
                        mLoadingDialog.show(PhotoViewActivity.this);
                        // The file name is the current millisecond clock value plus ".png".
                        new HttpUtil().downLoadFile(mImgUrl, StorageUtil.IMAGE_DIR, System.currentTimeMillis() + ".png", new JsonCallBack() {
                            @Override
                            public void onSuccess(String s) {
                                mLoadingDialog.cancel();
                                // The string given to onSuccess is appended to the download toast.
                                ToastUtil.showLongToast(PhotoViewActivity.this, "图片已下载至"+s);
                            }

                            @Override
                            public void onFailed(Exception e) {
                                // A failed download only closes the dialog and shows no message.
                                mLoadingDialog.cancel();
                            }
                        });

                    });


                    // False lets Glide still put the drawable into ivPhotoView.
                    return false;
                }
            }).into(ivPhotoView);
        }
    }

    @Override
    public void getData() {

    }
}
