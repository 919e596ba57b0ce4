// Replacement for the renamed Banner library's CreateViewCallBack (cn.dalmelin.widget.banner.callback).
package cn.dalmelin.widget.banner.callback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface CreateViewCallBack {
    View createView(Context context, ViewGroup parent, int viewType);
}
