/*
 * Drives a grid of attached images in one of two modes, set by mIsDelFlag. When the flag is false,
 * the grid shows one cell per image plus a trailing add cell, capped at five cells, and each image
 * shows a delete badge. When the flag is true, only the images appear, with no add cell and no
 * badges. Every image view and badge carries a JSON-shaped tag naming an action (add, view or del)
 * and a position, and every click is forwarded through onClick to the Callback, which can read
 * that tag to tell the cases apart.
 */
package com.zaltavan.dratatro.app.testbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;

import java.util.List;

public class UploadImgAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    private List<String> mImgList;
    private LayoutInflater mLayoutInflater;

    /**
     * True makes the grid read-only by hiding the add cell and every delete badge.
     */
    private boolean mIsDelFlag;
    /**
     * Receives every click on both image views; onClick calls it directly, so it has to be
     * non-null.
     */
    private Callback mCallback;

    public interface Callback {
        void click(View view);
    }

    public UploadImgAdapter(Context context, List<String> imgList, Callback callback, boolean isDelFlag) {
        mContext = context;
        mImgList = imgList;
        mCallback = callback;
        mIsDelFlag = isDelFlag;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        if (!mIsDelFlag) {
            // Example: 2 images give 3 cells (two images plus the add cell), and 4 images give 5.
            // With 5 or more images there are always 5 cells, all showing the first five images,
            // with no add cell.
            return mImgList.size() > 4 ? 5 : mImgList.size() + 1;
        }
        return mImgList.size();
    }

    @Override
    public Object getItem(int position) {
        return mImgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is stored as the view's tag, so recycled cells skip the findViewById lookups.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_gridview_uploadimg, null);
            holder = new ViewHolder();
            holder.mImageView = convertView.findViewById(R.id.iv_gridview_image);
            holder.mImageDel = convertView.findViewById(R.id.iv_gridview_del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A position at or beyond the list size is the trailing add cell; with 3 images, position
        // 3 is the add cell.
        if (position + 1 > mImgList.size()) {
            // Example tag for position 3: {"action": "add","position": 3}.
            holder.mImageView.setTag("{\"action\": \"add\",\"position\": " + position + "}");
            holder.mImageView.setOnClickListener(this);
            Glide.with(MyApplication.getContext()).load(R.mipmap.icon_zj_answer_image).into(holder.mImageView);
            holder.mImageDel.setVisibility(View.GONE);
        } else {
            String imgUrl = mImgList.get(position);
            // Only URLs that begin with the fixed image-host prefix get the thumbnail query; all
            // other strings load unchanged.
            if (imgUrl.startsWith("http://img.example/")) {
                imgUrl = imgUrl + "?imageView2/0/w/160/h/160";
            }

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_hold_img) //占位图
                    .error(R.mipmap.icon_error_img); // 错误图
            Glide.with(MyApplication.getContext()).load(imgUrl).apply(options).into(holder.mImageView);
            // The delete badge is shown for each real image here, then hidden again below when
            // mIsDelFlag is set.
            holder.mImageDel.setVisibility(View.VISIBLE);
            holder.mImageView.setTag("{\"action\": \"view\",\"position\": " + position + "}");
            holder.mImageView.setOnClickListener(this);
        }
        // The delete tag and listener are set on every cell, including the add cell, where the
        // badge stays hidden.
        holder.mImageDel.setTag("{\"action\": \"del\",\"position\": " + position + "}");
        holder.mImageDel.setOnClickListener(this);
        if (mIsDelFlag) {
            holder.mImageDel.setVisibility(View.GONE);
        }
        return convertView;
    }

    public static class ViewHolder {
        public ImageView mImageView;
        public ImageView mImageDel;
    }

    /**
     * Changing the mode does not redraw the grid by itself; getCount and getView only pick up the
     * new flag on the next refresh of the adapter.
     */
    public void setIsDelFlag(boolean isDelFlag) {
        mIsDelFlag = isDelFlag;
    }

    @Override
    public void onClick(View v) {
        mCallback.click(v);
    }
}
