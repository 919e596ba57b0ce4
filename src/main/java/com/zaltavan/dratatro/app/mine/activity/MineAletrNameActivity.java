/*
 * Edits the nickname: the current name arrives as an intent extra and prefills the field, and
 * saving trims the input, rejects an empty result, posts an UpdateUser event on the default
 * EventBus and closes. The page sends no request itself; a plain EventBus post reaches only
 * subscribers registered at that moment, so the receiving page must be alive when save runs.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.UpdateUser;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的-修改昵称。保存时把新昵称作为 UpdateUser 事件发出，由个人信息页提交并刷新。
 */
public class MineAletrNameActivity extends BaseActivity {
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.et_mine_alertName)
    EditText etMineAlertName;

    private static final String NAME = "name";

    /**
     * name may be null; getData then leaves the field empty.
     */
    public static void launch(Activity activity, String name) {
        Intent intent = new Intent(activity, MineAletrNameActivity.class);
        intent.putExtra(NAME, name);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_alter_name;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("修改昵称");
        tvHeaderRight.setText("保存");
        tvHeaderRight.setVisibility(View.VISIBLE);
        llHeaderKefu.setVisibility(View.GONE);
        ivHeaderLeft.setOnClickListener(view -> finish());
        tvHeaderRight.setOnClickListener(view -> saveName());
    }

    @Override
    public void getData() {
        String name = getIntent().getStringExtra(NAME);
        if (!TextUtils.isEmpty(name)) {
            etMineAlertName.setText(name);
            // Puts the cursor at the end so typing continues after the prefilled name.
            etMineAlertName.setSelection(name.length());
        }
    }

    private void saveName() {
        // Trimming makes input of only spaces count as empty.
        String name = etMineAlertName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(this, "昵称不能为空");
            return;
        }
        UpdateUser updateUser = new UpdateUser();
        // Only the name is set; every other UpdateUser field keeps its default.
        updateUser.setName(name);
        EventBus.getDefault().post(updateUser);
        ToastUtil.showShortToast(this, "修改昵称成功");
        // Closes right after posting, so the success toast appears before any server result.
        finish();
    }
}
