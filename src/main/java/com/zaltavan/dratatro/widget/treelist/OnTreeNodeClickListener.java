/*
 * Callback that receives a clicked tree node and its list position.
 */
package com.zaltavan.dratatro.widget.treelist;

/*
 * Tree节点点击的监听
 */
public interface OnTreeNodeClickListener
{
    void onClick(Node node, int position);
}
