/*
 * Shows article categories as swipeable pages. The first tab is a fixed recommended page. After it
 * comes one tab per column returned by a POST to the category list endpoint. typeData, fragments
 * and the tab segment stay index-aligned: getData appends to all three together, and it assumes
 * initView has already cleared them and seeded index 0. The check-all button sends typeData and
 * the selected tab index to ArticleTypeActivity, and the row it returns selects a tab here in
 * onActivityResult.
 */
package com.zaltavan.dratatro.app.knowledge.article;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.qmui.QMUITabSegment;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.plan.HomePlanSearchActivity;
import com.zaltavan.dratatro.base.BaseHttpActivity;
import com.zaltavan.dratatro.entity.HotTopicListEntity;
import com.zaltavan.dratatro.entity.RqHotListEntity;
import com.zaltavan.dratatro.utils.StringUtil;
import com.zaltavan.dratatro.zHttp.MyHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

public class ArticleFundActivity extends BaseHttpActivity {


    /**
     * These three views are filled by ArticleFundActivity_ViewBinding from the layout and set back
     * to null by its unbind.
     */
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.vp_article_fund)
    ViewPager vpArticleFund;

    /**
     * Starts the screen with no extras; the categories are fetched afterwards in getData.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ArticleFundActivity.class));
    }

    /**
     * Tab titles in tab order. Index i names the same tab as fragments index i, and this list is
     * what ArticleTypeActivity displays.
     */
    private ArrayList<String> typeData = new ArrayList<>();
    /**
     * Pages for the ViewPager adapter, which reports this list's size as its count.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_article_fund;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public boolean openToolbar() {
        return false;
    }

    @Override
    public void initView() {
        // Clearing first means a repeated initView does not duplicate the fixed first tab.
        typeData.clear();
        mTabSegment.setHasIndicator(false);
        // Scrollable mode lets the tab count grow with however many columns the server returns.
        mTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
        mTabSegment.setDefaultNormalColor(getResources().getColor(R.color.text_home_gray_min));
        mTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.text_color_red_new));

        // Index 0 is the fixed tab. Its typeData and fragments entries are added right after, so
        // all three lists line up from the start.
        mTabSegment.addTab(new QMUITabSegment.Tab("推荐", true));
        typeData.add("推荐");

        fragments.clear();
        fragments.add(RecommendFragment.getInstance());


    }

    @Override
    public void getData() {

        RqHotListEntity rqHotListEntity = new RqHotListEntity();
        // sysId is explicitly null for the category list request.
        rqHotListEntity.setSysId(null);

        Map<String, String> sendMap = new HashMap<>();
        // The bean is sent as JSON, Base64-encoded, under the single form field encryptJson, the
        // same shape ArticleFundSubFragment uses for its detail request.
        String json = JsonMananger.beanToJson(rqHotListEntity);
        String encodedJson = Base64.encode(json.getBytes());
        sendMap.put("encryptJson", encodedJson);

        new MyHttpUtil<HotTopicListEntity>("https://www.app.example/api/v3/arti/type/list/") {
            @Override
            public void onDataSuccess(HotTopicListEntity data) {
                // With a missing or empty result, no tabs beyond the first are added and no
                // adapter is attached.
                if (TUtils.isNotEmpty(data) && TUtils.isNotEmpty(data.getResult())) {

                    // The divider line is shown only once categories have arrived.
                    viewLine.setVisibility(View.VISIBLE);
                    for (HotTopicListEntity.ResultBean bean : data.getResult()) {
                        // Each column adds a tab, a sub-fragment keyed by its sysId, and its
                        // title. For example, columns A and B give tabs [fixed, A, B], with
                        // fragments at positions 0, 1 and 2.
                        mTabSegment.addTab(new QMUITabSegment.Tab(StringUtil.getValidString(bean.getColumnName()), true));
                        fragments.add(ArticleFundSubFragment.getInstance(bean.getSysId(), bean.getColumnName()));
                        typeData.add(StringUtil.getValidString(bean.getColumnName()));
                    }
                    // The limit is the column count plus the fixed tab, so every page stays alive
                    // while swiping and keeps its loaded list. For example, 4 columns give a limit
                    // of 5.
                    vpArticleFund.setOffscreenPageLimit(data.getResult().size() + 1);
                    // Passing false keeps the tabs added above instead of rebuilding them from
                    // adapter titles, which is why getPageTitle can return an empty string.
                    mTabSegment.setupWithViewPager(vpArticleFund, false);

                    FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                            // Returns the prebuilt instance; the adapter never creates pages
                            // itself.
                            return fragments.get(position);
                        }

                        @Override
                        public CharSequence getPageTitle(int position) {
                            return "";
                        }

                        @Override
                        public int getCount() {
                            return fragments == null ? 0 : fragments.size();
                        }
                    };
                    vpArticleFund.setAdapter(adapter);
                }
            }

        }.doPost(sendMap);


    }

    @OnClick({R.id.rl_left, R.id.rl_right, R.id.tv_check_all})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;

            case R.id.rl_right:
                // Taps are ignored while the inherited myShake flag is true.
                if (myShake) {
                    return;
                }
                HomePlanSearchActivity.launch(this);
                break;
            case R.id.tv_check_all:
                // The picker opens only when at least one title exists, and it receives the
                // current tab index so it can highlight that title.
                if (typeData.size() > 0) {
                    ArticleTypeActivity.launch(this, mTabSegment.getSelectedIndex(), typeData);
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must match ArticleTypeActivity's constants. xc_value is the picked row's
        // position, which equals a tab index because the picker lists typeData in order. A missing
        // extra falls back to 0, the first tab.
        if (requestCode == ArticleTypeActivity.REQUEST_CODE && resultCode == ArticleTypeActivity.RESULT_CODE) {
            int value = data.getIntExtra("xc_value", 0);
            mTabSegment.selectTab(value);
        }
    }

    //    屏幕适配
    @Override
    public Resources getResources() {
        // Rescales density on every getResources call against a 675 design size, with
        // isBaseOnWidth false (height-based). Everything read through this method therefore uses
        // that scale.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 675, false);
        return super.getResources();
    }
}
