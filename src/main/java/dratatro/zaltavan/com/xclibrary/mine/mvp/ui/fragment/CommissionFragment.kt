/*
 * Shows one paged, pull-to-refresh list of either commission records or withdrawal records, chosen
 * by the type given to newInstance. A mutable page counter is shared by refresh, load-more, the
 * cash-out event and the error path. onLazyInitView sends that page to the presenter, which
 * answers through CommissionSuccess or onError. Page 1 replaces the adapter's rows and later pages
 * append to them.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.ui.fragment

import android.os.Bundle

import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import kotlinx.android.synthetic.main.fragment_commission.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.mine.mvp.adapter.MyCommissionAdapter
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.MyCommissionEntity
import dratatro.zaltavan.com.xclibrary.mine.mvp.presenter.CommissionPresenter
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.call.CommissionView
import dratatro.zaltavan.com.xclibrary.mock.mvp.mvp.model.CashOutSuccessEvent

class CommissionFragment : JFragment<CommissionPresenter>(), CommissionView {

    companion object {
        fun newInstance(type: Int): CommissionFragment {
            val bundle = Bundle()
            bundle.putInt("xc_type", type)
            val fragment = CommissionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var mMyCommissionAdapter: MyCommissionAdapter

    private val mType: Int
        get() {
            // This is read again on every access. requireArguments throws when no bundle was set,
            // so instances must come from newInstance.
            return requireArguments().getInt("xc_type")
        }

    var page = 1
    override fun initView(): Int {
        return R.layout.fragment_commission
    }

    override fun init(savedInstanceState: Bundle?) {
        mMyCommissionAdapter = MyCommissionAdapter(mType)
        initStatusLayout(srl) {
            onLazyInitView(null)
        }
        srl.setEnableLoadMore(true)
                .setOnRefreshListener {
                    page = 1
                    onLazyInitView(null)
                }
                .setOnLoadMoreListener {
                    // The page is incremented before the request is made. If the request fails,
                    // onError steps it back: 2 becomes 3 and returns to 2, so the next load-more
                    // asks for page 3 again.
                    page++
                    onLazyInitView(null)
                }
        ViewUtil.setRecycler(_mActivity, rv)
        rv.adapter = mMyCommissionAdapter
    }

    override fun CommissionSuccess(data: List<MyCommissionEntity>) {
        ViewUtil.setSmartFinish(srl)
        // A page of fewer than 20 rows ends paging, so load-more stays enabled only after a full
        // page of 20.
        if (data.size < 20) {
            srl.finishLoadMoreWithNoMoreData()
        }
        if (page == 1) {
            mMyCommissionAdapter.setNewData(data)
        } else {
            mMyCommissionAdapter.addData(data)
        }
        // This check runs after the merge, so the empty view appears only when no rows are held at
        // all. Type 1 gets the commission message and any other type the withdrawal message.
        if (mMyCommissionAdapter.data.size <= 0) {
            mMyCommissionAdapter.setEmptyView(ViewUtil.getEmptyView(BaseApplication.getContext(), DefaultGraphUtil.Commission(if (mType == 1) "您还没有佣金记录" else "暂无提现记录")))
        }
    }

    override fun getData() {

    }

    override fun onError() {
        super.onError()
        ViewUtil.setSmartFinish(srl)
        // This undoes the load-more increment. Page 1 is never decremented, so the counter can't
        // go below 1.
        if (page > 1) {
            page--
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Type 1 requests commission records and any other value requests withdrawal records. Both
        // calls pass this fragment back as the callback.
        if (mType == 1) {
            mPresenter.myCommissionRecord(page, this)
        } else {
            mPresenter.myWithdrawalsRecord(page, this)
        }
    }

    override fun obtainPresenter(): CommissionPresenter {
        return CommissionPresenter(ArtUtils.obtainAppComponentFromContext(_mActivity))
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun getCashOutSuccessEvent(enevt: CashOutSuccessEvent) {
        // A successful cash-out restarts paging, so the list reloads from the first page.
        page = 1
        onLazyInitView(null)
    }

}
