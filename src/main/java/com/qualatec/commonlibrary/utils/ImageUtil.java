package com.qualatec.commonlibrary.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.URLInterface;
import com.qualatec.commonlibrary.base.BaseResponse;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.security.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Glide loading for avatars and thumbnails, and the image upload.
 */
public class ImageUtil {
    private static final int AVATAR_PLACEHOLDER = 0xFFE5E5E5;

    /**
     * For picture ids of the old picture service (ids starting with "2"): loads its small picture,
     * cropped to a circle. A full URL is loaded as it is.
     */
    public static void loadSmallCircleImage(String imageId, ImageView imageView, int defaultRes) {
        String url = imageId != null && imageId.startsWith("http") ? imageId : URLInterface.DOWNLOADSMALLIMAGE + imageId;
        loadSmallCircleImageNew(url, imageView, defaultRes);
    }

    /**
     * Loads the URL cropped to a circle; defaultRes shows while loading and when there is no image.
     */
    public static void loadSmallCircleImageNew(String url, ImageView imageView, int defaultRes) {
        Glide.with(imageView).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    public static void loadSmallImageNew(String url, ImageView imageView, int defaultRes) {
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    /**
     * A user's avatar in the friend circle, cropped to a circle.
     */
    public static void setFdUserImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(new ColorDrawable(AVATAR_PLACEHOLDER)).error(new ColorDrawable(AVATAR_PLACEHOLDER)))
                .into(imageView);
    }

    public static void setFdUserImg(Context context, String url, int loadingRes, int errorRes, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(loadingRes).error(errorRes))
                .into(imageView);
    }

    /**
     * Posts the file to the picture service. The answer is encoded like all others (Base64 of
     * {"status":200,"result":"<picture name>"}); onSuccess gets the name, which callers put after
     * the image host. Any other status gives onFailed(null).
     */
    public static void uploadImage(String path, final JsonCallBack callBack) {
        new HttpUtil().uploadFile(URLInterface.UPLOADIMAGE, path, new JsonCallBack() {
            @Override
            public void onSuccess(String response) {
                BaseResponse baseResponse;
                try {
                    String json = new String(Base64.decode(response), StandardCharsets.UTF_8);
                    baseResponse = JsonMananger.jsonToBean(json, BaseResponse.class);
                } catch (Exception e) {
                    callBack.onFailed(e);
                    return;
                }
                if (baseResponse != null && baseResponse.getStatus() == 200) {
                    callBack.onSuccess(baseResponse.getResult());
                } else {
                    callBack.onFailed(null);
                }
            }

            @Override
            public void onFailed(Exception err) {
                callBack.onFailed(err);
            }
        });
    }
}
