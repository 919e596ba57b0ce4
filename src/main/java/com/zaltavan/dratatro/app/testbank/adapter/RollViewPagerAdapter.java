/*
 * Supplies looping banner pages to a RollPagerView. Each page is a full-size ImageView that loads
 * the banner image. A tap opens a screen chosen by the banner's type code, passing the banner's
 * relation address. getRealCount reports the banner count, which the loop adapter cycles through.
 * getView, the click handler and getRealCount all read the banner list and activity that only the
 * three-argument constructor sets.
 */
package com.zaltavan.dratatro.app.testbank.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.exam.ZtExamDetailActivity;
import com.zaltavan.dratatro.app.main.WebBannerActivity;
import com.zaltavan.dratatro.app.mock.activity.MockInfoActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.entity.BannerEntity;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity;
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity;

public class RollViewPagerAdapter extends LoopPagerAdapter {

    private int[] mImages = new int[]{
            R.mipmap.icon_home_banner,
            R.mipmap.icon_home_banner,
            R.mipmap.icon_home_banner
    };
    /**
     * Banners indexed by the real page position that getView receives.
     */
    private List<BannerEntity.ResultBean> mResultBeanList;
    private Activity mActivity;

    public RollViewPagerAdapter(RollPagerView viewPager) {
        super(viewPager);
    }

    public RollViewPagerAdapter(RollPagerView rollPagerView, List<BannerEntity.ResultBean> resultBeanList, Activity activity) {
        super(rollPagerView);
        this.mResultBeanList = resultBeanList;
        this.mActivity = activity;
    }



    @Override
    public View getView(ViewGroup container, final int position) {
        // A new ImageView is created on each call; nothing is reused.
        ImageView view = new ImageView(container.getContext());
        // icon_home_banner shows while the image loads and again if loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_home_banner)
                .error(R.mipmap.icon_home_banner);
        Glide.with(view.getContext()).load(mResultBeanList.get(position).getBannerAddr()).apply(options).into(view);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The click handler captures the position and reads the banner at that index only when
        // tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String relationAddr = mResultBeanList.get(position).getRelationAddr();
                String type = mResultBeanList.get(position).getType();
                // Type "01" opens a web page titled 申论一点通 with the relation address and the banner
                // image. Type "02" needs a decimal address, which Long.parseLong turns into an id;
                // a non-numeric address throws NumberFormatException.
                if (type.equals("01")) {
                    WebBannerActivity.launch(mActivity, "申论一点通", mResultBeanList.get(position).getRelationAddr(), mResultBeanList.get(position).getBannerAddr());
                } else if ("02".equals(type)) {
                    SLSpecialActivity.launch(mActivity, Long.parseLong(relationAddr), "专项训练");
                } else if ("03".equals(type)) {
                    // For type "03", a 20-character address opens the exam detail screen as is.
                    // Any other length is parsed as a long id and passed with 1.
                    if (relationAddr.length() == 20) {
                        ZtExamDetailActivity.launch(mActivity, "真题详情", relationAddr);
                    } else {
                        SLZhenTiLastActivity.launch(mActivity, Long.parseLong(relationAddr), 1);
                    }
                } else if ("04".equals(type)) {
                    // Types "04" to "06" pass the address to the article, course and mock info
                    // screens. Type "07" opens the VIP screen without it, and any other code does
                    // nothing.
                    ArticleContentActivity.launch(mActivity, relationAddr);
                } else if ("05".equals(type)) {
                    SLCourseActivity.Companion.launch(mActivity, relationAddr);
                } else if ("06".equals(type)) {
                    MockInfoActivity.launch(mActivity, relationAddr);
                } else if ("07".equals(type)) {
                    VipNewActivity.Companion.launch(mActivity);
                }
            }
        });
        return view;
    }


    @Override
    protected int getRealCount() {
        return mResultBeanList.size();
    }
}
