/*
 * A full-screen picker that lists article category titles and highlights the one at the launch
 * position. launch passes the titles and position as cx_list and cx_position and starts the
 * activity for REQUEST_CODE. Tapping a row returns RESULT_CODE with the row index in xc_value. The
 * close button finishes without setting a result.
 */
package com.zaltavan.dratatro.app.knowledge.article;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltavan.dratatro.R;

import java.util.ArrayList;

import me.jessyan.autosize.AutoSizeCompat;

public class ArticleTypeActivity extends BaseActivity {

    @BindView(R.id.rv_article_type)
    RecyclerView rvArticleType;
    BaseQuickAdapter mAdapter = null;

    /**
     * ArticleFundActivity matches on both of these values in its onActivityResult.
     */
    public static final int REQUEST_CODE = 1;
    public static final int RESULT_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void launch(Activity context, int position, ArrayList<String> typeDate) {
        Intent intent = new Intent(context, ArticleTypeActivity.class);
        intent.putExtra("cx_position", position);
        intent.putStringArrayListExtra("cx_list", typeDate);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_article;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.bg_gray_min).fitsSystemWindows(true).statusBarDarkFont(true).init();
        // Defaults to 0, the first row, when the extra is absent.
        int position = getIntent().getIntExtra("cx_position", 0);
        (mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_article_dialog_rv, getIntent().getStringArrayListExtra("cx_list")) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView view = helper.getView(R.id.tv_type);
                view.setText(item);
                String color;
                // Only the row whose layout position equals the launch position gets the highlight
                // color; every other row gets the dark color.
                if (helper.getLayoutPosition() == position) {
                    color = "#06C2C3";
                } else {
                    color = "#131319";
                }
                view.setTextColor(Color.parseColor(color));
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // This position is the tapped row index, which the caller uses directly as a tab
                // index.
                intent.putExtra("xc_value", position);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
        ViewUtil.setRecycler(this, rvArticleType, 3);
        rvArticleType.setAdapter(mAdapter);


    }

    //    屏幕适配
    @Override
    public Resources getResources() {
        // Scales against a 375 design size based on width, unlike ArticleFundActivity, which uses
        // a height-based 675.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 375, true);
        return super.getResources();
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        // Finishing without setResult leaves the caller with the default cancelled result, so no
        // tab changes.
        finish();
    }
}
