/*
 * Shows one piece of HTML material in a WebView. The HTML is set through getInstance and loaded in
 * initView. While the fragment exists it listens on the default EventBus for text-size events, and
 * each event is passed to setMyTextSize. The saved text type is also passed to setMyTextSize when
 * the view is set up.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice.fragment;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.base.BaseFragment;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.dratezo.widget.htmltext.HtmlTextForCustom;
import com.zaltavan.dratatro.event.ZhenTiTextSizeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialContentFragment extends BaseFragment{
    private String mHtml;
    @BindView(R.id.wb_material_content)
    WebView wbMaterial;

    public static MaterialContentFragment getInstance(String html) {
        MaterialContentFragment materialContentFragment = new MaterialContentFragment();
        // mHtml is passed straight to loadData.
        materialContentFragment.mHtml = html;
        return materialContentFragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_shenlun_material_content;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {
        // Registering here is matched by unregistering in onDestroy, so events stop reaching the
        // fragment once it is destroyed.
        EventBus.getDefault().register(this);
    }
    /**
     * ThreadMode.MAIN delivers the event on the main thread, where view changes are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFontSize(ZhenTiTextSizeEvent zhenTiTextSizeEvent) {
        setMyTextSize(zhenTiTextSizeEvent.getTestSize());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void initView() {
        // Reads the stored text type, falling back to 2 when nothing is saved, so the first
        // display uses the same setting as later events.
        setMyTextSize((Integer) SPUtil.getNotDelete(mActivity,APPConstant.TEXT_TYPE,2));
        wbMaterial.loadData(mHtml, "text/html; charset=UTF-8", null);
    }

    /**
     * Makes links inside the TextView tappable, then renders the HTML into it with
     * HtmlTextForCustom.
     */
    public void htmlView(TextView tx, String html) {
        tx.setMovementMethod(LinkMovementMethod.getInstance());
        HtmlTextForCustom.from(html).into(tx);
    }

    @Override
    public void getData() {
    }

    private void setMyTextSize(int textType) {
    }
}
