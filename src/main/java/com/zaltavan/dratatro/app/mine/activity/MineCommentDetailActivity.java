/*
 * Shows the detail of one comment message, picked by a sysId carried in the launch intent, in a
 * list backed by mTaskEntityList. initView reads that id and wires the adapter, the per-row delete
 * dialog, pull-to-refresh and the item-click routing. getMyCommentList builds its URL from mSysId,
 * and only initView sets that field, so initView must run before any fetch. A successful fetch
 * appends the one returned ResultBean to the shared list. Deleting a row goes through a
 * confirmation dialog and then deleteComment, which posts to the server and removes the row once
 * the reply arrives.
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
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.adapter.MineMessageWarningAdapter;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.app.testbank.activity.ChapterDetailWebViewActivity;
import com.zaltavan.dratatro.app.testbank.activity.HotTopicContentActivity;
import com.zaltavan.dratatro.app.dratezo.train.activity.SpecialPracticeActivity;
import com.zaltavan.dratatro.entity.MineMessageWarningEntity;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class MineCommentDetailActivity extends BaseActivity {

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
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.lv_mine_myFavors)
    ListView lvMineMyFavors;
    @BindView(R.id.sp_view)
    SpringView spView;
    @BindView(R.id.iv_mine_empty_tip)
    ImageView ivMineEmptyTip;
    @BindView(R.id.tv_mine_empty_tip)
    TextView tvMineEmptyTip;
    @BindView(R.id.ll_mine_empty)
    LinearLayout llMineEmpty;

    /**
     * The adapter is built over the same list instance the activity edits, so every add, remove or
     * clear must be followed by notifyDataSetChanged.
     */
    private MineMessageWarningAdapter mMineMyFavorsAdapter;
    /**
     * Holds the fetched results shown in the list. Each successful fetch appends one entry, and
     * onRefresh clears the list before fetching again, so refreshing does not pile up copies.
     */
    private List<MineMessageWarningEntity.ResultBean> mTaskEntityList = new ArrayList<>();


    /**
     * Message id set from the intent extra in initView and appended to the detail URL in
     * getMyCommentList.
     */
    private String mSysId;
    /**
     * Intent extra key, used both by launch when writing the id and by initView when reading it
     * back.
     */
    public static String SYSID = "sysId";

    /**
     * Starts this screen from another activity. The sysId travels under the SYSID key and picks
     * which comment message is loaded.
     */
    public static void launch(Activity from,String sysId) {
        Intent intent = new Intent(from, MineCommentDetailActivity.class);
        intent.putExtra(SYSID, sysId);
        from.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_comment;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void getData() {
        getMyCommentList();
    }

    @Override
    public void initView() {
        // Read here, not in getMyCommentList, so the id is already in place when the fetch runs.
        mSysId = getIntent().getStringExtra(SYSID);
        tvHeaderTitle.setText("消息详情");
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineCommentDetailActivity.this.finish();
            }
        });
        mMineMyFavorsAdapter = new MineMessageWarningAdapter(MineCommentDetailActivity.this, mTaskEntityList);
        lvMineMyFavors.setAdapter(mMineMyFavorsAdapter);
        // Fires for taps on the ll_comment_del view inside a row. position is that row's index in
        // mTaskEntityList and is captured for the dialog callbacks.
        mMineMyFavorsAdapter.setOnInViewClickListener(R.id.ll_comment_del, new BaseListAdapter.onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, final Integer position, Object values) {
                // A two-button confirm dialog: the first button cancels and the second deletes.
                final NormalDialog dialog = new NormalDialog(MineCommentDetailActivity.this);
                dialog.content("亲,是否要删除评论?")//
                        .style(NormalDialog.STYLE_TWO)
                        .titleTextSize(23)
                        .btnText("取消", "删除")
                        .btnTextColor(Color.parseColor("#409ED7"), Color.parseColor("#409ED7"))
                        .btnTextSize(16, 16)
                        .showAnim(new Swing())
                        .dismissAnim(new SlideBottomExit())
                        .show();

                // Listeners are matched to buttons in order, so the first argument handles "取消"
                // and the second handles "删除".
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {//取消
                            @Override
                            public void onBtnClick() {
                                dialog.superDismiss();
                            }
                        },
                        new OnBtnClickL() {//删除
                            @Override
                            public void onBtnClick() {
                                // deleteComment removes the row only if it still holds this
                                // comment, since a refresh may clear the list before the reply.
                                deleteComment(mTaskEntityList.get(position).getCommentId(),position);
                                // The dialog closes at once, without waiting for the server to
                                // answer the delete request.
                                dialog.superDismiss();
                            }
                        });
            }
        });
        spView.setType(SpringView.Type.FOLLOW);//设置刷新风格
        spView.setHeader(new DefaultHeader(this));//添加头 > 刷新
        spView.setFooter(new DefaultFooter(this));//添加尾 > 加载
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {//* 触发刷新加载时调用
                // With nothing loaded, a pull only stops the spinner and sends no new request.
                if (mTaskEntityList == null || mTaskEntityList.size() == 0) {
                    spView.onFinishFreshAndLoad();
                } else {
                    // Clearing and notifying before the fetch keeps the ListView from reading
                    // stale rows, and stops the appended result from doubling the old one.
                    mTaskEntityList.clear();
                    mMineMyFavorsAdapter.notifyDataSetChanged();
                    getMyCommentList();
                }
            }

            @Override
            public void onLoadmore() {
                // There is nothing to page through, so load-more only ends the animation.
                if (spView != null) {
                    spView.onFinishFreshAndLoad();
                }
            }
        });
        lvMineMyFavors.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mTaskEntityList directly, and the tapped entry's relationalType
                // picks which screen opens.
                MineMessageWarningEntity.ResultBean entity = mTaskEntityList.get(position);
                if (entity != null) {
                    String relationalType = entity.getRelationalType();
                    String relationId = entity.getRelationId();
                    // Both fields must be non-empty. A type that matches no case falls through the
                    // switch, so the tap does nothing.
                    if (!TextUtils.isEmpty(relationalType) && !TextUtils.isEmpty(relationId)) {
                        switch (relationalType) {
                            case "01":
                                ArticleContentActivity.launch(MineCommentDetailActivity.this,relationId);
                                break;
                            case "02"://行测专项练习
                                // For "02" and "05", relationId is parsed with Long.parseLong,
                                // which throws NumberFormatException if the id is not numeric.
                                SpecialPracticeActivity.launch(MineCommentDetailActivity.this, 4, Long.parseLong(relationId));
                                break;
                            case "03"://行测热点话题 - 评论消息 话题测试题
                                HotTopicContentActivity.launch(MineCommentDetailActivity.this,relationId);
                                break;
                            case "04"://行测基础课
                                ChapterDetailWebViewActivity.launch(MineCommentDetailActivity.this, relationId, null, null, "01");
                                break;
                            case "05"://申论
                                SLSpecialActivity.launch(MineCommentDetailActivity.this,Long.parseLong(relationId),"问答题");
                                break;
                        }
                    }
                }
            }
        });

    }

    /**
     * 删除评论
     */
    public void deleteComment(final String commentId ,final int pos){
        // Sends a POST with the comment id appended to the delete path. The local row is removed
        // only after the server reports success, and a failure changes nothing on screen.
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doPost("https://www.exam-app.example/app/v2/interact/comment/delete/" + commentId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // Checks that pos is in range and that the row still holds this commentId. For
                // example, if the list was cleared to size 0 by a refresh, pos 0 fails the range
                // check and nothing is removed.
                if (pos >= 0 && pos < mTaskEntityList.size()
                        && TextUtils.equals(commentId, mTaskEntityList.get(pos).getCommentId())) {
                    mTaskEntityList.remove(pos);
                }
                // Runs even when no row was removed, so the view is redrawn against whatever the
                // list now holds.
                mMineMyFavorsAdapter.notifyDataSetChanged();
                // When the last row is removed, the empty-state layout is shown.
                if (mTaskEntityList.size() == 0){
                    llMineEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    /**
     * 获取评论详情
     */
    public void getMyCommentList() {
        // The loading dialog is cancelled in both onSuccess and onFailed, so it closes whatever
        // the outcome of the request.
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doGet("https://www.exam-app.example/app/v2/msg/userMessage/commentDetail/" + mSysId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // If parsing returns null, only the dialog and spinner cleanup below runs, and the
                // list stays as it was.
                MineMessageWarningEntity messageWarningEntity = JsonMananger.jsonToBean(json, MineMessageWarningEntity.class);
                if (messageWarningEntity != null) {
                    // A reply with no result shows the empty layout and a "no more content" toast,
                    // and adds nothing to the list.
                    if (messageWarningEntity.getResult() == null) {
                        llMineEmpty.setVisibility(View.VISIBLE);
                        ToastUtil.showShortToast(MyApplication.getContext(), "暂无更多内容");
                    } else {
                        MineMessageWarningEntity.ResultBean resultBean = messageWarningEntity.getResult();
                        if (mTaskEntityList != null) {
                            // The single result is appended rather than replacing the list. That
                            // is why onRefresh clears the list before calling this method.
                            mTaskEntityList.add(resultBean);
                        }
                        if (mMineMyFavorsAdapter != null) {
                            mMineMyFavorsAdapter.notifyDataSetChanged();
                        }
                    }
                }
                if (mLoadingDialog != null)
                    mLoadingDialog.cancel();
                // Ends the pull-to-refresh animation whether or not any data arrived.
                if (spView != null) {
                    spView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (mLoadingDialog != null)
                    mLoadingDialog.cancel();
                if (spView != null) {
                    spView.onFinishFreshAndLoad();
                }
            }
        });
    }
}
