/*
 * Renders one section per question type, each with its title and a nested grid of question-number
 * cells. Each cell is styled according to lookType. Tapping a cell posts an event on the default
 * EventBus carrying the question's zero-based index and lookType. In mode 1 a cell's state comes
 * from the shared card list given to setCards, looked up by question number minus one, so setCards
 * must be called before sections are bound for that mode to show answers.
 */
package dratatro.zaltavan.com.xclibrary.zhenti.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import org.greenrobot.eventbus.EventBus
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.CardToActivityEvent
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiDetailEntity

class XCZhenTiCardAdapter(var lookType: Int) : BaseQuickAdapter<XCZhenTiDetailEntity.QuestionTypeDTOListBean, BaseViewHolder>(R.layout.xc_item_zhen_ti_card) {
    /**
     * Shared by every section and indexed by global question number minus one, for example
     * question 7 reads card[6], not the position inside its section.
     */
    var card: List<CardEntity>? = null
    fun setCards(card: List<CardEntity>) {
        this.card = card
    }

    override fun convert(helper: BaseViewHolder, item: XCZhenTiDetailEntity.QuestionTypeDTOListBean) {
        helper.setText(R.id.tvTitle, item.typeName)
        // A new inner adapter backed by this section's questionNum list is built on every bind, so
        // the grid always matches the item currently bound to the row.
        object : BaseQuickAdapter<XCZhenTiDetailEntity.QuestionTypeDTOListBean.QuestionAnw, BaseViewHolder>(R.layout.xc_item_gridview_question_card, item.questionNum) {
            override fun convert(helper: BaseViewHolder, item: XCZhenTiDetailEntity.QuestionTypeDTOListBean.QuestionAnw) {
                var tvQuestionNum = helper.getView<SuperTextView>(R.id.tv_question_num)
                tvQuestionNum.setText(item.questionNum.toString())
                // Mode 1 ignores the item's own answer and reads the shared card list instead.
                // Text and stroke get the same color, chosen by whether isValue accepts that
                // answer.
                if (lookType == 1) {
                    val questionUserAnswer = card?.get(item.questionNum - 1)?.userAnswer
                    tvQuestionNum?.setTextColor(if (!TUtils.isValue(questionUserAnswer)) Color.parseColor("#999999") else Color.parseColor("#06C2C3"))
                    tvQuestionNum?.setStrokeColor(if (!TUtils.isValue(questionUserAnswer)) Color.parseColor("#999999") else Color.parseColor("#06C2C3"))
                } else if (lookType == 2) {
                    // Mode 2 uses the item's own userAnswer. When it has a value only the text
                    // color is set here, while the unanswered branch also sets fill and stroke.
                    if (TUtils.isValue(item.userAnswer)) {
                        tvQuestionNum?.setTextColor(Color.parseColor("#ffffff"))
                    } else {
                        tvQuestionNum?.setTextColor(Color.parseColor("#999999"))
                        tvQuestionNum?.setSolid(Color.parseColor("#ffffff"))
                        tvQuestionNum?.setStrokeColor(Color.parseColor("#999999"))
                    }
                } else if (lookType == 3 || lookType == 4) {
                    // Modes 3 and 4 fill and outline the cell with one color when rightOrError is
                    // 1 and with another for any other value, and the text gets a fixed color.
                    tvQuestionNum?.setSolid(if (item.rightOrError == 1) Color.parseColor("#00A9FF") else Color.parseColor("#06C2C3"))
                    tvQuestionNum?.setStrokeColor(if (item.rightOrError == 1) Color.parseColor("#00A9FF") else Color.parseColor("#06C2C3"))
                    tvQuestionNum?.setTextColor(Color.parseColor("#ffffff"))
                }
            }
        }.apply {
            // The grid lives in this section row's rvCard view and is configured through
            // ViewUtil.setRecycler using the outer adapter's context.
            var recyclerView = helper.getView<RecyclerView>(R.id.rvCard)
            ViewUtil.setRecycler(this@XCZhenTiCardAdapter.mContext, recyclerView, 5)
            // The position is relative to this section, so the event carries the question's own
            // number minus one. For example, tapping the third cell of a section whose questions
            // start at 11 posts index 12.
            setOnItemClickListener { adapter, view, position ->
                EventBus.getDefault().post(CardToActivityEvent(item.questionNum[position].questionNum - 1, lookType))
            }
            recyclerView.adapter = this
        }
    }

}
