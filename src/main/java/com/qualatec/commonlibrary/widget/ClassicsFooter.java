/*
 * Supplies a text-only load-more footer for a smartrefresh layout: getView hands the layout this
 * TextView itself, and the layout reports each state through onStateChanged, which only swaps the
 * prompt text. The constructor pads 16dp above and below (48px at density 3), centres grey text
 * and calls onStateChanged(None) so the idle prompt shows before the first state arrives.
 */
package com.qualatec.commonlibrary.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 经典上拉加载底部：显示当前加载状态的文字
 */
public class ClassicsFooter extends AppCompatTextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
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
            case ReleaseToLoad:
                setText("释放立即加载");
                break;
            case Loading:
                setText("正在加载...");
                break;
            case NoMoreData:
                setText("没有更多数据了");
                break;
            // None and every state not named above land here and show the idle pull-up prompt.
            default:
                setText("上拉加载更多");
                break;
        }
    }
}
