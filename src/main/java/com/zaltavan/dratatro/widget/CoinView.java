/*
 * A horizontal layout showing a coin icon, a count and a day label: the four-argument constructor
 * stores the values and inflates view_coin into this view, choosing the yellow or dark icon from
 * the flag. Only that constructor inflates the layout; the attribute-set constructors leave the
 * view without children.
 */
package com.zaltavan.dratatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltavan.dratatro.R;

/**
 * 金币控件
 */

public class CoinView extends LinearLayout implements View.OnClickListener{

    private Context mContext;

    ImageView mCoinImageView;
    TextView mCoinTv;
    TextView mDayNumTv;
    boolean mIconFlag;
    int mCoinNum;  //金币数量
    String mDayNum;

    public CoinView(Context context, boolean iconFlag, int coinNum, String dayNum) {
        super(context);
        mIconFlag = iconFlag;
        mCoinNum = coinNum;
        mDayNum = dayNum;
        // init runs before mContext is assigned, so it reads the context through getContext().
        init();
        this.mContext = context;
    }

    public CoinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoinView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    private void init(){
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot true adds the inflated children directly to this LinearLayout, so view here
        // is this layout itself.
        View view = inflater.inflate(R.layout.view_coin, this, true);

        mCoinImageView = (ImageView) view.findViewById(R.id.docard_icon_iv);
        mCoinTv = (TextView) view.findViewById(R.id.docard_icon_tv);
        mDayNumTv = (TextView) view.findViewById(R.id.docard_day_num);

        if(mIconFlag){
            mCoinImageView.setBackgroundResource(R.mipmap.icon_coin_yellow);
        }else{
            mCoinImageView.setBackgroundResource(R.mipmap.icon_coin_dark);
        }

        // A count of 5 is shown as x5.
        mCoinTv.setText("x"+mCoinNum);
        mDayNumTv.setText(mDayNum);

        setListener();

    }

    private void setListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }
}
