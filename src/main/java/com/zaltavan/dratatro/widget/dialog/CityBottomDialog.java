/*
 * Bottom sheet that lets the user pick a province, city and county from a CityPicker and passes
 * the choice on in two ways. On confirm, the three strings go first to the optional listener set
 * through setmOnItemClickListener. They are then packed into an UpdateUser that is posted on the
 * default EventBus, and the dialog closes; cancel only closes it. The picker's selection is read
 * when the button is clicked, not when the view is built, so whatever is showing at that moment is
 * what gets reported.
 */
package com.zaltavan.dratatro.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qualatec.commonlibrary.widget.citywidget.CityPicker;
import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.UpdateUser;

import org.greenrobot.eventbus.EventBus;

public class CityBottomDialog extends BottomBaseDialog<CityBottomDialog> {
    private TextView tv_city_ok;
    private TextView tv_city_cancel;
    private CityPicker cp_city_info;

    private onItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public CityBottomDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        showAnim(new FadeEnter());
        final View view = View.inflate(mContext, R.layout.dialog_mine_city, null);

        // White background with 20dp rounded corners, converted to pixels by dp2px.
        view.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(20)));
        tv_city_ok = (TextView) view.findViewById(R.id.tv_city_ok);
        tv_city_cancel = (TextView) view.findViewById(R.id.tv_city_cancel);
        cp_city_info = (CityPicker) view.findViewById(R.id.cp_city_info);

        tv_city_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String province = cp_city_info.getProvince();
                String city = cp_city_info.getCity();
                String town = cp_city_info.getCounty();
                // The listener is optional; without one the EventBus post below still reports the
                // selection.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.getData(province, city, town);
                }

                // Each setter below is skipped when province is empty, leaving that field at
                // UpdateUser's default before the object is posted.
                UpdateUser updateUser = new UpdateUser();
                if (!TextUtils.isEmpty(province)) {
                    updateUser.setProvince(province);
                }
                if (!TextUtils.isEmpty(province)) {
                    updateUser.setCity(city);
                }
                if (!TextUtils.isEmpty(province)) {
                    updateUser.setTown(town);
                }
                EventBus.getDefault().post(updateUser);
                dismiss();
            }
        });
        tv_city_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }

    /**
     * Receives the raw picker strings, which may be empty, before the EventBus post is made.
     */
    public interface onItemClickListener {
        void getData(String province, String city, String town);
    }
}
