/*
 * Pager viewer for several images. launch passes a JSON array of URLs and a starting index.
 * initView parses the array, builds one ImageView per URL, and starts a Glide load (memory cache
 * skipped) into each; the successful loads get a PhotoViewAttacher. These prebuilt views go into
 * mGuideList, which GuideAdapter serves to the HackyViewPager. A page listener keeps mCurrentUrl
 * and the "n/total" title in step with the selected page. The header save button downloads
 * mCurrentUrl when it is a remote URL.
 */
package com.zaltavan.dratatro.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.StorageUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.widget.HackyViewPager;
import com.zaltavan.dratatro.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 多图放大界面
 */
public class PhotoViewListActivity extends BaseActivity {
    /**
     * Under this key the extra holds JSON array text of URLs, not a single URL.
     */
    public static final String IMGURL = "imgUrl";
    /**
     * Zero-based index of the page shown first.
     */
    public static final String POS = "position";
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_header_night)
    ImageView ivHeaderNight;
    @BindView(R.id.iv_header_tool)
    ImageView ivHeaderTool;
    @BindView(R.id.iv_header_share)
    ImageView ivHeaderShare;
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.tv_header_txt)
    TextView tvHeaderTxt;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.ll_header_content)
    LinearLayout llHeaderContent;
    @BindView(R.id.hvp_view)
    HackyViewPager hvpView;

    private String mImgUrl; // 图片地址

    private GuideAdapter mGuideAdapter;
    /**
     * Filled once in initView. GuideAdapter keeps this same list object, not a copy.
     */
    private final List<View> mGuideList = new ArrayList<>();
    /**
     * Index i of this list matches page i of the pager.
     */
    private List<String> mImgs;
    private int mPosition;
    /**
     * Starts at the launch position and is updated by onPageSelected, so the save button acts on
     * the visible page.
     */
    private String mCurrentUrl;

    PhotoViewAttacher mAttacher;

    public static void launch(Activity context, String imgUrl, int pos) {
        Intent intent = new Intent(context, PhotoViewListActivity.class);
        intent.putExtra(IMGURL, imgUrl);
        intent.putExtra(POS, pos);
        context.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_photoviews;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {


    }

    @Override
    public void initView() {
        // Turns off the swipe-back gesture on this screen while the pager takes the horizontal
        // swipes.
        mSwipeBackLayout.setEnableGesture(false);
        tvHeaderTitle.setText("图片详情");
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mImgUrl = getIntent().getStringExtra(IMGURL);
        // Defaults to the first page when the extra is absent.
        mPosition = getIntent().getIntExtra(POS, 0);
        mImgs = JsonMananger.jsonToList(mImgUrl, String.class);
        // If parsing gives null, no pages, title count or save listener are set up.
        if (mImgs != null) {
            // mPosition must be in 0..size-1. An empty list or an out-of-range index throws here.
            mCurrentUrl = mImgs.get(mPosition);
            // The dialog is shown once, but every image's callback cancels it, so the first load
            // to finish closes it.
            mLoadingDialog.show(PhotoViewListActivity.this, "正在加载高清图");

            for (int i = 0; i < mImgs.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                // FIT_XY stretches each image to fill the page.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setPadding(0, 0, 0, 0);

                // With skipMemoryCache(true), images are not kept in Glide's memory cache.
                RequestOptions options=new RequestOptions().error(R.mipmap.icon_error_img).skipMemoryCache(true);

                // imageView is a fresh local in each pass, so each listener attaches its zoom to
                // its own page.
                Glide.with(imageView.getContext()).load(mImgs.get(i))
                        .apply(options).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mLoadingDialog.cancel();
                        ToastUtil.showLongToast(PhotoViewListActivity.this, "图片加载失败");

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mLoadingDialog.cancel();
                        // mAttacher is overwritten by each completed load and keeps only the last
                        // one.
                        mAttacher = new PhotoViewAttacher(imageView);
                        mAttacher.update();
                        return false;
                    }
                }).into(imageView);

                // Views are added in the order of mImgs, which keeps page indexes and URL indexes
                // aligned.
                mGuideList.add(imageView);

                // Writes the same text on every pass. For example, mPosition 1 with 4 images gives
                // "2/4".
                tvHeaderTitle.setText(String.format("%d/%d", mPosition + 1, mImgs.size()));
            }
            mGuideAdapter = new GuideAdapter(mGuideList);
            hvpView.setAdapter(mGuideAdapter);
            // Set after the adapter is attached, so the pager has pages to select.
            hvpView.setCurrentItem(mPosition);
            hvpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the save target equal to the URL of the shown page. For example, page
                    // 2 of 4 gives "3/4".
                    mCurrentUrl = mImgs.get(position);
                    tvHeaderTitle.setText(String.format("%d/%d", position + 1, mImgs.size()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            ivHeaderNight.setVisibility(View.VISIBLE);
            ivHeaderNight.setImageResource(R.mipmap.icon_header_save_black);
            ivHeaderNight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A remote current URL is downloaded; any other URL only shows the local-image
                    // toast.
                    if (TextUtils.isEmpty(mImgUrl) || mCurrentUrl.startsWith("http://") || mCurrentUrl.startsWith("https://")) {

                        mLoadingDialog.show(PhotoViewListActivity.this);
                        // The file name is the current millisecond clock value plus ".png".
                        new HttpUtil().downLoadFile(mCurrentUrl, StorageUtil.IMAGE_DIR, System.currentTimeMillis() + ".png", new JsonCallBack() {
                            @Override
                            public void onSuccess(String s) {
                                mLoadingDialog.cancel();
                                ToastUtil.showLongToast(PhotoViewListActivity.this, "图片已下载至"+s);
                            }

                            @Override
                            public void onFailed(Exception e) {
                                // A failed download only closes the dialog.
                                mLoadingDialog.cancel();
                            }
                        });

                    } else {
                        ToastUtil.showLongToast(PhotoViewListActivity.this, "该图片为本地图片");
                    }
                }
            });
        }
    }

    @Override
    public void getData() {

    }


    /**
     * Serves the prebuilt views as pager pages. Each page's key object is its view, and views are
     * reused rather than recreated, so loaded images and zoom state persist across swipes.
     */
    class GuideAdapter extends PagerAdapter {
        private final List<View> mGuideList;

        public GuideAdapter(List<View> guideList) {
            mGuideList = guideList;
        }

        @Override
        public int getCount() {
            // One page per parsed URL.
            return mGuideList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The stored view is added back to the container and returned as the page key.
            container.addView(mGuideList.get(position));
            return mGuideList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it in the list for reuse.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity check, since instantiateItem returns the view itself as the key.
            return view == object;
        }
    }

}
