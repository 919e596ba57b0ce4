/*
 * Shows a pull-to-refresh list of hot topics, fetched page by page from a remote endpoint. getData
 * creates the backing list and its adapter, then requests the first page. The SpringView refresh
 * gesture asks for the first page again, and load-more asks for the page after the last loaded
 * item's sysId. getHotTopicList posts the page request and handles the reply in its callback: a
 * first-page reply clears the shared list, any results are appended, then the adapter is notified
 * and the spring animation ends. Tapping a row opens that topic's content screen by its sysId.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.testbank.adapter.HotListAdapter;
import com.zaltavan.dratatro.base.BaseHttpActivity;
import com.zaltavan.dratatro.entity.HotListEntity;
import com.zaltavan.dratatro.entity.RqMyList;
import com.zaltavan.dratatro.utils.ListViewAnimationUtil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeHotListActivity extends BaseHttpActivity {
    @BindView(R.id.lv_home_hot)
    ListView lvHomeHot;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.sp_view)
    SpringView spView;

    private HotListAdapter hotListAdapter;

    /**
     * Backing list handed to hotListAdapter. It is created in getData, and only the request
     * callback clears or appends to it, so the adapter shows changes after notifyDataSetChanged.
     */
    private List<HotListEntity.ResultBean> mHotList;

    @Override
    public void initView() {
        // The header and footer give the list a pull-down refresh gesture and a pull-up load-more
        // gesture, both handled by the listener set below.
        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));

        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A null nextPage marks a first-page request, which makes the callback clear the
                // list before adding results.
                getHotTopicList(null, 20);
            }

            @Override
            public void onLoadmore() {
                // With nothing loaded there is no last sysId to page from, so the gesture is ended
                // at once and no request is sent.
                if (mHotList == null || mHotList.size() == 0) {
                    spView.onFinishFreshAndLoad();
                    return;
                }
                // Cursor paging: the last item's sysId is sent as nextPage. For example, with 20
                // rows loaded, the 20th row's id asks for the next 20.
                getHotTopicList(String.valueOf(mHotList.get(mHotList.size() - 1).getSysId()), 20);
            }
        });

        lvHomeHot.setLayoutAnimation(ListViewAnimationUtil.alphaAnima());
        lvHomeHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into mHotList because the adapter was built over
                // that same list.
                String sysId = mHotList.get(position).getSysId();
                HotTopicContentActivity.launch(HomeHotListActivity.this, sysId);
            }
        });
    }

    @Override
    public void getData() {
        // The listeners from initView read mHotList and hotListAdapter, so both must exist before
        // any gesture or click. The adapter receives this very list, which the request callback
        // then changes in place.
        mHotList = new ArrayList<>();
        hotListAdapter = new HotListAdapter(this, mHotList,2);
        lvHomeHot.setAdapter(hotListAdapter);
        getHotTopicList(null, 20);
    }


    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, HomeHotListActivity.class));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_hotlist;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    /**
     * Shows the loading dialog, serializes the page request to JSON, Base64-encodes it under the
     * encryptJson form field and posts it. Both the success and the failure callback cancel the
     * dialog and end the spring refresh, so the screen does not stay in its loading state.
     */
    public void getHotTopicList(final String nextPage, int pageSize) {
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> map = new HashMap<>();

        RqMyList rqMyList = new RqMyList();
        rqMyList.setNextPage(nextPage);
        rqMyList.setPageSize(pageSize);
        // getBytes() uses the platform default charset before Base64 encoding, and the result
        // travels as a single form value.
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqMyList).getBytes()));
        String url = "https://www.quizapp.example/api/interact/hotTopic/list";
        httpUtil.doPost(url, map, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                HotListEntity entity = JsonMananger.jsonToBean(json, HotListEntity.class);
                // The list is cleared only after a reply arrives, so old rows stay visible until
                // the first page replaces them. A failed request leaves them untouched.
                if (TextUtils.isEmpty(nextPage)) {
                    mHotList.clear();
                }
                if (entity != null) {
                    // An empty page shows a short toast and adds nothing, which also covers
                    // load-more past the last page.
                    if(entity.getResult().size() == 0){
                        ToastUtil.showShortToast(HomeHotListActivity.this, "暂无更多内容");
                    }else{
                        mHotList.addAll(entity.getResult());
                    }
                }

                mLoadingDialog.cancel();
                hotListAdapter.notifyDataSetChanged();
                spView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
                spView.onFinishFreshAndLoad();
            }
        });

    }


    @Override
    public boolean openToolbar() {
        return true;
    }
}
