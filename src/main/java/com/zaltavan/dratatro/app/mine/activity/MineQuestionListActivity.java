/*
 * Shows a paged list of questions loaded from the backend, with pull-to-refresh and load-more
 * through a SpringView. initView must run first. It creates mQResultBeanList and hands that same
 * list to the adapter, so the refresh listener and the network callback all mutate it in place.
 * getData then asks for the first page. getQuestionList posts a Base64-encoded JSON body holding a
 * paging cursor and a page size. A null or empty cursor means "start over", so on success the list
 * is cleared before the new rows are appended. Tapping a row shows that question's answer as a
 * long toast.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.adapter.MineQuestionAdapter;
import com.zaltavan.dratatro.entity.NextPageEntity;
import com.zaltavan.dratatro.entity.QuestionListEntity;
import com.zaltavan.dratatro.utils.ListViewAnimationUtil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineQuestionListActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.lv_mine_question)
    ListView lvMineQuestion;
    @BindView(R.id.sp_view)
    SpringView spView;
    private MineQuestionAdapter mineQuestionAdapter;
    /**
     * Backing list for the adapter, which holds this same instance. Rows must be changed in place
     * (clear/addAll) and the adapter notified afterwards. Reassigning the field would leave the
     * adapter showing a stale list.
     */
    private List<QuestionListEntity.ResultBean> mQResultBeanList;

    /**
     * Starts this screen from the given activity, with no extras.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MineQuestionListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_question;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("常见问题");
        llHeaderKefu.setVisibility(View.GONE);
        llHeaderKefu.setVisibility(View.VISIBLE);
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tapping this header item only shows a short toast; it opens nothing.
        llHeaderKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShortToast(MineQuestionListActivity.this, "初始化失败");
            }
        });

        mQResultBeanList = new ArrayList<>();
        mineQuestionAdapter = new MineQuestionAdapter(MineQuestionListActivity.this, mQResultBeanList);
        lvMineQuestion.setAdapter(mineQuestionAdapter);
        lvMineQuestion.setLayoutAnimation(ListViewAnimationUtil.alphaAnima());

        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A null cursor makes onSuccess treat the reply as the first page and clear the
                // old rows.
                getQuestionList(null, 20);
            }

            @Override
            public void onLoadmore() {
                // The cursor is the sysId of the last loaded row. For example, after one page of
                // 20 rows it is the 20th row's sysId. With no rows there is no cursor, so the
                // spinner is simply stopped.
                if (mQResultBeanList != null && mQResultBeanList.size() != 0) {
                    getQuestionList(mQResultBeanList.get(mQResultBeanList.size() - 1).getSysId(), 20);
                } else {
                    spView.onFinishFreshAndLoad();
                }
            }
        });
        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));

        lvMineQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mQResultBeanList directly, which works because this list
                // has no header view to shift positions.
                ToastUtil.showLongToast(MineQuestionListActivity.this, mQResultBeanList.get(position).getAnswer());
            }
        });
    }

    @Override
    public void getData() {
        // The initial load uses the same first-page request as pull-to-refresh.
        getQuestionList(null, 20);
    }

    /**
     * Requests up to pageSize questions after the row whose sysId is nextPage; a null or empty
     * nextPage asks for the first page. The loading dialog shown here is cancelled in both
     * callbacks.
     */
    private void getQuestionList(final String nextPage, int pageSize) {
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        NextPageEntity nextPageEntity = new NextPageEntity();
        nextPageEntity.setNextPage(nextPage);
        nextPageEntity.setPageSize(pageSize);
        Map<String, String> map = new HashMap<>();
        // The request has a single form field. The entity is turned into JSON, that JSON's bytes
        // (platform default charset) are Base64-encoded, and the result is sent as encryptJson.
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(nextPageEntity).getBytes()));
        httpUtil.doPost("https://www.app-backend.example/api/common/problem/List/", map, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // Clearing happens only on success, so a failed refresh keeps the old rows. It
                // also happens before parsing, so a first-page reply that parses to null still
                // leaves the list empty.
                if (TextUtils.isEmpty(nextPage)) {
                    mQResultBeanList.clear();
                }
                QuestionListEntity questionListEntity = JsonMananger.jsonToBean(json, QuestionListEntity.class);
                if (questionListEntity != null) {
                    // An empty page only shows a toast and leaves the list unchanged. On a refresh
                    // that means the list stays empty, because it was cleared above.
                    if (questionListEntity.getResult().size() == 0) {
                        ToastUtil.showShortToast(MineQuestionListActivity.this, "暂无更多内容");
                    } else {
                        mQResultBeanList.addAll(questionListEntity.getResult());
                    }

                }
                // These three steps run whether or not the reply parsed, so the dialog and spinner
                // are closed either way.
                mLoadingDialog.cancel();
                mineQuestionAdapter.notifyDataSetChanged();
                spView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailed(Exception ex) {
                // On failure the rows and the adapter are left untouched; only the dialog and the
                // spinner are closed.
                mLoadingDialog.cancel();
                spView.onFinishFreshAndLoad();
            }
        });
    }
}
