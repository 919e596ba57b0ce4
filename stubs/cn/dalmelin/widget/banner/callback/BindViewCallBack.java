// Replacement for the renamed Banner library's BindViewCallBack (cn.dalmelin.widget.banner.callback).
package cn.dalmelin.widget.banner.callback;

import android.view.View;

public interface BindViewCallBack<V extends View, T> {
    void bindView(V view, T data, int position);
}
