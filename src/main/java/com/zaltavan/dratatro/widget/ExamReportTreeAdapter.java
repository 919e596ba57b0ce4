/*
 * A tree-list adapter that renders each node of an exam report as a row with a checkbox, name,
 * situation text, optional arrow and divider, and tree connector lines. getConvertView reuses rows
 * through a ViewHolder and relies on the base adapter's mInflater, mNodes, setChecked and
 * expandOrCollapse. Tapping a row toggles its checkbox, passes the new state to setChecked and
 * expands or collapses that position. getNeedShowDividerPosition walks the last child of each
 * collapsed branch to set node divider flags.
 */
package com.zaltavan.dratatro.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.dratezo.bean.ExamReportSituationBean;
import com.zaltavan.dratatro.widget.treelist.Node;
import com.zaltavan.dratatro.widget.treelist.TreeListViewAdapter;

import java.util.List;

public class ExamReportTreeAdapter extends TreeListViewAdapter {


    public ExamReportTreeAdapter(ListView mTree, Context context, List<Node> datas,
                                 int defaultExpandLevel, boolean isDefaultCheckedChild, boolean isDefaultCheckedFather) {
        super(mTree, context, datas, defaultExpandLevel, isDefaultCheckedChild, isDefaultCheckedFather);

    }

    @Override
    public View getConvertView(final Node node, final int position, View convertView, ViewGroup parent) {
        //使用自己的ViewHolder
        final ViewHolder viewHolder;
        // A new row is inflated and its child views cached in the tag; a recycled row reuses the
        // cached holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_tree, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.cb = (CheckBox) convertView.findViewById(R.id.cb_select_tree);
            viewHolder.label = (TextView) convertView.findViewById(R.id.id_treenode_label);
            viewHolder.mLayout = (FrameLayout) convertView.findViewById(R.id.fl);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.ivRightArrow = (ImageView) convertView.findViewById(R.id.iv_right_arrow);
            viewHolder.question_num = (TextView) convertView.findViewById(R.id.tv_question_num);
            viewHolder.view_divider = convertView.findViewById(R.id.view_divider);
            viewHolder.line1 = convertView.findViewById(R.id.line1);
            viewHolder.line2 = convertView.findViewById(R.id.line2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //为整个item增加一个点击事件
        viewHolder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对cb进行取反操作
                viewHolder.cb.toggle();
                //对勾选的状态进行设定
                setChecked(node, viewHolder.cb.isChecked());
                // 展开或折叠该节点
                expandOrCollapse(position);
            }
        });
        viewHolder.label.setText(node.getName());
        // Every node's bean must be an ExamReportSituationBean or this cast throws.
        ExamReportSituationBean situationBean = (ExamReportSituationBean) node.getBean();
        String situation = situationBean.getSituation();
        viewHolder.question_num.setText(situation);
        viewHolder.cb.setButtonDrawable(node.getButtonDrawable());
        // The divider appears only on the last row of mNodes, and only when that node asks for an
        // underline.
        if (position == mNodes.size() - 1 && node.isShowUnderLine()) {
            viewHolder.view_divider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view_divider.setVisibility(View.GONE);
        }
        if (node.isShowRightArrow()) {
            viewHolder.ivRightArrow.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivRightArrow.setVisibility(View.GONE);
        }
        //设置连接线
        if (node.getParent() == null) {//根节点
            // Roots show no upper connector; INVISIBLE keeps its space so labels stay aligned, and
            // the lower connector appears only while the root is expanded.
            viewHolder.line1.setVisibility(View.INVISIBLE);
            if (node.isExpand()) {//展开
                viewHolder.line2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.line2.setVisibility(View.INVISIBLE);
            }
        } else {//子节点
            // Children always get the upper connector; the lower one is hidden only on the very
            // last row of mNodes.
            viewHolder.line1.setVisibility(View.VISIBLE);
            if (position == mNodes.size() - 1) {//最后一个,子节点
                viewHolder.line2.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line2.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Acts only on the last child: if it is collapsed and has children, recurses into it and marks
     * it to show a divider; if it is expanded, clears its flag; a collapsed leaf is left as it
     * was. The given node's child list must not be null, while nested lists are checked before
     * recursing.
     */
    private void getNeedShowDividerPosition(Node node) {
        List nodes = node.getChildren();
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            if (i == (size - 1)) {
                Node node1 = (Node) nodes.get(i);
                if (!node1.isExpand()) {
                    if (node1.getChildren() != null && node1.getChildren().size() > 0) {
                        getNeedShowDividerPosition(node1);//递归调用
                        ((Node) nodes.get(i)).setShowDivider(true);
                    }
                } else {
                    ((Node) nodes.get(i)).setShowDivider(false);
                }
            }
        }
    }

    /**
     * Caches row views so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        CheckBox cb;
        TextView label;
        ImageView icon;
        ImageView ivRightArrow;
        TextView question_num;
        FrameLayout mLayout;
        View view_divider;
        View line1;
        View line2;
    }
}
