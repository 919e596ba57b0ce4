/*
 * Shows one tab of search results in a RecyclerView with pull-to-refresh and load-more: plans,
 * questions, articles or courses, chosen by the type argument. getInstance stores type and keyword
 * in the arguments, createFragment reads them back, and initView builds only the adapter for that
 * type. Pages come either from the set*Data methods or from sendPost, which asks for the page
 * after the last shown item. onSuccess appends the parsed page and updates isLoadAll, which
 * onLoadMore checks before asking for more. Question taps go through goToQuestion, which routes
 * the call through CheckLoginAspect before goToQuestionBody opens the exam screen.
 */
package com.zaltavan.dratatro.app.plan;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatec.commonlibrary.aspectj.CheckLoginAspect;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.base.BaseHttpFragment;
import com.zaltavan.dratatro.entity.SearchArticleEntity;
import com.zaltavan.dratatro.entity.SearchCourseEntity;
import com.zaltavan.dratatro.entity.SearchPlanEntity;
import com.zaltavan.dratatro.entity.SearchQuestionEntity;
import com.zaltavan.dratatro.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity;
import dratatro.zaltavan.com.xclibrary.home.adapter.SLPlanAdapter;
import dratatro.zaltavan.com.xclibrary.home.mvp.model.SLPlanItemEntity;
import dratatro.zaltavan.com.xclibrary.plan.mvp.ui.activity.SLPlanDetailActivity;

public class PlanItemFragment extends BaseHttpFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Bundle keys, written by getInstance and read back by createFragment.
     */
    private static final String TYPE = "type";
    private static final String KEY = "key";
    // Join point describing goToQuestion, used by the login check aspect
    private static JoinPoint.StaticPart goToQuestionStaticPart;
    @BindView(R.id.rv_plan_item)
    RecyclerView rvPlanItem;
    @BindView(R.id.srl_plan_item)
    SmartRefreshLayout srlPlanItem;
    private int type;//1学习计划，2题库，3文章，4课程
    private SLPlanAdapter planAdapter;
    private BaseQuickAdapter<SearchQuestionEntity.ResultBean, BaseViewHolder> questionAdapter;
    private BaseQuickAdapter<SearchArticleEntity.ResultBean, BaseViewHolder> articleAdapter;
    private BaseQuickAdapter<SearchCourseEntity.ResultBean, BaseViewHolder> courseAdapter;
    private String key;
    /**
     * Set from the size of the last page: fewer than 20 items means the end was reached.
     * onLoadMore reads it to decide whether to send another request.
     */
    private boolean isLoadAll = false;

    static {
        // Builds the static join point for goToQuestion once, when the class loads. It is a
        // method-execution join point whose signature names the int position parameter and the
        // void return. goToQuestion pairs it with the arguments of each call.
        Factory factory = new Factory("PlanItemFragment.java", PlanItemFragment.class);
        goToQuestionStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToQuestion", "com.zaltavan.dratatro.app.plan.PlanItemFragment", "int",
                        "position", "", "void"), 190);
    }

    /**
     * The type and key go into the arguments bundle, so createFragment gets them back even after
     * the system recreates the fragment.
     */
    public static PlanItemFragment getInstance(int type, String key) {
        PlanItemFragment fragment = new PlanItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putString(KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_plan_item;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {
        // getArguments() is non-null only when the fragment came from getInstance. A missing TYPE
        // reads as 0, which matches no branch in initView, so no adapter is made.
        type = getArguments().getInt(TYPE);
        key = getArguments().getString(KEY);
    }


    @Override
    public void initView() {
        // Both listeners end in sendPost: refresh after clearing the list, and load-more unless
        // isLoadAll is set.
        ViewUtil.setRecycler(_mActivity, rvPlanItem);
        ViewUtil.setSmartRefresh(_mActivity, srlPlanItem);
        srlPlanItem.setOnLoadMoreListener(this);
        srlPlanItem.setOnRefreshListener(this);
        srlPlanItem.setEnableLoadMore(true);
        // Only the adapter for this type is created and the others stay null, so the set*Data
        // method and onSuccess branch for another type must not be used on this instance. The null
        // check keeps an existing adapter and its data when initView runs again.
        if (type == 1) {
            if (planAdapter == null) {
                planAdapter = new SLPlanAdapter();
                planAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // myShake is inherited from the base class; while it is true the tap does
                        // nothing.
                        if (myShake) return;
                        // position indexes straight into the adapter's current list.
                        SLPlanDetailActivity.Companion.launch(_mActivity, (planAdapter.getData().get(position)).getPlanId());
                    }
                });
                rvPlanItem.setAdapter(planAdapter);
            }
        } else if (type == 2) {
            if (questionAdapter == null) {
                questionAdapter = new BaseQuickAdapter<SearchQuestionEntity.ResultBean, BaseViewHolder>(R.layout.item_lv_xc_zhenti) {
                    @Override
                    protected void convert(BaseViewHolder helper, SearchQuestionEntity.ResultBean item) {
                        // The answer count is put into an HTML snippet and rendered through
                        // Html.fromHtml, so the number shows in its own colour.
                        String stringNum = "已有<font color='#FF6759'>%s</font>人作答";
                        String s = String.format(stringNum, item.getAnswerCount());
                        helper.setText(R.id.tv_title, item.getName())
                                .setText(R.id.tv_click, Html.fromHtml(s))
                                .setText(R.id.tv_type, "已批改");
                        // The fixed label is visible only for status 3. For other statuses it is
                        // made invisible, which keeps its space in the row.
                        helper.setVisible(R.id.tv_type, item.getStatus() == 3);
                    }
                };
                questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (myShake) return;
                        // Question taps go through goToQuestion rather than launching an activity
                        // directly, so the aspect sees every one of them.
                        goToQuestion(position);

                    }
                });
                rvPlanItem.setAdapter(questionAdapter);
            }
        } else if (type == 3) {
            if (articleAdapter == null) {
                articleAdapter = new BaseQuickAdapter<SearchArticleEntity.ResultBean, BaseViewHolder>(R.layout.item_rv_learning_plan) {
                    @Override
                    protected void convert(BaseViewHolder helper, SearchArticleEntity.ResultBean item) {
                        ImageView logo = helper.getView(R.id.iv_learn_plan_logo);
                        // The thumbnail is loaded only when TUtils.isValue accepts it; otherwise
                        // the image view is left unchanged.
                        if (TUtils.isValue(item.getThumbnail()))
                            ImageUtil.loadSmallImageNew(item.getThumbnail(), logo, R.mipmap.icon_hold_img);
                        // The layout is shared with plan items: the type tag is hidden, and the
                        // num, state and time views show release date, click count and comment
                        // count.
                        helper.setText(R.id.tv_learn_plan_title, StringUtil.getValidString(item.getTitle()))
                                .setGone(R.id.tv_learn_plan_type, false)
                                .setText(R.id.tv_learn_plan_num, item.getReleaseDate() + "")
                                .setText(R.id.tv_learn_plan_state, item.getClickCount() + "")
                                .setText(R.id.tv_learn_plan_time, item.getCommentCount() + "");
                    }
                };
                articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (myShake) return;
                        ArticleContentActivity.launch(_mActivity, articleAdapter.getData().get(position).getArticleId());
                    }
                });
                rvPlanItem.setAdapter(articleAdapter);
            }
        } else if (type == 4) {
            if (courseAdapter == null) {
                courseAdapter = new BaseQuickAdapter<SearchCourseEntity.ResultBean, BaseViewHolder>(R.layout.item_course_fragment_adater) {
                    @Override
                    protected void convert(BaseViewHolder helper, SearchCourseEntity.ResultBean item) {
                        ImageView imageView = helper.getView(R.id.iv_home_my_course);
                        ImageUtil.loadSmallImageNew(item.getThumbnail(), imageView, R.mipmap.icon_course_normal);
                        TextView tvTab = helper.getView(R.id.tv_home_my_course_tab);
                        // The tab label is hidden on every course row.
                        tvTab.setVisibility(View.GONE);

                        // The old-price text is the list price when it differs from the VIP price,
                        // else the original price. Example: price 99 and VIP 79 shows 99; price
                        // 50, VIP 50 and original 80 shows 80.
                        if (item.getPrice() != item.getVipPrice()) {
                            helper.setText(R.id.tv_home_my_course_orignal_price, item.getPrice() + "");
                        } else {
                            helper.setText(R.id.tv_home_my_course_orignal_price, item.getOriginalPrice() + "");
                        }

                        // setGone(id, true) shows a view and false hides it. A price of 0 hides
                        // llNormal and shows tvVipPrice. llOldPrice shows when the price differs
                        // from the VIP price or, when they match, from the original price.
                        // tvVipTag shows only when price and VIP price differ. With price, VIP
                        // price and original price all 50, both llOldPrice and tvVipTag are
                        // hidden.
                        helper.setText(R.id.tv_home_my_course_title, StringUtil.getValidString(item.getName()))
                                .setGone(R.id.llNormal, item.getPrice() != 0)
                                .setGone(R.id.tvVipPrice, item.getPrice() == 0)
                                .setText(R.id.tv_home_my_course_brief, Html.fromHtml(StringUtil.getValidString(item.getBrief())))
                                .setText(R.id.tv_home_my_course_price, item.getVipPrice() + "")
                                .setGone(R.id.llOldPrice, item.getPrice() != item.getVipPrice() || (item.getPrice() == item.getVipPrice() && item.getPrice() != item.getOriginalPrice())).setGone(R.id.tvVipTag, item.getPrice() != item.getVipPrice());
                    }
                };
                courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (myShake) return;
                        SLCourseActivity.Companion.launch(_mActivity, courseAdapter.getData().get(position).getCourseId());
                    }
                });
                rvPlanItem.setAdapter(courseAdapter);
            }
        }
    }

    // Runs goToQuestionBody through the login check aspect
    private void goToQuestion(int position) {
        try {
            // A new join point is made for each call. It carries this fragment as both this and
            // target, plus the boxed position, and is paired with the static part built in the
            // class initialiser.
            JoinPoint joinPoint = Factory.makeJP(goToQuestionStaticPart, this, this, Conversions.intObject(position));
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            // Order matters: GoToQuestionClosure.run reads index 0 as the fragment, 1 as the
            // position and 2 as the join point.
            Object[] args = {this, Conversions.intObject(position), joinPoint};
            // weaveJoinPoint receives the closure linked to its join point. The body runs only
            // through the closure's run, so it runs only if the advice calls into it.
            aspect.weaveJoinPoint(new GoToQuestionClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any Throwable out unchanged, checked ones included. The throw keyword
            // here only ends the method.
            throw rethrow(throwable);
        }
    }

    /**
     * The method is static and takes the fragment explicitly so the closure can call it. It looks
     * up the tapped question by position. Type 1 opens SLSpecialActivity with the exam id, and
     * type 2 opens SLZhenTiLastActivity with the exam id and 1, whatever the status; any other
     * type opens nothing.
     */
    static final void goToQuestionBody(PlanItemFragment fragment, int position, JoinPoint joinPoint) {
        SearchQuestionEntity.ResultBean item = fragment.questionAdapter.getData().get(position);
        int type = item.getType();
        if (type == 1) {
            if (item.getStatus() == 2 || item.getStatus() == 3) {
                SLSpecialActivity.launch(fragment._mActivity, item.getExamId());
            } else {
                SLSpecialActivity.launch(fragment._mActivity, item.getExamId());
            }
        } else if (type == 2) {
            if (item.getStatus() == 2 || item.getStatus() == 3) {
                SLZhenTiLastActivity.launch(fragment._mActivity, item.getExamId(), 1);
            } else {
                SLZhenTiLastActivity.launch(fragment._mActivity, item.getExamId(), 1);
            }
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        // The refresh or load-more indicator is finished first, for every request code, even when
        // the page turns out to be empty.
        ViewUtil.setSmartFinish(srlPlanItem);
        // what is the type that sendPost passed, so each branch parses the result into that type's
        // entity and appends it to that type's adapter.
        if (what == 1) {
            SearchPlanEntity searchPlanEntity = JsonMananger.jsonToBean(result, SearchPlanEntity.class);
            // Only a present, non-empty list is appended. An empty page leaves both the data and
            // isLoadAll as they were.
            if (TUtils.isNotEmpty(searchPlanEntity) && TUtils.isNotEmpty(searchPlanEntity.getResult()) && !searchPlanEntity.getResult().isEmpty()) {
                planAdapter.addData(searchPlanEntity.getResult());
                // A full page leaves more to load: 20 items set this to false, and 7 items set it
                // to true.
                isLoadAll = searchPlanEntity.getResult().size() < 20;
            }
        } else if (what == 2) {
            SearchQuestionEntity searchQuestionEntity = JsonMananger.jsonToBean(result, SearchQuestionEntity.class);
            if (TUtils.isNotEmpty(searchQuestionEntity) && TUtils.isNotEmpty(searchQuestionEntity.getResult()) && !searchQuestionEntity.getResult().isEmpty()) {
                questionAdapter.addData(searchQuestionEntity.getResult());
                isLoadAll = searchQuestionEntity.getResult().size() < 20;
            }
        } else if (what == 3) {
            SearchArticleEntity searchArticleEntity = JsonMananger.jsonToBean(result, SearchArticleEntity.class);
            if (TUtils.isNotEmpty(searchArticleEntity) && TUtils.isNotEmpty(searchArticleEntity.getResult()) && !searchArticleEntity.getResult().isEmpty()) {
                articleAdapter.addData(searchArticleEntity.getResult());
                isLoadAll = searchArticleEntity.getResult().size() < 20;
            }
        } else if (what == 4) {
            SearchCourseEntity searchCourseEntity = JsonMananger.jsonToBean(result, SearchCourseEntity.class);
            if (TUtils.isNotEmpty(searchCourseEntity) && TUtils.isNotEmpty(searchCourseEntity.getResult()) && !searchCourseEntity.getResult().isEmpty()) {
                courseAdapter.addData(searchCourseEntity.getResult());
                isLoadAll = searchCourseEntity.getResult().size() < 20;
            }
        }
    }

    @Override
    public void onFailed(int what, Exception exception) {
        super.onFailed(what, exception);
        // The indicator is also finished on failure, but nothing else changes, so the next pull or
        // load-more asks for the same page again.
        ViewUtil.setSmartFinish(srlPlanItem);
    }

    @Override
    public void getData() {

    }


    /**
     * Replaces the list with a first page given by the caller. A list of fewer than 20 items marks
     * the end, while a full list leaves isLoadAll as it was. Call this only on a type 1 fragment
     * after initView, because planAdapter is null otherwise.
     */
    public void setPlanData(List<SLPlanItemEntity> searchPlanSecondEntityList) {
        if (searchPlanSecondEntityList.size() < 20) {
            isLoadAll = true;
        }
        planAdapter.setNewData(searchPlanSecondEntityList);
    }

    /**
     * Same rule as setPlanData, for a type 2 fragment and its question adapter.
     */
    public void setQuestionData(List<SearchQuestionEntity.ResultBean> resultBeanList) {
        if (resultBeanList.size() < 20) {
            isLoadAll = true;
        }
        questionAdapter.setNewData(resultBeanList);
    }

    /**
     * Same rule as setPlanData, for a type 3 fragment and its article adapter.
     */
    public void setArticleData(List<SearchArticleEntity.ResultBean> resultBeanList) {
        if (resultBeanList.size() < 20) {
            isLoadAll = true;
        }
        articleAdapter.setNewData(resultBeanList);
    }

    /**
     * Same rule as setPlanData, for a type 4 fragment and its course adapter.
     */
    public void setCourseData(List<SearchCourseEntity.ResultBean> resultBeanList) {
        if (resultBeanList.size() < 20) {
            isLoadAll = true;
        }
        courseAdapter.setNewData(resultBeanList);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once the end is reached, the footer shows that there is no more data and no request is
        // sent.
        if (isLoadAll) {
            srlPlanItem.finishLoadMoreWithNoMoreData();
        } else {
            sendPost();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared in place before sendPost, so it sends an empty lastId and a count of
        // 0. That asks for the first page, and onSuccess then appends it to the empty list.
        if (type == 1) {
            planAdapter.getData().clear();
            planAdapter.notifyDataSetChanged();
        } else if (type == 2) {
            questionAdapter.getData().clear();
            questionAdapter.notifyDataSetChanged();
        } else if (type == 3) {
            articleAdapter.getData().clear();
            articleAdapter.notifyDataSetChanged();
        } else if (type == 4) {
            courseAdapter.getData().clear();
            courseAdapter.notifyDataSetChanged();
        }
        sendPost();
    }

    /**
     * Builds a cursor request from the last shown item. Its id becomes lastId, and, depending on
     * type, its count, answer count or click count becomes count. With an empty list, lastId stays
     * empty and count stays 0. Example: after a page ending with plan id 57 and count 3, the
     * keyword "a b" gives ?keywords=a%20b&lastId=57&count=3.
     */
    private void sendPost() {
        String lastId = "";
        long count = 0;
        String url = "";
        if (type == 1) {
            url = "https://www.exam-practice.example/practice/api/sl/knowledge/searchPlan";
            if (planAdapter.getData().size() > 0) {
                lastId = planAdapter.getData().get(planAdapter.getData().size() - 1).getPlanId() + "";
                count = planAdapter.getData().get(planAdapter.getData().size() - 1).getCount();
            }
        } else if (type == 2) {
            url = "https://www.exam-practice.example/practice/api/sl/knowledge/searchQuestion";
            if (questionAdapter.getData().size() > 0) {
                lastId = questionAdapter.getData().get(questionAdapter.getData().size() - 1).getExamId() + "";
                count = questionAdapter.getData().get(questionAdapter.getData().size() - 1).getAnswerCount();
            }
        } else if (type == 3) {
            url = "https://www.exam-practice.example/practice/api/sl/knowledge/searchArticle";
            if (articleAdapter.getData().size() > 0) {
                lastId = articleAdapter.getData().get(articleAdapter.getData().size() - 1).getArticleId();
                count = articleAdapter.getData().get(articleAdapter.getData().size() - 1).getClickCount();
            }
        } else if (type == 4) {
            url = "https://www.exam-practice.example/practice/api/sl/knowledge/searchCourse";
            if (courseAdapter.getData().size() > 0) {
                lastId = courseAdapter.getData().get(courseAdapter.getData().size() - 1).getCourseId();
                count = courseAdapter.getData().get(courseAdapter.getData().size() - 1).getCount();
            }
        }

        // key and lastId are percent-encoded so they stay single query values.
        String params = "?keywords=" + Uri.encode(key) + "&lastId=" + Uri.encode(lastId) + "&count=" + count;
        url = url + params;
        // type is passed as the request code, matching the what values that onSuccess switches on.
        doGet(type, url);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
