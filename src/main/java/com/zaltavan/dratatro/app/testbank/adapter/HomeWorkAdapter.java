/*
 * Binds homework entries to a title and a status line. The status text depends on the resource
 * type and the display state code. Resource type "01" handles only the not-answered and answered
 * states, while every other type maps each state code and a fallback. Scored states are rendered
 * as red HTML text that includes the score.
 */
package com.zaltavan.dratatro.app.testbank.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.HomeWorkEntity;
import com.zaltavan.dratatro.utils.StringUtil;

import java.util.List;

public class HomeWorkAdapter extends BaseListAdapter<HomeWorkEntity.ResultBean> {

    /**
     * State codes compared against getDisplayState to choose the status text.
     */
    private String DISPLAY_STATE_NOT_RESPONSE = "00";//未作答
    private String DISPLAY_STATE_HAS_RESPONSE = "01";//已作答
    private String DISPLAY_STATE_HAS_RESPONSE_DOING = "02";//批改中

    private String DISPLAY_STATE_OK = "03";//已批改
    private String DISPLAY_STATE_WAITING_UPDATE = "04";//待修改
    public HomeWorkAdapter(Activity activity, List<HomeWorkEntity.ResultBean> list) {
        super(activity, list);
    }


    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_listview_specialized_training_list, null);
        }
        TextView title = ViewHolder.get(convertView, R.id.tv_specialized_training_title);
        TextView state = ViewHolder.get(convertView, R.id.tv_specialized_training_content);
        HomeWorkEntity.ResultBean bean = list.get(position);

        // This stays null for a type "01" entry whose state is neither "00" nor "01". A null text
        // clears the status view.
        Spanned stateContent=null;
        if("01".equals(bean.getResourceType())){
            if(DISPLAY_STATE_NOT_RESPONSE.equals(bean.getDisplayState())){//未作答
                stateContent= Html.fromHtml("未作答");
            }else if(DISPLAY_STATE_HAS_RESPONSE.equals(bean.getDisplayState())){//已作答
                // For example, a score of 85 gives red text "已作答，得分85".
                stateContent= Html.fromHtml("<font color='#e03f30'>已作答，得分"+bean.getScore()+"</font>");
            }

        }else{
            // For other types, "03" shows the red score text, "01" shows 未提交, "00" shows 未作答 and
            // "02" shows 批改中. Any other code, "04" or null included, falls to 修改中.
            if (DISPLAY_STATE_OK.equals(bean.getDisplayState())) {
                stateContent = Html.fromHtml("<font color='#e03f30'>已批改，得分" + bean.getScore() + "</font>");
            } else if (DISPLAY_STATE_HAS_RESPONSE.equals(bean.getDisplayState())) {//未提交
                stateContent = Html.fromHtml("未提交");
            } else if (DISPLAY_STATE_NOT_RESPONSE.equals(bean.getDisplayState())) {//未作答
                stateContent = Html.fromHtml("未作答");
            }else if(DISPLAY_STATE_HAS_RESPONSE_DOING.equals(bean.getDisplayState())){
                stateContent = Html.fromHtml("批改中");
            }else {
                stateContent = Html.fromHtml("修改中");
            }
        }

        // The title goes through StringUtil.getValidString before display.
        title.setText(StringUtil.getValidString(bean.getTitle()));
        state.setText(stateContent);
        return convertView;
    }
}
