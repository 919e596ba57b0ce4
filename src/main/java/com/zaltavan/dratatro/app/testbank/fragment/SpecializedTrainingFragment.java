/*
 * Shows a paged list of essay-question entries for one subject type and opens an exam screen when
 * a row is tapped. newInstance stores the subject id and title as arguments, and createFragment
 * reads them back. initView wires the adapter and pull-to-refresh, and lazyLoadData requests the
 * first page. getRequestDatas posts an encoded request and appends each page to mList, which backs
 * the adapter. Refresh clears mList first, and load-more pages by sending the last row's SysId as
 * the cursor. Row taps pass through CheckLoginAspect before the exam activity starts.
 */
package com.zaltavan.dratatro.app.testbank.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.aspectj.CheckLoginAspect;
import com.qualatec.commonlibrary.base.BaseLazyFragment;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.exam.SpecialTraningExamActivity;
import com.zaltavan.dratatro.app.testbank.adapter.SpecializedListAdapter;
import com.zaltavan.dratatro.entity.EssayQuestionListEntity;
import com.zaltavan.dratatro.entity.RqSpecializedEvent;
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

public class SpecializedTrainingFragment extends BaseLazyFragment {

    /**
     * Describes the goToTraningExam join point. ajc$preClinit sets it once in the static
     * initializer, and every tap reuses it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Argument key for the title that is passed on to the exam activity.
     */
    public static String TITLE = "title";
    /**
     * Argument key for the subject type id, which each request sends as subjectTypeId.
     */
    public static final String SYSID = "SysId";

    /**
     * Number of rows asked for per request, both for the first page and for each load-more.
     */
    public static final int pageSize = 20;
    private String mSysid;
    private String mTitle;
    @BindView(R.id.lv_discovery_hot_topic)
    ListView lvDiscoveryHotTopic;
    @BindView(R.id.sp_view)
    SpringView mSpView;

    /**
     * Only onRefresh clears this list and only onSuccess appends to it. Its last element is
     * therefore the cursor for the next page, and row positions index into it.
     */
    private List<EssayQuestionListEntity.ResultBean> mList = new ArrayList<>();

    private SpecializedListAdapter mHotTopicDetailAdapter;

    static {
        ajc$preClinit();
    }


    /**
     * The values go into the arguments bundle rather than fields so they are still there when the
     * fragment is re-created; createFragment restores them.
     */
    public static SpecializedTrainingFragment newInstance(String sysId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(SYSID, sysId);
        bundle.putString(TITLE, title);
        SpecializedTrainingFragment testBankFragment = new SpecializedTrainingFragment();
        testBankFragment.setArguments(bundle);
        return testBankFragment;
    }

    @Override
    public void createFragment(Bundle bundle) {
        Bundle arguments = getArguments();
        // With no arguments both fields stay null, so requests send a null subject id and the exam
        // gets a null title.
        if (arguments != null) {
            mSysid = arguments.getString(SYSID);
            mTitle = arguments.getString(TITLE);
        }
    }

    @Override
    public void getData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void initView() {
        mHotTopicDetailAdapter = new SpecializedListAdapter(mActivity, mList);
        lvDiscoveryHotTopic.setAdapter(mHotTopicDetailAdapter);
        lvDiscoveryHotTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is later used as an index into mList in
                // goToTraningExam_aroundBody0.
                goToTraningExam(position);
            }
        });

        // 刷新的操作 ---显示下拉刷新，上拉加载
        mSpView.setType(SpringView.Type.FOLLOW);
        mSpView.setHeader(new DefaultHeader(mActivity));
        mSpView.setFooter(new DefaultFooter(mActivity));
        mSpView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before refetching because onSuccess appends; without this
                // the refreshed rows would be duplicated. With an empty list, refresh still
                // requests the first page.
                if (mList != null && mList.size() != 0) {
                    mList.clear();
                    mHotTopicDetailAdapter.notifyDataSetChanged();
                }
                getRequestDatas(mSysid, null, pageSize);

            }

            @Override
            public void onLoadmore() {
                // The cursor is the SysId of the last loaded row; with 20 rows loaded, it is the
                // SysId at index 19. With nothing loaded there is no cursor, so the spinner is
                // just stopped.
                if (mList != null && mList.size() > 0) {
                    getRequestDatas(mSysid, mList.get(mList.size() - 1).getSysId(), pageSize);
                } else {
                    mSpView.onFinishFreshAndLoad();
                }
            }
        });
    }



    // The login check is woven around this call by CheckLoginAspect
    private void goToTraningExam(int position) {
        try {
            // Builds the runtime join point, which carries this fragment and the boxed position
            // for the aspect.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, Conversions.intObject(position));
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, Conversions.intObject(position), joinPoint};
            // If the aspect proceeds, the closure's run method calls goToTraningExam_aroundBody0
            // with the state packed above.
            aspect.weaveJoinPoint(new SpecializedTrainingFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect is rethrown unchanged, checked ones included, without
            // a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs the tap itself: opens the exam for the tapped row's SysId with this fragment's title. A
     * position outside mList makes List.get throw.
     */
    static final void goToTraningExam_aroundBody0(SpecializedTrainingFragment fragment, int position, JoinPoint joinPoint) {
        SpecialTraningExamActivity.launch(fragment.mActivity, fragment.mTitle, fragment.mList.get(position).getSysId());
    }



    @Override
    protected void lazyLoadData() {
        // Sends the same first-page request that onRefresh sends: no cursor, and the standard page
        // size.
        getRequestDatas(mSysid, null, pageSize);
    }


    /**
     * ID becomes subjectTypeId and nextPage the cursor, which is null for the first page. The bean
     * is turned into JSON, Base64-encoded and posted as the single form field encryptJson. Both
     * callbacks end by closing the loading dialog and finishing the spring view's refresh or load
     * animation.
     */
    private void getRequestDatas(String ID, String nextPage, int pageSize) {
        //显示加载框
        mLoadingDialog.show(mActivity);
        HttpUtil httpUtil = new HttpUtil();
        RqSpecializedEvent rq = new RqSpecializedEvent();
        rq.setSubjectTypeId(ID);
        rq.setNextPage(nextPage);
        rq.setPageSize(pageSize);
        Map<String, String> map = new HashMap<>();
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rq).getBytes()));

        httpUtil.doPost("https://www.exam-app.example/app/v2/paper/essayQuestion/list", map, new JsonCallBack() {
            @Override
            public void onSuccess(String Json) {
                EssayQuestionListEntity specializedEntity = JsonMananger.jsonToBean(Json, EssayQuestionListEntity.class);
                // If parsing gives null, the list update and the toast are both skipped, but the
                // dialog and spinner still close below.
                if (specializedEntity != null) {
                    // A missing or empty result leaves mList as it was and only shows a
                    // no-more-content toast, so the end of paging is visible to the user.
                    if (specializedEntity.getResult() == null || specializedEntity.getResult().size() == 0) {
                        ToastUtil.showShortToast(MyApplication.getContext(), "暂无更多内容");
                    } else {
                        List<EssayQuestionListEntity.ResultBean> result = specializedEntity.getResult();
                        //上次请求成功后本次请求的数据存入集合
                        if (mList != null) {
                            mList.addAll(result);
                        }
                        //adapter刷新数据
                        if (mHotTopicDetailAdapter != null) {
                            mHotTopicDetailAdapter.notifyDataSetChanged();
                        }

                    }
                }
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                if (mSpView != null) {
                    mSpView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // A failure adds nothing. After onRefresh, mList was already cleared, so a failed
                // refresh leaves the list empty.
                mLoadingDialog.cancel();
                if (mSpView != null) {
                    mSpView.onFinishFreshAndLoad();
                }
            }
        });


    }

    /**
     * Runs once from the static initializer and records the signature of the private method
     * goToTraningExam(int position) returning void for later join points.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SpecializedTrainingFragment.java", SpecializedTrainingFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "goToTraningExam", "com.zaltavan.dratatro.app.testbank.fragment.SpecializedTrainingFragment", "int", "position", "", "void"), 123);
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_hot_topic;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
