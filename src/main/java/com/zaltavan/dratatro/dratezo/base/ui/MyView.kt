/*
 * Extends the view contract with message loading and error callbacks.
 */
package com.zaltavan.dratatro.dratezo.base.ui

import me.jessyan.art.mvp.IView

interface MyView : IView {
    fun showLoading(msg:String)

    fun onError()
}
