/*
 * Shows a plain list of strings, one per row, in the params layout's single text view. The layout
 * is inflated only when no recycled row is given; otherwise convertView is reused. Text is written
 * only when the string is non-empty.
 */
package com.zaltavan.dratatro.app.testbank.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.R;

import java.util.List;

public class ZtParamsAdapter extends BaseListAdapter<String> {

    public ZtParamsAdapter(Activity context, List<String> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.item_listview_params, null);
        TextView tvHomeParams = ViewHolder.get(convertView, R.id.tv_home_params);
        String params = list.get(position);
        if (!TextUtils.isEmpty(params)) {
            tvHomeParams.setText(params);
        }
        return convertView;
    }
}
