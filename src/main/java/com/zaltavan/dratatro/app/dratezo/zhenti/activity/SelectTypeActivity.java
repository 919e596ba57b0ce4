/*
 * Shows a dialog-style screen pinned to the bottom of the window, where the user picks values for
 * one filter kind. The kind is passed as the "type" extra by launch(). Areas and years are loaded
 * over HTTP into the CPView, and a failed request closes the screen. On submit, the chosen kind
 * and the CPView value are posted as a SelectTypeEvent on the default EventBus before the activity
 * finishes.
 */
package com.zaltavan.dratatro.app.dratezo.zhenti.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.widget.CPView;
import com.qualatec.commonlibrary.widget.SelectTypeEvent;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.dratezo.bean.SelectTypeAreaBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 筛选界面
 */
public class SelectTypeActivity extends Activity {
    /**
     * These four values serve both as the extra passed to launch() and as the kind carried in the
     * posted event. DATE's value is "years".
     */
    public static final String AREAS = "areas";
    public static final String DATE = "years";
    public static final String SLSTATUS = "sl_status";
    public static final String SLTYPE = "sl_type";
    /**
     * Only the key of the Intent extra; it is never one of the switch cases.
     */
    public static String TYPE = "type";
    @BindView(R.id.cp_view)
    CPView cpView;
    SelectTypeAreaBean mBean;
    HttpUtil httpUtil = new HttpUtil();
    /**
     * Set in getData() during onCreate, and read again in onViewClicked(), so submit handling
     * depends on onCreate having run.
     */
    private String mType;

    public static void launch(Activity context, String type) {
        Intent intent = new Intent(context, SelectTypeActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window width, height and gravity are set before super.onCreate and setContentView,
        // so the layout is inflated into a full-width window anchored at the bottom.
        Window window = this.getWindow();
        //设置布局填充全部屏幕宽度
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置在底部显示
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        //activity进出动画
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.activity_zhenti_select_type, null);
        // Binds against the inflated view rather than the activity, so cpView and the click
        // handlers are ready before setContentView and before getData() starts a request.
        ButterKnife.bind(this, view);
        setContentView(view);
        getData();
    }

    public void getData() {
        mType = getIntent().getStringExtra(TYPE);
        switch (mType) {
            case SLTYPE:
                getType();
                break;
            case SLSTATUS:
                getStatus();
                break;
            case DATE:
                getYear();
                break;
            case AREAS:
                getArea();
                break;
        }

    }

    public void getType() {

    }

    public void getStatus() {
    }

    //获取所有的地区
    public void getArea() {
        httpUtil.doGet(this, "https://www.exam-portal.example/practice/api/common/areas", new JsonCallBack() {
            @Override
            public void onSuccess(String s) {
                // The parsed result list is handed to the CPView unchanged.
                mBean = JSON.parseObject(s, SelectTypeAreaBean.class);
                cpView.setItems(mBean.getResult());
            }

            @Override
            public void onFailed(Exception e) {
                finish();
            }
        },"gk132");
    }

    //获取年份，去掉“全部”
    public void getYear() {
        httpUtil.doGet(this, "https://www.exam-portal.example/practice/api/common/years", new JsonCallBack() {
            @Override
            public void onSuccess(String s) {
                mBean = JSON.parseObject(s, SelectTypeAreaBean.class);
                // Copies every entry except the literal "全部". For example, a result of
                // ["全部","A","B"] is shown as ["A","B"].
                List<String> li = new ArrayList<>();
                for (int i = 0; i < mBean.getResult().size(); i++) {
                    if (!"全部".equals(mBean.getResult().get(i))) {
                        li.add(mBean.getResult().get(i));
                    }
                }
                cpView.setItems(li);
            }

            @Override
            public void onFailed(Exception e) {
                finish();
            }
        },"gk132");
    }

    @Override
    protected void onDestroy() {
        // Cancels requests registered with this activity, so callbacks do not touch cpView after
        // the screen is gone.
        httpUtil.cancel(this);
        super.onDestroy();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                // Posts the kind this screen was launched with, together with the CPView's value.
                // The activity closes whether or not mType matched a case.
                switch (mType) {
                    case SLTYPE:
                        EventBus.getDefault().post(new SelectTypeEvent(SLTYPE, cpView.getValue()));
                        break;
                    case SLSTATUS:
                        EventBus.getDefault().post(new SelectTypeEvent(SLSTATUS, cpView.getValue()));
                        break;
                    case DATE:
                        EventBus.getDefault().post(new SelectTypeEvent(DATE, cpView.getValue()));
                        break;
                    case AREAS:
                        EventBus.getDefault().post(new SelectTypeEvent(AREAS, cpView.getValue()));
                        break;
                }
                finish();
                break;
        }
    }

}
