/*
 * Shows a server-backed list of articles with pull-to-refresh and load-more, and opens an
 * article's content when a row is tapped. initView sets up the header, the adapter over
 * mArtResultBeanList and the SpringView listeners, and getData runs the first load. Every load
 * goes through getArticleList, which posts a Base64-encoded JSON request. On success it either
 * replaces the list (no nextPage) or appends to it, then redraws. A load-more request passes the
 * last shown item's sysId as nextPage, so each page continues from the previous one.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.zaltavan.dratatro.app.mine.activity.MineUpVipActivity;
import com.zaltavan.dratatro.app.testbank.adapter.SlArticleListAdapter;
import com.zaltavan.dratatro.entity.ArticleListEntity;
import com.zaltavan.dratatro.entity.RqTypeIdList;
import com.zaltavan.dratatro.utils.ListViewAnimationUtil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeExamInfoListActivity extends BaseActivity {
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_header_night)
    ImageView ivHeaderNight;
    @BindView(R.id.iv_header_tool)
    ImageView ivHeaderTool;
    @BindView(R.id.iv_header_share)
    ImageView ivHeaderShare;
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.tv_header_txt)
    TextView tvHeaderTxt;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.lv_home_hot)
    ListView lvHomeHot;
    @BindView(R.id.sp_view)
    SpringView spView;
    /**
     * Sent as sysId by every request (first load, refresh and load-more); paging only changes
     * nextPage, never this value.
     */
    String sysid = "20170314100000000012";
    List<String> parentList = new ArrayList<>();
    //文章列表
    private List<ArticleListEntity.ResultBean> mArtResultBeanList;
    private SlArticleListAdapter mSlArticleListAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_home_exam_info;
    }

    /**
     * Starts the screen with no extras, since everything it loads comes from the fixed sysid.
     */
    public static void launch(Activity context) {
        context.startActivity(new Intent(context,
                HomeExamInfoListActivity.class));
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("考试大纲");
        // The header's right-hand area is repurposed as a VIP upgrade button, made visible and
        // given a click listener below.
        ivHeaderImg.setImageResource(R.mipmap.icon_slarticle_vip);
        tvHeaderTxt.setText("升级VIP");
        tvHeaderTxt.setTextSize(14);
        tvHeaderTxt.setTextColor(Color.parseColor("#fffe00"));
        llHeaderKefu.setVisibility(View.VISIBLE);
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //升级vip
        llHeaderKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineUpVipActivity.launch(HomeExamInfoListActivity.this);
            }
        });
        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));
        // The list must exist before the adapter is built on it, and before any callback can add
        // to it.
        mArtResultBeanList = new ArrayList<>();
        mSlArticleListAdapter = new SlArticleListAdapter(this, mArtResultBeanList);
        lvHomeHot.setAdapter(mSlArticleListAdapter);
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A null nextPage makes onSuccess clear the list before adding the new page, so
                // refresh replaces rather than appends.
                getArticleList(sysid, null, 20,"02");
            }

            @Override
            public void onLoadmore() {
                // With nothing loaded there is no last sysId to page from; the spinner is closed
                // here because no request will run to close it.
                if (mArtResultBeanList == null || mArtResultBeanList.size() == 0) {
                    spView.onFinishFreshAndLoad();
                    return;
                }

                // Cursor paging, for example with 20 items shown, the 20th item's sysId goes out
                // as nextPage and the reply is appended after it.
                getArticleList(sysid, mArtResultBeanList.get(mArtResultBeanList.size() - 1).getSysId(), 20,"02");
            }
        });


        lvHomeHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes the same list the adapter draws from, so row and
                // article match.
                ArticleContentActivity.launch(HomeExamInfoListActivity.this, mArtResultBeanList.get(position).getSysId());
            }
        });
        lvHomeHot.setLayoutAnimation(ListViewAnimationUtil.alphaAnima());
    }

    @Override
    public void getData() {
        // Same request as a pull-to-refresh, so the first load and a refresh both clear and fill
        // the list.
        getArticleList(sysid, null, 20,"02");
    }

    /**
     * 文章列表
     *
     * @param sysId
     * @param nextPage
     * @param pageSize
     */
    private void getArticleList(final String sysId, final String nextPage, int pageSize, String isVip) {
        // Every call opens the loading dialog, and both onSuccess and onFailed cancel it.
        mLoadingDialog.show(HomeExamInfoListActivity.this);
        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> param = new HashMap<>();
        RqTypeIdList rqTypeIdList = new RqTypeIdList();
        rqTypeIdList.setSysId(sysId);
        rqTypeIdList.setNextPage(nextPage);
        rqTypeIdList.setPageSize(pageSize);
        rqTypeIdList.setIsVip(isVip);
        String json = JsonMananger.beanToJson(rqTypeIdList);
        // The request fields travel as one form parameter holding Base64 of the JSON bytes, taken
        // in the platform default charset by getBytes().
        param.put("encryptJson", Base64.encode(json.getBytes()));
        httpUtil.doPost("https://www.exam-portal.example/api/v3/arti/article/typeId/list", param, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // Clearing happens before parsing, so on a refresh a reply that parses to null
                // still leaves the list empty.
                if (TextUtils.isEmpty(nextPage)) {
                    mArtResultBeanList.clear();
                }

                ArticleListEntity articleListEntity = JsonMananger.jsonToBean(json, ArticleListEntity.class);
                if (articleListEntity != null) {
                    // An empty page only shows a toast and leaves the list as it was; a later
                    // load-more sends the same last sysId again.
                    if (articleListEntity.getResult().size() == 0) {
                        ToastUtil.showShortToast(HomeExamInfoListActivity.this, "暂无更多内容");
                    } else {
                        mArtResultBeanList.addAll(articleListEntity.getResult());
                    }
                }
                // The adapter is notified even when nothing was added, because a refresh may have
                // just cleared the list.
                mSlArticleListAdapter.notifyDataSetChanged();
                mLoadingDialog.cancel();
                spView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailed(Exception e) {
                // On failure the list is left untouched and no message is shown; only the dialog
                // and the spinner are closed.
                mLoadingDialog.cancel();
                spView.onFinishFreshAndLoad();
            }
        });
    }
}
