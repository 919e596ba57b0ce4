/*
 * Shows a paged list of real exam papers, filtered by year, area and topic. Tapping one of the
 * three header rows opens HomeZtParamsActivity, and the choice comes back as a GetParamEvent on
 * EventBus. The event handler restyles the rows, recomputes mTempYear, mTempArea and mTempTopic,
 * and reloads the first page. getPaperList posts the filters as Base64-encoded JSON and fills
 * mZjResultBeanList, which the adapter reads directly. Item taps go through CheckLoginAspect
 * before goToZhenTiBody opens the paper detail screen.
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
import com.qualatec.commonlibrary.aspectj.CheckLoginAspect;
import com.qualatec.commonlibrary.base.BaseFragment;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.exam.ZtExamDetailActivity;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 真题试卷列表
 */
public class HomeZjztFragment extends BaseFragment {
    /**
     * Describes the execution of goToZhenTi for the login-check aspect; it is built once in the
     * static initializer and reused for every tap.
     */
    private static JoinPoint.StaticPart goToZhenTiStaticPart;

    @BindView(R.id.iv_zj_year)
    ImageView ivZjYear;
    @BindView(R.id.tv_zj_year)
    TextView tvZjYear;
    @BindView(R.id.iv_zj_year_down)
    ImageView ivZjYearDown;
    @BindView(R.id.ll_zj_year)
    LinearLayout llZjYear;
    @BindView(R.id.iv_zj_place)
    ImageView ivZjPlace;
    @BindView(R.id.tv_zj_place)
    TextView tvZjPlace;
    @BindView(R.id.iv_zj_place_down)
    ImageView ivZjPlaceDown;
    @BindView(R.id.ll_zj_place)
    LinearLayout llZjPlace;
    @BindView(R.id.iv_zj_topic)
    ImageView ivZjTopic;
    @BindView(R.id.tv_zj_topic)
    TextView tvZjTopic;
    @BindView(R.id.iv_zj_topic_down)
    ImageView ivZjTopicDown;
    @BindView(R.id.ll_zj_topic)
    LinearLayout llZjTopic;
    @BindView(R.id.lv_home_zjList)
    ListView lvHomeZjList;
    @BindView(R.id.sp_view)
    SpringView spView;

    /**
     * Filters passed on every request. They stay null until the first GetParamEvent, and become ""
     * when a row shows 全部 or its placeholder label.
     */
    private String mTempYear, mTempArea, mTempTopic;
    private ZJPaperListAdapter mZjPaperListAdapter;
    /**
     * The adapter holds this same list object, so getPaperList changes it in place and then calls
     * notifyDataSetChanged instead of replacing it.
     */
    private List<ZJPaperListEntity.ResultBean> mZjResultBeanList;

    static {
        initJoinPoints();
    }

    // join point used by the login-check aspect around goToZhenTi
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeZjztFragment.java", HomeZjztFragment.class);
        goToZhenTiStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToZhenTi", "com.zaltavan.dratatro.app.testbank.fragment.HomeZjztFragment",
                        "int", "position", "", "void"), 165);
    }

    public static HomeZjztFragment newInstance() {
        return new HomeZjztFragment();
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so GetParamEvent reaches the fragment for its
        // whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        llZjYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key matches a case in the switch in onEventMainThread, and "03" is the only
                // event type that handler accepts.
                HomeZtParamsActivity.launch(mActivity, "年份", "PaperYear", "03");
            }
        });

        llZjPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeZtParamsActivity.launch(mActivity, "地区", "PaperArea", "03");
            }
        });

        llZjTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeZtParamsActivity.launch(mActivity, "话题", "PaperTopic", "03");
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_home_zj;
    }

    @Override
    public void getData() {
        //请求后台数据
        mZjResultBeanList = new ArrayList<>();
        // getData creates the list and the adapter together, so both point at the same list.
        mZjPaperListAdapter = new ZJPaperListAdapter(mActivity, mZjResultBeanList);
        lvHomeZjList.setAdapter(mZjPaperListAdapter);
        // First load: the filters are still null and nextPage is null, so onSuccess clears the
        // list before filling it.
        getPaperList(mTempYear, mTempArea, mTempTopic, "真题", null, 20);

        //刷新或加载更多
        spView.setType(SpringView.Type.FOLLOW);
        spView.setHeader(new DefaultHeader(mActivity));
        spView.setFooter(new DefaultFooter(mActivity));
        spView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at the first page with nextPage null, which makes
                // onSuccess drop the items already shown.
                getPaperList(mTempYear, mTempArea, mTempTopic, "真题", null, 20);
            }

            @Override
            public void onLoadmore() {
                // Paging uses the sysId of the last loaded paper as the nextPage cursor. With 20
                // items shown, item 19's sysId is sent. An empty list has no cursor, so the
                // spinner is just stopped.
                if (mZjResultBeanList != null && mZjResultBeanList.size() != 0) {
                    //表示还有更多
                    getPaperList(mTempYear, mTempArea, mTempTopic, "真题", mZjResultBeanList.get(mZjResultBeanList.size() - 1).getSysId(), 20);
                } else {
                    spView.onFinishFreshAndLoad();
                }
            }
        });

        /**
         * 点击进入真题详情
         */
        lvHomeZjList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                goToZhenTi(position);
            }
        });
    }

    /**
     * Boxes the position into a JoinPoint and packs {this, position, joinPoint} into a
     * GoToZhenTiClosure. It then hands the closure to CheckLoginAspect.weaveJoinPoint, and
     * goToZhenTiBody runs only if the aspect proceeds. Any Throwable is rethrown unchecked through
     * rethrow.
     */
    private void goToZhenTi(int i) {
        try {
            JoinPoint joinPoint = Factory.makeJP(goToZhenTiStaticPart, this, this, Conversions.intObject(i));
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] args = {this, Conversions.intObject(i), joinPoint};
            aspect.weaveJoinPoint(new GoToZhenTiClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Static because the closure passes the fragment in explicitly. The position indexes
     * mZjResultBeanList directly, so it must still be valid when the aspect proceeds. A paper with
     * an empty sysId is ignored without feedback.
     */
    static final void goToZhenTiBody(HomeZjztFragment fragment, int i, JoinPoint joinPoint) {
        String sysId = fragment.mZjResultBeanList.get(i).getSysId();
        if (!TextUtils.isEmpty(sysId)){
            ZtExamDetailActivity.launch(fragment.mActivity,fragment.mZjResultBeanList.get(i).getPaperName(),sysId);
        }
    }

    /**
     * 获取真题列表
     */
    private void getPaperList(String year, String provinceId, String topicId, String paperType, String nextPage, int pageSize) {
        // The dialog is shown on every request and cancelled in both onSuccess and onFailed.
        mLoadingDialog.show(mActivity);
        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> params = new HashMap<>();
        PaperCorrectionListEneity paperCorrectionListEneity = new PaperCorrectionListEneity();
        paperCorrectionListEneity.setYear(year);
        paperCorrectionListEneity.setArea(provinceId);
        paperCorrectionListEneity.setTopicId(topicId);
        paperCorrectionListEneity.setPaperType(paperType);
        paperCorrectionListEneity.setNextPage(nextPage);
        paperCorrectionListEneity.setPageSize(pageSize);
        // The filter bean becomes JSON, is Base64-encoded from its default-charset bytes, and is
        // sent as the single form field encryptJson.
        String json = JsonMananger.beanToJson(paperCorrectionListEneity);
        params.put("encryptJson", Base64.encode(json.getBytes()));
        String url = "https://www.exam-service.example/app/v2/paper/examPaper/paper/correction/list";
        httpUtil.doPost(url, params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // An empty nextPage marks a first-page load (initial, refresh or new filter), so
                // old items are cleared. A load-more keeps them and appends.
                if (TextUtils.isEmpty(nextPage)) {
                    mZjResultBeanList.clear();
                }
                ZJPaperListEntity zjPaperListEntity = JsonMananger.jsonToBean(json, ZJPaperListEntity.class);
                if (zjPaperListEntity != null) {
                    // An empty page leaves the list as it was and only shows a toast. On load-more
                    // this signals the end of the results.
                    if (zjPaperListEntity.getResult().size() == 0) {
                        ToastUtil.showShortToast(mActivity, "暂无更多内容");
                    } else {
                        mZjResultBeanList.addAll(zjPaperListEntity.getResult());
                    }
                }
                // Views and the dialog are null-checked because the response can arrive after
                // unbind has cleared the bindings.
                if (mZjPaperListAdapter != null) {
                    mZjPaperListAdapter.notifyDataSetChanged();
                }
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                if (spView != null) {
                    spView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // On failure the list is not touched; the dialog and the refresh or load
                // indicators are only stopped.
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                if (spView != null) {
                    spView.onFinishFreshAndLoad();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregister before the base teardown so no further events reach a fragment that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(GetParamEvent getParamEvent) {
        // Only type "03" is handled. init first gives all three rows the _pre style, then the
        // chosen row gets the _nor icons, white text and shape_login_tv. Each filter is then
        // derived again from its row's label: 全部 or the placeholder gives "", otherwise the label
        // text. Topic is the exception: it takes the event's topic id, and an empty id keeps the
        // previous mTempTopic. The list then reloads from the first page.
        if (getParamEvent != null) {
            if ("03".equals(getParamEvent.getType())) {
                switch (getParamEvent.getCurrentItem()) {
                    case "PaperYear":
                        init();
                        ivZjYear.setImageResource(R.mipmap.icon_zj_year_nor);
                        ivZjYearDown.setImageResource(R.mipmap.icon_zj_down_nor);
                        tvZjYear.setTextColor(ContextCompat.getColor(mActivity, R.color.bg_home_white));
                        llZjYear.setBackgroundResource(R.drawable.shape_login_tv);
                        tvZjYear.setText(getParamEvent.getPaperYear());
                        break;
                    case "PaperArea":
                        init();
                        ivZjPlace.setImageResource(R.mipmap.icon_zj_place_nor);
                        ivZjPlaceDown.setImageResource(R.mipmap.icon_zj_down_nor);
                        tvZjPlace.setTextColor(ContextCompat.getColor(mActivity, R.color.bg_home_white));
                        llZjPlace.setBackgroundResource(R.drawable.shape_login_tv);
                        tvZjPlace.setText(getParamEvent.getPaperArea());
                        break;
                    case "PaperTopic":
                        init();
                        ivZjTopic.setImageResource(R.mipmap.icon_zj_topic_nor);
                        ivZjTopicDown.setImageResource(R.mipmap.icon_zj_down_nor);
                        tvZjTopic.setTextColor(ContextCompat.getColor(mActivity, R.color.bg_home_white));
                        llZjTopic.setBackgroundResource(R.drawable.shape_login_tv);
                        tvZjTopic.setText(getParamEvent.getPaperTopic());
                        break;
                    default:
                        break;
                }

                // The year and area filters are taken from the label text. For example, a label
                // showing 2019 sends "2019", while 年份 or 全部 sends "".
                if ("全部".equals(tvZjYear.getText().toString()) || "年份".equals(tvZjYear.getText().toString())) {
                    mTempYear = "";
                } else {
                    mTempYear = tvZjYear.getText().toString();
                }
                if ("全部".equals(tvZjPlace.getText().toString()) || "地区".equals(tvZjPlace.getText().toString())) {
                    mTempArea = "";
                } else {
                    mTempArea = tvZjPlace.getText().toString();
                }
                if ("全部".equals(tvZjTopic.getText().toString()) || "话题".equals(tvZjTopic.getText().toString())) {
                    mTempTopic = "";
                } else {
                    if (!getParamEvent.getTopicId().equals("")) {
                        mTempTopic = getParamEvent.getTopicId();
                    }
                }
                getPaperList(mTempYear, mTempArea, mTempTopic, "真题", null, 20);
            }
        }
    }

    /**
     * Resets all three rows to the _pre icons, red text and shape_home_search. As a result, only
     * the row chosen last keeps the other style, even though the earlier labels still show their
     * values.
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
     * The unchecked cast to T lets a checked Throwable leave goToZhenTi without a throws clause.
     * The RuntimeException return type lets callers write throw rethrow(t), so Java's flow
     * analysis sees the method end there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
