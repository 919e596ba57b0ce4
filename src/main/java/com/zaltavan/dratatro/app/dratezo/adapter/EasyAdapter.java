/*
 * Keeps a selection of adapter positions and shows it on bound rows. A row click, or setSelected,
 * goes through select. In multi mode select toggles the position; in single mode it replaces the
 * whole selection with that position. Either way it notifies the changed rows so they rebind with
 * the new selected state. Subclasses bind their own content in whenBindViewHolder, which runs
 * after the click listener is set.
 */
package com.zaltavan.dratatro.app.dratezo.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter with item selection. A click on an item selects it: in single mode only
 * that item stays selected, in multi mode the item toggles. Selected items get View.setSelected.
 */
public abstract class EasyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private SelectMode selectMode = SelectMode.SINGLE_SELECT;
    /**
     * Holds adapter positions in the order they were selected; getMultiSelectedPosition hands out
     * a sorted copy instead.
     */
    private final List<Integer> selectedPositions = new ArrayList<>();
    private OnItemSingleSelectListener singleSelectListener;
    private boolean clickEnable = true;

    public abstract void whenBindViewHolder(VH holder, int position);

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // Set on every bind because a recycled view keeps the selected state of the row it showed
        // before.
        holder.itemView.setSelected(selectedPositions.contains(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than the bound one, which may be stale
                // after items move. NO_POSITION means the holder is being removed, so the click is
                // ignored.
                int pos = holder.getAdapterPosition();
                if (clickEnable && pos != RecyclerView.NO_POSITION) {
                    select(pos);
                }
            }
        });
        whenBindViewHolder(holder, position);
    }

    public SelectMode getSelectMode() {
        return selectMode;
    }

    /**
     * Changing the mode clears the selection.
     */
    public void setSelectMode(SelectMode selectMode) {
        this.selectMode = selectMode;
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public void setOnItemSingleSelectListener(OnItemSingleSelectListener listener) {
        this.singleSelectListener = listener;
    }

    /**
     * The selected positions in ascending order.
     */
    public List<Integer> getMultiSelectedPosition() {
        List<Integer> positions = new ArrayList<>(selectedPositions);
        Collections.sort(positions);
        return positions;
    }

    /**
     * Selects the positions as clicks would, also when clicks are disabled.
     */
    public void setSelected(int... positions) {
        for (int position : positions) {
            select(position);
        }
    }

    public void setClickEnable(boolean clickEnable) {
        this.clickEnable = clickEnable;
    }

    private void select(int position) {
        if (selectMode == SelectMode.MULTI_SELECT) {
            // Integer.valueOf makes this remove(Object), so the value is removed rather than the
            // index; it returns false when the position is absent, and the position is then added.
            // E.g. selection [2], click 2 gives [], then click 5 gives [5].
            if (!selectedPositions.remove(Integer.valueOf(position))) {
                selectedPositions.add(position);
            }
            notifyItemChanged(position);
            return;
        }
        // Old rows are notified before the clear so they rebind unselected. The listener fires on
        // every single-mode select, including a repeat click on the same position, and never in
        // multi mode.
        for (Integer old : selectedPositions) {
            notifyItemChanged(old);
        }
        selectedPositions.clear();
        selectedPositions.add(position);
        notifyItemChanged(position);
        if (singleSelectListener != null) {
            singleSelectListener.onSelected(position, true);
        }
    }

    public enum SelectMode {
        SINGLE_SELECT, MULTI_SELECT
    }

    public interface OnItemSingleSelectListener {
        void onSelected(int position, boolean selected);
    }
}
