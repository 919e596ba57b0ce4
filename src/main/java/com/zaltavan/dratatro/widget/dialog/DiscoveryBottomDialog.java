/*
 * Bottom sheet on the discovery page offering a share action, a day/night toggle and a
 * WordSizeView bound to the supplied CustomWebview. onCreateView inflates the layout and keeps the
 * mode label, icon and size view. setUiBeforShow then binds the size view and paints the mode row
 * from the saved preference. That preference is a boolean under "day_night_mode" read through
 * SPUtil, defaulting to true when absent; changeDayNightMode flips it and setDayNightMode reads
 * it. Clicks are forwarded to the OnItemClick set by the caller.
 */
package com.zaltavan.dratatro.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatec.commonlibrary.utils.SPUtil;
import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.utils.ResUtil;
import com.zaltavan.dratatro.widget.CustomWebview;
import com.zaltavan.dratatro.widget.WordSizeView;

/**
 * @use 发现页底部弹出选择条目
 */
public class DiscoveryBottomDialog extends BottomBaseDialog<DiscoveryBottomDialog> implements View.OnClickListener {
    private ImageView mIvMode;
    private TextView mTvMode;
    private WordSizeView mWordSizeView;

    private final CustomWebview mCustomWebview;
    /**
     * 上下文
     */
    private final Activity mActivity;
    private OnItemClick onItemClick;

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * DiscoveryBottomDialog 初始化
     *
     * @param contex        上下文
     * @param customWebview WebView
     */
    public DiscoveryBottomDialog(Context contex, CustomWebview customWebview) {
        // mActivity is null when the context is not an Activity.
        super(contex);
        // 上下文
        this.mActivity = contex instanceof Activity ? (Activity) contex : null;
        // WebView，为了设置WebView文字大小
        this.mCustomWebview = customWebview;
    }

    @Override
    public View onCreateView() {
        // 加载动画
        showAnim(new FadeEnter());
        // 获取布局文件
        View inflate = View.inflate(mContext, R.layout.layout_discovery_dialog, null);
        // 获取对应的控件
        LinearLayout share = (LinearLayout) inflate.findViewById(R.id.ll_discovery_share);
        LinearLayout mode = (LinearLayout) inflate.findViewById(R.id.ll_discovery_mode);
        mTvMode = (TextView) inflate.findViewById(R.id.tv_txt_mode);
        mIvMode = (ImageView) inflate.findViewById(R.id.iv_img_mode);
        mWordSizeView = (WordSizeView) inflate.findViewById(R.id.sb_seekbar);

        // 设置点击监听
        share.setOnClickListener(this);
        mode.setOnClickListener(this);

        // 返回得到的View视图
        return inflate;
    }

    /**
     * Uses the views assigned in onCreateView, so it must run after that method.
     */
    @Override
    public void setUiBeforShow() {
        // 设置文件相关数据
        mWordSizeView.setData(mCustomWebview);
        // 设置当前的模式
        setDayNightMode();
    }

    @Override
    public void onClick(View v) {
        // Without a listener every click is ignored. This means changeDayNightMode never runs with
        // a null listener, and the stored mode only changes while a listener is set.
        if (onItemClick == null) {
            return;
        }

        switch (v.getId()) {
            // 夜间/日间切换模式
            case R.id.ll_discovery_mode:
                changeDayNightMode();
                break;
            // 分享
            case R.id.ll_discovery_share:
                onItemClick.oneShare();
                break;
        }
    }


    /**
     * 动作接口
     */
    public interface OnItemClick {
        /**
         * 夜间模式
         */
        void nightMode();

        /**
         * 日间模式
         */
        void dayMode();

        /**
         * 分享
         */
        void oneShare();
    }

    /**
     * 夜间/日间切换模式
     */
    private void changeDayNightMode() {
        // A missing key reads as true, and each click writes the opposite value. From true, the
        // row shows the night text and icon and dayMode() is called; from false, it shows the day
        // text and icon and nightMode() is called.
        Boolean dayNightMode = (Boolean) SPUtil.get(mContext, "day_night_mode", true);
        if (dayNightMode) {
            SPUtil.put(mContext, "day_night_mode", false);
            setDayNightRes(ResUtil.getStringByResId(MyApplication.getContext(), R.string.discovery_night_mode), (R.mipmap.icon_discovery_night));
            onItemClick.dayMode();
        } else {
            SPUtil.put(mContext, "day_night_mode", true);
            setDayNightRes(ResUtil.getStringByResId(MyApplication.getContext(), R.string.discovery_day_mode), (R.mipmap.icon_discovery_day_mode));
            onItemClick.nightMode();
        }
    }

    /**
     * 设置日夜模式对应的值
     */
    private void setDayNightMode() {
        // Uses the same key and default as the toggle, so the row matches whatever the last toggle
        // saved; with nothing saved it shows the day label and icon.
        Boolean dayNightMode = (Boolean) SPUtil.get(mContext, "day_night_mode", true);
        if (dayNightMode) {
            setDayNightRes(ResUtil.getStringByResId(MyApplication.getContext(), R.string.discovery_day_mode), R.mipmap.icon_discovery_day_mode);
        } else {
            setDayNightRes(ResUtil.getStringByResId(MyApplication.getContext(), R.string.discovery_night_mode), R.mipmap.icon_discovery_night);
        }
    }

    /**
     * 设置日夜模式对应的资源
     *
     * @param tip 文字
     * @param img 图片资源
     */
    private void setDayNightRes(String tip, int img) {
        // Only updates the row's label and icon; it neither stores the mode nor notifies the
        // listener.
        mTvMode.setText(tip);
        mIvMode.setImageResource(img);
    }


}
