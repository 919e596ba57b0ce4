/*
 * Centered check-in dialog showing the current streak and a row of CoinView rewards, one per rule,
 * inside a FlexboxLayout. The constructor only stores the rules, the streak count, whether
 * checking in is still allowed, and a callback; onCreateView builds everything from them. When
 * checking in is allowed, the button posts a check-in request through HttpUtil. On a 200 status it
 * notifies the callback and redraws the counter and coins one day further along. Any failure
 * restores the button so the user can retry.
 */
package com.zaltavan.dratatro.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.flyco.animation.BounceEnter.BounceEnter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.google.android.flexbox.FlexboxLayout;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.dratezo.bean.DoCardRulesBean;
import com.zaltavan.dratatro.app.dratezo.bean.SimpleResponBean;
import com.zaltavan.dratatro.app.dratezo.intf.OnDoCardListenner;
import com.zaltavan.dratatro.widget.CoinView;

import java.util.ArrayList;

public class DoCardDialog extends BaseDialog {
    ArrayList<DoCardRulesBean.RulesBean> mList;
    FlexboxLayout mFlexboxLayout;
    SuperTextView mBtn;
    int mContinusDay;
    TextView noticeTv;
    boolean mStatus;
    OnDoCardListenner mListenner;

    public DoCardDialog(Context context, ArrayList<DoCardRulesBean.RulesBean> list, int contiusDay, boolean status, OnDoCardListenner listenner) {
        super(context);
        this.mList = list;
        this.mContinusDay = contiusDay;
        this.mStatus = status;
        this.mListenner = listenner;
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceEnter());
        View view = View.inflate(getContext(), R.layout.dialog_do_card, null);
        view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final TextView tvCardNum = view.findViewById(R.id.tvCardNum);
        // Concatenating with an empty string turns the int into text; passing the int alone would
        // make setText treat it as a resource id.
        tvCardNum.setText(mContinusDay + "");
        mFlexboxLayout = view.findViewById(R.id.docard_flexbox_layout);
        mBtn = view.findViewById(R.id.doCard_btn);
        noticeTv = view.findViewById(R.id.docard_dialog_notice);
        noticeTv.setText(Html.fromHtml("完成<font color='#FF1E17'>10道</font>练习题即可打卡~"));

        // Coins before the streak length are marked reached: with mContinusDay 3 and seven rules,
        // indices 0 to 2 are true and 3 to 6 false. The last rule's label gets a trailing plus
        // after the day count.
        for (int i = 0; i < mList.size(); i++) {
            CoinView mCoinView;
            boolean status;
            if (i < mContinusDay) {
                status = true;
            } else {
                status = false;
            }
            if (i == mList.size() - 1) {
                mCoinView = new CoinView(getContext(), status, mList.get(i).getGolds(), mList.get(i).getDays() + "天+");
            } else {
                mCoinView = new CoinView(getContext(), status, mList.get(i).getGolds(), mList.get(i).getDays() + "天");
            }
            mFlexboxLayout.addView(mCoinView);
        }

        // mStatus false means today's check-in is already done, so the button is disabled and
        // greyed with no click handler attached.
        if (!mStatus) {
            mBtn.setEnabled(false);
            mBtn.setSolid(Color.parseColor("#999999"));
            mBtn.setText("已打卡");
            noticeTv.setText("今日已打卡，明日再来吧");
        } else {
            mBtn.setSolid(Color.parseColor("#06C2C3"));
            mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabling first stops repeat taps from sending a second request while this
                    // one is pending.
                    mBtn.setEnabled(false);
                    mBtn.setText("打卡中...");
                    new HttpUtil().doPost("https://www.api-host.example/practice/api/user/clock/record", new JsonCallBack() {
                        @Override
                        public void onSuccess(String string) {
                            SimpleResponBean response = JsonMananger.jsonToBean(string, SimpleResponBean.class);
                            // On success the button is left disabled, so the dialog cannot check
                            // in twice.
                            if (response.getStatus() == 200) {
                                mBtn.setText("打卡成功");
                                mBtn.setSolid(Color.parseColor("#999999"));
                                mListenner.doCardActionCallBack();
                                mFlexboxLayout.removeAllViews();
                                // mContinusDay itself is not changed. The redraw uses it plus one
                                // for the counter and <= for the coins, so with a streak of 3 the
                                // counter reads 4 and indices 0 to 3 are marked reached. Every
                                // coin label here uses the prefixed day form, with no plus on the
                                // last one.
                                int _continusNum = mContinusDay + 1;
                                tvCardNum.setText(_continusNum + "");
                                for (int i = 0; i < mList.size(); i++) {
                                    CoinView mCoinView;
                                    boolean status;
                                    if (i <= mContinusDay) {
                                        status = true;
                                    } else {
                                        status = false;
                                    }
                                    mCoinView = new CoinView(getContext(), status, mList.get(i).getGolds(), "第" + mList.get(i).getDays() + "天");
                                    mFlexboxLayout.addView(mCoinView);
                                }
                            } else {
                                // A non-200 status and a network failure are handled the same way:
                                // failure text and a re-enabled button.
                                mBtn.setText("打卡失败");
                                mBtn.setEnabled(true);
                            }

                        }

                        @Override
                        public void onFailed(Exception e) {
                            mBtn.setText("打卡失败");
                            mBtn.setEnabled(true);
                        }
                    }, "gk132");

                }
            });
        }

        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Sets the dialog width to 75% of the screen width.
        widthScale(0.75f);
    }
}
