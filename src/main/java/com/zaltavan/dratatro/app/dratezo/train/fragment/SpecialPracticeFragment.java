/*
 * Shows one practice question taken from a JSON argument: the stem, its options and, once the user
 * answers, the correct answer, analysis, paper names, type and time used, plus an optional
 * material pane and a comment list. newInstance stores the JSON; getData parses it, builds the
 * option adapter, picks single or multi selection from the question type, wires comments and
 * material, and replays any stored user answer. A finished selection runs through setUpInfo into
 * initSelectSelection, which fills the answer panel and, for a question not answered before, posts
 * a NoticeMainPageEvent. Font size changes arrive over EventBus between the register in getData
 * and the unregister in onDestroy. Comment posting, replying and liking call HttpUtil and update
 * the shared question bean only when the response status is 200.
 */
package com.zaltavan.dratatro.app.dratezo.train.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseFragment;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.dratezo.AnswerUtil;
import com.zaltavan.dratatro.app.dratezo.CommentMoreActivity;
import com.zaltavan.dratatro.app.dratezo.adapter.AnswerListPracticeAdapter;
import com.zaltavan.dratatro.app.dratezo.adapter.EasyAdapter;
import com.zaltavan.dratatro.app.dratezo.adapter.FullyLinearLayoutManager;
import com.zaltavan.dratatro.app.dratezo.bean.CommentPostBean;
import com.zaltavan.dratatro.app.dratezo.bean.CommentReplyBean;
import com.zaltavan.dratatro.app.dratezo.bean.PracticeAnswerSyncBean;
import com.zaltavan.dratatro.app.dratezo.bean.SimpleResponBean;
import com.zaltavan.dratatro.app.dratezo.bean.SpecialPracticeBean;
import com.zaltavan.dratatro.app.dratezo.intf.CommentReplyListenner;
import com.zaltavan.dratatro.app.dratezo.intf.OnTimeGetListenner;
import com.zaltavan.dratatro.app.dratezo.widget.CommentExpandAdapter;
import com.zaltavan.dratatro.app.dratezo.widget.htmltext.HtmlImageLoader;
import com.zaltavan.dratatro.app.dratezo.widget.htmltext.HtmlText;
import com.zaltavan.dratatro.app.dratezo.widget.htmltext.OnTagClickListener;
import com.zaltavan.dratatro.event.NoticeMainPageEvent;
import com.zaltavan.dratatro.event.TextSizeEvent;
import com.zaltavan.dratatro.utils.PhotoViewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommentsDTOList;

public class SpecialPracticeFragment extends BaseFragment {
    @BindView(R.id.practice_html_text)
    TextView mHtmlTextView;
    @BindView(R.id.practice_none_comment_layout)
    LinearLayout mNoneCommentLayout;
    @BindView(R.id.special_practice_mul_ok_btn)
    TextView mulOkBtn;
    @BindView(R.id.practice_recycleview)
    RecyclerView optionRecyclerView;
    /**
     * Created in getData only after the JSON parses. changeFontSize checks it for null, because a
     * font event can arrive before that or when the argument was empty.
     */
    AnswerListPracticeAdapter mAnswerListAdapter;
    /**
     * Bundle key shared by newInstance, which writes the question JSON, and getData, which reads
     * it back.
     */
    private static final String QUESTIONJSON = "questionJson";
    @BindView(R.id.tv_practice_time)
    TextView tvAnswerTime;
    @BindView(R.id.tv_practice_sysAnswer)
    TextView tvExamSysAnswer;//系统答案
    @BindView(R.id.tv_practice_yourAnswer)
    TextView tvExamYourAnswer;
    @BindView(R.id.ll_practice_answer_layout)
    LinearLayout llExamAnswer;
    @BindView(R.id.system_answer_analysis)
    TextView analysisWebView;
    @BindView(R.id.system_answer_analysis_notice)
    TextView analysisNotice;
    @BindView(R.id.system_answer_exampapername)
    TextView tvExamSysAnswerPaperName;
    @BindView(R.id.system_answer_exampapername_notice)
    TextView tvExamSysAnswerPaperNameNotice;
    @BindView(R.id.system_answer_type)
    TextView tvExamSysAnswerType;
    @BindView(R.id.system_answer_type_notice)
    TextView tvExamSysAnswerTypeNotice;
    @BindView(R.id.practice_scrollview)
    NestedScrollView mScrollview;//滚动view

    /**
     * Inflated at most once, by initMaterial, and only when the question carries non-empty
     * material.
     */
    @BindView(R.id.practice_material_content_viewstub)
    ViewStub materialStub; //材料布局
    @BindView(R.id.practice_comment_notice)
    TextView commentNoticeTv; //评论提示
    @BindView(R.id.practice_comment_btn)
    TextView commentBtn; //发表评论
    /**
     * Shared by the comment and reply dialogs; each show call replaces it, and the send handlers
     * dismiss whichever dialog was opened last.
     */
    BottomSheetDialog dialog;
    @BindView(R.id.practice_detail_page_lv_comment)
    ListView expandableListView;

    @BindView(R.id.practice_more_comment_btn)
    TextView mCommentMoreView;//查看更多评论按钮
    /**
     * Null when the question has no comments, which is why setListViewHeight does nothing in that
     * case.
     */
    CommentExpandAdapter adapter;//分组列表的适配器
    /**
     * Null unless initMaterial ran; setTextFontSize checks this before touching the WebView
     * settings.
     */
    WebView materialContentWebView;
    TextView materialDownBtn;//向下
    TextView materialMiddleBtn;//中间
    TextView materialUpBtn;//向上
    RelativeLayout mMaterialMenuLayout;//材料菜单view
    private String mQuestionJson;
    private SpecialPracticeBean.SpecialExamQusetionBean mSpecialExamQusetionBean;
    private boolean mulChoseMode = false; //多选
    private boolean indefiniteMode = false; //不定项选择
    HttpUtil httpUtil = new HttpUtil();
    /**
     * Holds the restored positions of a stored multi-part answer, sorted ascending before they are
     * handed to the adapter.
     */
    private List<Integer> mulAnswerList = new ArrayList<>();
    PracticeAnswerSyncBean userChoseAnswer;

    /**
     * The JSON travels in the fragment arguments rather than a field, so the framework restores it
     * when it recreates the fragment.
     */
    public static SpecialPracticeFragment newInstance(String questionJson) {
        Bundle bundle = new Bundle();
        SpecialPracticeFragment fragment = new SpecialPracticeFragment();
        bundle.putString(QUESTIONJSON, questionJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_xc_special_practice;
    }

    @Override
    public void createFragment(Bundle bundle) {

    }

    @Override
    public void initView() {
        // Nested scrolling is off so the outer NestedScrollView scrolls the stem, options, answer
        // panel and comments as one page.
        optionRecyclerView.setHasFixedSize(true);
        optionRecyclerView.setNestedScrollingEnabled(false);//禁止滑动
    }

    @Override
    public void getData() {
        EventBus.getDefault().register(this);
        // The assignment happens inside the condition. A missing or empty argument leaves the
        // whole page unpopulated and mAnswerListAdapter null.
        if (!TextUtils.isEmpty(mQuestionJson = getArguments().getString(QUESTIONJSON))) {
            // A null result from the parser skips every later step, so nothing below needs its own
            // null check on the bean.
            mSpecialExamQusetionBean = JsonMananger.jsonToBean(mQuestionJson,
                    SpecialPracticeBean.SpecialExamQusetionBean.class);
            if (mSpecialExamQusetionBean != null) {
                FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
                optionRecyclerView.setLayoutManager(manager);
                mAnswerListAdapter = new AnswerListPracticeAdapter(getActivity(), mSpecialExamQusetionBean.getXcExamQuestionOptionDOList());
                optionRecyclerView.setAdapter(mAnswerListAdapter);
                // Runs here because setTextFontSize needs both the bean and the adapter to exist,
                // and both were just created.
                setTextFontSize(MyApplication.textSize);
                // Posting defers the scroll until this method returns and the queued layout work
                // has run, so the page opens at the top after the content below is added.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollview.scrollTo(0, 0);
                    }
                });
                //区分单选and多选
                switch (mSpecialExamQusetionBean.getType()) {
                    case 1: //单选
                        mulChoseMode = false;
                        indefiniteMode = false;
                        htmlView(mHtmlTextView, "<font color='#FF6F28'>(单选题)</font>" + mSpecialExamQusetionBean.getQuestion());
                        mAnswerListAdapter.setSelectMode(EasyAdapter.SelectMode.SINGLE_SELECT);
                        // In single mode a tap is final: the chosen position is marked, the rows
                        // are rebound, and setUpInfo shows the result and disables further taps.
                        mAnswerListAdapter.setOnItemSingleSelectListener(new EasyAdapter.OnItemSingleSelectListener() {
                            @Override
                            public void onSelected(int postion, boolean selected) {
                                if (selected) {
                                    mAnswerListAdapter.setSingleSelectAnswer(postion);
                                    mAnswerListAdapter.notifyDataSetChanged();
                                    setUpInfo(postion);
                                }
                            }
                        });
                        break;
                    case 2: //多选
                        mulChoseMode = true;
                        htmlView(mHtmlTextView, "<font color='#FF6F28'>(多选题)</font>" + mSpecialExamQusetionBean.getQuestion());
                        mAnswerListAdapter.setSelectMode(EasyAdapter.SelectMode.MULTI_SELECT);
                        // In the multi modes the answer is committed only through the confirm
                        // button handled in onClick.
                        mulOkBtn.setVisibility(View.VISIBLE);

                        break;
                    case 3: //不定项选择
                        indefiniteMode = true;
                        htmlView(mHtmlTextView, "<font color='#FF6F28'>(不定项)</font>" + mSpecialExamQusetionBean.getQuestion());
                        mAnswerListAdapter.setSelectMode(EasyAdapter.SelectMode.MULTI_SELECT);
                        mulOkBtn.setVisibility(View.VISIBLE);
                        break;
                }
                //评论
                if (mSpecialExamQusetionBean.getCommentsDTOList() != null && mSpecialExamQusetionBean.getCommentsDTOList().size() != 0) {
                    initExpandableListView(mSpecialExamQusetionBean.getCommentsDTOList());
                    // The ListView sits inside a scroll view, so its height is set to the sum of
                    // its rows to show every comment without inner scrolling.
                    setListViewHeight();
                } else {
                    mNoneCommentLayout.setVisibility(View.VISIBLE);
                    mCommentMoreView.setVisibility(View.GONE);
                }
                //根据材料是否为空决定是否显示view
                if (mSpecialExamQusetionBean.getMaterial() != null && mSpecialExamQusetionBean.getMaterial().length() > 0) {
                    initMaterial();
                }
                // A non-empty stored user answer means the question was answered before, so the
                // earlier choice is replayed and the options are locked.
                if (mSpecialExamQusetionBean != null && !TextUtils.isEmpty(mSpecialExamQusetionBean.getUserAnswer())) {
                    List<Integer> answerList = new ArrayList<>();
                    // The stored answer is comma-separated, and each part becomes one option
                    // position through AnswerUtil.string2Num; a stored answer with two parts gives
                    // two positions.
                    String[] strAnswer = mSpecialExamQusetionBean.getUserAnswer().split(",");
                    for (int i = 0; i < strAnswer.length; i++) {
                        answerList.add(AnswerUtil.string2Num(strAnswer[i]));
                    }
                    //根据选择对应的条目使用颜色
                    if (answerList.size() == 1 && mAnswerListAdapter.getSelectMode() == EasyAdapter.SelectMode.SINGLE_SELECT) {
                        mAnswerListAdapter.setSelected(answerList.get(0));
                    } else if (answerList.size() > 0) {
                        mulAnswerList.clear();
                        for (int i = 0; i < answerList.size(); i++) {
                            mulAnswerList.add(answerList.get(i));
                        }
                        Collections.sort(mulAnswerList);
                        int[] array = new int[mulAnswerList.size()];
                        for (int i = 0; i < mulAnswerList.size(); i++) {
                            array[i] = mulAnswerList.get(i);
                        }
                        mAnswerListAdapter.setSelected(array);
                        // Simulates the confirm tap so the same code that handles a live multi
                        // answer fills the answer panel and hides the button. Because the stored
                        // answer is non-empty, initSelectSelection posts no event on this path.
                        mulOkBtn.performClick();
                    }
                    // Set after performClick, so the stored answer time replaces the activity time
                    // that initSelectSelection just wrote.
                    tvAnswerTime.setText(mSpecialExamQusetionBean.getAnswerTime() + "秒");
                    mAnswerListAdapter.setClickEnable(false);
                }
            }
        }
    }

    /**
     * Takes zero-based option positions; one for a single answer, several for a multi answer.
     */
    private void setUpInfo(int... answer) {
        initSelectSelection(answer);
        //禁用选项的点击
        mAnswerListAdapter.setClickEnable(false);
    }

    /**
     * 显示用户选择后的选择信息
     */
    private void initSelectSelection(int... answer) {
        tvExamSysAnswer.setText(mSpecialExamQusetionBean.getCorrectOption());
        String yourAnswer = AnswerUtil.answerArrayToString(answer);
        // The chosen positions are turned into a string and compared with the correct option
        // ignoring case; any difference turns the user's answer red.
        if (!yourAnswer.equalsIgnoreCase(mSpecialExamQusetionBean.getCorrectOption())) {
            tvExamYourAnswer.setTextColor(Color.parseColor("#f34836"));
        }
        tvExamYourAnswer.setText(yourAnswer);
        llExamAnswer.setVisibility(View.VISIBLE);
        htmlView(analysisWebView, mSpecialExamQusetionBean.getAnalysis());// 解析
        // Paper names are joined with newlines and no trailing separator. For ["P1", "P2"] the
        // text is "P1\nP2"; a null list gives an empty string.
        String paperstr = "";
        if (mSpecialExamQusetionBean.getXcExamPaperNameList() != null) {
            for (int i = 0; i < mSpecialExamQusetionBean.getXcExamPaperNameList().size(); i++) {
                if (paperstr.length() > 0) {
                    paperstr += "\n";
                }
                paperstr += mSpecialExamQusetionBean.getXcExamPaperNameList().get(i);
            }
        }
        tvExamSysAnswerPaperName.setText(paperstr);
        tvExamSysAnswerType.setText(mSpecialExamQusetionBean.getTypeName());
        int usetime;
        // The time spent comes from the host activity when it implements OnTimeGetListenner; any
        // other host shows 0 seconds.
        if (getActivity() instanceof OnTimeGetListenner) {
            usetime = ((OnTimeGetListenner) getActivity()).getTimeFromActivity();
        } else {
            usetime = 0;
        }
        tvAnswerTime.setText(usetime + "秒");
        // Only a question with no stored answer is reported. The id goes through Long.valueOf, so
        // it must be a numeric string or a NumberFormatException is thrown.
        if (TextUtils.isEmpty(mSpecialExamQusetionBean.getUserAnswer())) {
            //尚未作答过时，通知主页记录本次答案
            EventBus.getDefault().post(new NoticeMainPageEvent
                    (Long.valueOf(mSpecialExamQusetionBean.getId()), false, answer, mSpecialExamQusetionBean.getTypeId()));
        }
    }

    /**
     * Applies the size in sp to every text view on the page and rebinds the option rows. The
     * material WebView can only take coarse steps, so a value equal to the large setting maps to
     * LARGER, the middle setting to NORMAL, and every other value to SMALLER.
     */
    public void setTextFontSize(int textSize) {
        mHtmlTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        mulOkBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvAnswerTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExamYourAnswer.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExamSysAnswer.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        analysisWebView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        analysisNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        tvExamSysAnswerPaperName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExamSysAnswerPaperNameNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExamSysAnswerType.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvExamSysAnswerTypeNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        commentNoticeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        mAnswerListAdapter.notifyDataSetChanged();
        if (mSpecialExamQusetionBean.getMaterial() != null && mSpecialExamQusetionBean.getMaterial().length() > 0 && materialContentWebView != null) {//判断传入的字体和字体类型
            if (textSize == MyApplication.textSizeLarge) {
                materialContentWebView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
            } else if (textSize == MyApplication.textSizeMiddle) {
                materialContentWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            } else {
                materialContentWebView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
            }
        }
    }

    /**
     * Renders HTML into a TextView through HtmlText, loading inline images with Glide and capping
     * them at the stem text width. Tapping an image opens it full size; link taps are ignored.
     * LinkMovementMethod is what lets the clickable spans receive taps at all.
     */
    public void htmlView(TextView htmlView, String content) {
        htmlView.setMovementMethod(LinkMovementMethod.getInstance());
        HtmlText.from(content).setImageLoader(new HtmlImageLoader() {
            @Override
            public void loadImage(String url, final Callback callback) {
                // The Glide request is tied to the host activity, and the bitmap or failure is
                // passed back through the HtmlText callback.
                Glide.with(getActivity())
                        .asBitmap()
                        .load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                callback.onLoadComplete(resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                callback.onLoadFailed();
                            }
                        });
            }

            @Override
            public Drawable getDefaultDrawable() {
                return ContextCompat.getDrawable(getActivity(), R.drawable.image_placeholder_loading);
            }

            @Override
            public Drawable getErrorDrawable() {
                return ContextCompat.getDrawable(getActivity(), R.drawable.image_placeholder_fail);
            }

            @Override
            public int getMaxWidth() {
                // The stem's width is used as the cap for every view rendered here, including the
                // analysis text.
                return getTextWidth();
            }

            @Override
            public boolean fitWidth() {
                return false;
            }
        }).setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onImageClick(Context context, List<String> urlList, int position) {
                //点击图片查看大图
                PhotoViewActivity.launch((Activity) context, urlList.get(position));
            }

            @Override
            public void onLinkClick(Context context, String url) {

            }
        }).into(htmlView);
    }

    /**
     * 题干获取屏幕宽度
     *
     * @return int
     */
    private int getTextWidth() {
        // Screen width minus the stem's horizontal padding; on a 1080-pixel-wide screen with 32
        // pixels on each side this returns 1016.
        return getResources().getDisplayMetrics().widthPixels - mHtmlTextView.getPaddingLeft() - mHtmlTextView.getPaddingRight();
    }

    /**
     * Delivered on the main thread, so views can be resized directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFontSize(TextSizeEvent textSizeEvent) {
        if (mAnswerListAdapter != null) {
            setTextFontSize(textSizeEvent.getTestSize());
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in getData, so no event reaches this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 给WebView设置Html内容
     *
     * @param webView
     * @param htmlText
     */
    public void setWebViewForExam(WebView webView, String htmlText) {
        // With an alpha byte of zero this ARGB value is fully transparent, so the fragment
        // background shows through the page.
        webView.setBackgroundColor(0x000000); // 透明色
        webView.loadDataWithBaseURL("https://www.exam-site.example/practice", htmlText, "text/html", "utf-8", null);
        webView.getSettings().setLoadsImagesAutomatically(true); //自动加载图片
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JavaScriptInterface(mActivity), "imagelistner");
        webView.setWebViewClient(new WebViewClient() {
            // The scripts are injected only after the page finishes loading, because the img
            // elements they look for do not exist before that.
            @Override
            public void onPageFinished(WebView view, String url) {
                //修改img样式
                imgReset(view);
                //添加图片点击事件
                addImageClickListner(view);
                if (view != null && !view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 拦截页面内的链接跳转
                return true;
            }
        });
    }

    /**
     * 重置图片大小
     *
     * @param webView
     */
    private void imgReset(WebView webView) {
        // Caps every image at the WebView width, so a wide picture shrinks instead of forcing
        // horizontal scrolling.
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "var img = objs[i];       "
                + "img.style.maxWidth = '100%';   " + "}" + "})()");

    }

    /**
     * 设置图片点击事件
     *
     * @param webView
     */
    private void addImageClickListner(WebView webView) {
        // Gives each image an onclick that passes its src to the Java bridge registered as
        // "imagelistner".
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "    objs[i].onclick=function()  " + "    {  "
                + "        window.imagelistner.openImage(this.src);  " + "    }" + "  }" + "})()");
    }

    public static class JavaScriptInterface {

        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String img) {
            PhotoViewActivity.launch((Activity) context, img);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.practice_more_comment_btn, R.id.practice_comment_btn, R.id.special_practice_mul_ok_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.practice_more_comment_btn: //查看更多评论
                //跳转该专项练习某题的更多评论
                CommentMoreActivity.launch(getActivity(), mSpecialExamQusetionBean.getId());
                break;
            case R.id.practice_comment_btn:  //发表评论
                showCommentDialog();
                break;

            case R.id.special_practice_mul_ok_btn:
                // At least one option must be selected. The positions are copied into an int array
                // in the order the adapter returns them, so {0, 2} for the first and third
                // options. The button is then hidden so the answer cannot be submitted again.
                if (mAnswerListAdapter.getMultiSelectedPosition().size() > 0) {
                    mAnswerListAdapter.setMulSelectAnswer(mAnswerListAdapter.getMultiSelectedPosition());
                    mAnswerListAdapter.notifyDataSetChanged();
                    int[] mulSetArray = new int[mAnswerListAdapter.getMultiSelectedPosition().size()];
                    for (int i = 0; i < mAnswerListAdapter.getMultiSelectedPosition().size(); i++) {
                        mulSetArray[i] = mAnswerListAdapter.getMultiSelectedPosition().get(i);
                    }
                    setUpInfo(mulSetArray);
                    mulOkBtn.setVisibility(View.GONE);
                } else {
                    // An empty selection only shows a toast, and the button stays visible for
                    // another try.
                    ToastUtil.showShortToast(getActivity(), getString(R.string.toast_mulchose_noanswer));
                }
                break;
        }
    }


    /**
     * 初始化材料布局
     */
    private void initMaterial() {
        //设置材料布局
        View materialLayout = materialStub.inflate();
        //初始化材料布局
        materialContentWebView = materialLayout.findViewById(R.id.myexam_material_content_webview);
        materialDownBtn = materialLayout.findViewById(R.id.myexam_material_content_down);
        materialMiddleBtn = materialLayout.findViewById(R.id.myexam_material_content_middle);
        materialUpBtn = materialLayout.findViewById(R.id.myexam_material_content_up);
        mMaterialMenuLayout = materialLayout.findViewById(R.id.myexam_material_menu_layout);//材料导航
        //设置材料
        setWebViewForExam(materialContentWebView, mSpecialExamQusetionBean.getMaterial());
//材料可滑动
        materialContentWebView.setOnTouchListener(new View.OnTouchListener() {//材料滑动
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WebView webView = (WebView) v;
                webView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
//向下
        materialDownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands the material to fill the rest of the screen: screen height minus the
                // WebView's top position and the menu height. With a 1920-pixel screen, a top at
                // 600 and a 120-pixel menu the height becomes 1200.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) materialContentWebView.getLayoutParams();
                layoutParams.height = getAllFragmentHeight(materialContentWebView);
                materialContentWebView.setLayoutParams(layoutParams);
                // The "_dis" background marks the button of the current state, and the other two
                // get their normal images back.
                materialDownBtn.setBackgroundResource(R.drawable.material_icon_down_dis);
                materialMiddleBtn.setBackgroundResource(R.drawable.material_icon_middle);
                materialUpBtn.setBackgroundResource(R.drawable.material_icon_up);
            }
        });
//中
        materialMiddleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) materialContentWebView.getLayoutParams();
                // Half of the full remaining height; 600 in the example above.
                layoutParams.height = getAllFragmentHeight(materialContentWebView) / 2;
                materialContentWebView.setLayoutParams(layoutParams);
                materialDownBtn.setBackgroundResource(R.drawable.material_icon_down);
                materialMiddleBtn.setBackgroundResource(R.drawable.material_icon_middle_dis);
                materialUpBtn.setBackgroundResource(R.drawable.material_icon_up);
            }
        });
//向上
        materialUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) materialContentWebView.getLayoutParams();
                // A height of zero collapses the material entirely while leaving the menu visible
                // to expand it again.
                layoutParams.height = 0;
                materialContentWebView.setLayoutParams(layoutParams);
                materialDownBtn.setBackgroundResource(R.drawable.material_icon_down);
                materialMiddleBtn.setBackgroundResource(R.drawable.material_icon_middle);
                materialUpBtn.setBackgroundResource(R.drawable.material_icon_up_dis);
            }
        });
        //默认展开方案
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                materialMiddleBtn.performClick();
                setListViewHeight();
            }
        });
    }

    /**
     * 设置listview的高度
     */
    public void setListViewHeight() {
        if (adapter != null) {
            // listView与adapter关联
            int totalHeight = 0;
            for (int i = 0, len = adapter.getCount(); i < len; i++) {
                // listAdapter.getCount()返回数据项的数目
                View listItem = adapter.getView(i, null, expandableListView);
                listItem.measure(0, 0);
                // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight();
                // 统计所有子项的总高度
            }
            ViewGroup.LayoutParams params = expandableListView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = totalHeight;
            expandableListView.setLayoutParams(params);
        }
    }

    /**
     * 获取页面WebView剩余高度
     *
     * @param fragmentContainer
     * @return 剩余高度
     */
    private int getAllFragmentHeight(WebView fragmentContainer) {
        // Screen height in pixels, used as the bottom limit when sizing the material pane.
        int fullViewHeight = getActivity().getWindowManager().getDefaultDisplay()
                .getHeight();
        //获取当前视图位置
        int[] locCur = new int[2];
        fragmentContainer.getLocationOnScreen(locCur);
        //材料菜单的高度
        int radioGropHeight = mMaterialMenuLayout.getHeight();
        //减去视图顶部位置和菜单栏高度
        return fullViewHeight - locCur[1] - radioGropHeight;
    }

    /**
     * Opens a bottom sheet for a new comment on this question.
     */
    private void showCommentDialog() {
        dialog = new BottomSheetDialog(getActivity());
        View commentView = LayoutInflater.from(getActivity())
                .inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);

        // The parent exists only after setContentView, so this order is required. The peek height
        // is set to the measured content so the input and button are fully visible when the sheet
        // opens.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        commentView.measure(0, 0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding whitespace is trimmed, so input of only spaces counts as empty and
                // shows a toast while the dialog stays open.
                String content = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    dialog.dismiss();
                    //发表评论的请求
                    String s = JSON.toJSONString(new CommentPostBean("02", mSpecialExamQusetionBean.getId(), content));
                    httpUtil.doPost("https://www.exam-site.example/practice/api/comment/comments", s, new JsonCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            SimpleResponBean respons = JsonMananger.jsonToBean(result, SimpleResponBean.class);
                            if (respons.getStatus() == 200) {
                                Toast.makeText(MyApplication.getContext(), "评论成功", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailed(Exception e) {
                        }
                    }, "gk132");
                } else {
                    Toast.makeText(getActivity(), "评论内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change, including deleting text, switches the send button to the highlight
                // color.
                bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }

    //打开回复BottomSheetDialog
    private void showReplyDialog(final int groupPosition) {
        dialog = new BottomSheetDialog(getActivity());
        View commentView = LayoutInflater.from(getActivity())
                .inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        commentText.setHint("回复 " + mSpecialExamQusetionBean.getCommentsDTOList().get(groupPosition).getUser().getNickname() + " 的评论:");
        dialog.setContentView(commentView);

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    dialog.dismiss();
                    // The reply body carries only the text; the comment being answered is
                    // identified by its id in the request path.
                    String s = JSON.toJSONString(new CommentReplyBean(content));
                    httpUtil.doPost("https://www.exam-site.example/practice/api/comment/comments/" + mSpecialExamQusetionBean.getCommentsDTOList().get(groupPosition).getId()
                            , s, new JsonCallBack() {
                                @Override
                                public void onSuccess(String result) {
                                    SimpleResponBean respons = JsonMananger.jsonToBean(result, SimpleResponBean.class);
                                    if (respons.getStatus() == 200) {
                                        Toast.makeText(MyApplication.getContext(), "回复成功", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailed(Exception e) {

                                }
                            }, "gk132");
                } else {
                    Toast.makeText(getActivity(), "回复内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dialog.show();
    }

    //初始化分组控件
    private void initExpandableListView(List<CommentsDTOList> list) {
        adapter = new CommentExpandAdapter(getActivity(),
                list, new CommentReplyListenner() {
            @Override
            public void onReply(int position) {
                showReplyDialog(position);
            }

            @Override
            public void onPraise(int position, boolean isPraise) {
                if (!isPraise) {
                    doPraise(position, mSpecialExamQusetionBean.getCommentsDTOList().get(position).getId());
                } else {
                    deletePraise(position, mSpecialExamQusetionBean.getCommentsDTOList().get(position).getId());
                }
            }
        });
        expandableListView.setAdapter(adapter);
    }

    /**
     * The local flag and count change only after a 200 response, so a count of 4 becomes 5 only
     * once the server has accepted the like; other statuses and failures leave the row unchanged.
     */
    private void doPraise(final int position, String id) {
        httpUtil.doPost("https://www.exam-site.example/practice/api/comment/comments/" + id + "/praises", new JsonCallBack() {
            @Override
            public void onSuccess(String result) {
                SimpleResponBean respons = JsonMananger.jsonToBean(result, SimpleResponBean.class);
                if (respons.getStatus() == 200) {
                    mSpecialExamQusetionBean.getCommentsDTOList().get(position).setPraise(true);
                    mSpecialExamQusetionBean.getCommentsDTOList().get(position).setPraiseNumber(mSpecialExamQusetionBean.getCommentsDTOList().get(position).getPraiseNumber() + 1);
                    Toast.makeText(MyApplication.getContext(), "已点赞", Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        }, "gk132");
    }

    /**
     * Mirrors doPraise with an HTTP DELETE. On a 200 status it clears the flag and decrements the
     * count, 5 to 4, before rebinding the list.
     */
    private void deletePraise(final int position, String id) {
        httpUtil.doDelete("https://www.exam-site.example/practice/api/comment/comments/" + id + "/praises", new JsonCallBack() {
            @Override
            public void onSuccess(String result) {
                SimpleResponBean respons = JsonMananger.jsonToBean(result, SimpleResponBean.class);
                if (respons.getStatus() == 200) {
                    mSpecialExamQusetionBean.getCommentsDTOList().get(position).setPraise(false);
                    mSpecialExamQusetionBean.getCommentsDTOList().get(position).setPraiseNumber(mSpecialExamQusetionBean.getCommentsDTOList().get(position).getPraiseNumber() - 1);
                    Toast.makeText(MyApplication.getContext(), "取消点赞", Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        }, "gk132");
    }
}
