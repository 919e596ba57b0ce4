package dratatro.zaltavan.com.xclibrary.aacp.utils

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.mvp.IPresenter
import me.jessyan.art.mvp.IView

/**
 * Presenters' requests run on io and deliver on the main thread. With a view, its loading shows
 * from subscription until the request completes, fails or is disposed.
 */
object RxUtils {

    fun <T> applySchedulers(presenter: IPresenter): ObservableTransformer<T, T> {
        return ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
    }

    fun <T> applySchedulers(presenter: IPresenter, view: IView): ObservableTransformer<T, T> {
        return withLoading(view) { view.showLoading() }
    }

    fun <T> applySchedulers(presenter: IPresenter, view: MyView, loadingMsg: String): ObservableTransformer<T, T> {
        return withLoading(view) { view.showLoading(loadingMsg) }
    }

    // false leaves the view's loading alone.
    fun <T> applySchedulers(presenter: IPresenter, view: IView, showLoading: Boolean): ObservableTransformer<T, T> {
        return if (showLoading) applySchedulers(presenter, view) else applySchedulers(presenter)
    }

    private fun <T> withLoading(view: IView, show: () -> Unit): ObservableTransformer<T, T> {
        return ObservableTransformer {
            // The second subscribeOn puts doOnSubscribe, and so show(), on the main thread.
            it.subscribeOn(Schedulers.io())
                .doOnSubscribe { show() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view.hideLoading() }
        }
    }
}
