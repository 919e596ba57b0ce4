/*
 * Shows one question from an SLEvaluateEntity as a selectable list. The tapped answer is posted as
 * an SLEvaluateAnswerEvent tagged with this page's step number, and SLEvaluateIngFragment consumes
 * it. Setup happens in onActivityCreated, after the view exists, and the adapter choice depends on
 * whether the step is odd or even.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.TextBoldView
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import me.jessyan.art.mvp.IPresenter

import org.greenrobot.eventbus.EventBus

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.evaluate.adapter.SLEvaluateOneAdapter
import dratatro.zaltavan.com.xclibrary.evaluate.adapter.SLEvaluateTwoAdapter
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateAnswerEvent
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateEntity

class SLEvaluateOneFragment : JFragment<IPresenter>() {

    /**
     * A 1-based step number taken from the arguments. It is sent as event.position and also picks
     * the adapter.
     */
    var position = 0

    override fun getData() {

    }

    override fun obtainPresenter(): IPresenter? {
        return null
    }

    override fun initView(): Int {
        return R.layout.fragment_slevaluate_one
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val mData = requireArguments().getSerializable("cx_bean") as SLEvaluateEntity
        view!!.findViewById<TextBoldView>(R.id.tvTitle).text = mData.topicName
        position = requireArguments().getInt("cx_position")
        // Keeps a single selection. Tapping the route that is already selected returns early, with
        // no refresh and no event. Any other tap leaves only the tapped index selected.
        val listener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            mData.routes.forEachIndexed { index, route ->
                if (route.isSelected && index == position) {
                    return@OnItemClickListener
                }
                route.isSelected = (index) == position
            }
            adapter.notifyDataSetChanged()
            // Step 6 sends the route's topicValue, which the host stores as both the subject and
            // EXAM_TYPE. Every other step sends the route id.
            if (this@SLEvaluateOneFragment.position == 6) {
                EventBus.getDefault().post(SLEvaluateAnswerEvent(this@SLEvaluateOneFragment.position, mData.routes.get(position).topicValue))
            } else {
                EventBus.getDefault().post(SLEvaluateAnswerEvent(this@SLEvaluateOneFragment.position, mData.routes.get(position).id))
            }
        }
        // Odd steps (1, 3, 5, 7) use SLEvaluateOneAdapter with setRecycler given 2. Even steps (2,
        // 4, 6) use SLEvaluateTwoAdapter with the default setRecycler.
        if (this@SLEvaluateOneFragment.position % 2 != 0) {
            SLEvaluateOneAdapter().also {
                it.onItemClickListener = listener
                it.setNewData(mData.routes)
                ViewUtil.setRecycler(_mActivity, view!!.findViewById<RecyclerView>(R.id.rvEvaluate), 2)
                view!!.findViewById<RecyclerView>(R.id.rvEvaluate).adapter = it
            }
        } else {
            SLEvaluateTwoAdapter().also {
                it.onItemClickListener = listener
                it.setNewData(mData.routes)
                ViewUtil.setRecycler(_mActivity, view!!.findViewById<RecyclerView>(R.id.rvEvaluate))
                view!!.findViewById<RecyclerView>(R.id.rvEvaluate).adapter = it
            }
        }

    }

    override fun init(savedInstanceState: Bundle?) {

    }

    companion object {
        /**
         * Callers must number pages from 1, because this value becomes the event step that the
         * host maps to a bean field.
         */
        fun newInstance(data: SLEvaluateEntity, position: Int): SLEvaluateOneFragment {
            val args = Bundle()
            args.putSerializable("cx_bean", data)
            args.putInt("cx_position", position)
            val fragment = SLEvaluateOneFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
