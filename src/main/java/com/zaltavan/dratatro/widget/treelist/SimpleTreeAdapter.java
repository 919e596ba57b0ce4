/*
 * Renders each visible tree node as a list row and handles taps on it. A recycled row keeps its
 * ViewHolder as the view tag, so each bind has to set every text, listener and visibility again. A
 * tap toggles the row's checkbox, passes the new state to setChecked, and then calls
 * expandOrCollapse with the row position. Each node's bean must be a SpecialEntity, because the
 * bind casts it to read the question count.
 */
package com.zaltavan.dratatro.widget.treelist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltavan.dratatro.R;

import java.util.List;

public class SimpleTreeAdapter extends TreeListViewAdapter
{

    public SimpleTreeAdapter(ListView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                             boolean needCheckBox, boolean needSelectAll) {
        super(mTree, context, datas, defaultExpandLevel, needCheckBox, needSelectAll);
    }

    @Override
    public View getConvertView(final Node node, final int position, View convertView, ViewGroup parent)
    {
        // A holder is built only when a row is inflated; a reused row gets its holder back from
        // the tag.
        ViewHolder viewHolder = null;
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.item_lv_type_tree, parent,
                    false);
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
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The anonymous listener cannot capture viewHolder because that variable is reassigned, so
        // it captures a final copy instead.
        final ViewHolder finalViewHolder = viewHolder;
        // The listener is replaced on every bind so that it acts on the current node and position,
        // not on the node the recycled row showed before.
        viewHolder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle runs first, so isChecked already returns the new state when it is
                // passed on.
                finalViewHolder.cb.toggle();
                setChecked(node, finalViewHolder.cb.isChecked());    //  设置选中 & 刷新当前View &
                expandOrCollapse(position);
            }
        });
        viewHolder.label.setText(node.getName());
        viewHolder.question_num.setText(((SpecialEntity)node.getBean()).getQuestionNum());
        viewHolder.cb.setButtonDrawable(node.getButtonDrawable());
        // Only the last row can show the divider, and only if its node asks for an underline;
        // every other row hides it so a recycled row does not keep it.
        if (position == mNodes.size() - 1) {
            if (node.isShowUnderLine()) {
                viewHolder.view_divider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view_divider.setVisibility(View.GONE);
            }
        } else {
            viewHolder.view_divider.setVisibility(View.GONE);
        }
        viewHolder.ivRightArrow.setVisibility(View.VISIBLE);

        //  设置我们和条目之间的线是否显示
        if (node.getParent() == null){    //  父节点的线
            viewHolder.line1.setVisibility(View.INVISIBLE);
            if(node.isExpand()) {
                viewHolder.line2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.line2.setVisibility(View.INVISIBLE);
            }
        } else {    //   子节点
            viewHolder.line1.setVisibility(View.VISIBLE);
            //  最后一项不显示下方的线
            if(position == mNodes.size() -1) {
                viewHolder.line2.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line2.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    /**
     * 获取需要显示分割线的位置
     */
    private void getNeedShowDividerPosition(final Node node) {
        // Only the last child is examined. If it is collapsed and has children, the method
        // recurses into it and flags it to show a divider. If it is expanded, the flag is cleared.
        // A collapsed leaf is left unchanged. The children list must not be null.
        final List<Node> nodes = node.getChildren();
        final int size = nodes.size();

        for (int i = 0; i < size; i++) {
            if (i == size - 1) {
                Node node1 = nodes.get(i);
                if (!node1.isExpand()) {
                    if (node1.getChildren() != null && node1.getChildren().size() > 0) {
                        getNeedShowDividerPosition(node1);
                        nodes.get(i).setShowDivider(true);
                        break;
                    }
                } else {
                    nodes.get(i).setShowDivider(false);
                }
            }
        }
    }

    /**
     * Caches the row's child views so that a reused row skips findViewById.
     */
    private class ViewHolder
    {
        CheckBox cb;
        ImageView icon;
        ImageView ivRightArrow;
        TextView label;
        TextView question_num;
        View view_divider;
        View line1, line2;
        FrameLayout mLayout;
    }

}
