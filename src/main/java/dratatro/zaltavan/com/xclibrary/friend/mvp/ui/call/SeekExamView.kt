/*
 * Single success callback that a presenter calls with a loaded SeekExamEntity.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.SeekExamEntity

interface SeekExamView:MyView {
    fun onSuccess(data: SeekExamEntity)
}
