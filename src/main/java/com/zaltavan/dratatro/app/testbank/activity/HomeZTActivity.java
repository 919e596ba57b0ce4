/*
 * Shows a filterable, paged list of past exam papers loaded from a remote endpoint. Tapping the
 * year, area or topic row opens HomeZtParamsActivity, and the choice comes back as a GetParamEvent
 * over EventBus; the handler updates that row's label, turns all three labels into filter strings
 * and reloads the first page. getData creates the backing list and adapter, loads an unfiltered
 * first page, and sets up pull-to-refresh and load-more on the SpringView, both reusing the stored
 * filters. Every load goes through getZtExamList, which replaces the list when no cursor is given
 * and appends when one is, then updates the adapter and closes the loading dialog and spring
 * states.
 */
package com.zaltavan.dratatro.app.testbank.activity;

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
import com.qualatec.commonlibrary.utils.StartActAnimUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.exam.ZtExamDetailActivity;
import com.zaltavan.dratatro.app.testbank.adapter.ZTListAdapter;
import com.zaltavan.dratatro.entity.GetZtListEntity;
import com.zaltavan.dratatro.entity.RqGetZtListEntity;
import com.zaltavan.dratatro.event.GetParamEvent;
import com.zaltavan.dratatro.utils.ListViewAnimationUtil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class HomeZTActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.tv_zt_year)
    TextView tvZtYear;
    @BindView(R.id.ll_zt_year)
    LinearLayout llZtYear;
    @BindView(R.id.tv_zt_place)
    TextView tvZtPlace;
    @BindView(R.id.ll_zt_place)
    LinearLayout llZtPlace;
    @BindView(R.id.tv_zt_topic)
    TextView tvZtTopic;
    @BindView(R.id.ll_zt_topic)
    LinearLayout llZtTopic;
    @BindView(R.id.lv_zt_articleList)
    ListView lvZtArticleList;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.sp_view)
    SpringView spView;


    /**
     * Backing list shared with mZtListAdapter. It is created once in getData and then changed in
     * place by clearing and appending, so the adapter sees the new rows after
     * notifyDataSetChanged.
     */
    private List<GetZtListEntity.ResultBean> mGetZtList;
    private ZTListAdapter mZtListAdapter;
    /**
     * Filter values sent on refresh and load-more. An empty string means no filter, and all three
     * stay null until the first GetParamEvent arrives.
     */
    private String mTempYear;
    private String mTempArea;
    private String mTempTopic;

    /**
     * Passes the tapped view and the header colour resource to StartActAnimUtil, which starts the
     * activity.
     */
    public static void launch(Activity activity, View view) {
        StartActAnimUtil.startActivity(activity, HomeZTActivity.class, view, R.color.bg_header_red);
    }

    /**
     * Plain start with a bare Intent, without the view and colour arguments the other overload
     * uses.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, HomeZTActivity.class));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_zt;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);//一定要注册
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);//一定要解绑
        super.onDestroy();
    }



    @Override
    public void initView() {

        tvHeaderTitle.setText("历年真题");
        llHeaderKefu.setVisibility(View.GONE);
        ivHeaderLeft.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }
        );

        // Each row passes its placeholder label, an item key and type "01". The key and type come
        // back in GetParamEvent and are matched in onEventMainThread, so they must stay in step
        // with the switch and the type check there.
        llZtYear.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HomeZtParamsActivity.launch(HomeZTActivity.this, "年份", "PaperYear", "01");
                    }
                }
        );
        llZtPlace.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HomeZtParamsActivity.launch(HomeZTActivity.this, "地区", "PaperArea", "01");
                    }
                }
        );
        llZtTopic.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HomeZtParamsActivity.launch(HomeZTActivity.this, "话题", "PaperTopic", "01");
                    }
                }
        );

    }

    /**
     * Receives the value picked in HomeZtParamsActivity. Null events and events with any type
     * other than "01" are ignored.
     */
    @Subscribe
    public void onEventMainThread(GetParamEvent getParamEvent) {

        //此处是接收数据参数的方法！
        if (null == getParamEvent || !"01".equals(getParamEvent.getType())) {
            return;
        }
        // Only the label named by getCurrentItem changes. An unknown key changes no label but
        // still reaches the reload below.
        switch (getParamEvent.getCurrentItem()) {
            case "PaperYear":
                tvZtYear.setText(getParamEvent.getPaperYear());
                break;
            case "PaperArea":
                tvZtPlace.setText(getParamEvent.getPaperArea());
                break;
            case "PaperTopic":
                tvZtTopic.setText(getParamEvent.getPaperTopic());
                break;
            default:
                break;
        }
        // A label that shows "全部" or its own placeholder ("年份", "地区", "话题") becomes an empty
        // filter, and any other text is sent as it is. For example, year "全部", area set to some
        // text R and topic still "话题" gives ("", R, "").
        if ("全部".equals(tvZtYear.getText().toString())||"年份".equals(tvZtYear.getText().toString())){
            mTempYear="";
        }else{
            mTempYear=tvZtYear.getText().toString();
        }
        if ("全部".equals(tvZtPlace.getText().toString())||"地区".equals(tvZtPlace.getText().toString())){
            mTempArea="";
        }else{
            mTempArea=tvZtPlace.getText().toString();
        }
        if ("全部".equals(tvZtTopic.getText().toString())||"话题".equals(tvZtTopic.getText().toString())){
            mTempTopic="";
        }else{
            mTempTopic=tvZtTopic.getText().toString();
        }
        // The null cursor makes the response replace the current rows instead of appending to
        // them.
        getZtExamList(mTempYear,mTempArea,mTempTopic,null,20);
    }


    /**
     * Posts one page request and merges the reply into mGetZtList. nextPage is the sysId of the
     * last shown row for load-more, or null for a fresh first page. pageSize is 20 at every call
     * site.
     */
    private void getZtExamList(String year,String area,String topic,final String nextPage,int pageSize){
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        RqGetZtListEntity rqGetZtListEntity = new RqGetZtListEntity();
        rqGetZtListEntity.setYear(year);
        rqGetZtListEntity.setArea(area);
        rqGetZtListEntity.setTopic(topic);
        rqGetZtListEntity.setNextPage(nextPage);
        rqGetZtListEntity.setPageSize(pageSize);
        Map<String, String> mMap = new HashMap<>();
        // The request bean is turned into JSON, its bytes are Base64-encoded, and the result is
        // sent as the single form field encryptJson.
        mMap.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqGetZtListEntity).getBytes()));
        httpUtil.doPost("https://www.exam-service.example/api/paper/examPaper/list", mMap, new JsonCallBack() {
            @Override
            public void onSuccess(String result) {

                // A null or empty cursor marks a first page, so the old rows are dropped before
                // the new ones are added. With a cursor, the results are appended instead.
                if (TextUtils.isEmpty(nextPage)) {
                    mGetZtList.clear();
                }
                GetZtListEntity getZtListEntity = JsonMananger.jsonToBean(result, GetZtListEntity.class);
                if (null != getZtListEntity) {
                    // An empty page shows a no-more-content toast and adds nothing, which leaves
                    // the list empty after a cleared first page. A null parse result skips both
                    // branches and keeps whatever the list holds.
                    if (getZtListEntity.getResult().size() == 0){
                        ToastUtil.showShortToast(HomeZTActivity.this,"暂无更多内容");
                    }else{
                        mGetZtList.addAll(getZtListEntity.getResult());
                    }

                }
                // The adapter update, the dialog and the spring state are finished on every
                // success path, and each step is guarded for null.
                if (mZtListAdapter!=null){
                    mZtListAdapter.notifyDataSetChanged();
                }
                if (mLoadingDialog!=null){
                    mLoadingDialog.cancel();
                }
                if (spView!=null){
                    spView.onFinishFreshAndLoad();
                }

            }

            @Override
            public void onFailed(Exception ex) {
                if (mLoadingDialog!=null){
                    mLoadingDialog.cancel();
                }
                if (spView!=null){
                    spView.onFinishFreshAndLoad();
                }
            }
        });
    }
    @Override
    public void getData() {
        // The list and adapter must exist before the first reply arrives, because onSuccess clears
        // and fills mGetZtList directly.
        mGetZtList = new ArrayList<>();
        mZtListAdapter = new ZTListAdapter(this, mGetZtList);
        lvZtArticleList.setAdapter(mZtListAdapter);

        // The first load sends no filters and no cursor.
        getZtExamList(null,null,null,null,20);


        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the first page with the current filters, so the old rows are
                // replaced.
                getZtExamList(mTempYear,mTempArea,mTempTopic,null,20);
            }

            @Override
            public void onLoadmore() {
                // With no rows there is no last sysId to page from, so the footer is released at
                // once and no request is sent.
                if (null == mGetZtList || mGetZtList.size() == 0) {
                    spView.onFinishFreshAndLoad();
                    return;
                }
                // the last loaded item's id serves as the cursor for the next page
                GetZtListEntity.ResultBean resultBean = mGetZtList.get(mGetZtList.size() - 1);
                getZtExamList(mTempYear,mTempArea,mTempTopic,resultBean.getSysId(),20);
            }
        });
        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));


        lvZtArticleList.setLayoutAnimation(ListViewAnimationUtil.alphaAnima());
        lvZtArticleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                   @Override
                                                   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                       // The tapped row's name and sysId are read from
                                                       // mGetZtList at the same position the ListView
                                                       // reports.
                                                       if (null == mGetZtList || mGetZtList.size() == 0) {
                                                           return;
                                                       }
                                                       ZtExamDetailActivity.launch(HomeZTActivity.this, mGetZtList.get(position).getPaperName(), mGetZtList.get(position).getSysId());
                                                   }
                                               }
        );
    }
}
