package dratatro.zaltavan.com.xclibrary.hot.mvp.behavior

import android.content.Context
import android.util.AttributeSet

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

/**
 * Behavior of the header pager (an AppBarLayout): it scrolls with the list as AppBarLayout does
 * and tells the listener when the pager closes (fully collapsed) or opens again.
 */
class HLPagerBehavior(context: Context?, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    private var mListener: OnPagerStateListener? = null
    private var mOpen = true
    private var mWatched = false

    interface OnPagerStateListener {
        fun pagerState(open: Boolean)
    }

    fun setPagerStateListener(listener: OnPagerStateListener) {
        mListener = listener
    }

    override fun onLayoutChild(parent: CoordinatorLayout, abl: AppBarLayout, layoutDirection: Int): Boolean {
        if (!mWatched) {
            mWatched = true
            abl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, offset ->
                val open = appBar.totalScrollRange == 0 || -offset < appBar.totalScrollRange
                if (open != mOpen) {
                    mOpen = open
                    mListener?.pagerState(open)
                }
            })
        }
        return super.onLayoutChild(parent, abl, layoutDirection)
    }
}
