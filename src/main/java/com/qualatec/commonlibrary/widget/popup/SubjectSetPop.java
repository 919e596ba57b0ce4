/*
 * Builds a popup from the subject detail layout and wires six of its views to caller-supplied
 * click listeners by array position. After that, callers update the popup's state.
 * setCollectionStatus switches the collection label between two texts. setTextType highlights one
 * of three size options in red and turns the other two gray.
 */
package com.qualatec.commonlibrary.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qualatec.commonlibrary.R;

import razerdp.basepopup.BasePopupWindow;

public class SubjectSetPop extends BasePopupWindow {

    View.OnClickListener[] listener;
    private Context mContext;
    private TextView tv_collection;
    private int collectionStatus;

    /**
     * listener needs at least six entries, in this order: collection, download, feedback, size 1,
     * size 2, size 3. A shorter array makes initListener throw ArrayIndexOutOfBoundsException.
     */
    public SubjectSetPop(Context mContext, View.OnClickListener[] listener) {
        super(mContext);
        this.mContext = mContext;
        this.listener = listener;
        initListener();
    }

    /**
     * This runs from the constructor, so the lookups depend on the content view being in place
     * once super(mContext) returns.
     */
    private void initListener() {
        tv_collection = (TextView) findViewById(R.id.tv_collection);
        tv_collection.setOnClickListener(listener[0]);
        findViewById(R.id.tv_down_load).setOnClickListener(listener[1]);
        findViewById(R.id.tv_feedback).setOnClickListener(listener[2]);
        findViewById(R.id.tv_size_1).setOnClickListener(listener[3]);
        findViewById(R.id.tv_size_2).setOnClickListener(listener[4]);
        findViewById(R.id.tv_size_3).setOnClickListener(listener[5]);
    }

    public void setCollectionStatus(int collectionStatus) {
        this.collectionStatus = collectionStatus;
        // A value of 0 shows the collect label; any other value, such as 1, shows the
        // cancel-collection label.
        if (collectionStatus == 0) {
            tv_collection.setText("收藏");
        } else {
            tv_collection.setText("取消收藏");
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_pop_subject_detail);
    }

    public void setTextType(int type) {
        TextView tv_size1 = (TextView) findViewById(R.id.tv_size_1);
        TextView tv_size2 = (TextView) findViewById(R.id.tv_size_2);
        TextView tv_size3 = (TextView) findViewById(R.id.tv_size_3);
        // Only 1, 2 and 3 change the colors. For example, type 2 turns size 2 red and sizes 1 and
        // 3 gray, while 0 or 4 leaves the current colors as they are.
        if (type == 1) {
            tv_size1.setTextColor(mContext.getResources().getColor(R.color.text_red));
            tv_size2.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            tv_size3.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        } else if (type == 2) {
            tv_size1.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            tv_size2.setTextColor(mContext.getResources().getColor(R.color.text_red));
            tv_size3.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        } else if (type == 3) {
            tv_size1.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            tv_size2.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            tv_size3.setTextColor(mContext.getResources().getColor(R.color.text_red));
        }
    }
}
