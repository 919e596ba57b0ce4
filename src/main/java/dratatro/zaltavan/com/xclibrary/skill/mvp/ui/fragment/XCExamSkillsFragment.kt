/*
 * Shows a paged, pull-to-refresh article list for one type. Each load goes through onLazyInitView,
 * which passes the type id from the arguments and the lastId cursor to
 * ExamSkillsPresenter.getXCArticleList. The refresh layout, the adapter and this fragment go along
 * too, so the presenter can fill the list and end the loading state. Refresh clears the cursor,
 * and load-more sets it from the adapter's last item before loading again.
 */
package dratatro.zaltavan.com.xclibrary.skill.mvp.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JFragment
import com.zaltavan.dratatro.dratezo.skill.adapter.ExamSkillsAdapter
import com.zaltavan.dratatro.dratezo.skill.mvp.presenter.ExamSkillsPresenter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R

class XCExamSkillsFragment : JFragment<ExamSkillsPresenter>() {
    /**
     * Paging cursor sent with every request; null asks for the first page.
     */
    var lastId: String? = null

    private fun getTypeId(): String? {
        return requireArguments().getString("xc_type")
    }

    companion object {
        /**
         * Stores typeId under the "xc_type" key that getTypeId reads back, so a fragment built
         * without this factory has no arguments and requireArguments throws.
         */
        fun newInstance(typeId: String?): XCExamSkillsFragment {
            val bundle = Bundle()
            val fragment = XCExamSkillsFragment()
            bundle.putString("xc_type", typeId)
            fragment.arguments = bundle
            return fragment
        }
    }

    var mExamSkillsAdapter: ExamSkillsAdapter = ExamSkillsAdapter()

    override fun initView(): Int {
        return R.layout.common_smartrefreshlayout
    }

    override fun init(savedInstanceState: Bundle?) {
        // The status layout's retry reruns the load with whatever lastId is current.
        initStatusLayout(view!!.findViewById<SmartRefreshLayout>(R.id.smRL)) {
            onLazyInitView(null)
        }
        view!!.findViewById<SmartRefreshLayout>(R.id.smRL).setEnableLoadMore(true)
                .setOnRefreshListener {
                    // Refresh resets the cursor so the list starts again from the first page.
                    lastId = null
                    onLazyInitView(null)
                }.setOnLoadMoreListener {
                    // the next page continues after the last loaded article
                    lastId = mExamSkillsAdapter.getData().lastOrNull()?.articleId
                    // With no ExamSkillsEntity in the adapter, the first page is requested.
                    onLazyInitView(null)
                }
        view!!.findViewById<RecyclerView>(R.id.rvCommon).isNestedScrollingEnabled = true
        ViewUtil.setRecycler(_mActivity, view!!.findViewById<RecyclerView>(R.id.rvCommon))
        view!!.findViewById<RecyclerView>(R.id.rvCommon).adapter = mExamSkillsAdapter
    }

    /**
     * Left empty because loads start from onLazyInitView and the refresh listeners.
     */
    override fun getData() {
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Uses view!!, so this only works once the fragment's view exists.
        mPresenter.getXCArticleList(getTypeId(), lastId, view!!.findViewById<SmartRefreshLayout>(R.id.smRL), mExamSkillsAdapter, this)

    }

    override fun obtainPresenter(): ExamSkillsPresenter {
        return ArtUtils.obtainAppComponentFromContext(_mActivity).let {
            ExamSkillsPresenter(it)
        }
    }

}
