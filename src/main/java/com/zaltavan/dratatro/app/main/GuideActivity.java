/*
 * Shows the first-launch guide as a ViewPager of plain text pages taken from a string array, with
 * a start button that appears only on the last page and opens the main screen. Creating the
 * activity disables swipe-back and writes both preference flags before any page is drawn. The
 * adapter and the page listener share the same pages array, so the page count and the last-page
 * check always agree.
 */
package com.zaltavan.dratatro.app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.R;

/**
 * 首次启动的引导页：同意隐私政策后展示，最后一页进入主页
 */
public class GuideActivity extends BaseActivity {

    /**
     * Finishes the caller after starting the guide, so pressing back from the guide does not
     * return to it.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, GuideActivity.class));
        activity.finish();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        //已同意隐私政策，之后启动不再弹出隐私政策和引导页
        SPUtil.put(this, APPConstant.ISAGREE, true);
        SPUtil.put(this, "first", false);
    }

    @Override
    public void initView() {
        ViewPager vpGuide = findViewById(R.id.vp_guide);
        TextView tvGuideStart = findViewById(R.id.tv_guide_start);
        final String[] pages = getResources().getStringArray(R.array.guide_pages);
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is its own key: instantiateItem returns the TextView it added, so an
                // identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are built fresh per position and removed in destroyItem; ViewPager
                // attaches only the pages near the current one.
                TextView page = new TextView(GuideActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(24);
                page.setTextColor(getResources().getColor(R.color.text_color_white));
                page.setText(pages[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        //最后一页显示进入按钮
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: with three strings only position 2 shows the button; before any page
                // change, visibility is whatever the layout sets.
                tvGuideStart.setVisibility(position == pages.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // MainActivity.launch also finishes this activity, so the guide leaves the back stack.
        tvGuideStart.setOnClickListener(v -> MainActivity.launch(this));
    }

    @Override
    public void getData() {

    }
}
