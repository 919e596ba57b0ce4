/*
 * Shows the user's saved favorites in a pull-to-refresh list, pages them from the server and
 * removes entries on request. getData and pull-down both call getMyFavList with no cursor to
 * rebuild the list. Pull-up passes the last item's sysId to append the next page. Every response
 * goes into mTaskEntityList, the list given to the adapter. Tapping a row opens a screen chosen by
 * its relational type, and a row's delete control asks for confirmation before favoAction calls
 * the server and drops the row locally.
 */
package com.zaltavan.dratatro.app.mine.activity;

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
import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.ariticle.activity.DiscoverContentActivity;
import com.zaltavan.dratatro.app.mine.adapter.MineMyFavorsAdapter;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.app.testbank.activity.ChapterDetailWebViewActivity;
import com.zaltavan.dratatro.entity.MyCollectListEntity;
import com.zaltavan.dratatro.entity.PraiseEntity;
import com.zaltavan.dratatro.entity.RqMyList;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFavActivity extends BaseActivity{

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_header_tool)
    ImageView ivHeaderTool;
    @BindView(R.id.iv_header_night)
    ImageView ivHeaderNight;
    @BindView(R.id.iv_header_share)
    ImageView ivHeaderShare;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.lv_mine_myFavors)
    ListView lvMineMyFavors;
    @BindView(R.id.sp_view)
    SpringView spView;
    @BindView(R.id.ll_mine_empty)
    LinearLayout llMineEmpty;
    /**
     * Handed to the adapter at construction and only ever changed in place, each change followed
     * by notifyDataSetChanged.
     */
    private List<MyCollectListEntity.ResultEntity> mTaskEntityList;
    private MineMyFavorsAdapter mMineMyFavorsAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_fav;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setText(getString(R.string.mine_my_collection));
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTaskEntityList = new ArrayList<>();
        mMineMyFavorsAdapter = new MineMyFavorsAdapter(this, mTaskEntityList);
        lvMineMyFavors.setAdapter(mMineMyFavorsAdapter);
        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A null cursor asks for the first page of 20; the response handler then clears
                // the list before adding.
                getMyFavList(null, 20);
            }

            @Override
            public void onLoadmore() {
                // With nothing loaded there is no cursor, so the spinner is just stopped instead
                // of sending a request.
                if (mTaskEntityList == null || mTaskEntityList.size() == 0) {
                    spView.onFinishFreshAndLoad();
                } else {
                    // Paging is cursor-based: with 20 rows loaded, the sysId at index 19 is sent
                    // as nextPage and the reply is appended.
                    getMyFavList(mTaskEntityList.get(mTaskEntityList.size() - 1).getSysId(), 20);
                }
            }
        });

        lvMineMyFavors.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mTaskEntityList directly, which matches rows because this
                // code adds no header views to the list.
                MyCollectListEntity.ResultEntity resultEntity =  mTaskEntityList.get(position);
                if (resultEntity != null) {
                    String relationalType = resultEntity.getRelationalType();
                    String relationId = resultEntity.getRelationId() ;
                    // Rows lacking a type or an id are ignored, as no target screen can be opened
                    // for them.
                    if (TextUtils.isEmpty(relationalType) || TextUtils.isEmpty(relationId)) {
                        return;
                    }
                    // Type "01" opens ArticleContentActivity, "02" DiscoverContentActivity and
                    // "03" the chapter web view with package, relation and sys ids; any other type
                    // does nothing.
                    switch (relationalType) {
                        case "01":
                            ArticleContentActivity.launch(MineFavActivity.this, relationId);
                            break;
                        case "02":
                            DiscoverContentActivity.launch(MineFavActivity.this, relationId);
                            break;
                        case "03":
                            ChapterDetailWebViewActivity.launch(MineFavActivity.this, resultEntity.getPackageId(),
                                    resultEntity.getRelationId(),
                                    resultEntity.getSysId(),
                                    "01");
                            break;
                    }
                }
            }
        });
        // Fires for taps on the ll_favor_del view inside a row, supplying that row's position.
        mMineMyFavorsAdapter.setOnInViewClickListener(R.id.ll_favor_del, new BaseListAdapter.onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                final NormalDialog dialog = new NormalDialog(MineFavActivity.this);
                dialog.content("亲,是否要取消收藏?")//
                        .style(NormalDialog.STYLE_TWO)//
                        .titleTextSize(23)//
                        .btnText("取消", "确定")//
                        .btnTextColor(Color.parseColor("#409ED7"), Color.parseColor("#409ED7"))//
                        .btnTextSize(16f, 16f)//
                        .showAnim(new Swing())//
                        .dismissAnim(new SlideBottomExit())//
                        .show();

                // The first button (取消) only closes the dialog; the second (确定) starts the server
                // delete and then closes it.
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.superDismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // The row's type, id and package id name the favorite to delete;
                                // position is passed on so the same row can be removed once the
                                // server confirms.
                                favoAction(mTaskEntityList.get(position).getRelationalType(),mTaskEntityList.get(position).getRelationId(),mTaskEntityList.get(position).getPackageId(), position);
                                dialog.superDismiss();
                            }
                        });
            }

        });


    }

    /**
     * 取消我的收藏
     *
     * @param relationalType
     * @param relationId
     */
    private void favoAction(String relationalType, String relationId, String packageId, final int position) {
        // Posts the three identifiers to the delete endpoint; on success it removes the row at
        // position and shows the empty panel if none remain, while a failed request leaves the
        // list unchanged and shows nothing.
        HttpUtil httpUtil = new HttpUtil();
        PraiseEntity entity = new PraiseEntity();
        entity.setRelationalType(relationalType);
        entity.setRelationId(relationId);
        entity.setPackageId(packageId);
        Map<String, String> map = new HashMap<>();
        // The body is the entity serialized to JSON, Base64-encoded and sent in the single form
        // field encryptJson.
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(entity).getBytes()));
        httpUtil.doPost("https://api.example/app/collection/article/delete", map, new JsonCallBack() {
            @Override
            public void onSuccess(String result) {
                // Local removal happens only in the success callback, so a failed request never
                // removes a row.
                mTaskEntityList.remove(position);
                mMineMyFavorsAdapter.notifyDataSetChanged();
                if (mTaskEntityList.size() == 0) {
                    llMineEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    @Override
    public void getData() {
        // The first load takes the same path as pull-to-refresh: no cursor, page size 20.
        getMyFavList(null, 20);
    }

    /**
     * 获取我的收藏列表
     *
     * @param nextPage 下一页
     * @param pageSize 每页条数
     */
    public void getMyFavList(final String nextPage, int pageSize) {
        // Shows the loading dialog and posts the page request. A reply either replaces the list
        // (empty nextPage) or extends it. Both success and failure close the dialog and end the
        // SpringView animation so the gesture is not left spinning.
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> map = new HashMap<>();
        RqMyList entity = new RqMyList();
        entity.setPageSize(pageSize);
        entity.setNextPage(nextPage);
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(entity).getBytes()));
        httpUtil.doPost("https://api.example/app/collection/article/my/list", map, new JsonCallBack() {
            @Override
            public void onSuccess(String result) {
                // When parsing yields null, the list and the empty panel are left as they were.
                MyCollectListEntity entity = JsonMananger.jsonToBean(result, MyCollectListEntity.class);
                if (entity != null) {
                    // The empty panel is hidden first and shown again below only if the list ends
                    // up empty, for example a first page with zero items.
                    llMineEmpty.setVisibility(View.GONE);
                    // A null or empty cursor marks a fresh load, so old rows are dropped before
                    // the new page is added.
                    if (TextUtils.isEmpty(nextPage)) {
                        mTaskEntityList.clear();
                    }
                    mTaskEntityList.addAll(entity.getResult());
                    mMineMyFavorsAdapter.notifyDataSetChanged();
                    if (mTaskEntityList.size() == 0) {
                        llMineEmpty.setVisibility(View.VISIBLE);
                    }
                }
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                if (spView != null) {
                    spView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                if (spView != null) {
                    spView.onFinishFreshAndLoad();
                }
            }
        });
    }

    /**
     * Starts this screen with no extras, since everything it shows is fetched in getData.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MineFavActivity.class);
        activity.startActivity(intent);
    }
}
