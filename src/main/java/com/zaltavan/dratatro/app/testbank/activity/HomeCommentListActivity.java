/*
 * Shows a paged list of comments for one item, identified by the type, id and package id carried
 * in the launching intent, and lets the user like or unlike each comment. createActivity reads the
 * extras before initView and getData use them. getData loads the first page, pull-to-refresh
 * reloads it, and pull-up appends the next page keyed by the last comment's id. Every result goes
 * into mList, which the adapter shares, so rows refresh by changing that list and calling
 * notifyDataSetChanged. A like updates the row on screen at once and then posts to the server
 * through praiseAction.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.testbank.adapter.CommentListAdapter;
import com.zaltavan.dratatro.entity.CommentListEntity;
import com.zaltavan.dratatro.entity.PraiseEntity;
import com.zaltavan.dratatro.entity.RqCommentList;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.wx.goodview.GoodView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCommentListActivity extends BaseActivity {
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.lv_commentList)
    ListView lvCommentList;
    @BindView(R.id.sp_view)
    SpringView spView;
    @BindView(R.id.tv_commentList)
    TextView tvCommentList;
    /**
     * The adapter holds this same list by reference. It must be changed in place rather than
     * replaced, or the adapter keeps showing the old one.
     */
    private List<CommentListEntity.ResultEntity.ListEntity> mList = new ArrayList<>();
    private CommentListAdapter commentListAdapter;
    private String mSysid;
    private String mType;
    private String packageId;
    /**
     * Intent extra keys. launch writes them and createActivity reads them back.
     */
    public static final String TYPE = "type";
    public static final String SYSID = "sysId";
    public static final String PACKAGE_ID = "package_id";

    @Override
    public void createActivity(Bundle savedInstanceState) {
        mSysid = getIntent().getStringExtra(SYSID);
        mType = getIntent().getStringExtra(TYPE);
        packageId = getIntent().getStringExtra(PACKAGE_ID);
    }

    /**
     * Static entry point, so callers need not know the extra keys. Each argument is stored under
     * its key as given.
     */
    public static void launch(Activity activity, String Type, String sysId, String packageId) {
        Intent intent = new Intent(activity, HomeCommentListActivity.class);
        intent.putExtra(TYPE, Type);
        intent.putExtra(SYSID, sysId);
        intent.putExtra(PACKAGE_ID, packageId);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_commentlist;
    }

    @Override
    public void initView() {
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        commentListAdapter = new CommentListAdapter(this, mList);
        lvCommentList.setAdapter(commentListAdapter);
        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));

        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A null page key requests the first page and makes the success handler clear
                // mList before adding.
                getCommentList(null, 20, mType, mSysid, packageId);
            }

            @Override
            public void onLoadmore() {
                // With nothing loaded there is no last id to page from, so the pull animation is
                // simply ended.
                if (mList == null || mList.size() == 0) {
                    spView.onFinishFreshAndLoad();
                    return;
                }
                // The last comment's sysId is the cursor for the next page. For example, after 20
                // items load, the 20th item's id is sent.
                String sysId = mList.get(mList.size() - 1).getSysId();
                getCommentList(sysId, 20, mType, mSysid, packageId);
            }
        });

        // A single popup animation object is reused for every like tap.
        GoodView mGoodView = new GoodView(this);
        commentListAdapter.setOnInViewClickListener(R.id.ll_item_like, new BaseListAdapter.onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                CommentListEntity.ResultEntity.ListEntity listEntity = mList.get(position);
                // When the adapter passes no row view, a fresh row is inflated so the findViewById
                // calls below have a view to search.
                if (parentV == null) {
                    parentV = LayoutInflater.from(HomeCommentListActivity.this).inflate(R.layout.item_listview_commentlist, null);
                }
                TextView praiseNum = (TextView) parentV.findViewById(R.id.tv_item_praiseNum);
                ImageView praiseIcon = (ImageView) parentV.findViewById(R.id.iv_item_like);
                // The count is read from the entity, not the label, so it reflects the state the
                // entity last recorded.
                int mPraiseNum = listEntity.getPraiseNum();
                // "02" is treated as not yet liked. A count of 5 then shows 6 with the pressed
                // icon straight away, and the save request goes out. Any other value takes the
                // unlike path and would show 4. The entity itself changes only in praiseAction's
                // success callback.
                if ("02".equals(listEntity.getIsPraise())) {
                    ToastUtil.showShortToast(HomeCommentListActivity.this, "点赞成功");
                    mPraiseNum++;
                    praiseNum.setText(String.valueOf(mPraiseNum));
                    praiseIcon.setImageResource(R.mipmap.icon_home_commentlist_press);
                    // Both branches send relational type "03" with this comment's own sysId. Only
                    // the URL differs.
                    praiseAction("https://www.app-host.example/app/v2/interact/praise/save", "03", listEntity.getSysId(), mList.get(position));
                    mGoodView.setImage(R.mipmap.icon_article_like_sel);
                    mGoodView.show(praiseIcon);
                } else {
                    ToastUtil.showShortToast(HomeCommentListActivity.this, "取消点赞");
                    mPraiseNum--;
                    praiseNum.setText(String.valueOf(mPraiseNum));
                    praiseIcon.setImageResource(R.mipmap.icon_home_commentlist);
                    praiseAction("https://www.app-host.example/app/v2/interact/praise/delete", "03", listEntity.getSysId(), mList.get(position));
                    mGoodView.setImage(R.mipmap.icon_article_like_nor);
                    mGoodView.show(praiseIcon);
                }
            }
        });

        tvCommentList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-comment screen with the same type and id. The package id is not
                // passed on.
                SlArticleAddCommentActivity.launch(HomeCommentListActivity.this, mType, mSysid);
            }
        });
    }

    @Override
    public void getData() {
        // The first load uses the same call as a refresh, with a page size of 20.
        getCommentList(null, 20, mType, mSysid, packageId);
    }

    /**
     * Builds the request bean, serializes it to JSON, Base64-encodes it, and posts it as the
     * single form field encryptJson. nextPage is final because the callback reads it to choose
     * between replacing and appending.
     */
    public void getCommentList(final String nextPage, int pageSize, String type, String sysId, String packageId) {
        // The loading dialog opens for every page request and is closed in both callbacks.
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        RqCommentList rqCommentList = new RqCommentList();
        rqCommentList.setRelationalType(type);
        rqCommentList.setRelationId(sysId);
        rqCommentList.setPageSize(pageSize);
        rqCommentList.setNextPage(nextPage);
        rqCommentList.setPackageId(packageId);
        Map<String, String> map = new HashMap<>();
        String string = JsonMananger.beanToJson(rqCommentList);
        map.put("encryptJson", Base64.encode(string.getBytes()));
        httpUtil.doPost("https://www.app-host.example/app/v2/interact/comment/list", map, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                CommentListEntity commentListEntity = JsonMananger.jsonToBean(json, CommentListEntity.class);
                if (commentListEntity != null && commentListEntity.getResult() != null && commentListEntity.getResult().getList().size() == 0) {
                    ToastUtil.showShortToast(MyApplication.getContext(), "暂无更多内容");
                }
                // An empty page still enters this branch, so the header count is updated even when
                // no rows are added.
                if (commentListEntity != null && commentListEntity.getResult() != null) {
                    // An empty or null cursor means a first page or a refresh, so earlier results
                    // are dropped. Otherwise the page is appended.
                    if (TextUtils.isEmpty(nextPage)) {
                        mList.clear();
                    }
                    mList.addAll(commentListEntity.getResult().getList());
                    commentListAdapter.notifyDataSetChanged();
                    tvHeaderTitle.setText(String.format("%s条评论", commentListEntity.getResult().getTotalCommentNum()));
                }
                // Runs on both outcomes of the parse checks above, so the pull animation and the
                // dialog end even when the response yields no result.
                spView.onFinishFreshAndLoad();
                mLoadingDialog.cancel();
            }

            @Override
            public void onFailed(Exception ex) {
                // On failure the list stays as it was. Only the pull animation and the dialog are
                // closed.
                spView.onFinishFreshAndLoad();
                mLoadingDialog.cancel();
            }
        });
    }

    /**
     * Sends the like/unlike request and updates listEntity only on success. onFailed leaves the
     * entity in its prior state and redraws the rows from it.
     */
    private void praiseAction(String url, String type, String sysId, CommentListEntity.ResultEntity.ListEntity listEntity) {
        HttpUtil httpUtil = new HttpUtil();
        PraiseEntity praiseEntity = new PraiseEntity();
        praiseEntity.setRelationalType(type);
        praiseEntity.setRelationId(sysId);
        Map<String, String> map = new HashMap<>();
        String string = JsonMananger.beanToJson(praiseEntity);
        map.put("encryptJson", Base64.encode(string.getBytes()));
        httpUtil.doPost(url, map, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // The entity's current flag picks the flip. "02" becomes "01" with the count plus
                // one, and any other value becomes "02" with the count minus one. The adapter is
                // not notified here because the click handler already redrew the row.
                if ("02".equals(listEntity.getIsPraise())) {
                    listEntity.setIsPraise("01");
                    listEntity.setPraiseNum(listEntity.getPraiseNum() + 1);
                } else {
                    listEntity.setIsPraise("02");
                    listEntity.setPraiseNum(listEntity.getPraiseNum() - 1);
                }
            }

            @Override
            public void onFailed(Exception ex) {
                commentListAdapter.notifyDataSetChanged();
            }
        });
    }

}
