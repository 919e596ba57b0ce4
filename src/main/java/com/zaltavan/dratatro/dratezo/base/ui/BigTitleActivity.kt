/*
 * Hosts a subclass's own layout inside a fixed collapsing-toolbar frame. initView supplies that
 * frame. initData inflates the layout from setViewID() into bigLlContent and passes it to
 * getContentView before running JActivity's setup. It then styles the toolbar, title fonts and
 * back button.
 */
package com.zaltavan.dratatro.dratezo.base.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar

import me.jessyan.art.mvp.IPresenter

import dratatro.zaltavan.com.xclibrary.R

abstract class  BigTitleActivity<P : IPresenter>: JActivity<P>() {

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xc_big_title
    }

    /**
     * The parent's immersion handling is off because initData below sets up ImmersionBar against
     * this frame's own toolbar.
     */
    override fun useImmersionBar(): Boolean {
        return false
    }

    abstract fun getContentView(view :View)

    abstract fun setViewID(): Int

    override fun initData(savedInstanceState: Bundle?) {
        val view = View.inflate(this, setViewID(), null)
        findViewById<FrameLayout>(R.id.bigLlContent).addView(view)


        // Runs before super.initData so the subclass binds its views before JActivity calls init()
        // and getData().
        getContentView(view)
        super.initData(savedInstanceState)

        ImmersionBar.with(this)
                .titleBar(findViewById<Toolbar>(R.id.detail_toolbar))
                .statusBarDarkFont(true)
                .init()

        setSupportActionBar(findViewById<Toolbar>(R.id.detail_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout).setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD)
        findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout).setExpandedTitleTypeface(Typeface.DEFAULT_BOLD)

        findViewById<FrameLayout>(R.id.fl_common_back).setOnClickListener{ onBackPressedSupport()}

    }
}
