/*
 * View contracts for the special practice screens: Home gets an EAIBrushBean and a save notice,
 * and Stage gets an XCSpecialStageEntity.
 */
package dratatro.zaltavan.com.xclibrary.special

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean
import dratatro.zaltavan.com.xclibrary.special.mvp.model.XCSpecialStageEntity

interface XCSpecial {
    interface Home : MyView {
        fun success(data: EAIBrushBean)
        fun saveSuccess()

    }


    interface Stage : MyView {
        fun success(data: XCSpecialStageEntity)

    }
}
