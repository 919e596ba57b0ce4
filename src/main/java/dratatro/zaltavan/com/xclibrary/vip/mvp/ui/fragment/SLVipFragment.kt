/*
 * Shows one page of VIP plans, picked by the position that newInstance stores in its arguments.
 * That position chooses the header image and the type that SLVipPresenter loads. The loaded list
 * goes to SLVipAdapter, and its first item starts selected. Each default pick, click and retry
 * posts an SLVipF2AEvent on the EventBus. The event carries the position, whether the user
 * clicked, the price divided by 100 and the item's sysId.
 */
package dratatro.zaltavan.com.xclibrary.vip.mvp.ui.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.vip.adapter.SLVipAdapter
import dratatro.zaltavan.com.xclibrary.vip.mvp.SLVipF2AEvent
import dratatro.zaltavan.com.xclibrary.vip.mvp.model.SLMyVipEntity
import dratatro.zaltavan.com.xclibrary.vip.mvp.model.SLVipEntity
import dratatro.zaltavan.com.xclibrary.vip.mvp.presenter.SLVipPresenter
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.SLVipView

class SLVipFragment : JFragment<SLVipPresenter>(), SLVipView {

    companion object {
        /**
         * Only the position is passed in, and every later lookup reads it back under
         * "cx_position", so the key must match everywhere.
         */
        fun newInstance(position: Int): SLVipFragment {
            val bundle = Bundle()
            bundle.putInt("cx_position", position)

            val fragment = SLVipFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The array is indexed directly by position: 0 shows sl_icon_vip_introduce_3 and 2 shows
     * sl_icon_vip_introduce_1, while a position above 2 throws when init runs.
     */
    val imgRes = intArrayOf(R.mipmap.sl_icon_vip_introduce_3, R.mipmap.sl_icon_vip_introduce_2, R.mipmap.sl_icon_vip_introduce_1)

    var mSLVipAdapter: SLVipAdapter = SLVipAdapter()

    override fun initView(): Int {
        return R.layout.fragment_slvip
    }

    override fun init(savedInstanceState: Bundle?) {
        view!!.findViewById<ImageView>(R.id.ivVip).setImageResource(imgRes[requireArguments().getInt("cx_position")])
        // The block is given to initStatusLayout as a callback. It reloads the list and posts an
        // event with position -1, a zero price and an empty sysId, so the event points to no
        // page's plan.
        initStatusLayout(view!!.findViewById<LinearLayout>(R.id.llContent)) {
            getData()
            EventBus.getDefault().post(SLVipF2AEvent(-1,false,0.0f,""))
        }
        view!!.findViewById<RecyclerView>(R.id.rvVip).layoutManager = LinearLayoutManager(_mActivity).apply {
            this.orientation = LinearLayoutManager.HORIZONTAL
        }
        view!!.findViewById<RecyclerView>(R.id.rvVip).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.rvVip).adapter = mSLVipAdapter

        mSLVipAdapter.setOnItemClickListener { _, _, position ->
            if (mSLVipAdapter.data.size > position) {
                // Afterwards exactly one item is selected, the clicked one, and all others are
                // cleared.
                mSLVipAdapter.data.forEachIndexed { index, slVipEntity ->
                    slVipEntity.isSelect = index == position
                }
                // The true flag marks this as a user click, unlike the default pick that
                // getVipListSuccess posts with false.
                EventBus.getDefault().post(SLVipF2AEvent(requireArguments().getInt("cx_position"),true,mSLVipAdapter.data[position].nowPrice/100,mSLVipAdapter.data[position].sysId))
                // A full refresh redraws both the old and the new selection.
                mSLVipAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun getData() {
        mPresenter.getVipList(getType())
    }

    // Maps the page position to the VIP type requested from the server
    fun getType():Int {
        // The order is reversed: position 0 asks for type 2, 1 for type 1, and 2 or any other
        // value for type 0.
        return when (requireArguments().getInt("cx_position")) {
            0 -> {2}
            1 -> {
                1
            }
            else -> {
                0
            }
        }
    }

    override fun getVipListSuccess(data: List<SLVipEntity>) {
        // An empty list leaves the adapter's old data in place and posts nothing.
        if(data.isNotEmpty()) {
            // The first plan is selected before the list goes to the adapter, so it shows
            // highlighted and matches the posted event.
            data[0].isSelect = true
            EventBus.getDefault().post(SLVipF2AEvent(requireArguments().getInt("cx_position"),false,data[0].nowPrice/100,data[0].sysId))
            mSLVipAdapter.setNewData(data)
        }
    }

    override fun obtainPresenter(): SLVipPresenter {
        return SLVipPresenter(ArtUtils.obtainAppComponentFromContext(_mActivity),this)
    }

    override fun getMySuccess(data: SLMyVipEntity) {

    }

    override fun getXinKeGift(data: Boolean) {

    }
}
