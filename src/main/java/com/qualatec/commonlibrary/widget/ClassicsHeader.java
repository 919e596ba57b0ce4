/*
 * Pull-to-refresh counterpart of the footer: a TextView returned by getView, padded 16dp top and
 * bottom, whose text the smartrefresh layout changes by calling onStateChanged, starting from the
 * idle prompt set in the constructor.
 */
package com.qualatec.commonlibrary.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 经典下拉刷新头部：显示当前下拉状态的文字
 */
public class ClassicsHeader extends AppCompatTextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextColor(0xff666666);
        onStateChanged(RefreshState.None);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshState state) {
        switch (state) {
            case ReleaseToRefresh:
                setText("释放立即刷新");
                break;
            case Refreshing:
                setText("正在刷新...");
                break;
            // None and every state not named above show the idle pull-down prompt.
            default:
                setText("下拉可以刷新");
                break;
        }
    }
}
