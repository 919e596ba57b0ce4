/*
 * The constructor links a flat list of Nodes into a tree, then keeps mNodes as the depth-first
 * list of the nodes whose ancestors are all expanded. getCount, getItem and getView read only that
 * list. Row clicks go through expandOrCollapse, which either toggles a parent and rebuilds mNodes
 * or passes a leaf to the listener. setChecked spreads a check state down a subtree. Subclasses
 * build the row in getConvertView; getView then sets its depth indent and its optional check box.
 */
package com.zaltavan.dratatro.widget.treelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.zaltavan.dratatro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for a tree of Nodes. Only the nodes under expanded parents are rows (mNodes);
 * a row is indented by its depth. Clicking a parent row expands or collapses it, clicking a leaf
 * calls the OnTreeNodeClickListener.
 */
public abstract class TreeListViewAdapter extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * The visible nodes, in tree order.
     */
    protected List<Node> mNodes = new ArrayList<>();
    private final List<Node> mRoots = new ArrayList<>();
    private OnTreeNodeClickListener mListener;

    /**
     * @param defaultExpandLevel nodes less deep than this start expanded (0: all collapsed)
     */
    public TreeListViewAdapter(ListView tree, Context context, List<Node> datas, int defaultExpandLevel,
                               boolean isDefaultCheckedChild, boolean isDefaultCheckedFather) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Each node is compared with every node, so children lists follow the order of datas. A
        // pId matching several ids adds the node to each of them as a child, and the last match is
        // kept as its parent.
        for (Node node : datas) {
            for (Node other : datas) {
                if (other.getId().equals(node.getpId())) {
                    node.setParent(other);
                    other.getChildren().add(node);
                }
            }
            // The root test runs after this node's own pairing is complete, so it depends only on
            // whether some id matched its pId.
            if (node.getParent() == null) {
                mRoots.add(node);
            }
        }
        // A second pass, because getLevel walks the parent chain, which must be fully linked. With
        // defaultExpandLevel 1, roots (level 0) start expanded and their children (level 1) start
        // collapsed, so the first rows are the roots and their children.
        for (Node node : datas) {
            node.setExpand(node.getLevel() < defaultExpandLevel);
            node.setChecked(node.isLeaf() ? isDefaultCheckedChild : isDefaultCheckedFather);
        }
        refreshNodes();
        // The adapter takes over the ListView's item click listener; each click position is used
        // as an index into mNodes.
        tree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                expandOrCollapse(position);
            }
        });
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener listener) {
        mListener = listener;
    }

    public void expandOrCollapse(int position) {
        // The position counts visible rows only, matching mNodes.
        Node node = mNodes.get(position);
        if (node.isLeaf()) {
            if (mListener != null) {
                mListener.onClick(node, position);
            }
            return;
        }
        // Only this node's flag flips; its descendants keep their own, so reopening a parent shows
        // its subtree as it was left.
        node.setExpand(!node.isExpand());
        refreshNodes();
        notifyDataSetChanged();
    }

    /**
     * Checks or unchecks the node and everything under it.
     */
    public void setChecked(Node node, boolean checked) {
        // Visibility does not change, so mNodes is not rebuilt. Each recursive call notifies the
        // list again, once for every node in the subtree.
        node.setChecked(checked);
        for (Node child : node.getChildren()) {
            setChecked(child, checked);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a node's id changes when rows above it expand or collapse.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mNodes.get(position);
        View view = getConvertView(node, position, convertView, parent);
        // 20 dp per level: a level-2 row at density 3.0 gets 120 px of left padding. Only the left
        // padding is replaced, and it is set on every call, so recycled rows get the right indent.
        int indent = (int) (node.getLevel() * 20 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(indent, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        // Rows without a view of id cb_select_tree skip the check box.
        CompoundButton checkBox = view.findViewById(R.id.cb_select_tree);
        if (checkBox != null) {
            checkBox.setChecked(node.isChecked());
        }
        return view;
    }

    /**
     * mNodes is rebuilt from the roots on each call, so it always follows the current expand
     * flags.
     */
    private void refreshNodes() {
        mNodes.clear();
        for (Node root : mRoots) {
            addVisible(root);
        }
    }

    /**
     * The node itself is always added; its children are added only when it is expanded,
     * recursively.
     */
    private void addVisible(Node node) {
        mNodes.add(node);
        if (node.isExpand()) {
            for (Node child : node.getChildren()) {
                addVisible(child);
            }
        }
    }
}
