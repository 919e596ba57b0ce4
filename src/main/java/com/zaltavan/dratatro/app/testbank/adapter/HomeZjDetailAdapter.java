/*
 * Binds question entries to rows with a thumbnail loaded from the user image address, a name, a
 * state label and an action label. The state codes "00" to "04" each pick a pair of labels. The
 * scored state "03" includes the marking score. Rows are reused from convertView, and a null entry
 * leaves the row unbound.
 */
package com.zaltavan.dratatro.app.testbank.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.ZJDetailEntity;

import java.util.List;

public class HomeZjDetailAdapter extends BaseListAdapter<ZJDetailEntity.ResultBean.QuestionsBean> {
    public HomeZjDetailAdapter(Activity activity, List<ZJDetailEntity.ResultBean.QuestionsBean> list) {
        super(activity, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_zjdetail, null);
        }
        ImageView paperImage = ViewHolder.get(convertView, R.id.iv_paper_img);
        TextView paperTitle = ViewHolder.get(convertView, R.id.tv_paper_title);
        TextView paperState = ViewHolder.get(convertView, R.id.tv_paper_state);
        TextView paperAnswer = ViewHolder.get(convertView, R.id.tv_paper_answer);
        ZJDetailEntity.ResultBean.QuestionsBean bean = list.get(position);
        if(bean!=null){
            // A fixed size query is appended to the image address; for example, address U becomes
            // U?imageView2/0/w/160/h/160.
            String userImg = bean.getUserImg()+"?imageView2/0/w/160/h/160";
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_zj_answer_image)
                    .centerCrop();
            // Glide is bound to the application context rather than the activity. It shows
            // icon_zj_answer_image until the image loads, then center-crops the image to fill the
            // view.
            Glide.with(MyApplication.getContext()).load(userImg).apply(options).into(paperImage);
            paperTitle.setText(bean.getName());
            // A code outside "00" to "04" matches no case and leaves both labels as a recycled row
            // had them.
            switch (bean.getState()) {
                case "00":
                    paperState.setText("未作答");
                    paperAnswer.setText("立即作答");
                    break;
                case "01":
                    paperState.setText("已上传");
                    paperAnswer.setText("修改作答");
                    break;
                case "02":
                    paperState.setText("待批改");
                    paperAnswer.setText("查看作答");
                    break;
                case "03":
                    // For example, a marking score of 42 shows "已批改，得分：42分".
                    paperState.setText("已批改，得分：" + bean.getMarkingScore() + "分");
                    paperAnswer.setText("查看批改");
                    break;
                case "04":
                    paperState.setText("待修改");
                    paperAnswer.setText("立即修改");
                    break;
            }
        }

        return convertView;
    }
}
