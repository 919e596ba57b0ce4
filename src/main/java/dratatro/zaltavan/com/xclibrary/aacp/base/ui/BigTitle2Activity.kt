/*
 * Base activity for screens with a large collapsing title, where subclasses choose the presenter
 * type. It supplies the activity_big_title2 layout. initData then uses detail_toolbar as both the
 * ImmersionBar title bar and the support action bar. It sets bold typefaces for the collapsed and
 * expanded title, and wires fl_common_back to back navigation.
 */
package dratatro.zaltavan.com.xclibrary.aacp.base.ui

import android.graphics.Typeface
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import me.jessyan.art.mvp.IPresenter
import dratatro.zaltavan.com.xclibrary.R

abstract class BigTitle2Activity<P : IPresenter> : JActivity<P>() {


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_big_title2
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        ImmersionBar.with(this)
                .titleBar(findViewById<Toolbar?>(R.id.detail_toolbar))
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init()


        //前面的setSupportActionBar()一般是Activity给外界的接口，用于让Activity拥有自己的ActionBar（也就是ToolBar）
        setSupportActionBar(findViewById<Toolbar?>(R.id.detail_toolbar))
        // The up arrow is turned off because the fl_common_back view handles going back instead.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        //收起后
        findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout).setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD)
        //展开后
        findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout).setExpandedTitleTypeface(Typeface.DEFAULT_BOLD)

        findViewById<FrameLayout>(R.id.fl_common_back).setOnClickListener {
            onBackPressedSupport()
        }


    }


    /**
     * Returns false because initData already sets up ImmersionBar itself, with dark status-bar
     * text.
     */
    override fun useImmersionBar(): Boolean {
        return false
    }
}
