/*
 * Shows one card per essay question from a record's question list, using the same card layout as
 * the plain question card. Each card shows the question number, the answer situation and a status
 * icon. A single OnItemClickListener, set through setOnItemClickListener, gets the tapped view and
 * position. The correctFlag passed to the constructor is kept in a field.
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
import com.zaltavan.dratatro.app.shenlun.bean.SLZhentiQuestionListRecordBean;
import com.zaltavan.dratatro.app.dratezo.adapter.EasyAdapter;

import java.util.List;

public class SLZhenTiCardAssessAdapter extends EasyAdapter<SLZhenTiCardAssessAdapter.ViewHolder> {

    Context mContext;

    private List<SLZhentiQuestionListRecordBean.ResultBean.PaperEssayQuestionListItem> list;

    private SLZhenTiCardAssessAdapter.OnItemClickListener mOnItenClickListener = null;

    private boolean correctFlag = false;

    public SLZhenTiCardAssessAdapter(Context mContext, List<SLZhentiQuestionListRecordBean.ResultBean.PaperEssayQuestionListItem> list,boolean correctFlag) {

        this.mContext = mContext;
        this.list = list;
        this.correctFlag = correctFlag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against parent without attaching, so the RecyclerView adds the card itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shenlun_zhenti_card, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void whenBindViewHolder(ViewHolder holder, final int position) {

        SLZhentiQuestionListRecordBean.ResultBean.PaperEssayQuestionListItem data = list.get(position);

        holder.mTitleText.setText(data.getEssayQuestionNum());

        // The listener is set on each bind with that bind's position. The field starts null, so a
        // listener must be set before any card is tapped.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOnItenClickListener.onItemClick(v, position);
            }
        });

        // Only the exact text 未作答 counts as unanswered. Any other value, including one that starts
        // with 未作答 and goes on, gets the tick icon.
        if (!list.get(position).getAnswerSituation().equals("未作答")){

            holder.mStatusImageView.setImageResource(R.mipmap.icon_shenlun_commit_card_item_yes);
        } else {

            holder.mStatusImageView.setImageDrawable(holder.mDefaultStatusDrawable);
        }

        holder.mStatusText.setText(data.getAnswerSituation());
    }

    @Override
    public int getItemCount() {
        // The row count follows the size of the list passed in, which is read directly rather than
        // copied.
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTitleText,mStatusText;

        ImageView mStatusImageView;

        Drawable mDefaultStatusDrawable;

        RelativeLayout mLayout;

        ViewHolder(View view) {
            super(view);
            mLayout = view.findViewById(R.id.shenlun_zhenti_card_recyclerview_item_layout);
            mStatusImageView = view.findViewById(R.id.shenlun_zhenti_card_recyclerview_item_imgview);
            // Taken before binding changes the image, so unanswered cards on recycled holders get
            // the layout's icon back.
            mDefaultStatusDrawable = mStatusImageView.getDrawable();
            mTitleText = view.findViewById(R.id.shenlun_zhenti_card_recyclerview_item_title);
            mStatusText = view.findViewById(R.id.shenlun_zhenti_card_recyclerview_item_status);
        }
    }

    public void setOnItemClickListener(SLZhenTiCardAssessAdapter.OnItemClickListener listener){
        this.mOnItenClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }
}
