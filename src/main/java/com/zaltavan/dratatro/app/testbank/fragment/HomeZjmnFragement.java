/*
 * Shows a paged list of papers of type "模拟", filtered by year, area and topic. Each of the three
 * filter chips opens HomeZtParamsActivity with the type code "02", and the choice comes back as a
 * GetParamEvent over EventBus. The handler restyles the chips, rebuilds the filter fields and
 * reloads from the first page. getPaperList posts a Base64-encoded JSON request. With no nextPage
 * it replaces the list, and with the last item's sysId it appends the next page. EventBus
 * registration in createFragment is paired with unregistration in onDestroy.
 */
package com.zaltavan.dratatro.app.testbank.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseFragment;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeZtParamsActivity;
import com.zaltavan.dratatro.app.testbank.adapter.ZJPaperListAdapter;
import com.zaltavan.dratatro.entity.PaperCorrectionListEneity;
import com.zaltavan.dratatro.entity.ZJPaperListEntity;
import com.zaltavan.dratatro.event.GetParamEvent;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***
 * 申论 -- 首页 -- 真卷模拟
 */
public class HomeZjmnFragement extends BaseFragment {
    @BindView(R.id.iv_zj_year)
    ImageView ivZjYear;
    @BindView(R.id.iv_zj_year_down)
    ImageView ivZjYearDown;
    @BindView(R.id.tv_zj_year)
    TextView tvZjYear;
    @BindView(R.id.ll_zj_year)
    LinearLayout llZjYear;
    @BindView(R.id.iv_zj_place)
    ImageView ivZjPlace;
    @BindView(R.id.iv_zj_place_down)
    ImageView ivZjPlaceDown;
    @BindView(R.id.tv_zj_place)
    TextView tvZjPlace;
    @BindView(R.id.ll_zj_place)
    LinearLayout llZjPlace;
    @BindView(R.id.iv_zj_topic)
    ImageView ivZjTopic;
    @BindView(R.id.iv_zj_topic_down)
    ImageView ivZjTopicDown;
    @BindView(R.id.tv_zj_topic)
    TextView tvZjTopic;
    @BindView(R.id.ll_zj_topic)
    LinearLayout llZjTopic;
    @BindView(R.id.lv_home_zjList)
    ListView lvHomeZjList;
    @BindView(R.id.sp_view)
    SpringView spView;

    private ZJPaperListAdapter mZjPaperListAdapter;
    private List<ZJPaperListEntity.ResultBean> mZjResultBeanList;

    /**
     * The filters start as null and become "" for "no filter" once an event has set them.
     */
    private String mTempYear, mTempArea, mTempTopic;

    public static HomeZjmnFragement newInstance() {
        return new HomeZjmnFragement();
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {
        // Registration is what lets onEventMainThread receive the picker results; onDestroy
        // removes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {

        llZjYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments are the picker title, the item key matched by the handler's
                // switch, and the type "02". The handler ignores events of any other type.
                HomeZtParamsActivity.launch(mActivity, "年份", "PaperYear", "02");
            }
        });

        llZjPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeZtParamsActivity.launch(mActivity, "地区", "PaperArea", "02");
            }
        });

        llZjTopic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HomeZtParamsActivity.launch(mActivity, "话题", "PaperTopic", "02");

            }
        });

    }

    @Override
    public void getData() {

        // getPaperList's success handler clears and fills this list, and the adapter is bound to
        // the same instance.
        mZjResultBeanList = new ArrayList<ZJPaperListEntity.ResultBean>();
        mZjPaperListAdapter = new ZJPaperListAdapter(mActivity, mZjResultBeanList);
        lvHomeZjList.setAdapter(mZjPaperListAdapter);

        // First page, with whatever filter values are current, null before any selection.
        getPaperList(mTempYear, mTempArea, mTempTopic, "模拟", null, 20);

        //刷新加载
        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(mActivity));
        spView.setFooter(new DefaultFooter(mActivity));
        // Pull-to-refresh reloads the first page. Load-more passes the last item's sysId as the
        // cursor for the next page.
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getPaperList(mTempYear, mTempArea, mTempTopic, "模拟", null, 20);
            }

            @Override
            public void onLoadmore() {
                // An empty list has no item to take a cursor from, so only the footer is stopped.
                if (mZjResultBeanList == null || mZjResultBeanList.size() == 0){
                    spView.onFinishFreshAndLoad();
                    return;
                }

                // For example, with 20 items loaded, the sysId of item 19 is sent, and the reply
                // is appended after it.
                getPaperList(mTempYear, mTempArea, mTempTopic, "模拟", mZjResultBeanList.get(mZjResultBeanList.size()-1).getSysId(), 20);

            }
        });

        lvHomeZjList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String sysId = mZjResultBeanList.get(position).getSysId();
                // A non-empty sysId is parsed to a long as the paper id and passed with the fixed
                // value 1.
                if (!TextUtils.isEmpty(sysId)){
                    //跳转申论真题
                    SLZhenTiLastActivity.launch(mActivity, Long.parseLong(sysId), 1);
                }
            }
        });

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_home_zj;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onEventMainThread(GetParamEvent event) {
        if (null == event)
            return;

        if ("02".equals(event.getType())){
            // Each case first resets all three chips to the unselected look via init, then gives
            // only the changed chip the selected look and new text. The other chips keep their
            // earlier text.
            switch (event.getCurrentItem()) {
                case "PaperYear":
                    init();
                    ivZjYear.setImageResource(R.mipmap.icon_zj_year_nor);
                    ivZjYearDown.setImageResource(R.mipmap.icon_zj_down_nor);
                    tvZjYear.setTextColor(ContextCompat.getColor(mActivity, R.color.bg_home_white));
                    llZjYear.setBackgroundResource(R.drawable.shape_login_tv);
                    tvZjYear.setText(event.getPaperYear());
                    break;
                case "PaperArea":
                    init();
                    ivZjPlace.setImageResource(R.mipmap.icon_zj_place_nor);
                    ivZjPlaceDown.setImageResource(R.mipmap.icon_zj_down_nor);
                    tvZjPlace.setTextColor(ContextCompat.getColor(mActivity, R.color.bg_home_white));
                    llZjPlace.setBackgroundResource(R.drawable.shape_login_tv);
                    tvZjPlace.setText(event.getPaperArea());

                    break;
                case "PaperTopic":
                    init();
                    ivZjTopic.setImageResource(R.mipmap.icon_zj_topic_nor);
                    ivZjTopicDown.setImageResource(R.mipmap.icon_zj_down_nor);
                    tvZjTopic.setTextColor(ContextCompat.getColor(mActivity, R.color.bg_home_white));
                    llZjTopic.setBackgroundResource(R.drawable.shape_login_tv);
                    tvZjTopic.setText(event.getPaperTopic());

                    break;
            }

            //网络请求接口
            if ("全部".equals(tvZjYear.getText().toString()) || "年份".equals(tvZjYear.getText().toString())){
                mTempYear = "";
            }else{
                mTempYear = tvZjYear.getText().toString();
            }

            if ("全部".equals(tvZjPlace.getText().toString()) || "地区".equals(tvZjPlace.getText().toString())){
                mTempArea = "";
            }else{
                mTempArea = tvZjPlace.getText().toString();
            }

            // Unlike year and area, the topic filter takes the id carried by this event rather
            // than the chip text. An empty id leaves mTempTopic at its previous value.
            if ("全部".equals(tvZjTopic.getText().toString()) || "话题".equals(tvZjTopic.getText().toString())){
                mTempTopic = "";
            }else {
                if (!event.getTopicId().equals("")){
                    mTempTopic = event.getTopicId();
                }
            }

            // A null nextPage makes the success handler replace the list instead of appending.
            getPaperList(mTempYear, mTempArea, mTempTopic, "模拟", null, 20);

        }

    }

    /**
     * Puts all three chips in the unselected style: red text, "_pre" icons and the search
     * background.
     */
    void init() {
        ivZjYear.setImageResource(R.mipmap.icon_zj_year_pre);
        ivZjYearDown.setImageResource(R.mipmap.icon_zj_down_pre);
        tvZjYear.setTextColor(ContextCompat.getColor(mActivity, R.color.text_home_red));
        llZjYear.setBackgroundResource(R.drawable.shape_home_search);
        ivZjPlace.setImageResource(R.mipmap.icon_zj_place_pre);
        ivZjPlaceDown.setImageResource(R.mipmap.icon_zj_down_pre);
        tvZjPlace.setTextColor(ContextCompat.getColor(mActivity, R.color.text_home_red));
        llZjPlace.setBackgroundResource(R.drawable.shape_home_search);
        ivZjTopic.setImageResource(R.mipmap.icon_zj_topic_pre);
        ivZjTopicDown.setImageResource(R.mipmap.icon_zj_down_pre);
        tvZjTopic.setTextColor(ContextCompat.getColor(mActivity, R.color.text_home_red));
        llZjTopic.setBackgroundResource(R.drawable.shape_home_search);
    }

    /**
     * Builds the request bean, serialises it to JSON, Base64-encodes its bytes in the platform
     * default charset, and posts the result as the form field "encryptJson".
     */
    private void getPaperList(String year, String area, String topicId, String paperType, String nextPage, int pageSize) {

        mLoadingDialog.show(mActivity);

        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> maps = new HashMap<String, String>();
        PaperCorrectionListEneity paperCorrectionListEneity = new PaperCorrectionListEneity();
        paperCorrectionListEneity.setYear(year);
        paperCorrectionListEneity.setArea(area);
        paperCorrectionListEneity.setTopicId(topicId);
        paperCorrectionListEneity.setPaperType(paperType);
        paperCorrectionListEneity.setNextPage(nextPage);
        paperCorrectionListEneity.setPageSize(pageSize);

        String jsonStr = JsonMananger.beanToJson(paperCorrectionListEneity);

        String encodeString = Base64.encode(jsonStr.getBytes());
        maps.put("encryptJson", encodeString);
        httpUtil.doPost("https://www.app-host.example/app/v2/paper/examPaper/paper/correction/list", maps, new JsonCallBack() {
            @Override
            public void onSuccess(String s) {
                // The list is cleared on success rather than before the request, so a failed
                // reload keeps the old items. Only first-page requests clear it.
                if (TextUtils.isEmpty(nextPage)){
                    mZjResultBeanList.clear();
                }

                ZJPaperListEntity zjPaperListEntity = JsonMananger.jsonToBean(s, ZJPaperListEntity.class);
                if (zjPaperListEntity != null){
                    // On an empty first page the list is already cleared, so the view ends up
                    // empty and the toast is shown.
                    if (zjPaperListEntity.getResult().size() == 0){
                        ToastUtil.showShortToast(mActivity, "暂无更多内容");
                    }else{
                        mZjResultBeanList.addAll(zjPaperListEntity.getResult());
                    }
                }

                if (mLoadingDialog != null){
                    mLoadingDialog.cancel();
                }

                if (spView != null){
                    spView.onFinishFreshAndLoad();
                }

                // The adapter is notified after both the clear and the append, so it sees the
                // final list.
                if (mZjPaperListAdapter != null){
                    mZjPaperListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // A failure leaves the list and adapter as they were and only stops the dialog and
                // the spinner.
                if (mLoadingDialog != null){
                    mLoadingDialog.cancel();
                }

                if (spView != null){
                    spView.onFinishFreshAndLoad();
                }
            }
        });
    }

}
