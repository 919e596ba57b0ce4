/*
 * Shows the comments attached to one relation id in a pull-to-refresh list, and lets the user
 * reply to a comment or toggle its praise. getData loads the first page, reFresh reloads it on
 * pull-down, and loadMore appends the next page, using the id of the last comment held as the
 * cursor. All three fill the single mList, which the adapter displays directly, so each change is
 * followed by notifyDataSetChanged. Reply and praise callbacks come back from the adapter by list
 * position. A praise result updates that same list entry once the server answers with status 200,
 * while a reply only shows a toast.
 */
package com.zaltavan.dratatro.app.dratezo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.dratezo.bean.CommentListBean;
import com.zaltavan.dratatro.app.dratezo.bean.CommentReplyBean;
import com.zaltavan.dratatro.app.dratezo.bean.SimpleResponBean;
import com.zaltavan.dratatro.app.dratezo.intf.CommentReplyListenner;
import com.zaltavan.dratatro.app.dratezo.widget.CommentExpandAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommentsDTOList;

/**
 * 更多评论页
 */

public class CommentMoreActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.comment_more_listview)
    ListView mListView;
    @BindView(R.id.comment_more_springview)
    SpringView spView;
    /**
     * Backing list shared with the adapter. Both callers of initExpandableListView pass this
     * object, and every load changes it in place with clear and addAll, never replacing it, so
     * notifyDataSetChanged is enough to redraw.
     */
    ArrayList<CommentsDTOList> mList = new ArrayList<>();

    /**
     * Intent extra keys written by launch and read back in getData.
     */
    private static String RELATIONID = "RELATIONID";
    private static String RELATIONTYPE = "RELATIONTYPE";

    /**
     * Puts no type extra, so getData falls back to relationType 2.
     */
    public static void launch(Context context, long relationId) {
        Intent intent = new Intent(context, CommentMoreActivity.class);
        intent.putExtra(RELATIONID, relationId);
        context.startActivity(intent);
    }

    public static void launch(Context context, long relationId, int relationType) {
        Intent intent = new Intent(context, CommentMoreActivity.class);
        intent.putExtra(RELATIONID, relationId);
        intent.putExtra(RELATIONTYPE, relationType);
        context.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_comment_more;
    }

    @Override
    public void initView() {
        ivHeaderLeft.setOnClickListener(this);
        tvHeaderTitle.setText("更多评论");
        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(this));
        spView.setFooter(new DefaultFooter(this));
        // Pull-down always reloads the first page. Pull-up needs a cursor, which is the id of the
        // last comment already held.
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                reFresh();
            }

            @Override
            public void onLoadmore() {
                // With no comments loaded there is no cursor, so the pull-up is ignored.
                if (mList == null || mList.size() == 0) {
                    return;
                } else {
                    loadMore(mList.get(mList.size() - 1).getId());
                }
            }
        });
    }

    @Override
    public void getData() {
        showLodingDialog();
        // Defaults are 0 for the id and 2 for the type when the extras are missing.
        relationId = getIntent().getLongExtra(RELATIONID, 0L);
        relationType=getIntent().getIntExtra(RELATIONTYPE,2);
        // Cleared first so that a repeated call does not append duplicates to what is already
        // shown.
        mList.clear();
        httpUtil.doGet(this, "https://www.practice-api.example/practice/api/comment/comments?relationType=0" + relationType
                 + "&relationId=" + relationId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                dismissLodingDialog();
                // A null bean or a null result counts as a failed load here: nothing is added and
                // no adapter exists yet.
                mListBean = JsonMananger.jsonToBean(json, CommentListBean.class);
                if (mListBean != null && mListBean.getResult() != null) {
                    mList.addAll(mListBean.getResult());
                    // The adapter is built here after a successful load, or in reFresh() if this
                    // load failed. loadMore() only notifies it.
                    initExpandableListView(mList);
                }
            }

            @Override
            public void onFailed(Exception e) {
                dismissLodingDialog();
            }
        }, "gk132");
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_header_left) {
            finish();
        }
    }

    /**
     * Reloads the first page. On success the list is emptied and refilled in place, so a response
     * without a result clears the screen; on failure the old contents stay. The adapter is created
     * here only if getData never built one.
     */
    public void reFresh() {
        httpUtil.doGet(this, "https://www.practice-api.example/practice/api/comment/comments?relationType=0"
                 + relationType + "&relationId=" + relationId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // Called in both branches so the pull animation stops whatever the response.
                spView.onFinishFreshAndLoad();
                mList.clear();
                mListBean = JsonMananger.jsonToBean(json, CommentListBean.class);
                if (mListBean != null && mListBean.getResult() != null) {
                    mList.addAll(mListBean.getResult());
                    if (adapter == null) {
                        initExpandableListView(mList);
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(Exception e) {
                spView.onFinishFreshAndLoad();
            }
        }, "gk132");

    }

    /**
     * Fetches the page after commentId, which the pull-up listener passes as the last comment's
     * id, and appends it to mList.
     */
    public void loadMore(String commentId) {
        httpUtil.doGet(this, "https://www.practice-api.example/practice/api/comment/comments?relationType=0"
                + relationType + "&relationId=" + relationId + "&lastId=" + commentId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                spView.onFinishFreshAndLoad();
                mListBean = JsonMananger.jsonToBean(json, CommentListBean.class);
                if (mListBean != null) {
                    if (mListBean.getResult() != null && mListBean.getResult().size() > 0) {
                        mList.addAll(mListBean.getResult());
                        // The adapter is non-null here. mList only becomes non-empty after
                        // initExpandableListView has run, and the pull-up listener calls loadMore
                        // only when the list is non-empty.
                        adapter.notifyDataSetChanged();
                    } else {
                        // A response with an empty or missing result means there is no further
                        // page, and the list is left unchanged.
                        ToastUtil.showShortToast(CommentMoreActivity.this, "无更多内容");
                    }

                }
            }

            @Override
            public void onFailed(Exception e) {
                spView.onFinishFreshAndLoad();
            }
        }, "gk132");

    }

    /**
     * Set from the intent in getData and reused in every list URL.
     */
    long relationId = 0;

    /**
     * Holds the reply sheet being shown so that its send button can dismiss it.
     */
    BottomSheetDialog dialog;
    /**
     * Last parsed list response. Each request overwrites it, and only its result list is copied
     * into mList.
     */
    CommentListBean mListBean;

    CommentExpandAdapter adapter;

    /**
     * Shared client for list and praise requests; onDestroy calls cancel on it with this activity.
     */
    HttpUtil httpUtil = new HttpUtil();
    private int relationType=2;

    /**
     * Builds a fresh bottom sheet for the comment at position, with that comment author's nickname
     * in the hint. The trimmed text is wrapped in CommentReplyBean, serialized with fastjson and
     * posted to that comment's id. Success only shows a toast; the list is not reloaded.
     */
    private void showReplyDialog(int position) {
        dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        EditText comment_text = (EditText) view.findViewById(R.id.dialog_comment_et);
        Button bt_comment = (Button) view.findViewById(R.id.dialog_comment_bt);
        comment_text.setHint("回复 " + mList.get(position).getUser().getNickname() + " 的评论:");
        dialog.setContentView(view);
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String commStr = comment_text.getText().toString().trim();
                // Input made only of whitespace trims to nothing and is rejected with a toast,
                // which leaves the sheet open.
                if (TextUtils.isEmpty(commStr)) {
                    Toast.makeText(CommentMoreActivity.this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    CommentReplyBean commentReplyBean = new CommentReplyBean(commStr);
                    String content = JSON.toJSONString(commentReplyBean);
                    HttpUtil util = new HttpUtil();
                    showLodingDialog();
                    // position indexes the full list shown, not just the last loaded page
                    util.doPost("https://www.practice-api.example/practice/api/comment/comments/"
                            + mList.get(position).getId(), content, new JsonCallBack() {
                        @Override
                        public void onSuccess(String json) {
                            dismissLodingDialog();
                            SimpleResponBean bean = JsonMananger.jsonToBean(json, SimpleResponBean.class);
                            // Only status 200 counts as success; any other status just closes the
                            // loading dialog.
                            if (bean.getStatus() == 200) {
                                Toast.makeText(CommentMoreActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailed(Exception e) {
                            dismissLodingDialog();
                        }
                    }, "gk132");
                }
            }
        });
        comment_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including deleting text, sets this colour; nothing in this method
                // resets it.
                bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }

    /**
     * The listener maps the adapter's position-based callbacks back onto mList entries.
     */
    private void initExpandableListView(List<CommentsDTOList> data) {
        //为评论列表设置Adapter
        adapter = new CommentExpandAdapter(this, data
                , new
                CommentReplyListenner() {
                    @Override
                    public void onReply(int position) {
                        showReplyDialog(position);
                    }

                    @Override
                    public void onPraise(int position, boolean isPraise) {
                        // True leads to deletePraise, which on success clears the flag; false
                        // leads to doPraise, which sets it.
                        if (isPraise) {
                            deletePraise(position, mList.get(position).getId());
                        } else {
                            doPraise(position, mList.get(position).getId());
                        }
                    }
                });
        mListView.setAdapter(adapter);

    }

    /**
     * Posts a praise for comment id. On status 200 the local entry is marked praised and its count
     * goes up by one, for example from 5 to 6, without refetching; then the list redraws.
     */
    private void doPraise(int position, String id) {
        showLodingDialog();
        httpUtil.doPost("https://www.practice-api.example/practice/api/comment/comments/" + id + "/praises", new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                dismissLodingDialog();
                SimpleResponBean responBean = JsonMananger.jsonToBean(json, SimpleResponBean.class);
                if (responBean.getStatus() == 200) {
                    mList.get(position).setPraise(true);
                    mList.get(position).setPraiseNumber(mList.get(position).getPraiseNumber() + 1);
                    Toast.makeText(CommentMoreActivity.this, "已点赞", Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(Exception e) {
                dismissLodingDialog();
            }
        }, "gk132");
    }

    /**
     * Same steps as doPraise, but with DELETE. On status 200 the entry is unmarked and its count
     * goes down by one, for example from 6 back to 5.
     */
    private void deletePraise(int position, String id) {
        showLodingDialog();
        httpUtil.doDelete("https://www.practice-api.example/practice/api/comment/comments/" + id + "/praises", new
                JsonCallBack() {

            @Override
            public void onSuccess(String json) {
                dismissLodingDialog();
                SimpleResponBean responBean = JsonMananger.jsonToBean(json, SimpleResponBean.class);
                if (responBean.getStatus() == 200) {
                    mList.get(position).setPraise(false);
                    mList.get(position).setPraiseNumber(mList.get(position).getPraiseNumber() - 1);
                    Toast.makeText(CommentMoreActivity.this, "取消点赞", Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(Exception e) {
                dismissLodingDialog();
            }
        }, "gk132");
    }

    @Override
    protected void onDestroy() {
        //取消网络请求
        httpUtil.cancel(this);
        super.onDestroy();
    }
}
