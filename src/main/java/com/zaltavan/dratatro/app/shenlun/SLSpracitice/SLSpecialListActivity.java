/*
 * Shows a paged list of essay questions for one type ID passed in the launch intent, fetched over
 * HTTP with a query that beanToString builds from mParamsBean. Refresh, filter changes and
 * title-bar reloads start from an empty lastId and replace mDataList. Load-more sends the last
 * row's ID as lastId and appends, and sets isLoadAll when a page comes back empty. Item taps pass
 * through CheckLoginAspect before onLvItemClickBody opens the question. EventBus events update the
 * tapped row's status or urgent flag, and the filter popup's area and year options are fetched
 * once, then reused.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.aspectj.CheckLoginAspect;
import com.qualatec.commonlibrary.base.BaseApplication;
import com.qualatec.commonlibrary.utils.DefaultGraphUtil;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.qualatec.commonlibrary.widget.PayEvent;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.adapter.SLPracticeListAdapter;
import com.zaltavan.dratatro.app.shenlun.bean.SLListPapersParamBean;
import com.zaltavan.dratatro.app.shenlun.bean.SLPracticeListBean;
import com.zaltavan.dratatro.app.shenlun.event.AdapterClickEvent;
import com.zaltavan.dratatro.app.shenlun.event.ListUpdateEvent;
import com.zaltavan.dratatro.dratezo.base.ui.JActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.ArtUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import razerdp.basepopup.BasePopupWindow;

import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiP2AEvent;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.presenter.XCZhenTiPresenter;
import dratatro.zaltavan.com.xclibrary.zhenti.pop.XCZhenTiPop;

import dratezo.com.jlibrary.call.JCallBack;

/**
 * 专项练习题目列表，按类型ID请求数据
 */
public class SLSpecialListActivity extends JActivity<XCZhenTiPresenter> implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.fl_common_back)
    FrameLayout ivHeaderLeft;

    @BindView(R.id.shenlun_special_list_lv)
    RecyclerView lv;
    @BindView(R.id.sp_shenlun_special_list_view)
    SmartRefreshLayout spView;

    /**
     * Last parsed response; each successful request overwrites it.
     */
    SLPracticeListBean mBean;
    SLListPapersParamBean mParamsBean = new SLListPapersParamBean();
    private Byte realPaperType = 1;

    @BindView(R.id.viewTitle)
    View viewTitle;
    List<SLPracticeListBean.ResultBean> mDataList = new ArrayList<>();
    HttpUtil httpUtil = new HttpUtil();
    SLPracticeListAdapter adapter;
    String typeId = "";
    String title = "";
    /**
     * Index of the most recently tapped row; ListUpdateEvent and the -99 quick-buy position both
     * refer to it.
     */
    int clickPosition = 0;

    //快速购买
    private boolean toQuick = false;
    private int toQuickPosition = -1;//点击position
    private final static String SHENLUN_PAPERLIST_TYPEID = "SHENLUN_PAPERLIST_TYPEID";
    private final static String SHENLUN_PAPERLIST_TITLE = "SHENLUN_PAPERLIST_TITLE";

    /**
     * Both extras are read back in init, where an empty type ID stops setup with a toast.
     */
    public static void launch(Activity activity, String paperTypeId, String paperTitle) {
        Intent intent = new Intent(activity, SLSpecialListActivity.class);
        intent.putExtra(SHENLUN_PAPERLIST_TYPEID, paperTypeId);
        intent.putExtra(SHENLUN_PAPERLIST_TITLE, paperTitle);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the quick-buy flag on return, so a PayEvent arriving afterwards no longer marks a
        // row urgent.
        toQuick = false;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shenlun_special_list;
    }

    @Override
    public XCZhenTiPresenter obtainPresenter() {
        return new XCZhenTiPresenter(ArtUtils.obtainAppComponentFromContext(this), null, this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Title-bar click: once area options have loaded, it opens the area/year filter popup with
        // the current selection and shows the up arrow until dismissal. Before that, it reloads
        // the first page through getData, which also requests the options.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (areaList.size() > 0 && yearList.size() >= 0) {
                    setCommonTitle(null, "", "", R.mipmap.xc_icon_arrow_up_black);
                    XCZhenTiPop listPop = new XCZhenTiPop(SLSpecialListActivity.this, areaList,
                            yearList, area, year);
                    listPop.showPopupWindow(viewTitle);
                    listPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setCommonTitle(null, "", "", R.mipmap.xc_icon_arrow_down_black);
                        }
                    });
                } else {
                    isLoadAll = false;
                    mParamsBean.setLastId("");
                    getData();
                }
            }
        };
        typeId = getIntent().getStringExtra(SHENLUN_PAPERLIST_TYPEID);
        title = getIntent().getStringExtra(SHENLUN_PAPERLIST_TITLE);
        setCommonTitle(listener, title, "筛选", R.mipmap.xc_icon_arrow_down_black);
        // Without a type ID the request path would lack its leading segment, so setup stops here
        // and the list, adapter and EventBus registration are all skipped.
        if (typeId.equals("")) {
            ToastUtil.showShortToast(this, "未取得类型ID");
            return;
        }

        initListener();
        ViewUtil.setRecycler(this, lv);
        ViewUtil.setSmartRefresh(this, spView);
        spView.setOnRefreshListener(this);
        spView.setOnLoadMoreListener(this);
        spView.setEnableLoadMore(true);
        initAdapter(mDataList);
        // Registration comes after initAdapter because the subscribers call
        // adapter.notifyDataSetChanged.
        EventBus.getDefault().register(this);
    }

    private static JoinPoint.StaticPart onLvItemClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Builds the static description of onLvItemClick's execution once per class load; every
        // tap reuses it.
        Factory factory = new Factory("SLSpecialListActivity.java", SLSpecialListActivity.class);
        onLvItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onLvItemClick", "com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialListActivity", "int", "position", "", "void"), 154);
    }

    // 点击条目经登录校验切面后再执行 onLvItemClickBody
    private void onLvItemClick(int position) {
        try {
            // The runtime join point records this activity as target and the boxed position as
            // argument; the closure stores the same values so run can rebuild the call.
            JoinPoint linkClosure = Factory.makeJP(onLvItemClickJoinPoint, this, this, Conversions.intObject(position));
            CheckLoginAspect checkLoginAspect = CheckLoginAspect.aspectOf();
            OnLvItemClickClosure closure = new OnLvItemClickClosure(new Object[]{this, Conversions.intObject(position), linkClosure});
            // Control passes to the aspect with the closure linked to the join point, and
            // onLvItemClickBody runs only when that closure's run is invoked.
            checkLoginAspect.weaveJoinPoint(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect throws, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    static final void onLvItemClickBody(SLSpecialListActivity activity, int position, JoinPoint point) {
        // Recorded before the empty check, so later ListUpdateEvents target this row.
        activity.clickPosition = position;
        if (activity.mDataList == null || activity.mDataList.size() <= 0) {
            return;
        }
        // Every status value opens SLSpecialActivity with the row's essay question ID and this
        // screen's title.
        if (activity.mDataList.get(position).getStatus() == 1 || activity.mDataList.get(position).getStatus() == 4) {
            SLSpecialActivity.launch(activity, activity.mDataList.get(position).getEssayQuestionId(),
                    activity.title);
        } else if (activity.mDataList.get(position).getStatus() == 2) {
            SLSpecialActivity.launch(activity, activity.mDataList.get(position).getEssayQuestionId(),
                    activity.title);
        } else if (activity.mDataList.get(position).getStatus() == 3) {
            SLSpecialActivity.launch(activity, activity.mDataList.get(position).getEssayQuestionId(),
                    activity.title);
        } else {
            SLSpecialActivity.launch(activity, activity.mDataList.get(position).getEssayQuestionId(),
                    activity.title);
        }
    }

    private void initListener() {
        this.ivHeaderLeft.setOnClickListener(this);
    }

    @Subscribe
    public void onSelectTypeThread(XCZhenTiP2AEvent event) {
        // Keeps the raw selection so the popup reopens with it, while the label 全部 (all) is sent
        // as an empty filter.
        area = event.getArea();
        year = event.getYear();
        if (area.equals("全部")) {
            mParamsBean.setArea("");
        } else {
            mParamsBean.setArea(area);
        }
        if (year.equals("全部")) {
            mParamsBean.setYear("");
        } else {
            mParamsBean.setYear(year);
        }
        // reFresh clears lastId, so the filtered list starts again from the first page.
        reFresh();
    }

    @Override
    public void getData() {
        // Shows the loading indicator around the request; unlike reFresh, it neither finishes the
        // refresh layout nor sets an empty view.
        showLoading();
        // Replaces the contents of mDataList and keeps whatever lastId the bean currently
        // holds.
        String url = beanToString(mParamsBean);
        httpUtil.doGet(this, "https://www.exam-service.example/practice/api/sl/exam/" + url, new JsonCallBack() {
            @Override
            public void onSuccess(String s) {
                Log.e("hello", s);
                hideLoading();
                mBean = JSON.parseObject(s, SLPracticeListBean.class);
                mDataList.clear();
                mDataList.addAll(mBean.getResult());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(Exception e) {
                hideLoading();
            }
        }, "gk132");
        // Options are requested only while their lists are empty, so one successful fill is
        // reused; the title click checks areaList to choose between the popup and a reload.
        if (areaList.size() <= 0)
            mPresenter.getAreas(new JCallBack() {
                @Override
                public void baseCall(Object o) {
                    areaList.addAll((ArrayList) o);
                }
            });
        if (yearList.size() <= 0) {
            mPresenter.getYears(new JCallBack() {
                @Override
                public void baseCall(Object o) {
                    yearList.addAll((ArrayList) o);
                }
            });
        }
    }

    public void reFresh() {
        // Clearing lastId and isLoadAll makes this a first-page request and re-enables load-more.
        isLoadAll = false;
        mParamsBean.setLastId("");
        String url = beanToString(mParamsBean);
        httpUtil.doGet(this, "https://www.exam-service.example/practice/api/sl/exam/" + url, new JsonCallBack() {
            @Override
            public void onSuccess(String s) {
                ViewUtil.setSmartFinish(spView);
                Log.e("hello", s);
                mBean = JSON.parseObject(s, SLPracticeListBean.class);
                mDataList.clear();
                mDataList.addAll(mBean.getResult());
                adapter.notifyDataSetChanged();
                // An empty first page shows the placeholder view instead of a blank list.
                if (mDataList.size() == 0) {
                    adapter.setEmptyView(ViewUtil.getEmptyView(BaseApplication.getContext(), new DefaultGraphUtil.MyScreen()));
                }
            }

            @Override
            public void onFailed(Exception e) {
                ViewUtil.setSmartFinish(spView);
            }
        }, "gk132");
    }

    public void loadMore(long id) {
        // The cursor is the last loaded row's essay question ID; for example, ID 42 puts lastId=42
        // into the query.
        mParamsBean.setLastId(String.valueOf(id));
        String url = beanToString(mParamsBean);
        httpUtil.doGet(this, "https://www.exam-service.example/practice/api/sl/exam/" + url, new JsonCallBack() {
            @Override
            public void onSuccess(String s) {
                ViewUtil.setSmartFinish(spView);
                Log.e("hello", s);
                mBean = JSON.parseObject(s, SLPracticeListBean.class);
                // An empty page marks the list complete, so the next onLoadMore only tells the
                // layout there is no more data.
                if (mBean.getResult().size() == 0) {
                    isLoadAll = true;
                    ToastUtil.showShortToast(SLSpecialListActivity.this, "无更多内容");
                } else {
                    isLoadAll = false;
                    mDataList.addAll(mBean.getResult());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (spView != null) {
                    ViewUtil.setSmartFinish(spView);
                }
            }
        }, "gk132");
    }

    private void initAdapter(List<SLPracticeListBean.ResultBean> dataList) {
        // The adapter wraps mDataList itself, so the request callbacks change the shown rows by
        // mutating that list and calling notifyDataSetChanged.
        adapter = new SLPracticeListAdapter(dataList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routed through onLvItemClick so the login-check aspect sees every tap.
                SLSpecialListActivity.this.onLvItemClick(position);
            }
        });
        lv.setAdapter(adapter);

    }

    public String beanToString(SLListPapersParamBean bean) {
        // Path is typeId/essayQuestions plus paging and filter parameters, with pageSize fixed at
        // 10. For example, typeId 7, empty lastId, empty area and year 2020 give
        // 7/essayQuestions?lastId=&area=&year=2020&pageSize=10. A null bean yields only the path.
        String url = typeId + "/essayQuestions";
        if (bean != null) {
            url += "?lastId=" + bean.getLastId() + "&area=" + bean.getArea() +
                    "&year=" + bean.getYear() + "&pageSize=" + "10";
        }
        return url;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back button is registered with this listener, in initListener.
            case R.id.fl_common_back:
                finish();
                break;
        }
    }

    @Subscribe
    public void upDateListStatus(ListUpdateEvent event) {
        // The size check skips the update if the list has since shrunk below clickPosition; a zero
        // record ID or type leaves that field unchanged.
        if (mDataList.size() > clickPosition) {
            mDataList.get(clickPosition).setStatus(event.getStatus());
            if (event.getRecordId() != 0)
                mDataList.get(clickPosition).setEssayQuestionRecordId(event.getRecordId());
            if (event.getType() != 0)
                mDataList.get(clickPosition).setSmallOrLargeEssay(event.getType());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters first so no event touches the adapter during teardown, then cancels this
        // activity's pending requests through httpUtil.
        EventBus.getDefault().unregister(this);
        httpUtil.cancel(this);
        super.onDestroy();
    }

    @Subscribe
    public void formQuick(PayEvent event) {
        // Acts only while the quick-buy flag from AdapterClickEvent is set and the screen has not
        // resumed since.
        if (toQuick) {
            mDataList.get(toQuickPosition).setUrgentStatus(1);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void formAdapterClick(AdapterClickEvent event) {
        toQuick = event.isFlag();
        toQuickPosition = event.getPosition();
        // -99 stands for the row last tapped, so clickPosition replaces it.
        if (toQuickPosition == -99) {
            toQuickPosition = clickPosition;
        }
    }

    private boolean isLoadAll;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // After an empty page, the footer stops with no-more-data; with no rows there is no
        // cursor, so no request is made.
        if (isLoadAll) {
            spView.finishLoadMoreWithNoMoreData();
        } else if (mDataList != null && mDataList.size() != 0) {
            loadMore(mDataList.get(mDataList.size() - 1).getEssayQuestionId());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reFresh();
    }

    /**
     * The generic cast lets a checked Throwable escape without a throws clause, and the
     * RuntimeException return type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Options that the presenter callbacks in getData fill, handed to the filter popup with the
     * current area and year.
     */
    private ArrayList<String> areaList = new ArrayList<>(),
            yearList = new ArrayList<>();
    private String area = "", year = "";
}
