/*
 * Supplies ImageWatcher's loading indicator: initialView makes a hidden ProgressBar, start shows
 * it, and stop hides it again.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.widget

import android.content.Context
import android.view.View
import android.widget.ProgressBar

import com.github.ielse.imagewatcher.ImageWatcher

/**
 * A spinner over each ImageWatcher picture, shown while it loads.
 */
class CustomLoadingUIProvider : ImageWatcher.LoadingUIProvider {
    /**
     * Starts as GONE, so the spinner appears only between start and stop.
     */
    override fun initialView(context: Context): View = ProgressBar(context).apply { visibility = View.GONE }

    override fun start(loadView: View) {
        loadView.visibility = View.VISIBLE
    }

    override fun stop(loadView: View) {
        loadView.visibility = View.GONE
    }
}
