/*
 * A font-size picker with four labels and a SeekBar that pushes the chosen size into a
 * CustomWebview through a JavaScript call. It also stores the choice under the "wrod_size"
 * preference. The constructor inflates and binds the layout. Each onLayout measures where the
 * middle labels fall along the SeekBar as percentages, then reapplies the stored choice. Label
 * clicks and user drags both end in small, center, big or superBig, which move the thumb, call the
 * page, save the index and highlight one label. setData must supply the web view before the first
 * layout, because every size change calls into it.
 */
package com.zaltavan.dratatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualatec.commonlibrary.utils.SPUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.utils.ResUtil;

public class WordSizeView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.tv_small)
    TextView mTvSmall;
    @BindView(R.id.tv_center)
    TextView mTvCenter;
    @BindView(R.id.tv_big)
    TextView mTvBig;
    @BindView(R.id.tv_super_big)
    TextView mTvSuperBig;
    @BindView(R.id.seekbar)
    SeekBar mSeekBar;
    private CustomWebview mWebview;
    /**
     * These positions are label centers in SeekBar progress units (0-100); plusPosition, half of
     * centerPosition, is the width of each snapping half-zone.
     */
    private int plusPosition;
    private int centerPosition;
    private int bigPosition;


    private Unbinder mUnbinder;
    private Context mContext;

    public WordSizeView(Context context) {
        this(context, null);
    }

    public WordSizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordSizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        // init() runs before mContext is set, and it reads only getContext(), so this order works.
        this.mContext=context;
    }

    public void setData(CustomWebview webview) {
        this.mWebview = webview;
        mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

    }

    private void init() {
        LayoutInflater inflate = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflate.inflate(R.layout.view_words_size, this, true);
        mUnbinder = ButterKnife.bind(this, layout);
        setListener();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Example: SeekBar 600 px wide and the center label at x = 200 with width 60 give (200 +
        // 30) / 600 * 100 = 38, so plusPosition is 19.
        centerPosition = getWordSizePosition(mSeekBar, mTvCenter);
        bigPosition = getWordSizePosition(mSeekBar, mTvBig);
        plusPosition = centerPosition / 2;
        // -1 is the default for no stored choice. Because this runs on every layout pass, each
        // pass calls the page again and rewrites the stored index.
        Object wrod_size = SPUtil.get(mContext, "wrod_size", -1);
        if (wrod_size instanceof Integer) {
            setWordSize((Integer) SPUtil.get(mContext, "wrod_size", -1));
        } else {
            setWordSize(null);
        }

    }

    /**
     * Stored indexes 0-3 map to small, center, big and superBig; -1 also means center, and any
     * other value changes nothing. The page receives index + 1.
     */
    private void setWordSize(Integer wrodSize) {
        if (wrodSize== -1) {
            center();
        } else if (wrodSize== 0) {
            small();
        } else if (wrodSize== 1) {
            center();
        } else if (wrodSize== 2) {
            big();
        } else if (wrodSize== 3) {
            superBig();
        }
        
    }

    private int getWordSizePosition(SeekBar seekBar, TextView textView) {
        int width = seekBar.getMeasuredWidth();
        int textWidth = textView.getMeasuredWidth();
        double position = (textView.getX() + textWidth / 2.0) / width * 100;
        return (int) position;
    }

    private void setListener() {
        mTvSmall.setOnClickListener(this);
        mTvCenter.setOnClickListener(this);
        mTvBig.setOnClickListener(this);
        mTvSuperBig.setOnClickListener(this);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags snap; the helpers' own setProgress calls arrive with fromUser
                // false, so they do not loop back here. With center 38, big 70 and plus 19:
                // progress 0-18 gives small, 19-56 center, 57-88 big, and 89-100 superBig.
                if (fromUser) {
                    if (progress >= 0 && progress < centerPosition) {
                        if (progress < plusPosition) {
                            small();
                        } else {
                            center();
                        }
                    } else if (progress >= centerPosition && progress < bigPosition) {
                        if (progress < centerPosition + plusPosition) {
                            center();
                        } else {
                            big();
                        }

                    } else if (progress >= bigPosition && progress < 100) {
                        if (progress < bigPosition + plusPosition) {
                            big();
                        } else {
                            superBig();
                        }
                    } else {
                        superBig();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each label id maps straight to its size helper; other ids are ignored.
        switch (v.getId()) {
            case R.id.tv_big:
                big();
                break;
            case R.id.tv_center:
                center();
                break;
            case R.id.tv_small:
                small();
                break;
            case R.id.tv_super_big:
                superBig();
                break;
            default:
                break;
        }
    }

    /**
     * Every helper moves the thumb to its label, sends size index + 1 to the page, stores the
     * index, and highlights its own label.
     */
    private void superBig() {
        mSeekBar.setProgress(100);
        setWordSize(mWebview, 4);
        SPUtil.put(mContext, "wrod_size", 3);
        setTextColor(false, false, false, true);
    }

    private void big() {
        mSeekBar.setProgress(bigPosition);
        setWordSize(mWebview, 3);
        SPUtil.put(mContext, "wrod_size", 2);
        setTextColor(false, false, true, false);
    }

    private void center() {
        mSeekBar.setProgress(centerPosition);
        setWordSize(mWebview, 2);
        SPUtil.put(mContext, "wrod_size", 1);
        setTextColor(false, true, false, false);
    }

    private void small() {
        setTextColor(true, false, false, false);
        mSeekBar.setProgress(0);
        setWordSize(mWebview, 1);
        SPUtil.put(mContext, "wrod_size", 0);
    }

    private void setWordSize(CustomWebview webView, int size) {
        // A javascript: URL runs fontSizeChange in the currently loaded page, passing the size as
        // a quoted string.
        webView.loadUrl("javascript:fontSizeChange('" + size + "')");
    }

    /**
     * Exactly one label gets the primary color and the rest go grey. The first true flag wins, and
     * if all are false the colors stay unchanged.
     */
    private void setTextColor(boolean isSmall, boolean isCenter, boolean isBig, boolean isSuperBig) {
        if (isSmall) {
            mTvSmall.setTextColor(ResUtil.getColorByResId(mContext, R.color.colorPrimary));
            mTvCenter.setTextColor(ResUtil.getColorByResId(mContext, R.color.text_color_grey));
            mTvBig.setTextColor(ResUtil.getColorByResId(mContext, R.color.text_color_grey));
            mTvSuperBig.setTextColor(ResUtil.getColorByResId(mContext, R.color.text_color_grey));
        } else if (isCenter) {
            mTvSmall.setTextColor(ResUtil.getColorByResId(mContext, R.color.text_color_grey));
            mTvCenter.setTextColor(ResUtil.getColorByResId(mContext, R.color.colorPrimary));
            mTvBig.setTextColor(ResUtil.getColorByResId(mContext, R.color.text_color_grey));
            mTvSuperBig.setTextColor(ResUtil.getColorByResId(mContext, R.color.text_color_grey));
        } else if (isBig) {
            mTvSmall.setTextColor(ResUtil.getColorByResId(mContext, R.color.text_color_grey));
            mTvCenter.setTextColor(ResUtil.getColorByResId(mContext, R.color.text_color_grey));
            mTvBig.setTextColor(ResUtil.getColorByResId(mContext, R.color.colorPrimary));
            mTvSuperBig.setTextColor(ResUtil.getColorByResId(mContext, R.color.text_color_grey));
        } else if (isSuperBig) {
            mTvSmall.setTextColor(ResUtil.getColorByResId(mContext, R.color.text_color_grey));
            mTvCenter.setTextColor(ResUtil.getColorByResId(mContext, R.color.text_color_grey));
            mTvBig.setTextColor(ResUtil.getColorByResId(mContext, R.color.text_color_grey));
            mTvSuperBig.setTextColor(ResUtil.getColorByResId(mContext, R.color.colorPrimary));
        }
    }
}
