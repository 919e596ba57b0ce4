/*
 * Shows the coupon bags for one correction order and posts the chosen bag's price and count on the
 * default EventBus. newInstance stores position, sysId and orderType in the arguments. getData
 * reads the last two back into a request bean, encodes it and hands the map to the presenter,
 * which then calls getOrderSuccess. There, the first entry whose isRecommend is "01" is
 * preselected and posted with a false flag, and each later tap reselects one entry and posts it
 * with a true flag. Each post sends vipPrice when mVip is true, else price.
 */
package dratatro.zaltavan.com.xclibrary.correct.mvp.ui.fragment

import android.os.Bundle

import com.qualatec.commonlibrary.parse.JsonMananger
import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.utils.security.Base64
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_slcorrect.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.correct.adapter.SLCorrectAdapter
import dratatro.zaltavan.com.xclibrary.correct.mvp.model.CorrectingOrderChoseBean
import dratatro.zaltavan.com.xclibrary.correct.mvp.model.SLCorrectF2AEvent
import dratatro.zaltavan.com.xclibrary.correct.mvp.model.SLOrderInfoEntity
import dratatro.zaltavan.com.xclibrary.correct.mvp.presenter.SLCorrectPresenter
import dratatro.zaltavan.com.xclibrary.correct.mvp.ui.SLCorrectView

class SLCorrectFragment : JFragment<SLCorrectPresenter>(), SLCorrectView {
    var mSLCorrectAdapter = SLCorrectAdapter()
    /**
     * SPUtil is read again on every access rather than cached, so each event uses the stored flag
     * as it is when posted; false is passed as the default.
     */
    val mVip:Boolean
        get() {
            return SPUtil.get(_mActivity,"vip",false) as Boolean
        }
    override fun initView(): Int = R.layout.fragment_slcorrect

    override fun obtainPresenter(): SLCorrectPresenter {
        return SLCorrectPresenter(ArtUtils.obtainAppComponentFromContext(_mActivity))
    }
    override fun init(savedInstanceState: Bundle?) {
        ViewUtil.setRecycler(_mActivity, rvCorrect)
        rvCorrect.adapter = mSLCorrectAdapter

        initStatusLayout(rvCorrect)
    }

    override fun getData() {
        val mOrderChose = CorrectingOrderChoseBean().apply {
            // requireArguments throws when no arguments were set, so instances should come from
            // newInstance, which writes both keys read here.
            relationId = requireArguments().getString("xc_value")
            relationType = requireArguments().getString("xc_type")
            goodsType = "01"
            appType = "01"
        }
        val map = HashMap<String, String>()
        // the order request is sent as Base64-encoded JSON
        map["encryptJson"] = Base64.encode(JsonMananger.beanToJson(mOrderChose)!!.toByteArray())
        mPresenter.getOrder(map, this)
    }

    override fun getOrderSuccess(data: SLOrderInfoEntity) {
        for (bean in data.relationData.hstCorrectCouponBagList) {
            if (bean.isRecommend == "01") {
                bean.isSelected = true
                EventBus.getDefault().post(
                    SLCorrectF2AEvent(
                        requireArguments().getInt("cx_position"),
                            false, if(mVip) bean.vipPrice else bean.price, bean.count
                    )
                )
                // Only the first recommended entry is selected and posted; any later entries with
                // "01" stay unselected.
                break
            }
        }
        mSLCorrectAdapter.setNewData(data.relationData.hstCorrectCouponBagList)
        mSLCorrectAdapter.setOnItemClickListener { adapter, view, position ->
            if (mSLCorrectAdapter.data.size > position) {
                val bean = mSLCorrectAdapter.data[position]
                mSLCorrectAdapter.data.forEachIndexed { index, slCorrectEntity ->
                    slCorrectEntity.isSelected = index == position
                }
                EventBus.getDefault().post(
                    SLCorrectF2AEvent(
                        requireArguments().getInt("cx_position"),
                            true, if(mVip) bean.vipPrice else bean.price, bean.count
                    )
                )
            }
            mSLCorrectAdapter.notifyDataSetChanged()

        }
    }

    companion object {
        fun newInstance(position: Int,sysId:String,orderType:String): dratatro.zaltavan.com.xclibrary.correct.mvp.ui.fragment.SLCorrectFragment {
            val args = Bundle()
            val fragment = dratatro.zaltavan.com.xclibrary.correct.mvp.ui.fragment.SLCorrectFragment()
            args.putInt("cx_position", position)
            args.putString("xc_value",sysId)
            args.putString("xc_type",orderType)
            fragment.arguments = args
            return fragment
        }
    }
}
