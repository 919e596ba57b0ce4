/*
 * Builds a course home screen with a two-tab pager of course lists and a banner that fades through
 * entries fetched from the server. initView links the MagicIndicator titles to the
 * ControlViewPager and creates the banner Runnable. onResume sends the banner request while the
 * fragment is shown, and onSuccess replaces the shared list, resets index and restarts the
 * Runnable on mHandler. The Runnable, onSuccess and the banner click all read mList and index.
 * onHiddenChanged keeps hidden up to date and repeats onResume when the fragment is shown again,
 * and onDestroy drops any pending tick.
 */
package com.zaltavan.dratatro.app.main.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.StartUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.widget.ControlViewPager;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.activity.ServiceActivity;
import com.zaltavan.dratatro.app.plan.SearchCourseActivity;
import com.zaltavan.dratatro.base.BaseHttpFragment;
import com.zaltavan.dratatro.entity.CourseHomeBannerEntity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import dratatro.zaltavan.com.xclibrary.course.mvp.ui.fragment.XCCourseFragment;
import dratatro.zaltavan.com.xclibrary.friend.base.FriendTitleView;
import dratatro.zaltavan.com.xclibrary.mycourse.mvp.ui.activity.MyCourseActivity;
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.ui.activity.PinTuanActivity;

public class APPHomeCourseFragment extends BaseHttpFragment {


    @BindView(R.id.vp_my_course)
    ControlViewPager vpMyCourse;
    @BindView(R.id.miFriend)
    MagicIndicator miFriend;

    @BindView(R.id.llBanner)
    LinearLayout llBanner;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Schedules only mRunnable, so each removeCallbacksAndMessages(null) on it cancels exactly the
     * pending banner tick.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = null;
    private List<CourseHomeBannerEntity.ResultBean> mList = new ArrayList<>();
    /**
     * Position in mList of the banner drawn last. The Runnable advances it before drawing, so
     * after onSuccess sets it to 0 on a three-entry list, the first entry shown is index 1.
     */
    private int index = 0;
    /**
     * Entry count of the last accepted response. A later response with the same count is ignored:
     * 4 entries after 4 entries leaves mList and the rotation untouched even if the entries
     * changed.
     */
    private int lastSize = 0;
    private AlphaAnimation animation;
    /**
     * Mirrors onHiddenChanged. While true, the Runnable keeps rescheduling itself but neither
     * advances nor draws, and onResume skips the request.
     */
    private boolean hidden;

    @Override
    public int bindLayout() {
        return R.layout.fragment_apphome_course;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {

    }

    @Override
    public void getData() {

    }

    @Override public void initView() {
        setIsShowDialog(false);
        final String[] mDataList = new String[]{"申论", "行测"};
        CommonNavigator navigator = new CommonNavigator(_mActivity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {


                FriendTitleView navigatorPagerTitleView = new FriendTitleView(context);
                navigatorPagerTitleView.setText(mDataList[index]);
                navigatorPagerTitleView.setSelectedColor(Color.parseColor("#FF262626"));
                navigatorPagerTitleView.setNormalColor(Color.parseColor("#FF808080"));

                navigatorPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This index is getTitleView's parameter, which shadows the banner field,
                        // so a tap moves the pager to the tapped title's page.
                        vpMyCourse.setCurrentItem(index);
                    }
                });
                return navigatorPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means the navigator draws no indicator under the titles; only the
                // title colours mark the selection.
                return null;
            }
        });
        List<Fragment> mFragmentS = new ArrayList<>();
        miFriend.setNavigator(navigator);

        // Page order matches mDataList: the first title shows the fragment built with "1", the
        // second the one built with "0".
        mFragmentS.add(XCCourseFragment.Companion.newInstance("1"));
        mFragmentS.add(XCCourseFragment.Companion.newInstance("0"));

        vpMyCourse.setSlide(false);
        vpMyCourse.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentS.size();
            }

            @Override
            public Fragment getItem(int i) {
                return mFragmentS.get(i);
            }
        });
        // A limit equal to the page count keeps both course lists alive, so switching tabs never
        // tears one down.
        vpMyCourse.setOffscreenPageLimit(mFragmentS.size());


        // Forwards pager scroll and selection events to the indicator, so the highlighted title
        // follows swipes as well as taps.
        ViewPagerHelper.bind(miFriend, vpMyCourse);

        // One 0-to-1 fade of 2000 ms is reused on every tick; it is shorter than the 2500 ms
        // period, so each fade ends before the next entry appears.
        animation = new AlphaAnimation(0, 1);
        animation.setDuration(2000);
        // Rotates through the banner entries every 2.5 seconds while the list is not empty.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (mList.size() > 0) {
                    if (!APPHomeCourseFragment.this.hidden) {
                        // Wraps around: with 3 entries, index goes 0, 1, 2, 0.
                        if ((mList.size() - 1) > index) {
                            index++;
                        } else {
                            index = 0;
                        }
                        // llBanner is null once the view bindings are cleared. Returning here also
                        // skips the repost below, so the rotation stays stopped until onSuccess
                        // posts it again.
                        if (llBanner == null) {
                            return;
                        }
                        llBanner.startAnimation(animation);
                        CourseHomeBannerEntity.ResultBean resultBean = mList.get(index);
                        tvTitle.setText(resultBean.getName());
                        // Entries with an image URL load it through Glide; the rest fall back to
                        // the default head icon.
                        if (TUtils.isValue(resultBean.getImageUrl())) {
                            Glide.with(_mActivity).load(resultBean.getImageUrl()).into(ivHead);
                        } else {
                            ivHead.setImageResource(R.mipmap.icon_mine_userhead);
                        }
                        // The banner stays as the layout sets it until the first entry has been
                        // drawn.
                        if (llBanner.getVisibility() == View.GONE) {
                            llBanner.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Reposting from inside run keeps one tick pending at a time; an empty list clears
                // the queue instead.
                if (mList.size() > 0) {
                    mHandler.postDelayed(mRunnable, 2500);
                } else {
                    mHandler.removeCallbacksAndMessages(null);
                }
            }
        };
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Showing the fragment again runs onResume so the banner is re-requested; hiding only sets
        // the flag.
        if (!hidden) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            // Request id 1 comes back as what in onSuccess, which does not check it.
            doGet(1, "https://www.app.example/app/course/group/booking/scrollbar");
        }

    }

    @Override

    public void onSuccess(int what, String response) {
        CourseHomeBannerEntity bean = JsonMananger.jsonToBean(response, CourseHomeBannerEntity.class);
        // A null, missing or empty result leaves the current list and rotation as they are.
        if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
            if (lastSize != bean.getResult().size()) {
                index = 0;
                mList.clear();
                mList.addAll(bean.getResult());
                lastSize = mList.size();
                // Cancelling the pending tick before posting a new one stops two ticks from
                // interleaving, which would halve the interval between entries.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.post(mRunnable);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick({R.id.ivMyCourse, R.id.llBanner, R.id.iv_search, R.id.ivCustomer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivMyCourse:
                if (StartUtil.needlogin(_mActivity)) {
                    MyCourseActivity.Companion.launch(_mActivity);
                }
                break;
            case R.id.ivCustomer:
                ServiceActivity.launch(_mActivity);
                break;
            case R.id.iv_search:
                SearchCourseActivity.launch(_mActivity);
                break;
            case R.id.llBanner:
                // Opens the group-booking screen for the entry currently shown, using index as
                // last set by the Runnable.
                PinTuanActivity.Companion.launch(_mActivity, mList.get(index).getGroupBookingId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Drops the pending tick so the Runnable cannot touch views after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
