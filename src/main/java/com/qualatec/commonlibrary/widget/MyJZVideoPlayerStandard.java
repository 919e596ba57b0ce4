/*
 * Wraps the JzvdStd player with a download button and a playback-speed button, and exposes the
 * poster image as thumbImageView. Tapping the speed button cycles currentSpeedIndex, applies the
 * mapped rate through mediaInterface and stores the index in jzDataSource.objects[0], where
 * setScreenFullscreen reads it back to restore the label. The screen-mode overrides toggle the two
 * buttons: speed shows only in fullscreen, and download shows in normal mode only after
 * setIvDownLoadVis(true). Download taps go to the OnVideoControlListener if one is set.
 */
package com.qualatec.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.qualatec.commonlibrary.R;

public class MyJZVideoPlayerStandard extends JzvdStd {

    public ImageView ivDownLoad;
    public ImageView thumbImageView;//封面图，JiaoZi 7.2 中名为 posterImageView
    /**
     * Read only in setScreenNormal, so a change made through setIvDownLoadVis shows at the next
     * switch to normal screen; false leaves the icon as it was.
     */
    private boolean isVisible = false;
    /**
     * Index 0 to 6 into getSpeedFromIndex; the start value 2 means 1.0x.
     */
    int currentSpeedIndex = 2;//用来记录当前速度是第几个

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    TextView tvSpeed;

    @Override
    public void init(Context context) {
        // super.init must run first: it builds the views from getLayoutId, where iv_download and
        // speed are looked up below.
        super.init(context);
        thumbImageView = posterImageView;
        ivDownLoad = (ImageView) findViewById(R.id.iv_download);
        ivDownLoad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoControlListener != null) {
                    mVideoControlListener.offlineDown();
                }
            }
        });

        tvSpeed = (TextView) findViewById(R.id.speed);
        tvSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles through the seven rates and wraps from 6 (2.0x) back to 0 (0.5x); from 2,
                // a tap gives 3, so the rate becomes 1.25 and the label 1.25X.
                if (currentSpeedIndex == 6 ) {
                    currentSpeedIndex = 0;
                } else {
                    currentSpeedIndex += 1;
                }
                MyJZVideoPlayerStandard.this.mediaInterface.setSpeed(getSpeedFromIndex(currentSpeedIndex));
                tvSpeed.setText(getSpeedFromIndex(currentSpeedIndex) + "X");
                //将速度设置记录到数据源中，切换全屏时据此恢复
                jzDataSource.objects[0] = currentSpeedIndex;

            }
        });
    }

    public void setIvDownLoadVis(boolean visible) {
        isVisible = visible;
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        if (tvSpeed != null) {
            tvSpeed.setVisibility(View.GONE);
        }
        if(isVisible){
            ivDownLoad.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        ivDownLoad.setVisibility(GONE);
        if (tvSpeed != null) {
            tvSpeed.setVisibility(View.VISIBLE);
        }
        // Without stored objects, the data source gets a one-element array holding 2, so playback
        // counts as 1.0x; otherwise the Integer written by the speed button is restored.
        if (jzDataSource.objects == null) {
            jzDataSource.objects = new Object[]{2};
            currentSpeedIndex = 2;
        } else {
            currentSpeedIndex = (Integer) jzDataSource.objects[0];
        }
        // At the default index the label shows a fixed text instead of a rate such as 1.0X.
        if (currentSpeedIndex == 2) {
            if (tvSpeed != null)
                tvSpeed.setText("\u500d\u901f");
        } else {
            if (tvSpeed != null)
                tvSpeed.setText(getSpeedFromIndex(currentSpeedIndex) + "X");
        }
    }

    private OnVideoControlListener mVideoControlListener;

    public void setOnVideoControlListener(OnVideoControlListener listener) {
        this.mVideoControlListener = listener;
    }

    public interface OnVideoControlListener {
        void offlineDown();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_standard_with_down_load_button;
    }


    // 播完后的逻辑
    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
    }

    /**
     * Maps 0 to 6 onto 0.5x through 2.0x in steps of 0.25; any other index yields 0.
     */
    private float getSpeedFromIndex(int index) {

        if (index == 0) {
            return 0.5f;
        } else if (index == 1) {
            return 0.75f;
        } else if (index == 2) {
            return 1.0f;
        } else if (index == 3) {
            return 1.25f;
        } else if (index == 4) {
            return 1.5f;
        } else if (index == 5) {
            return 1.75f;
        } else if (index == 6) {
            return 2.0f;
        }

        return 0;
    }


}
