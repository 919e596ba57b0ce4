/*
 * Opens a photo-viewer activity, named only by a class-name string, when an image in rich text is
 * tapped, passing all image URLs as JSON plus the tapped position.
 */
package com.qualatec.commonlibrary.widget;

import android.app.Activity;
import android.content.Intent;

import com.qualatec.commonlibrary.parse.JsonMananger;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.List;

/**
 * 为我的图片数据添加图片的点击事件
 */
public class MyOnImageClickListener implements OnImageClickListener {

    private Activity mActivity;

    public MyOnImageClickListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // If built with a null activity, the listener does nothing on clicks.
        if(mActivity == null){
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(mActivity, "com.zaltavan.dratatro.utils.PhotoViewListActivity");
        intent.putExtra("imgUrl", JsonMananger.beanToJson(imageUrls));
        intent.putExtra("position", position);
        mActivity.startActivity(intent);
    }
}
