/*
 * Loads a paged list of discover items into a ListView inside a SpringView pull container and
 * opens an item's detail screen when it is tapped. getData and pull-up both call getDiscoverData
 * with a null cursor, which replaces the list with the first page. Pull-down sends the last item's
 * sysId as the cursor, and that page is appended. The list mData is shared by the adapter, the
 * pull listener, the click handler and the network callback.
 */
package com.zaltavan.dratatro.app.ariticle;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseFragment;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.ariticle.activity.DiscoverContentActivity;
import com.zaltavan.dratatro.app.ariticle.adapter.DiscoverAdapter;
import com.zaltavan.dratatro.entity.DiscoverEntity;
import com.zaltavan.dratatro.entity.NextPageEntity;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

//已废弃

@Deprecated
public class DiscoverFragment extends BaseFragment {


    @BindView(R.id.lv_discover_newsList)
    ListView lvDiscoverNewsList;
    @BindView(R.id.sp_view)
    SpringView spView;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and never
     * reassigned; notifyDataSetChanged then shows the new contents.
     */
    private List<DiscoverEntity.ResultBean> mData;
    private DiscoverAdapter mDiscoverAdapter;

    @Override
    public int bindLayout() {
        return R.layout.fragment_discover;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

        mData = new ArrayList<>();
        mDiscoverAdapter = new DiscoverAdapter(mActivity, mData);
        lvDiscoverNewsList.setAdapter(mDiscoverAdapter);
        lvDiscoverNewsList.setSelection(mData.size());
        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(mActivity));
        spView.setFooter(new DefaultFooter(mActivity));
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The cursor comes from the last element, so an empty list cannot ask for a next
                // page and only closes the spinner.
                if (mData != null && mData.size() != 0) {
                    getDiscoverData(mData.get(mData.size() - 1).getSysId(), 4);
                } else {
                    spView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onLoadmore() {
                getDiscoverData(null, 4);
            }
        });

        lvDiscoverNewsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows map onto mData in reverse order: with 5 items, row 0 opens mData.get(4) and
                // row 4 opens mData.get(0).
                DiscoverContentActivity.launch(mActivity, mData.get(mData.size() - 1 - position).getSysId());

            }
        });
    }

    @Override
    public void getData() {
        getDiscoverData(null, 4);
    }


    /**
     * An empty or null nextPage means the first page, which replaces mData; any other value is a
     * cursor whose results are appended. The loading dialog is shown here and closed in both
     * callbacks.
     */
    private void getDiscoverData(String nextPage, int pageSize) {

        mLoadingDialog.show(mActivity);

        HttpUtil httpUtil = new HttpUtil();
        NextPageEntity nextPageEntity = new NextPageEntity();
        nextPageEntity.setNextPage(nextPage);
        nextPageEntity.setPageSize(pageSize);
        Map<String, String> map = new HashMap<>();
        // The paging request is serialized to JSON, Base64-encoded and sent as the single form
        // field encryptJson.
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(nextPageEntity).getBytes()));
        httpUtil.doPost("https://www.discover-service.example/api/common/discoverPush/List", map, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // This count is captured before any change so the scroll position can be restored
                // after new items are appended.
                int tempPostion = mData.size();

                // On a first-page load, the old items are dropped before the response is parsed.
                if (TextUtils.isEmpty(nextPage)) {
                    mData.clear();
                }

                DiscoverEntity discoverEntity = JsonMananger.jsonToBean(json, DiscoverEntity.class);

                // If the response does not parse, the list stays as it was, but the dialog and
                // spinner still close below. An empty result shows a toast instead of adding
                // anything.
                if (discoverEntity != null) {
                    if (discoverEntity.getResult().size() == 0) {
                        ToastUtil.showShortToast(mActivity, "暂无更多内容");
                    } else {
                        mData.addAll(discoverEntity.getResult());
                    }
                }
                mLoadingDialog.cancel();
                spView.onFinishFreshAndLoad();

                mDiscoverAdapter.notifyDataSetChanged();


                // A first-page load scrolls to the last row. An appended page selects getCount()
                // minus the old count 200 ms later: 4 old items plus 4 new ones gives row 8 - 4 =
                // 4. The TimerTask here only serves as the Runnable for the Handler.
                if (TextUtils.isEmpty(nextPage)) {
                    lvDiscoverNewsList.setSelection(mDiscoverAdapter.getCount() - 1);
                } else {
                    new Handler().postDelayed(new TimerTask() {
                        @Override
                        public void run() {
                            lvDiscoverNewsList.setSelection(mDiscoverAdapter.getCount() - tempPostion);
                        }
                    }, 200);
                }
            }

            @Override
            public void onFailed(Exception e) {
                // The dialog and the pull spinner are closed; mData and the list stay as they were.
                mLoadingDialog.cancel();
                spView.onFinishFreshAndLoad();
            }
        });
    }


}
