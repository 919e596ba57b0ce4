/*
 * Lists the essay questions of one subject in a grid that supports pull-to-refresh and paging by
 * cursor. launch puts a title and a subject id into the Intent. initView reads them, attaches the
 * adapter to the shared list mData, and installs the refresh, load-more and item-click listeners.
 * getData makes the first request and needs mSysId, which initView sets. Every request goes
 * through getEssayQuestionList, which posts a Base64-encoded JSON body and then either replaces
 * mData (empty cursor) or appends to it (non-empty cursor). Tapping a cell opens ZhfxExamActivity
 * for that item.
 */
package com.zaltavan.dratatro.app.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.testbank.adapter.ZHFXAdapter;
import com.zaltavan.dratatro.entity.EssayQuestionListEntity;
import com.zaltavan.dratatro.entity.RqEssayQuestionListEntity;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeZHFXListActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.gv_home_solveList)
    GridView gvHomeSolveList;
    @BindView(R.id.sp_view)
    SpringView spView;

    /**
     * Intent extra keys shared by launch and initView; initView casts both values to String, so
     * callers must store Strings under them.
     */
    public static String TITLE = "title";
    public static String SYSID = "sysId";

    /**
     * Backing list the adapter was built with: refresh clears it, load-more appends to it and item
     * clicks index into it, so it must stay the same instance.
     */
    private List<EssayQuestionListEntity.ResultBean> mData;
    private ZHFXAdapter mZhfxAdapter;
    private String mTitle;
    private String mSysId;

    /**
     * sysId becomes subjectTypeId in every list request; title goes into the header with a suffix
     * and is passed on to the exam screen.
     */
    public static void launch(Activity activity, String title, String sysId) {
        Intent intent = new Intent(activity, HomeZHFXListActivity.class);
        intent.putExtra(SYSID, sysId);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_zhfx;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // getExtras() is dereferenced directly, so starting the screen without extras throws;
        // launch always supplies both keys.
        mTitle = (String) getIntent().getExtras().get(TITLE);
        mSysId = (String) getIntent().getExtras().get(SYSID);
        // An empty or missing title leaves the header text from the layout.
        if (!TextUtils.isEmpty(mTitle)) {
            tvHeaderTitle.setText(mTitle + "选项");
        }
        mData = new ArrayList<>();
        mZhfxAdapter = new ZHFXAdapter(this, mData);
        gvHomeSolveList.setAdapter(mZhfxAdapter);
        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh sends an empty cursor, and the response handler then clears mData before
                // it adds the first page of up to 30 items.
                getEssayQuestionList(mSysId, "", 30);
            }

            @Override
            public void onLoadmore() {
                // With nothing loaded there is no last id to page from, so only the spring
                // animation is ended.
                if (mData == null || mData.size() == 0) {
                    spView.onFinishFreshAndLoad();
                } else {
                    // The cursor is the sysId of the last loaded item; with 30 items loaded, the
                    // request asks for the page after index 29.
                    getEssayQuestionList(mSysId, mData.get(mData.size() - 1).getSysId(), 30);
                }
            }
        });
        gvHomeSolveList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mData directly because the adapter is backed by that same list.
                ZhfxExamActivity.launch(HomeZHFXListActivity.this,mTitle, mData.get(position).getSysId());
            }
        });
    }

    @Override
    public void getData() {
        // Without a subject id no request is made and the grid stays empty until the user pulls.
        if (!TextUtils.isEmpty(mSysId)) {
            getEssayQuestionList(mSysId, "", 30);
        }
    }

    /**
     * The loading dialog and the spring view are released in both callbacks, so the pull indicator
     * ends whether the call succeeds or fails.
     */
    private void getEssayQuestionList(String subjectTypeId, final String nextPage, int pageSize) {
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> params = new HashMap<>();
        RqEssayQuestionListEntity rqEssayQuestionListEntity = new RqEssayQuestionListEntity();
        rqEssayQuestionListEntity.setSubjectTypeId(subjectTypeId);
        rqEssayQuestionListEntity.setNextPage(nextPage);
        rqEssayQuestionListEntity.setPageSize(pageSize);
        // The request bean is turned into JSON, its bytes in the platform default charset are
        // Base64-encoded, and the result is sent as the single form field encryptJson.
        byte[] entity = JsonMananger.beanToJson(rqEssayQuestionListEntity).getBytes();
        params.put("encryptJson", Base64.encode(entity));
        String url = "https://www.exam-app.example/app/paper/essayQuestion/list";
        httpUtil.doPost(url, params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // An empty cursor marks a fresh first page, so old items are dropped even when the
                // reply then fails to parse.
                if (TextUtils.isEmpty(nextPage)) {
                    mData.clear();
                    mZhfxAdapter.notifyDataSetChanged();
                }
                EssayQuestionListEntity essayQuestionListEntity = JsonMananger.jsonToBean(json, EssayQuestionListEntity.class);
                if (essayQuestionListEntity != null) {
                    // An empty page leaves mData as it was and shows a short toast instead.
                    if (essayQuestionListEntity.getResult().size() == 0) {
                        ToastUtil.showShortToast(HomeZHFXListActivity.this, "暂无更多内容");
                    } else {
                        mData.addAll(essayQuestionListEntity.getResult());
                        mZhfxAdapter.notifyDataSetChanged();
                    }
                }
                mLoadingDialog.cancel();
                spView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
                spView.onFinishFreshAndLoad();
            }
        });
    }

}
