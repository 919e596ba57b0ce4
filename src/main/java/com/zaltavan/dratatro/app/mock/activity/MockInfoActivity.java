/*
 * Shows one mock exam's details. It fetches the exam record by id, renders its HTML content in a
 * web-view fragment, and fills the bottom bar with the participant count, status text and button
 * label, both chosen by the status code. Clicks on download, analysis, ranking and the main button
 * go through private wrappers that hand a closure to the login-check aspect, and the matching
 * static body runs only if that advice proceeds. The fetched entity is shared state that the
 * bodies read, and most of them return early when it or its result is null. The data is fetched
 * again on later resumes and on each PayEvent from EventBus, which is registered in createActivity
 * and unregistered in onDestroy.
 */
package com.zaltavan.dratatro.app.mock.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.aspectj.CheckLoginAspect;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.widget.PayEvent;
import com.qualatec.commonlibrary.widget.ShareDialog;
import com.qualatec.commonlibrary.widget.qmui.title.QMUIStatusBarHelper;
import com.flyco.animation.Attention.Swing;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.base.BaseWebViewFragment;
import com.zaltavan.dratatro.app.order.OrderDetailActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.entity.MockInfoEntity;
import com.zaltavan.dratatro.entity.ShareEntityNew;
import com.zaltavan.dratatro.utils.ActivityUtil;
import com.zaltavan.dratatro.utils.EventBusUtil;
import com.zaltavan.dratatro.utils.StringUtil;
import com.zaltavan.dratatro.widget.DialogHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

/**
 * 模考详情页
 */

public class MockInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key shared by launch, which writes the mock id, and createActivity, which reads
     * it back.
     */
    private static final String MOCK_ID = "mock_id";
    /**
     * Fragment tag used to find a web-view fragment that was already added, so repeated fetches
     * never add a second one.
     */
    private static final String MOCK_INFO_ACTIVITY_WEBVIEW_TAG = "mock_info_activity_webview";
    /**
     * Static join-point parts, one per login-checked action; initJoinPoints fills them at class
     * load, and each wrapper combines its part with this activity into a join point for that call.
     */
    private static JoinPoint.StaticPart goToRankingPart;
    private static JoinPoint.StaticPart buyMockPart;
    private static JoinPoint.StaticPart mockLookResovingPart;
    private static JoinPoint.StaticPart mockDownPart;
    public static final int pageSize = 20;
    @BindView(R.id.fl_common_back)
    FrameLayout mIvHeaderLeft;
    @BindView(R.id.tv_common_context)
    TextView mTvHeaderTitle;
    @BindView(R.id.tv_common_right)
    TextView mIvHeaderShare;
    @BindView(R.id.ll_mock_down)
    LinearLayout mLlMockDown;
    @BindView(R.id.ll_mock_look_resolving)
    LinearLayout mLlMockResolving;
    @BindView(R.id.ll_mock_ranking)
    LinearLayout mLlMockRanking;
    @BindView(R.id.tv_mock_state)
    TextView mTvMockState;
    @BindView(R.id.tv_mock_num)
    TextView mTvMockNum;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    /*传递过来的模考id*/
    private String mMockId;
    /**
     * Last parsed detail response; null before the first success or when parsing yields null, in
     * which case buy, share and the action bodies return without acting.
     */
    private MockInfoEntity mMockInfoEntity;
    /**
     * Makes the first onResume skip its fetch, leaving the initial load to getData; every later
     * resume fetches again.
     */
    private boolean isFirst=false;

    static {
        // Runs once when the class loads, so the static parts exist before any click can reach a
        // wrapper.
        initJoinPoints();
    }

    /*登录校验切面所需的连接点*/
    private static void initJoinPoints() {
        // Each static part records a method-execution of a no-argument void method of this class,
        // and the wrappers pass it on through the join point they build from it.
        Factory factory = new Factory("MockInfoActivity.java", MockInfoActivity.class);
        goToRankingPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToRanking", "com.zaltavan.dratatro.app.mock.activity.MockInfoActivity", "",
                "", "", "void"), 315);
        buyMockPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "buyMock", "com.zaltavan.dratatro.app.mock.activity.MockInfoActivity", "", "",
                "", "void"), 324);
        mockLookResovingPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "mockLookResoving",
                "com.zaltavan.dratatro.app.mock.activity.MockInfoActivity", "", "", "", "void"), 372);
        mockDownPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "mockDown", "com.zaltavan.dratatro.app.mock.activity.MockInfoActivity", "",
                "", "", "void"), 389);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Trace: after creation, the first resume finds false and only sets it to true; a pause
        // and a second resume find true and fetch.
        if (isFirst){
            getRequestDatas(mMockId);
        }
        isFirst=true;
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in createActivity, so a destroyed
        // activity no longer receives PayEvent posts.
        super.onDestroy();
        //反注册
        EventBusUtil.unRegister(this);
    }

    /**
     * Starts this screen for the given mock id, which becomes the path segment of the detail
     * request.
     */
    public static void launch(Activity activity, String mockId) {
        Intent intent = new Intent(activity, MockInfoActivity.class);
        intent.putExtra(MOCK_ID, mockId);
        activity.startActivity(intent);
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        //注册
        EventBusUtil.register(this);
        Intent intent = getIntent();
        // mMockId stays null when the intent carries no such extra, and rank() checks for that
        // case.
        if (intent != null) {
            mMockId = intent.getStringExtra(MOCK_ID);
        }
    }
    /*刷新模考详情界面*/
    @Subscribe
    public void onEventMainThread(PayEvent payEvent) {
        // EventBus calls this for each posted PayEvent while the activity is registered;
        // @Subscribe sets no thread mode here, so it runs on the posting thread. Clearing isFirst
        // stops the next onResume from repeating the fetch started here.
        isFirst=false;
        getRequestDatas(mMockId);
    }
    @Override
    public void getData() {
        // Initial load of the detail for the id read in createActivity.
        getRequestDatas(mMockId);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mock_info;
    }

    @Override
    public void initView() {
        // 设置状态栏字体颜色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The right header text view serves as the share button, shown with only a right-side
        // icon.
        mIvHeaderShare.setVisibility(View.VISIBLE);
        mIvHeaderShare.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xc_icon_share_black, 0);
        mTvHeaderTitle.setText("模考详情");
        // Every clickable view routes to onClick, which dispatches on the view id.
        mIvHeaderLeft.setOnClickListener(this);
        mIvHeaderShare.setOnClickListener(this);
        mLlMockDown.setOnClickListener(this);
        mLlMockResolving.setOnClickListener(this);
        mLlMockRanking.setOnClickListener(this);
        mTvBuy.setOnClickListener(this);
    }

    /*网络请求*/
    private void getRequestDatas(String mockId) {
        // Shows the loading dialog and requests the detail for mockId; both callbacks cancel the
        // dialog, and only a parsed entity with a non-null result updates the screen.
        mLoadingDialog.show(this);
        new HttpUtil().doGet("https://www.exam-portal.example/practice/api/sl/exam/" + mockId + "/mock", new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // The field is overwritten even when parsing returns null, so after such a
                // response the later actions return early.
                mMockInfoEntity = JsonMananger.jsonToBean(json, MockInfoEntity.class);
                if (mMockInfoEntity != null) {
                    MockInfoEntity.ResultBean result = mMockInfoEntity.getResult();
                    if (result != null) {
                        String content = result.getContent();
                        // The content goes to the web-view fragment as html before the bottom bar
                        // is filled from the same result.
                        loadWebviewFragment(content);
                        freshUi(result);
                    }
                }
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
            }
        }, "gk132");
    }
    /*刷新底部界面数据*/
    private void freshUi(MockInfoEntity.ResultBean resultBean) {
        // Fills the bottom bar from the result: the participant count, then the HTML status text
        // and the button label, both picked by status.
        mTvMockNum.setText("已有" + resultBean.getApplyNum() + "人参与");
        int status = resultBean.getStatus();
        Spanned spanned = getStateString(status, resultBean.getScore());
        mTvMockState.setText(spanned);
        String btnState = getBtnState(status, resultBean.getPrice());
        mTvBuy.setText(btnState);
    }

    /**
     * Maps status to the button label: 0 and 1 share a label, and only 5 appends the price, so a
     * price of 9.9 gives a label ending in ¥9.9. Any other code yields an empty label.
     */
    private String getBtnState(int status, String price) {
        String str = "";
        switch (status) {
            case 0:
                str = "立即作答";
                break;
            case 1:
                str = "立即作答";
                break;
            case 2://已作答 待批改  查看答案
                str = "查看作答";
                break;
            case 3://已批改 看批改
                str = "查看批改";
                break;
            case 4://待修改 个人可以立即修改
                str = "立即修改";
                break;
            case 5://未报名 立即报名
                str = "立即报名，¥" + price;
                break;
            case 6://待开考
                str = "等待开考";
                break;
        }
        return str;
    }

    /**
     * Returns a Spanned so that case 3 can colour the score; status 3 with score 85 shows the
     * graded text with 85 in red. Codes outside 0 to 6 return null.
     */
    private Spanned getStateString(int status, String score) {
        Spanned spanned = null;
        switch (status) {
            case 0:
                spanned = Html.fromHtml("未作答");
                break;
            case 1:
                spanned = Html.fromHtml("未提交");
                break;
            case 2:
                spanned = Html.fromHtml("待批改");
                break;
            case 3:
                spanned = Html.fromHtml("已批改，得分：<font color='#e03f30'>" + score + "</font> 分");
                break;
            case 4:
                spanned = Html.fromHtml("待修改");
                break;
            case 5:
                spanned = Html.fromHtml("未报名");
                break;
            case 6:
                spanned = Html.fromHtml("待开考");
                break;
        }
        return spanned;
    }

    /*加载webview*/
    private void loadWebviewFragment(String url) {
        // Adds the web-view fragment with the given content into fl_content only when no fragment
        // with the tag exists; if one exists, it is kept and the new content is not passed to it.
        FragmentManager fragmentManager = getSupportFragmentManager();
        BaseWebViewFragment baseWebViewFragment = (BaseWebViewFragment) fragmentManager.
                findFragmentByTag(MOCK_INFO_ACTIVITY_WEBVIEW_TAG);
        if (baseWebViewFragment == null) {
            baseWebViewFragment = BaseWebViewFragment.newInstance(url, "html");
            ActivityUtil.addFragmentToActivity(fragmentManager, baseWebViewFragment
                    , R.id.fl_content, MOCK_INFO_ACTIVITY_WEBVIEW_TAG);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; ranking and buy pass a null check first, while download and
        // analysis call their wrappers directly and check inside the body.
        switch (v.getId()) {
            case R.id.fl_common_back:
                finish();
                break;
            case R.id.tv_common_right:
                share(v);
                break;
            case R.id.ll_mock_down:
                mockDown();
                break;
            case R.id.ll_mock_look_resolving:
                mockLookResoving();
                break;
            case R.id.ll_mock_ranking:
                rank();
                break;
            case R.id.tv_buy:
                buy();
                break;
        }
    }

    /*模考中的排行榜*/
    private void rank() {
        // Ranking needs only the mock id, not the fetched entity.
        if (mMockId == null) {
            return;
        }
        goToRanking();
    }

    /*开始模考*/
    private void buy() {
        // This guard keeps buyMockBody from running before an entity exists, since that body reads
        // the entity without checking it.
        if (mMockInfoEntity == null) {
            return;
        }
        buyMock();
    }

    /*分享模考*/
    private void share(View view) {
        // Sharing needs the result for its mock id; without a fetched result the click does
        // nothing.
        if (mMockInfoEntity == null || mMockInfoEntity.getResult() == null) {
            return;
        }
        // The share type is the string 6, and the id is the result's mock id turned into text.
        getShareInfo(view, 6 + "", mMockInfoEntity.getResult().getMockId() + "");
    }

    /*经登录校验切面执行*/
    private void goToRanking() {
        // Builds a join point from the static part, packs this activity and the point into a
        // closure, and hands it to the login-check aspect; goToRankingBody runs only if that
        // advice proceeds through the closure. The other three wrappers repeat this pattern with
        // their own part, closure and body.
        try {
            JoinPoint point = Factory.makeJP(goToRankingPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPoint(new MockInfoActivity$GoToRankingClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the advice pass out unchanged without declaring
            // them here.
            throw rethrow(thrown);
        }
    }

    static final void goToRankingBody(MockInfoActivity activity, JoinPoint point) {
        // Opens the ranking screen for the mock id; the join point is not used.
        MockRankingActivity.launch(activity, activity.mMockId);
    }

    /*经登录校验切面执行*/
    private void buyMock() {
        try {
            JoinPoint point = Factory.makeJP(buyMockPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPoint(new MockInfoActivity$BuyMockClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void buyMockBody(MockInfoActivity activity, JoinPoint point) {
        //友盟统计
        MobclickAgent.onEvent(activity, "a_sl_mock_join");
        MockInfoEntity.ResultBean result = activity.mMockInfoEntity.getResult();
        if (result == null) {
            return;
        }
        // Status picks the target: 2 and 3 open the paper with an extra true flag, 5 opens the
        // order screen for this mock, 6 only shows a waiting toast, and every other code opens the
        // paper normally.
        int status = activity.mMockInfoEntity.getResult().getStatus();
        switch (status) {
            case 2:
            case 3:
                // paperId must be a decimal long string, or parseLong throws
                // NumberFormatException, both here and in the default case.
                SLZhenTiLastActivity.launch(activity, Long.parseLong(result.getPaperId()), 3, true);
                break;
            case 5:
                OrderDetailActivity.launch(activity, result.getMockId(), APPConstant.ORDER_TYPE_09, "01");
                break;
            case 6:
                ToastUtil.showShortToast(MyApplication.getContext(), "等待开考");
                break;
            default:
                SLZhenTiLastActivity.launch(activity, Long.parseLong(result.getPaperId()), 3);
                break;
        }
    }

    /*经登录校验切面执行*/
    private void mockLookResoving() {
        try {
            JoinPoint point = Factory.makeJP(mockLookResovingPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPoint(new MockInfoActivity$MockLookResolvingClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void mockLookResovingBody(MockInfoActivity activity, JoinPoint point) {
        // Needs a fetched result, since both the analysis id and the status come from it.
        if (activity.mMockInfoEntity == null || activity.mMockInfoEntity.getResult() == null) {
            return;
        }
        // Status 5 is the only code that blocks the analysis, with a toast asking the user to sign
        // up first; every other code opens the analysis article.
        if (activity.mMockInfoEntity.getResult().getStatus() == 5) {
            ToastUtil.showShortToast(MyApplication.getContext(), "请先报名！");
        } else {
            ArticleContentActivity.launch(activity, activity.mMockInfoEntity.getResult().getAnalysisId());
        }
    }

    /*经登录校验切面执行*/
    private void mockDown() {
        try {
            JoinPoint point = Factory.makeJP(mockDownPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPoint(new MockInfoActivity$MockDownClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void mockDownBody(MockInfoActivity activity, JoinPoint point) {
        if (activity.mMockInfoEntity == null || activity.mMockInfoEntity.getResult() == null) {
            return;
        }
        int mockState = activity.mMockInfoEntity.getResult().getStatus();
        // Status 5 asks the user to sign up first and status 6 says downloading opens after the
        // exam starts; every other status gets the PDF address.
        if (mockState == 5) {
            ToastUtil.showShortToast(MyApplication.getContext(), "请先报名！");
            return;
        }
        if (mockState == 6) {
            ToastUtil.showShortToast(MyApplication.getContext(), "开考后才可以下载！");
            return;
        }
        // The address is copied to the clipboard rather than opened, and the dialog tells the user
        // to paste it into a browser.
        StringUtil.copyToClipBoard(activity, activity.mMockInfoEntity.getResult().getPdfAdd());
        DialogHelper.alertNormalDialog(activity, "下载地址已复制到剪切板，请粘贴到浏览器中下载"
                , Arrays.asList("确定"), null);
    }

    /*自定义分享界面*/
    private void getShareInfo(View view, String type, String id) {
        // Fetches share data for the given type and id, and on a parsed response opens a share
        // dialog anchored to the clicked view with a swing animation; a failed request shows
        // nothing.
        new HttpUtil().doGet("https://www.exam-portal.example/practice/api/h5/share/" + type + "/" + id, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                ShareEntityNew shareEntityNew = JsonMananger.jsonToBean(json, ShareEntityNew.class);
                if (shareEntityNew != null) {
                    new ShareDialog(MockInfoActivity.this, view, shareEntityNew.getResult().getTitle(),
                            shareEntityNew.getResult().getContent(), shareEntityNew.getResult().getShareUrl()
                            , shareEntityNew.getResult().getIconImg()).showAnim(new Swing()).show();
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    /**
     * Throws the given throwable unchecked, since T is inferred as RuntimeException at each call
     * site and checked exceptions then need no throws clause. It never returns; its return type
     * only lets callers write throw rethrow(...) so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
