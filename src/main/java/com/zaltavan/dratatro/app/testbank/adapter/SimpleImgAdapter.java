/*
 * Shows a grid of images from a list of URL strings, loading each one through Glide into the
 * upload-image grid cell. Each URL gets a fixed size query appended before loading. Glide shows a
 * placeholder while the image loads and an error image if the load fails.
 */
package com.zaltavan.dratatro.app.testbank.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;

import java.util.List;

public class SimpleImgAdapter extends BaseListAdapter<String> {

    public SimpleImgAdapter(Activity context, List<String> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.item_gridview_uploadimg, null);
        ImageView imageView = ViewHolder.get(convertView, R.id.iv_gridview_image);
        // Appends a fixed query suffix with width and height 160, so "a.jpg" becomes
        // "a.jpg?imageView2/0/w/160/h/160".
        String imgUrl = list.get(position) + "?imageView2/0/w/160/h/160";
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_zj_answer_image) //占位图
                .error(R.mipmap.icon_error_img); // 错误图
        if (!TextUtils.isEmpty(imgUrl)) {
            // Glide is bound to the application context rather than the activity, so the request
            // is not tied to the activity's lifecycle.
            Glide.with(MyApplication.getContext()).load(imgUrl).apply(options).into(imageView);
        } else {
            Glide.with(MyApplication.getContext()).load(R.mipmap.icon_error_img).apply(options).into(imageView);
        }
        return convertView;
    }
}
