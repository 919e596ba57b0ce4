/*
 * Shows one card per essay question in a RecyclerView, with the question number, the answer
 * situation text and a status icon that is either the answered tick or the default. Taps go to a
 * single OnItemClickListener, set through setOnItemClickListener, which receives the position
 * captured at bind time.
 */
package com.zaltavan.dratatro.app.shenlun.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.bean.SLZhentiQuestionListBean;
import com.zaltavan.dratatro.app.dratezo.adapter.EasyAdapter;

import java.util.List;

public class SLZhenTiCardAdapter extends EasyAdapter<SLZhenTiCardAdapter.ViewHolder> {

    Context mContext;

    private List<SLZhentiQuestionListBean.ResultBean> list;
    private SLZhenTiCardAdapter.OnItemClickListener mOnItenClickListener = null;

    public SLZhenTiCardAdapter(Context mContext, List<SLZhentiQuestionListBean.ResultBean> list) {

        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false lets the card take its layout params from the
        // RecyclerView without being added to it here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shenlun_zhenti_card, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void whenBindViewHolder(ViewHolder holder, final int position) {

        SLZhentiQuestionListBean.ResultBean data = list.get(position);
        holder.mTitleText.setText(data.getEssayQuestionNum());

        // The listener is set on each bind and captures the position at that time.
        // mOnItenClickListener starts null, so a listener must be set before the first tap.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOnItenClickListener.onItemClick(v, position);
            }
        });

        // Any situation not beginning with 未作答 counts as answered and gets the tick icon.
        // Unanswered cells get back the image the layout gave them.
        if (!data.getAnswerSituation().startsWith("未作答")) {
            holder.mStatusImageView.setImageResource(R.mipmap.icon_shenlun_commit_card_item_yes);
        } else {
            holder.mStatusImageView.setImageDrawable(holder.mDefaultStatusDrawable);
        }
        holder.mStatusText.setText(data.getAnswerSituation());
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor. The adapter reads that same list directly, so
        // changes to it appear once the adapter is notified.
        return list.size();
    }

    public void setOnItemClickListener(SLZhenTiCardAdapter.OnItemClickListener listener) {
        this.mOnItenClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Looks up the card's views once per holder, so each bind only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTitleText, mStatusText;

        ImageView mStatusImageView;

        /**
         * Read before any bind changes the image, so it holds the icon from the layout and lets
         * recycled unanswered cards get it back.
         */
        Drawable mDefaultStatusDrawable;

        RelativeLayout mLayout;

        ViewHolder(View view) {
            super(view);
            mLayout = view.findViewById(R.id.shenlun_zhenti_card_recyclerview_item_layout);
            mStatusImageView = view.findViewById(R.id.shenlun_zhenti_card_recyclerview_item_imgview);
            mDefaultStatusDrawable = mStatusImageView.getDrawable();
            mTitleText = view.findViewById(R.id.shenlun_zhenti_card_recyclerview_item_title);
            mStatusText = view.findViewById(R.id.shenlun_zhenti_card_recyclerview_item_status);
        }
    }
}
