/*
 * Popup offering font size choices for the exam screen, with an extra check row shown only when it
 * is constructed with flag true. onCreatePopupView inflates the layout and keeps the three size
 * labels. setUiBeforShow then attaches their handlers, so it relies on those views already
 * existing. Each size choice runs the same three steps with a different value from MyApplication
 * and then closes the popup.
 */
package com.zaltavan.dratatro.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.event.TextSizeEvent;
import com.zaltavan.dratatro.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class ExamMoreDialog extends BasePopup {
    private Context context;

    private CheckBox cb_exam_switcher_autoChange;
    private CheckBox cb_exam_switcher_voice;
    private LinearLayout ll_exam_fontSize;
    /**
     * Defaults to false, so the one-argument constructor leaves the check row in its layout
     * default.
     */
    boolean mRemoveFlag=false;
    TextView smallTv,middleTv,largeTv;
    LinearLayout checkLayout;

    public ExamMoreDialog(Context context,boolean flag) {
        super(context);
        this.context = context;
        this.mRemoveFlag = flag;
    }
    public ExamMoreDialog(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public View onCreatePopupView() {
        View view = View.inflate(getContext(), R.layout.dialog_exam_more, null);
        cb_exam_switcher_autoChange = (CheckBox) view.findViewById(R.id.cb_exam_switcher_autoChange);
        if(mRemoveFlag){
            // checkLayout is looked up only in this branch and stays null otherwise.
            checkLayout = (LinearLayout)view.findViewById(R.id.exam_more_checkLayout);
            checkLayout.setVisibility(View.VISIBLE);
        }
        smallTv = (TextView)view.findViewById(R.id.exam_more_small);
        middleTv = (TextView)view.findViewById(R.id.exam_more_middle);
        largeTv = (TextView)view.findViewById(R.id.exam_more_large);
        return view;

    }

    @Override
    public void setUiBeforShow() {

        smallTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is written to the static MyApplication.textSize for later reads and
                // posted as a TextSizeEvent for screens already showing. It is also saved under
                // textSizeKey through SharedPreferencesUtils, and then the popup is cancelled.
                int textSize = MyApplication.textSizeSmall;
                MyApplication.textSize=textSize;
                EventBus.getDefault().post(new TextSizeEvent(textSize));
                SharedPreferencesUtils.setParam(context,MyApplication.textSizeKey,textSize);
                cancel();
            }
        });

      middleTv.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Runs the same steps as the small option, using the middle value.
              int textSize = MyApplication.textSizeMiddle;
              MyApplication.textSize=textSize;
              EventBus.getDefault().post(new TextSizeEvent(textSize));
              SharedPreferencesUtils.setParam(context,MyApplication.textSizeKey,textSize);
              cancel();
          }
      });

      largeTv.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Runs the same steps again with the large value.
              int textSize = MyApplication.textSizeLarge;
              MyApplication.textSize=textSize;
              EventBus.getDefault().post(new TextSizeEvent(textSize));
              SharedPreferencesUtils.setParam(context,MyApplication.textSizeKey,textSize);
              cancel();
          }
      });

    }
}
