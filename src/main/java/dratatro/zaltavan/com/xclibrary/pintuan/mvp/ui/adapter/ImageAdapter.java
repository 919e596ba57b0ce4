/*
 * Feeds a list of strings to a BaseQuickAdapter list, and each row it creates is inflated from the
 * item_pin_user layout resource.
 */
package dratatro.zaltavan.com.xclibrary.pintuan.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratatro.zaltavan.com.xclibrary.R;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter(List<String> data) {
        super(R.layout.item_pin_user,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
