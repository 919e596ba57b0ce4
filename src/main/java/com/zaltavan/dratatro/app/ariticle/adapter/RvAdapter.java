/*
 * Adapts a list of hot topics for a RecyclerView and forwards item taps to one optional listener.
 * Each row's view stores its adapter position as its tag, set in onBindViewHolder. The adapter
 * itself is the click handler for every row, and onClick reads that tag back to report which row
 * was tapped.
 */
package com.zaltavan.dratatro.app.ariticle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.HotTopicListEntity;

import java.util.List;

public class RvAdapter extends RecyclerView.Adapter<RvAdapter.MyViewHolder> implements View.OnClickListener {

    private List<HotTopicListEntity.ResultBean> mList;
    private Context mContext;

    @Override
    public void onClick(View view) {
        if (null != mRvOnItemClickListener) {
            // The tag is an Integer set in onBindViewHolder; casting it unboxes to the position
            // passed on.
            mRvOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public interface RvOnItemClickListener {
        void onItemClick(View view, int position);
    }

    private RvOnItemClickListener mRvOnItemClickListener;

    /**
     * Clicks before a listener is set, or after it is set to null, are ignored.
     */
    public void setRvOnItemClickListener(RvOnItemClickListener rvOnItemClickListener) {
        this.mRvOnItemClickListener = rvOnItemClickListener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTvHotTopic;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvHotTopic = (TextView) itemView.findViewById(R.id.tv_hot_topic);
        }
    }

    public RvAdapter(List<HotTopicListEntity.ResultBean> mList, Context context) {
        this.mList = mList;
        this.mContext = context;
    }

    @Override
    public RvAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_hot_topic, parent, false);
        // All rows share this adapter as their listener, so the row is identified only by its tag.
        itemView.setOnClickListener(this);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(RvAdapter.MyViewHolder holder, final int position) {
        // The tag is refreshed on every bind, so a recycled view reports its new position when
        // tapped.
        holder.itemView.setTag(position);
        HotTopicListEntity.ResultBean resultBean=mList.get(position);
        holder.mTvHotTopic.setText(resultBean.getColumnName());
    }
}
