/*
 * Loads the leaf catalog entries of one package from a GET endpoint and shows them as a single
 * flat list. Tapping a row opens a detail web page for that entry. The package id travels through
 * the arguments bundle: newInstance writes it and createFragment reads it. Every load appends into
 * mList, which the adapter also holds, so each caller clears the list first. A load always closes
 * the loading dialog, and it finishes the SpringView refresh on every path except a null response.
 */
package com.zaltavan.dratatro.app.testbank.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseLazyFragment;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.testbank.activity.ChapterDetailWebViewActivity;
import com.zaltavan.dratatro.app.testbank.adapter.ChapterDirectoryAdapter;
import com.zaltavan.dratatro.entity.ChapterDirectorEntity;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class ChapterDirectoryFragment extends BaseLazyFragment {
    @BindView(R.id.lv_discovery_hot_topic)
    ListView lvDiscoveryHotTopic;
    @BindView(R.id.sp_view)
    SpringView mSpView;
    /**
     * Bundle key for the package id, shared by newInstance and createFragment.
     */
    public static final String SYSID = "SysId";
    private String mPackageId;
    /**
     * This same list instance is handed to the adapter in initView and is never reassigned, so
     * clear, addAll and notifyDataSetChanged are all the view needs to update.
     */
    private List<ChapterDirectorEntity.ResultBean.LeafCatalogsBean> mList = new ArrayList<>();
    private ChapterDirectoryAdapter mTheoryLearningAdapter;
    private boolean hasResumed;
    HttpUtil httpUtil = new HttpUtil();

    public static ChapterDirectoryFragment newInstance(String mPackageId) {

        Bundle args = new Bundle();
        args.putString(SYSID, mPackageId);
        ChapterDirectoryFragment chapterDirectoryFragment = new ChapterDirectoryFragment();
        chapterDirectoryFragment.setArguments(args);
        return chapterDirectoryFragment;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {
        // Without arguments, mPackageId stays null and is later appended to the request URL as is.
        Bundle bundle = getArguments();
        if (null != bundle) {
            mPackageId = bundle.getString(SYSID);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // hasResumed is false on the first resume, so the first load comes from lazyLoadData.
        // Every later resume clears the list and reloads. Without the clear, items would be added
        // twice.
        if (hasResumed) {
            if (mList!=null){
                mList.clear();
                if (mTheoryLearningAdapter!=null){
                    mTheoryLearningAdapter.notifyDataSetChanged();
                }
            }
            getTheoryLearningChapterDirectoryRequestDatas();
        }
        hasResumed = true;
    }

    @Override
    public void initView() {
        mTheoryLearningAdapter = new ChapterDirectoryAdapter(mActivity, mList);
        lvDiscoveryHotTopic.setAdapter(mTheoryLearningAdapter);
        //跳转详情页面
        lvDiscoveryHotTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes mList directly, which relies on the adapter listing
                // mList in order.
                ChapterDetailWebViewActivity.launch(mActivity,mPackageId,
                        mList.get(position).getCatalogId(),mList.get(position).getRecourceId(),
                        mList.get(position).getRecourceType());
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        // Clearing here keeps a repeated lazy load from appending a second copy of the catalog.
        mList.clear();
        getTheoryLearningChapterDirectoryRequestDatas();
    }



    private void getTheoryLearningChapterDirectoryRequestDatas() {
        mLoadingDialog.show(mActivity);
        // The package id is the last path segment of the request.
        String url = "https://www.app-host.example/app/course/getCatalogList/" + mPackageId;
        httpUtil.doGet(url, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // This early return cancels the dialog but skips the SpringView finish call
                // further down.
                if (json == null) {
                    mLoadingDialog.cancel();
                    return;
                }
                ChapterDirectorEntity chapterDirectorEntity = JsonMananger.jsonToBean(json, ChapterDirectorEntity.class);
                if (null != chapterDirectorEntity) {
                    // An empty or missing result only shows a toast, and mList keeps whatever it
                    // already holds.
                    if (chapterDirectorEntity.getResult() == null || chapterDirectorEntity.getResult().size() == 0) {
                        ToastUtil.showShortToast(MyApplication.getContext(), "暂无更多内容");
                    } else {
                        // Flattens the groups into mList in order and copies each group's prefix
                        // and name onto its first leaf only, marking where the group starts. For
                        // example, group A with 3 leaves and group B with 2 give 5 rows, with the
                        // root fields set on rows 0 and 3.
                        for (ChapterDirectorEntity.ResultBean resultBean : chapterDirectorEntity.getResult()) {
                            List<ChapterDirectorEntity.ResultBean.LeafCatalogsBean> leafCatalogs = resultBean.getLeafCatalogs();
                            // A group with null or no leaves adds nothing, so its name never
                            // appears.
                            if (leafCatalogs != null && leafCatalogs.size() > 0) {
                                leafCatalogs.get(0).setCatalogPrefixRoot(resultBean.getCatalogPrefix());
                                leafCatalogs.get(0).setCatalogNameRoot(resultBean.getCatalogName());
                                mList.addAll(leafCatalogs);
                            }
                        }
                        if (mTheoryLearningAdapter!=null){
                            mTheoryLearningAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // The null checks cover a callback that arrives after these fields have been
                // cleared.
                if (mLoadingDialog!=null){
                    mLoadingDialog.cancel();
                }
                if (mSpView != null) {
                    mSpView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (mLoadingDialog!=null){
                    mLoadingDialog.cancel();
                }
                if (mSpView != null) {
                    mSpView.onFinishFreshAndLoad();
                }
            }
        });
    }


    @Override
    public void getData() {


    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_chapter_directory;
    }

}
