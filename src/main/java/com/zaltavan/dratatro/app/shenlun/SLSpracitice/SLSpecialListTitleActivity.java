/*
 * Loads the practice categories from the server, turns each top-level category into its own
 * expandable list of up to three levels, and stacks those lists in the mFl layout. getData clears
 * mFl and then calls getTreeData. getTreeData shows the loading dialog, fetches the JSON and
 * parses it into SLPracticeTitleListBean. For each category it builds the list's nodes with
 * initDatas. A tap on any node goes through toNode, which opens SLSpecialListActivity with that
 * node's type id and title.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.bean.SLPracticeTitleListBean;
import com.zaltavan.dratatro.base.BaseHttpBackActivity;
import com.zaltavan.dratatro.widget.WrapContentListView;
import com.zaltavan.dratatro.widget.treelist.Node;
import com.zaltavan.dratatro.widget.treelist.OnTreeNodeClickListener;
import com.zaltavan.dratatro.widget.treelist.SimpleTreeAdapter;
import com.zaltavan.dratatro.widget.treelist.SpecialEntity;
import com.zaltavan.dratatro.widget.treelist.TreeListViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SLSpecialListTitleActivity extends BaseHttpBackActivity implements View.OnClickListener{

    @BindView(R.id.shenlun_ll_practice_list)
    LinearLayout mFl;

    HttpUtil httpUtil = new HttpUtil();
    /**
     * Counter for root node ids; the success callback resets it to 0, then raises it by one per
     * category before passing it to initDatas.
     */
    int treeId = 1;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SLSpecialListTitleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setTitleText("", "专项练习", "", null, null, 0, 0);
    }

    @Override
    public void getData() {
        // Clearing first keeps a second getData call from adding a second copy of every list to
        // the layout.
        if (mFl.getChildCount() > 0) {
            mFl.removeAllViews();
        }
            getTreeData();
    }

    public void getTreeData() {
        // Both the success and failure callbacks dismiss this dialog, so it closes whether or not
        // the request succeeds.
        showLodingDialog();
        httpUtil.doGet("https://www.exam-host.example/practice/api/sl/exam/essayQuestion/types",
                new JsonCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        dismissLodingDialog();
                        SLPracticeTitleListBean slPracticeTitleListBean = JsonMananger.jsonToBean(json, SLPracticeTitleListBean.class);
                        // If parsing yields null, the method returns after closing the dialog and
                        // mFl stays empty.
                        if (slPracticeTitleListBean == null) {
                            return;
                        }
                        List<SLPracticeTitleListBean.ResultsBean> list = slPracticeTitleListBean.getResult();
                        treeId = 0;
                        for (int i = 0; i < list.size(); i++) {
                            WrapContentListView mLvTree = new WrapContentListView(SLSpecialListTitleActivity.this);
                            mLvTree.setDivider(null);
                            // The first category passes 1, so its root node gets id 2; the next
                            // passes 2. Ids only need to be distinct within one list, because each
                            // list has its own adapter.
                            List<Node> mDatas = initDatas(list.get(i), ++treeId);
                            TreeListViewAdapter mAdapter = new SimpleTreeAdapter(mLvTree, SLSpecialListTitleActivity.this, mDatas, 0, true, true);
                            mLvTree.setAdapter(mAdapter);
                            mAdapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener(){
                                @Override
                                public void onClick(com.zaltavan.dratatro.widget.treelist.Node node, int position) {
                                    toNode(node);
                                }
                            });
                            // Lists are added in the order of the result list, one child view per
                            // top-level category.
                            mFl.addView(mLvTree);
                        }
                    }

                    @Override
                    public void onFailed(Exception ex) {
                        dismissLodingDialog();
                    }
                }, "gk132");
    }

    private void toNode(com.zaltavan.dratatro.widget.treelist.Node node) {
        // When the inherited myShake flag is true, the tap is ignored; otherwise the node's
        // SpecialEntity supplies the type id, as a string, and the title.
        if (!myShake)
            SLSpecialListActivity.launch(this, Long.toString(((SpecialEntity)node.getBean()).getTypeId()),
                    ((SpecialEntity) node.getBean()).getTitle());
    }

    /**
     * 构建最多三层的树节点数据
     */
    private List<Node> initDatas(SLPracticeTitleListBean.ResultsBean item, int treeId) {
        // Node ids come from the local treeId copy, raised before each node; a parent is
        // referenced by its id. Example, treeId 1 with two children, the first having one
        // grandchild: root 2, child 3 under 2, grandchild 4 under 3, child 5 under 2.
        List<Node> nodeList = new ArrayList<>();
        //第一层
        nodeList.add(new Node(++treeId, "-1", item.getTypeName(), new SpecialEntity(item.getAnsweredCount()
                + "/" + item.getTotalCount(), item.getTypeId(),item.getTypeName())));
        // A category with a null or empty child list produces a one-node tree.
        if (item.getChildrenList() == null || item.getChildrenList().size() <= 0) {
            return nodeList;
        }
        // The root id is captured before the loop raises treeId, so every second-level node points
        // to the same parent.
        int rootId = treeId;
        //第二层
        for (int j=0; j<item.getChildrenList().size(); j++) {
            nodeList.add(new Node(++treeId, rootId, item.getChildrenList().get(j).getTypeName(), new SpecialEntity(item.getChildrenList().get(j).getAnsweredCount()
                    + "/" + item.getChildrenList().get(j).getTotalCount(), item.getChildrenList().get(j).getTypeId(),item.getChildrenList().get(j).getTypeName())));
            if (item.getChildrenList().get(j).getChildrenList() == null || item.getChildrenList().get(j).getChildrenList().size() <= 0) {
                continue;
            }
            // Captured for the same reason, so every third-level node under child j points to
            // child j's id.
            int secondLevelId = treeId;
            //第三层
            for (int k=0; k<item.getChildrenList().get(j).getChildrenList().size(); k++) {
                nodeList.add(new Node(++treeId,secondLevelId, item.getChildrenList().get(j).getChildrenList().get(k).getTypeName(), new SpecialEntity(item.getChildrenList().get(j).getChildrenList().get(k).getAnsweredCount()
                        + "/" + item.getChildrenList().get(j).getChildrenList().get(k).getTotalCount(), item.getChildrenList().get(j).getChildrenList().get(k).getTypeId(),item.getChildrenList().get(j).getChildrenList().get(k).getTypeName())));
            }
        }
        return nodeList;
    }

    @Override
    public void onClick(View v) {
        // Only the header back button is handled; any other view id does nothing.
        switch (v.getId()) {
            case R.id.iv_header_left://返回
                finish();
                break;
        }
    }

    @Override
    public boolean openToolbar() {
        return false;
    }

    @Override
    public int bindLayout() {
        // This layout must contain shenlun_ll_practice_list, because the generated binding
        // requires that view and throws if it is absent.
        return R.layout.activity_shenlun_practice_title_list;
    }
}
