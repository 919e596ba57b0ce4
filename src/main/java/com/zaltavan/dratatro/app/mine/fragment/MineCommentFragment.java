/*
 * Shows a paged list of comments loaded through MineCommentPresenter, which is handed the adapter
 * at creation. Each load passes the presenter the paging cursor, the refresh layout and this
 * fragment. The field lastId is that cursor: refresh resets it to empty, load-more sets it to the
 * id of the last shown comment, and both then reload through onLazyInitView. Tapping an item's
 * delete control asks for confirmation before the presenter deletes it. Tapping any other item
 * control opens a screen chosen by the comment's relation type.
 */
package com.zaltavan.dratatro.app.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.adapter.MineMyCommentNewAdapter;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.app.testbank.activity.ChapterDetailWebViewActivity;
import com.zaltavan.dratatro.app.testbank.activity.HotTopicContentActivity;
import com.zaltavan.dratatro.app.dratezo.train.activity.SpecialPracticeActivity;
import com.zaltavan.dratatro.dratezo.base.ui.JFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import me.jessyan.art.utils.ArtUtils;

import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommentsDTOList;
import dratatro.zaltavan.com.xclibrary.mine.mvp.presenter.MineCommentPresenter;

import dratezo.com.jlibrary.call.JCallBack;

public class MineCommentFragment extends JFragment<MineCommentPresenter> {

    @BindView(R.id.rvFriend)
    RecyclerView rvFriend;
    @BindView(R.id.srlFriend)
    SmartRefreshLayout srlFriend;

    private MineMyCommentNewAdapter mCommentAdapter = new MineMyCommentNewAdapter();

    @Override
    public void init(Bundle savedInstanceState) {
        // The status layout's retry callback reloads with whatever lastId currently holds.
        initStatusLayout(srlFriend, new JCallBack() {
            @Override
            public void baseCall(Object o) {
                onLazyInitView(null);
            }
        });
        // Neither refresh nor load-more clears the adapter here; both only set lastId and leave
        // the results to the presenter.
        srlFriend.setEnableRefresh(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        // An empty cursor asks for the first page.
                        lastId = "";
                        onLazyInitView(null);
                    }
                })
                .setEnableLoadMore(true)
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {
                        // Cursor is the id of the last comment shown.
                        // With no comments shown, the first page is requested.
                        lastId = mCommentAdapter.getData().isEmpty() ? ""
                                : mCommentAdapter.getData().get(mCommentAdapter.getData().size() - 1).getId();
                        onLazyInitView(null);
                    }
                });
        ViewUtil.setRecycler(_mActivity, rvFriend);
        //添加adapter
        rvFriend.setAdapter(mCommentAdapter);

        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Ignores positions at or beyond the current data size.
                if (mCommentAdapter.getData().size() <= position) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_comment_del:

                        final NormalDialog dialog = new NormalDialog(_mActivity);
                        // Two buttons: the first, labelled cancel, only dismisses; the second,
                        // labelled delete, performs the deletion below.
                        dialog.content("亲,是否要删除评论?")//
                                .style(NormalDialog.STYLE_TWO)
                                .titleTextSize(23)//
                                .btnText("取消", "删除")//
                                .btnTextColor(Color.parseColor("#409ED7"), Color.parseColor("#409ED7"))//
                                .btnTextSize(16f, 16f)//
                                .showAnim(new Swing())//
                                .dismissAnim(new SlideBottomExit())//
                                .show();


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
                                        // Ids of exactly 20 characters go to deleteCommentOld and
                                        // all others to deleteComment; the adapter position is
                                        // passed along with the id.
                                        if (mCommentAdapter.getData().get(position).getId().length() == 20) {
                                            mPresenter.deleteCommentOld(mCommentAdapter.getData().get(position).getId(), position);
                                        } else {
                                            mPresenter.deleteComment(mCommentAdapter.getData().get(position).getId(), position);
                                        }
                                        dialog.superDismiss();
                                    }
                                });
                        break;
                    default:
                        // Any other child view opens the item the comment refers to, chosen by
                        // relationType. Both relationType and relationId must be non-empty, and
                        // codes other than 01 to 05 do nothing.
                        CommentsDTOList comment = mCommentAdapter.getData().get(position);
                        if (comment != null) {
                            String relationType = comment.getRelationType();
                            String relationId = comment.getRelationId();
                            String slHotId = comment.getPackageId();
                            if (!TextUtils.isEmpty(relationType) && !TextUtils.isEmpty(relationId)) {
                                switch (relationType) {
                                    // Codes 01 and 03 pass relationId through as a string id.
                                    case "01":
                                        ArticleContentActivity.launch(_mActivity, relationId);
                                        break;
                                    case "02":
                                        // Codes 02 and 05 parse relationId as a long, so a
                                        // non-numeric id throws NumberFormatException here.
                                        long chapterId = Long.parseLong(relationId);
                                        SpecialPracticeActivity.launch(_mActivity, 4, chapterId);
                                        break;
                                    case "03":
                                        HotTopicContentActivity.launch(_mActivity, relationId);
                                        break;
                                    case "04":
                                        // Code 04 passes the comment's packageId alongside
                                        // relationId.
                                        ChapterDetailWebViewActivity.launch(_mActivity, slHotId, relationId, null, "01");
                                        break;
                                    case "05":
                                        SLSpecialActivity.launch(_mActivity, Long.parseLong(relationId), "问答题");
                                        break;
                                }
                            }
                        }
                        break;

                }
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Sends the current cursor; refresh, load-more and retry all reload through this method.
        mPresenter.getCommentList(lastId, srlFriend, this);
    }

    /**
     * Paging cursor for the next request; empty means the first page.
     */
    private String lastId = "";

    @Override
    public int initView() {
        return R.layout.fragment_son_friend_type;
    }

    /**
     * Left empty, because loading goes through onLazyInitView instead.
     */
    @Override
    public void getData() {
    }

    @Override
    public MineCommentPresenter obtainPresenter() {
        // The presenter gets the same adapter this fragment displays; the fragment itself never
        // adds items to it.
        return new MineCommentPresenter(ArtUtils.obtainAppComponentFromContext(_mActivity), mCommentAdapter);
    }

}
