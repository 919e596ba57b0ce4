package com.zaltavan.dratatro.widget.treelist;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a tree list. Its parent is the node whose id equals its pId; a pId matching no node
 * makes it a root.
 */
public class Node {

    private final String id;
    private final String pId;
    private final String name;
    private final Object bean;
    private Node parent;
    private final List<Node> children = new ArrayList<>();
    private boolean isExpand;
    private boolean isChecked;
    private boolean showDivider = true;

    public Node(int id, Object pId, String name, Object bean) {
        this.id = String.valueOf(id);
        this.pId = String.valueOf(pId);
        this.name = name;
        this.bean = bean;
    }

    String getId() {
        return id;
    }

    String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public Object getBean() {
        return bean;
    }

    public Node getParent() {
        return parent;
    }

    void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * Depth in the tree, 0 for a root.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return isExpand;
    }

    void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isChecked() {
        return isChecked;
    }

    void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * The expand arrow: none (a transparent drawable, as the adapters set it on every row) for a leaf,
     * up when expanded, down when collapsed.
     */
    public int getButtonDrawable() {
        if (isLeaf()) {
            return android.R.color.transparent;
        }
        return isExpand ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float;
    }

    /**
     * Leaves open a list, so they show the right arrow.
     */
    public boolean isShowRightArrow() {
        return isLeaf();
    }

    public boolean isShowUnderLine() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
}
