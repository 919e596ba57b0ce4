/*
 * Callback telling the view that the item at a list position was deleted.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call

import com.zaltavan.dratatro.dratezo.base.ui.MyView

interface CentreDraftView : MyView {
    fun deleteSuccess(position: Int)
}
