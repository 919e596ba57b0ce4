/*
 * Shows a user's collected articles in a plain list view. Each row gets the HTML-parsed article
 * title and a one-line tag built from the article type and creation date.
 */
package com.zaltavan.dratatro.app.mine.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.MyCollectListEntity;

import java.util.List;

public class MineMyFavorsAdapter extends BaseListAdapter<MyCollectListEntity.ResultEntity> {

    public MineMyFavorsAdapter(Activity activity, List<MyCollectListEntity.ResultEntity> list) {
        super(activity, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.item_listview_favor, null);
        TextView mTvFavorTitle = ViewHolder.get(convertView,R.id.tv_favor_title);
        TextView mTvFavorContent = ViewHolder.get(convertView,R.id.tv_favor_content);
        MyCollectListEntity.ResultEntity resultBean = list.get(position);
        // Both fields are written on every bind with no emptiness checks, so each recycled row
        // always takes the new entry's values.
        mTvFavorTitle.setText(Html.fromHtml(resultBean.getArticelTitle()));                               //题目
        // For a type name T and a date D, the tag reads "[T] · D".
        mTvFavorContent.setText(String.format("[%s] · %s",resultBean.getTypeName(),resultBean.getCreateDate()));     //文章类型标签和时间
        return convertView;
    }
}
