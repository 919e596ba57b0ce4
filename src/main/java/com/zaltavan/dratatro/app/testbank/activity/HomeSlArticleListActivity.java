/*
 * Shows a paged list of articles from the server, filtered by a category id kept in sysid, with
 * pull-to-refresh, load-more and a category picker. getData starts two independent POST requests:
 * one fetches the categories that fill stringItems and parentList, the other fetches the first
 * page of articles. Refreshing and choosing a category reload from the start (nextPage null),
 * which replaces the list. Load-more passes the last item's sysId as the cursor and appends to the
 * list. initView must run before any request returns, because every response callback writes into
 * the list and adapter it creates.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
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
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.activity.MineUpVipActivity;
import com.zaltavan.dratatro.app.testbank.adapter.SlArticleListAdapter;
import com.zaltavan.dratatro.entity.ArticleListEntity;
import com.zaltavan.dratatro.entity.ParentListEntity;
import com.zaltavan.dratatro.entity.RqParentIdListEntity;
import com.zaltavan.dratatro.entity.RqTypeIdList;
import com.zaltavan.dratatro.utils.ListViewAnimationUtil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申论列表页面
 */
/***************************文章管理***************************/
public class HomeSlArticleListActivity extends BaseActivity {
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_header_night)
    ImageView ivHeaderNight;
    @BindView(R.id.iv_header_tool)
    ImageView ivHeaderTool;
    @BindView(R.id.iv_header_share)
    ImageView ivHeaderShare;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_slarticle_type)
    ImageView ivSlarticleType;
    @BindView(R.id.tv_slarticle_type)
    TextView tvSlarticleType;
    @BindView(R.id.ll_slarticle_type)
    LinearLayout llSlarticleType;
    @BindView(R.id.lv_home_articleList)
    ListView lvHomeArticleList;
    /**
     * Adapter over mSlArticleListEntities; responses change that same list instance in place and
     * then call notifyDataSetChanged, so the list must never be replaced by another object.
     */
    private SlArticleListAdapter mSlArticleListAdapter;
    private List<ArticleListEntity.ResultBean> mSlArticleListEntities;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.sp_view)
    SpringView spView;
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.tv_header_txt)
    TextView tvHeaderTxt;
    @BindView(R.id.tv_sl_tip)
    TextView tvSlTip;
    @BindView(R.id.ll_sl_tip)
    LinearLayout llSlTip;
    /**
     * First visible position seen on the previous onScroll call; comparing it with the new one
     * tells the scroll direction.
     */
    private int oldVisibleItem;
    @BindView(R.id.ll_slarticle_free)
    TextView llSlarticleFree;

    /*父类名称及ID*/
    private String[] stringItems;
    /**
     * Category sysIds in server order, filled by getParentIdList; action-sheet position p (1 to 6)
     * reads index p-1, because position 0 is the extra "全部" entry.
     */
    List<String> parentList = new ArrayList<>();
    /*指定父类查询，默认全部*/
    String sysid = "1001";


    /**
     * Starts this screen with StartActAnimUtil's transition from view v, tinted with the red
     * header color.
     */
    public static void launch(Activity activity, View v) {
        StartActAnimUtil.startActivity(activity, HomeSlArticleListActivity.class, v, R.color.bg_header_red);

    }

    /**
     * Plain launch with no shared-view animation.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, HomeSlArticleListActivity.class));
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("申论38篇2017全新版");
        ivHeaderImg.setImageResource(R.mipmap.icon_slarticle_vip);
        tvHeaderTxt.setText("升级VIP");
        tvHeaderTxt.setTextSize(14);
        tvHeaderTxt.setTextColor(Color.parseColor("#fffe00"));
        llHeaderKefu.setVisibility(View.VISIBLE);
        //返回
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header button on the right opens the VIP upgrade screen.
        llHeaderKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineUpVipActivity.launch(HomeSlArticleListActivity.this);
            }
        });
        //申论38，随便看两篇
        llSlarticleFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the article screen with a fixed article id, whatever the list currently
                // holds.
                ArticleContentActivity.launch(HomeSlArticleListActivity.this,"3888");
            }
        });
        // FOLLOW mode with the default header and footer gives the pull-down refresh and pull-up
        // load-more gestures handled by the listener below.
        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));
        // Created before any request is sent, because getArticleList's callbacks clear and append
        // to this list.
        mSlArticleListEntities = new ArrayList<>();
        mSlArticleListAdapter = new SlArticleListAdapter(HomeSlArticleListActivity.this, mSlArticleListEntities);
        lvHomeArticleList.setAdapter(mSlArticleListAdapter);
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A null nextPage makes the success callback clear the list first, so a refresh
                // replaces the items and keeps the current category.
                getArticleList(sysid, null, 20, "02");
            }

            @Override
            public void onLoadmore() {
                // With no items there is no last id to page from, so the loading animation is just
                // ended. Example: after a first page of 20 items, the 20th item's sysId is sent as
                // nextPage.
                if (mSlArticleListEntities==null||mSlArticleListEntities.size()==0){
                    spView.onFinishFreshAndLoad();
                }else
                getArticleList(sysid, mSlArticleListEntities.get(mSlArticleListEntities.size() - 1).getSysId(), 20, "02");
            }
        });

        llSlarticleType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换类型
                if (null != stringItems) {
                    // stringItems stays null until the category request succeeds, so until then a
                    // tap does nothing. The labels set below are written in code rather than read
                    // from stringItems. Position 0 restores the default id. A position above 6
                    // leaves sysid unchanged, but the list is still reloaded.
                    final ActionSheetDialog dialog = new ActionSheetDialog(HomeSlArticleListActivity.this, stringItems, null);
                    dialog.isTitleShow(false).show();
                    dialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            switch (position) {
                                case 0:
                                    tvSlarticleType.setText("全部");
                                    ivSlarticleType.setVisibility(View.VISIBLE);
                                    sysid = "1001";
                                    break;
                                case 1:
                                    tvSlarticleType.setText("经济类");
                                    ivSlarticleType.setVisibility(View.GONE);
                                    sysid = parentList.get(0);
                                    break;
                                case 2:
                                    tvSlarticleType.setText("政治类");
                                    ivSlarticleType.setVisibility(View.GONE);
                                    sysid = parentList.get(1);
                                    break;
                                case 3:
                                    tvSlarticleType.setText("文化类");
                                    ivSlarticleType.setVisibility(View.GONE);
                                    sysid = parentList.get(2);
                                    break;
                                case 4:
                                    tvSlarticleType.setText("社会类");
                                    ivSlarticleType.setVisibility(View.GONE);
                                    sysid = parentList.get(3);
                                    break;
                                case 5:
                                    tvSlarticleType.setText("生态类");
                                    ivSlarticleType.setVisibility(View.GONE);
                                    sysid = parentList.get(4);
                                    break;
                                case 6:
                                    tvSlarticleType.setText("党建类");
                                    ivSlarticleType.setVisibility(View.GONE);
                                    sysid = parentList.get(5);
                                    break;
                            }
                            // Each choice reloads from the first page with the new sysid,
                            // replacing the list, and then closes the sheet.
                            getArticleList(sysid, null, 20, "02");
                            dialog.superDismiss();

                        }
                    });
                }
            }
        });
        // Fade-in layout animation for the list rows.
        lvHomeArticleList.setLayoutAnimation(ListViewAnimationUtil.alphaAnima());

        // The clicked position is used directly as an index into mSlArticleListEntities to find
        // the article id.
        lvHomeArticleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //进入文章详情页
                ArticleContentActivity.launch(HomeSlArticleListActivity.this,mSlArticleListEntities.get(position).getSysId());
            }
        });
        lvHomeArticleList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Scrolling down (the first visible index grows) slides the tip bar 300 px down
                // over 300 ms. isSroll blocks a restart while the bar is already hidden. Example:
                // a move from 2 to 3 hides it, 3 to 5 does nothing, and 5 to 4 brings it back.
                if (firstVisibleItem > oldVisibleItem && !isSroll) {
                    ObjectAnimator translationY = ObjectAnimator.ofFloat(llSlTip, "translationY", 0, 300);
                    translationY.setDuration(300);
                    translationY.start();
                    isSroll = true;
                }

                if (firstVisibleItem < oldVisibleItem && isSroll) {
                    ObjectAnimator translationY = ObjectAnimator.ofFloat(llSlTip, "translationY", 300, 0);
                    translationY.setDuration(300);
                    translationY.start();
                    isSroll = false;
                }

                // Stored after both checks, so the next call compares against this position.
                oldVisibleItem = firstVisibleItem;
            }
        });
        // Html.fromHtml applies the font color tag so that only the number is shown in yellow.
        tvSlTip.setText(Html.fromHtml("连续<font color='#fffe00'>11</font>年命中"));
    }

    /**
     * True while the tip bar is slid out of view; it changes only inside onScroll.
     */
    private boolean isSroll = false;

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    /**
     * The two requests run independently, so articles can arrive before the categories, and the
     * category picker stays inactive until the categories arrive.
     */
    @Override
    public void getData() {
      /*请求类型列表*/
        getParentIdList();
      /*请求没有type的全部文章列表*/
        getArticleList(sysid, null, 20, "02");
    }

    /**
     * Sends the current sysid as JSON, passes its bytes through Base64.encode and posts the result
     * under the "encryptJson" key. On success it builds the labels "全部" plus each column name, and
     * appends each sysId to parentList in the same order. A failure is ignored, which leaves
     * stringItems null.
     */
    private void getParentIdList() {
        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> map = new HashMap<>();
        RqParentIdListEntity rqParentIdListEntity = new RqParentIdListEntity();
        rqParentIdListEntity.setSysId(sysid);
        String s = JsonMananger.beanToJson(rqParentIdListEntity);
        map.put("encryptJson", Base64.encode(s.getBytes()));
        httpUtil.doPost("https://api.example/api/v3/arti/type/parentId/list", map, new JsonCallBack() {
            @Override
            public void onSuccess(String result) {
                ParentListEntity parentListEntity = JsonMananger.jsonToBean(result, ParentListEntity.class);
                if (parentListEntity != null) {
                    List<String> stringItemsList = new ArrayList<>();
                    stringItemsList.add("全部");
                    // Labels and ids are added in the same step, so label i+1 always matches
                    // parentList index i.
                    for (int i = 0; i < parentListEntity.getResult().size(); i++) {
                        stringItemsList.add(parentListEntity.getResult().get(i).getColumnName());
                        parentList.add(parentListEntity.getResult().get(i).getSysId());
                    }
                    stringItems = stringItemsList.toArray(new String[stringItemsList.size()]);
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    /**
     * @param sysId    type的ID
     * @param nextPage 下一页id
     * @param pageSize 页容量
     * @param isVip    VIP标识
     */
    private void getArticleList(String sysId, final String nextPage, int pageSize, String isVip) {
        // Shows the loading dialog, then posts the paging parameters, encoded the same way as the
        // category request. Both the success and the failure callback close the dialog and stop
        // the refresh or load animation.
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> map = new HashMap<>();
        RqTypeIdList rqTypeIdList = new RqTypeIdList();
        rqTypeIdList.setSysId(sysId);
        rqTypeIdList.setNextPage(nextPage);
        rqTypeIdList.setPageSize(pageSize);
        rqTypeIdList.setIsVip(isVip);
        String s = JsonMananger.beanToJson(rqTypeIdList);
        map.put("encryptJson", Base64.encode(s.getBytes()));
        httpUtil.doPost("https://api.example/api/v3/arti/article/typeId/list", map, new JsonCallBack() {
            @Override
            public void onSuccess(String result) {
                // An empty nextPage means a first-page load. Clearing happens here, on the
                // response, so the old rows stay visible while the request is in flight.
                if (TextUtils.isEmpty(nextPage)) {
                    mSlArticleListEntities.clear();
                }
                ArticleListEntity articleListEntity = JsonMananger.jsonToBean(result, ArticleListEntity.class);
                if (articleListEntity != null) {
                    // An empty page shows a "no more content" toast and keeps the existing items.
                    if (articleListEntity.getResult().size() == 0) {
                        ToastUtil.showShortToast(HomeSlArticleListActivity.this, "暂无更多内容");
                    } else {
                        mSlArticleListEntities.addAll(articleListEntity.getResult());
                    }
                }
                // Runs even when parsing returns null, so the list display and the spinners are
                // updated in every success case.
                mSlArticleListAdapter.notifyDataSetChanged();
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


    @Override
    public int bindLayout() {
        // Layout inflated by the base activity; its views are bound by
        // HomeSlArticleListActivity_ViewBinding.
        return R.layout.activity_home_slarticlelist;
    }

}
