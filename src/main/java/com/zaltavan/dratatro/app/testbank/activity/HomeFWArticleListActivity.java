/*
 * Shows a pull-to-refresh, paged list of articles for one category, with a member-only filter, a
 * category picker and a floating count banner. getData starts three requests: the category list,
 * which fills the parallel label and id arrays the picker reads; the first page of articles; and
 * the total count shown in the banner. Every list request goes through getArticleList, which posts
 * the category id, a paging cursor and a "01"/"02" flag, then clears or extends mArtResultBeanList
 * and refreshes the adapter. The sysid and mVipSelection fields hold the current filter, so
 * refresh and load-more repeat whatever the user last chose.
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
import com.zaltavan.dratatro.entity.TotalNumEntity;
import com.zaltavan.dratatro.utils.ListViewAnimationUtil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class HomeFWArticleListActivity extends BaseActivity {
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.iv_slarticle_type)
    ImageView ivSlarticleType;
    @BindView(R.id.tv_slarticle_type)
    TextView tvSlarticleType;
    @BindView(R.id.ll_slarticle_type)
    LinearLayout llSlarticleType;
    @BindView(R.id.et_fw_search)
    TextView etFwSearch;
    @BindView(R.id.lv_home_articleList)
    ListView lvHomeArticleList;

    @BindView(R.id.sp_view)
    SpringView spView;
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
    @BindView(R.id.tv_header_txt)
    TextView tvHeaderTxt;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.ll_fw_tip)
    LinearLayout llFwTip;
    @BindView(R.id.ll_fw_vip)
    LinearLayout llFwVip;
    @BindView(R.id.tv_fw_vip)
    TextView tvFwVip;
    /**
     * When true, list requests send the flag "01"; when false, "02". It starts false, so the first
     * load in getData sends "02".
     */
    private boolean mVipSelection;
    /**
     * Picker labels, null until the category request succeeds. While null, tapping the category
     * selector does nothing. Index i here matches index i in parentList.
     */
    private String[] stringItems;
    /**
     * Category id used by every list request. The picker overwrites it, and refresh and load-more
     * reuse the latest value.
     */
    String sysid = "20160811100000000001";
    /**
     * Category ids parallel to stringItems: index 0 is the sysid held when the category request
     * ran, followed by one id per returned category.
     */
    List<String> parentList = new ArrayList<>();
    /**
     * Backing list shared with the adapter, so it is cleared and filled in place rather than
     * replaced.
     */
    private List<ArticleListEntity.ResultBean> mArtResultBeanList;
    private SlArticleListAdapter mSlArticleListAdapter;
    @BindView(R.id.tv_fw_tip)
    TextView tvFwTip;
    /**
     * First visible row from the previous scroll callback, compared with the new one to tell the
     * scroll direction.
     */
    private int oldVisibleItem;
    /**
     * True while the tip bar is slid out of place, so each direction's animation starts only once
     * per change of direction.
     */
    private boolean sroll = false;

    /**
     * Opens this screen through StartActAnimUtil, passing the tapped view and a header colour for
     * the transition.
     */
    public static void launch(Activity activity, View view) {
        StartActAnimUtil.startActivity(activity, HomeFWArticleListActivity.class, view, R.color.bg_header_red);
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, HomeFWArticleListActivity.class));
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    /**
     * Sets up the header, the listeners and the list. The adapter is bound to mArtResultBeanList
     * here, and later results are added to that same list.
     */
    @Override
    public void initView() {

        tvHeaderTitle.setText("申论范文");
        ivHeaderImg.setImageResource(R.mipmap.icon_slarticle_vip);
        tvHeaderTxt.setText("升级VIP");
        tvHeaderTxt.setTextSize(14);
        tvHeaderTxt.setTextColor(Color.parseColor("#fffe00"));
        llHeaderKefu.setVisibility(View.VISIBLE);
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        llHeaderKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineUpVipActivity.launch(HomeFWArticleListActivity.this);
            }
        });
        // Toggles the member-only filter, restyles the button to show the new state, and reloads
        // the first page (null cursor) for the current category with the new flag.
        llFwVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVipSelection) {
                    mVipSelection = false;
                    llFwVip.setBackgroundResource(R.drawable.shape_mine_tv_empty);
                    tvFwVip.setTextColor(Color.parseColor("#ce3b3b"));
                    getArticleList(sysid, null, 20, "02");
                } else {
                    mVipSelection = true;
                    llFwVip.setBackgroundResource(R.drawable.shape_login_tv);
                    tvFwVip.setTextColor(Color.parseColor("#FFFFFF"));
                    getArticleList(sysid, null, 20, "01");
                }
            }
        });
        //分类选择
        llSlarticleType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stringItems is set only after the category request succeeds, so a tap before
                // that is ignored.
                if (stringItems != null) {
                    ActionSheetDialog dialog = new ActionSheetDialog(HomeFWArticleListActivity.this, stringItems, null);
                    dialog.isTitleShow(false).show();
                    dialog.setOnOperItemClickL(new OnOperItemClickL() {

                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The position indexes both stringItems and parentList. Position 0 is
                            // the first label with the starting category id, and it is the only
                            // case that keeps the type icon visible.
                            tvSlarticleType.setText(stringItems[position]);
                            if (position == 0) {
                                ivSlarticleType.setVisibility(View.VISIBLE);
                            } else {
                                ivSlarticleType.setVisibility(View.GONE);
                            }
                            // Reloads from the first page of the chosen category and keeps the
                            // current member flag.
                            sysid = parentList.get(position);
                            if (mVipSelection) {
                                getArticleList(sysid, null, 20, "01");
                            } else {
                                getArticleList(sysid, null, 20, "02");
                            }
                            dialog.superDismiss();
                        }
                    });
                }

            }
        });
        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));
        mArtResultBeanList = new ArrayList<>();
        mSlArticleListAdapter = new SlArticleListAdapter(this, mArtResultBeanList);
        lvHomeArticleList.setAdapter(mSlArticleListAdapter);
        // Pull-down reloads page one. Pull-up asks for the next page, using the last loaded item's
        // id as the cursor.
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (mVipSelection)
                    getArticleList(sysid, null, 20, "01");
                else
                    getArticleList(sysid, null, 20, "02");
            }

            @Override
            public void onLoadmore() {
                // With nothing loaded there is no item to use as a cursor, so the spring view is
                // just released.
                if (mArtResultBeanList == null || mArtResultBeanList.size() == 0) {
                    spView.onFinishFreshAndLoad();
                    return;
                }
                // For example, with 20 items loaded, item 19's id is sent as nextPage and the
                // returned items are appended.
                if (mVipSelection)
                    getArticleList(sysid, mArtResultBeanList.get(mArtResultBeanList.size() - 1).getSysId(), 20, "01");
                else
                    getArticleList(sysid, mArtResultBeanList.get(mArtResultBeanList.size() - 1).getSysId(), 20, "02");

            }
        });
        lvHomeArticleList.setLayoutAnimation(ListViewAnimationUtil.alphaAnima());
        lvHomeArticleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes mArtResultBeanList directly, and the tapped article is
                // opened by its id.
                ArticleContentActivity.launch(HomeFWArticleListActivity.this, mArtResultBeanList.get(position).getSysId());
            }
        });
        //item滑动隐藏写作提示
        lvHomeArticleList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scrolling down, for example from first visible row 3 to row 4, slides the tip
                // bar 300 pixels down once. Scrolling back up, for example from row 4 to row 2,
                // slides it back to 0. An unchanged row does nothing.
                if (firstVisibleItem > oldVisibleItem) {
                    if (!sroll) {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(llFwTip, "translationY", 0, 300);
                        objectAnimator.setDuration(300);
                        objectAnimator.start();
                        sroll = true;
                    }

                }
                if (firstVisibleItem < oldVisibleItem) {
                    if (sroll) {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(llFwTip, "translationY", 300, 0);
                        objectAnimator.setDuration(300);
                        objectAnimator.start();
                        sroll = false;
                    }

                }
                // Stored after both checks so that the next callback compares against this
                // position.
                oldVisibleItem = firstVisibleItem;
            }
        });

        etFwSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the same literal id the screen starts with, not the currently selected
                // sysid.
                HomeSearchActivity.launch(HomeFWArticleListActivity.this, "20160811100000000001");
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_fwarticlelist;
    }

    /**
     * Loads the category picker data, then the first page with the flag "02" to match
     * mVipSelection starting as false, then the banner count.
     */
    @Override
    public void getData() {
        //请求分类列表
        getParentIdList();
        //请求列表数据
        getArticleList(sysid, null, 20, "02");
        //请求文章个数
        getArticleTotalCount();
    }

    /**
     * Fetches the total count and writes it into tvFwTip as HTML with the number coloured. A
     * failed request or a null parse result leaves the text unchanged.
     */
    private void getArticleTotalCount() {
        String url = "https://www.exam-portal.example/api/arti/article/shenlunCount/totalCount/01";
        new HttpUtil().doGet(url, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                TotalNumEntity totalNumEntity = JsonMananger.jsonToBean(json, TotalNumEntity.class);
                if (totalNumEntity != null) {
                    tvFwTip.setText(Html.fromHtml("共有<font color='#fffe00'>" + totalNumEntity.getResult().getTotalCount() + "</font>篇范文"));
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    /**
     * Posts the current sysid as JSON, Base64-wrapped under the key encryptJson. On success it
     * builds the picker's labels and ids.
     */
    private void getParentIdList() {
        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> params = new HashMap<>();
        RqParentIdListEntity rqParentIdListEntity = new RqParentIdListEntity();
        rqParentIdListEntity.setSysId(sysid);

        String s = JsonMananger.beanToJson(rqParentIdListEntity);
        params.put("encryptJson", Base64.encode(s.getBytes()));


        String url = "https://www.exam-portal.example/api/v3/arti/type/parentId/list";
        httpUtil.doPost(url, params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                ParentListEntity parentListEntity = JsonMananger.jsonToBean(json, ParentListEntity.class);

                if (parentListEntity != null) {
                    List<String> stringList = new ArrayList<>();
                    stringList.add("全部");
                    // Index 0 pairs the first label with the current sysid, and each later index
                    // pairs a column name with its id, so both lists grow by the same count.
                    parentList.add(sysid);
                    for (int i = 0; i < parentListEntity.getResult().size(); i++) {
                        stringList.add(parentListEntity.getResult().get(i).getColumnName());
                        parentList.add(parentListEntity.getResult().get(i).getSysId());
                    }
                    stringItems = stringList.toArray(new String[stringList.size()]);
                }

            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    /**
     * Requests one page of articles. A null or empty nextPage means a fresh first page; otherwise
     * it is the id of the last item already shown. Both callbacks cancel the loading dialog shown
     * here and end the spring view's refresh or load state.
     */
    private void getArticleList(final String sysId, final String nextPage, int pageSize, String isVip) {
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> params = new HashMap<>();

        RqTypeIdList rqTypeIdList = new RqTypeIdList();
        rqTypeIdList.setSysId(sysId);
        rqTypeIdList.setNextPage(nextPage);
        rqTypeIdList.setPageSize(pageSize);
        rqTypeIdList.setIsVip(isVip);

        String s = JsonMananger.beanToJson(rqTypeIdList);
        params.put("encryptJson", Base64.encode(s.getBytes()));

        String url = "https://www.exam-portal.example/api/v3/arti/article/typeId/list";
        httpUtil.doPost(url, params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // A first-page reply replaces the list. The list is cleared before the reply is
                // parsed, so a null parse result leaves it empty.
                if (TextUtils.isEmpty(nextPage)) {
                    mArtResultBeanList.clear();
                }
                ArticleListEntity articleListEntity = JsonMananger.jsonToBean(json, ArticleListEntity.class);
                if (articleListEntity != null) {
                    // An empty page adds nothing and tells the user there is no more content; the
                    // earlier items stay.
                    if (articleListEntity.getResult().size() != 0) {
                        mArtResultBeanList.addAll(articleListEntity.getResult());
                    } else {
                        ToastUtil.showShortToast(HomeFWArticleListActivity.this, "暂无更多内容");
                    }
                }
                // Runs whether or not anything parsed, so the view matches the list and both
                // spinners stop.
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
}
