/*
 * Lists articles for a category picked from a dropdown, with a toggle between two isVip filter
 * codes, pull-to-refresh, load-more and a banner showing the total count. getData fires three
 * independent requests: the category list that fills stringItems and parentList, the first article
 * page for the default sysid, and the total count shown in tvFwTip. The current category (sysid)
 * and the filter flag (mVipSelection) are shared state used by the VIP toggle, the category picker
 * and both refresh gestures, so each of them re-queries with the same pair. Scrolling slides the
 * count banner out of view and back with an animator, guarded by the sroll flag.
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

/***
 * 申论技巧文章列表
 */
@Deprecated
public class HomeJQArticleListActivity extends BaseActivity {
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.tv_header_txt)
    TextView tvHeaderTxt;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.iv_header_tool)
    ImageView ivHeaderTool;
    @BindView(R.id.iv_header_night)
    ImageView ivHeaderNight;
    @BindView(R.id.iv_header_share)
    ImageView ivHeaderShare;
    @BindView(R.id.ll_fw_vip)
    LinearLayout llFwVip;
    @BindView(R.id.ll_slarticle_type)
    LinearLayout llSlarticleType;
    @BindView(R.id.tv_fw_vip)
    TextView tvFwVip;
    @BindView(R.id.ll_fw_tip)
    LinearLayout llFwTip;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_slarticle_type)
    TextView tvSlarticleType;
    @BindView(R.id.iv_slarticle_type)
    ImageView ivSlarticleType;
    @BindView(R.id.lv_home_articleList)
    ListView lvHomeArticleList;
    @BindView(R.id.sp_view)
    SpringView spView;
    @BindView(R.id.tv_fw_tip)
    TextView tvFwTip;
    @BindView(R.id.et_fw_search)
    TextView etFwSearch;
    /**
     * Current category id sent with every article request. It starts at the root id and is
     * replaced by the picker with an entry from parentList.
     */
    String sysid = "20160811100000000007";
    private SlArticleListAdapter mSlArticleListAdapter;
    /**
     * Category ids, index-aligned with stringItems. Index 0 holds the root sysid for the catch-all
     * label, followed by one id per returned column; the picker maps its clicked position through
     * this list.
     */
    List<String> parentList = new ArrayList<>();
    /**
     * Picker labels. They stay null until the category request succeeds, so the dropdown does
     * nothing until then.
     */
    private String[] stringItems;
    private List<ArticleListEntity.ResultBean> mArtResultBeanList;
    /**
     * true selects isVip code "01" and false selects "02". It starts false, matching the "02" used
     * by the first request in getData.
     */
    private boolean mVipSelection;
    /**
     * First visible row from the previous scroll callback, compared with the current one to tell
     * the scroll direction.
     */
    private int oldVisibleItem;
    /**
     * true while the banner is slid out of view, so each direction starts its animation only once.
     */
    private boolean sroll = false;

    @Override
    public int bindLayout() {
        return R.layout.activity_home_fwarticlelist;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("申论技巧");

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
        llHeaderKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineUpVipActivity.launch(HomeJQArticleListActivity.this);
            }
        });

        llFwVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the filter, restyles the button to show the new state and reloads
                // from the first page (nextPage null) with the matching code.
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

        llSlarticleType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping before the category list arrives does nothing, because stringItems is
                // still null.
                if (stringItems != null) {
                    final ActionSheetDialog dialog = new ActionSheetDialog(HomeJQArticleListActivity.this, stringItems, null);
                    dialog.isTitleShow(false).show();
                    dialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            tvSlarticleType.setText(stringItems[position]);
                            // Position 0 is the catch-all entry and keeps its icon visible; every
                            // other entry hides the icon.
                            if (position == 0) {
                                ivSlarticleType.setVisibility(View.VISIBLE);
                            } else {
                                ivSlarticleType.setVisibility(View.GONE);
                            }
                            // parentList and stringItems were filled in the same loop, so the same
                            // position gives the id of the chosen label. The list then reloads
                            // from its first page in that category.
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

        // The adapter is built over this list, which getArticleList clears and refills in place.
        mArtResultBeanList = new ArrayList<>();
        mSlArticleListAdapter = new SlArticleListAdapter(this, mArtResultBeanList);
        lvHomeArticleList.setAdapter(mSlArticleListAdapter);
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (mVipSelection) {
                    getArticleList(sysid, null, 20, "01");
                } else {
                    getArticleList(sysid, null, 20, "02");
                }

            }

            @Override
            public void onLoadmore() {
                // No rows means there is no last sysId to page from, so the gesture is ended
                // without a request.
                if (mArtResultBeanList == null || mArtResultBeanList.size() == 0) {
                    spView.onFinishFreshAndLoad();
                    return;
                }
                if (mVipSelection) {
                    // The last article's sysId is the cursor for the next 20 rows in the current
                    // category and filter.
                    getArticleList(sysid, mArtResultBeanList.get(mArtResultBeanList.size() - 1).getSysId(), 20, "01");
                } else {
                    getArticleList(sysid, mArtResultBeanList.get(mArtResultBeanList.size() - 1).getSysId(), 20, "02");
                }
            }
        });

        lvHomeArticleList.setLayoutAnimation(ListViewAnimationUtil.alphaAnima());
        lvHomeArticleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mArtResultBeanList directly because it backs the adapter.
                ArticleContentActivity.launch(HomeJQArticleListActivity.this, mArtResultBeanList.get(position).getSysId());
            }
        });

        lvHomeArticleList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // A larger first visible index than last time means the content moved up, so the
                // banner slides 300 px down out of view; a smaller index slides it back. For
                // example, 3 to 4 hides it and 4 to 2 shows it again.
                if (firstVisibleItem > oldVisibleItem) {//上滑效果
                    if (!sroll) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(llFwTip, "translationY", 0, 300);
                        animator.setDuration(300);
                        animator.start();
                        sroll = true;
                    }
                }
                if (firstVisibleItem < oldVisibleItem) {//下滑效果
                    if (sroll) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(llFwTip, "translationY", 300, 0);
                        animator.setDuration(300);
                        animator.start();
                        sroll = false;
                    }
                }
                // Stored after both checks so that the next callback compares against this one.
                oldVisibleItem = firstVisibleItem;
            }
        });

        etFwSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen always receives the root id, not the currently picked sysid.
                HomeSearchActivity.launch(HomeJQArticleListActivity.this, "20160811100000000007");
            }
        });
    }

    @Override
    public void getData() {
        // The three requests run independently, and each callback touches different state, so
        // their replies may arrive in any order.
        getParentIdList();
        getArticleList(sysid, null, 20, "02");
        getArticleTotalCount();
    }

    /**
     * Fetches the count with a GET and shows it in the banner, with the number colored through
     * Html.fromHtml. A failed request leaves the banner text unchanged.
     */
    private void getArticleTotalCount() {
        HttpUtil httpUtil = new HttpUtil();

        String url = "https://www.quizapp.example/api/arti/article/shenlunCount/totalCount/02";
        httpUtil.doGet(url, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                TotalNumEntity entity = JsonMananger.jsonToBean(json, TotalNumEntity.class);
                if (entity != null) {
                    tvFwTip.setText(Html.fromHtml("共有" + "<font color='#fffe00'>" + entity.getResult().getTotalCount() + "</font>" + "篇技巧"));
                }
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    /**
     * Posts the root sysid as Base64-encoded JSON and builds the picker from the reply. The label
     * list starts with a catch-all entry and parentList gets the root id at the same index. Each
     * result column then adds its name and its id at matching positions.
     */
    private void getParentIdList() {
        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> map = new HashMap<>();
        RqParentIdListEntity rqParentIdListEntity = new RqParentIdListEntity();
        rqParentIdListEntity.setSysId(sysid);
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqParentIdListEntity).getBytes()));
        String url = "https://www.quizapp.example/api/v3/arti/type/parentId/list";
        httpUtil.doPost(url, map, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                ParentListEntity entity = JsonMananger.jsonToBean(json, ParentListEntity.class);
                if (entity != null) {
                    List<String> list = new ArrayList<>();
                    list.add("全部");
                    parentList.add(sysid);
                    for (int i = 0; i < entity.getResult().size(); i++) {
                        list.add(entity.getResult().get(i).getColumnName());
                        parentList.add(entity.getResult().get(i).getSysId());
                    }
                    stringItems = list.toArray(new String[list.size()]);
                }
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    /**
     * Shows the loading dialog and posts a Base64 JSON body carrying the category, the cursor, the
     * page size and the isVip code. Both callbacks cancel the dialog and end the spring animation.
     */
    private void getArticleList(String sysId, final String nextPage, int pageSize, String isVip) {
        mLoadingDialog.show(this);

        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> map = new HashMap<>();

        RqTypeIdList rqTypeItemList = new RqTypeIdList();
        rqTypeItemList.setSysId(sysId);
        rqTypeItemList.setNextPage(nextPage);
        rqTypeItemList.setPageSize(pageSize);
        rqTypeItemList.setIsVip(isVip);
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqTypeItemList).getBytes()));
        String url = "https://www.quizapp.example/api/v3/arti/article/typeId/list";
        httpUtil.doPost(url, map, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // A null or empty nextPage marks a first-page load, since TextUtils.isEmpty treats
                // the two alike, so the list is cleared before results are added.
                if (TextUtils.isEmpty(nextPage)) {
                    mArtResultBeanList.clear();
                }
                ArticleListEntity entity = JsonMananger.jsonToBean(json, ArticleListEntity.class);
                if (entity != null) {
                    // An empty page shows a short toast and leaves the list as it is, which also
                    // covers load-more after the last page.
                    if (entity.getResult().size() == 0) {
                        ToastUtil.showShortToast(HomeJQArticleListActivity.this, "暂无更多内容");
                    } else {
                        mArtResultBeanList.addAll(entity.getResult());
                    }
                }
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

    /**
     * Opens this screen through StartActAnimUtil, with the given view as the animation source and
     * the bg_header_red color resource.
     */
    public static void launch(Activity activity, View anim) {
        StartActAnimUtil.startActivity(activity, HomeJQArticleListActivity.class, anim, R.color.bg_header_red);
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, HomeJQArticleListActivity.class));
    }
}
