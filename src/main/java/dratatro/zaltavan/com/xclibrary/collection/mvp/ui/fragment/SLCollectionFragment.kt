/*
 * Shows a paged list of collected subjects and lets the user open or delete them. Refresh,
 * load-more, the status-layout retry and filter events all set the paging fields (isLoad, lastId,
 * area, year) and then call onLazyInitView. That method asks the presenter for a page, and the
 * presenter answers through subjectSuccess or onError. Deleting takes two baseCall calls in order:
 * first an Int position, then "delete", after which deleteSuccess removes that row.
 */
package dratatro.zaltavan.com.xclibrary.collection.mvp.ui.fragment

import android.os.Bundle

import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import kotlinx.android.synthetic.main.fragment_xccollection.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.collection.adapter.SLSubjectCollectionAdapter
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.SLSubjectEntity
import dratatro.zaltavan.com.xclibrary.collection.mvp.presenter.XCCollectionPresenter
import dratatro.zaltavan.com.xclibrary.collection.mvp.ui.XCCollectionView
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiP2AEvent

import dratezo.com.jlibrary.call.JCallBack

class SLCollectionFragment : JFragment<XCCollectionPresenter>(), JCallBack, XCCollectionView.SL {
    /**
     * Paging cursor passed to the presenter; null asks for the first page.
     */
    var lastId: Long? = null
    /**
     * Tells subjectSuccess whether to append the page (true) or replace the whole list (false).
     */
    var isLoad = false
    /**
     * Filter values sent with every request; they change only in getXCZhenTiP2AEvent.
     */
    var area = ""
    var year = ""
    var mSLSubjectCollectionAdapter = SLSubjectCollectionAdapter(this)


    override fun init(savedInstanceState: Bundle?) {

        srLayout.setEnableLoadMore(true)
            .setOnLoadMoreListener {
                isLoad = true
                // the next page starts after the id of the last loaded item
                lastId =
                    mSLSubjectCollectionAdapter.data.lastOrNull()?.id
                onLazyInitView(null)
            }
            .setOnRefreshListener {
                isLoad = false
                lastId = null
                onLazyInitView(null)
            }

        initStatusLayout(srLayout) {
            onLazyInitView(null)
        }
        ViewUtil.setRecycler(_mActivity, rvCollection)
        rvCollection.adapter = mSLSubjectCollectionAdapter
        mSLSubjectCollectionAdapter.setOnItemClickListener { adapter, view, position ->
            if (mSLSubjectCollectionAdapter.data.size > position) {
                val entity = mSLSubjectCollectionAdapter.data.get(position)
                // Type "01" opens goSLZhenTi with the extra argument 1, and every other type opens
                // goSLSpecial; both receive the essay question id.
                if (entity.type == "01") {
                    StartUtil.goSLZhenTi(_mActivity, entity.essayQuestionId, 1)
                } else {
                    StartUtil.goSLSpecial(_mActivity, entity.essayQuestionId)
                }
            }
        }

    }


    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Reads the paging fields at call time, so every caller sets them before calling.
        mPresenter.getSLCollection(area, year, lastId, this)
    }

    override fun getData() {

    }

    override fun initView(): Int {
        return R.layout.fragment_xccollection
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun obtainPresenter(): XCCollectionPresenter {
        return XCCollectionPresenter(ArtUtils.obtainAppComponentFromContext(_mActivity))
    }

    override fun onError() {
        super.onError()
        ViewUtil.setSmartFinish(srLayout)
    }

    override fun subjectSuccess(data: List<SLSubjectEntity>) {
        ViewUtil.setSmartFinish(srLayout)
        if (isLoad) {
            mSLSubjectCollectionAdapter.addData(data)
        } else {
            mSLSubjectCollectionAdapter.setNewData(data)
        }

        // a page shorter than 20 items means there is nothing more to load
        if (data.size < 20) {
            srLayout.finishLoadMoreWithNoMoreData()
        }
        // Shows the empty placeholder only when the whole list is empty, not merely this page.
        if (mSLSubjectCollectionAdapter.data.size == 0) {
            mSLSubjectCollectionAdapter.emptyView = ViewUtil.getEmptyView(_mActivity, DefaultGraphUtil.MyCollection())
        }

    }

    /**
     * Position stored by the last Int passed to baseCall; it is -1 until one arrives.
     */
    var lastPosition = -1


    /**
     * A value other than "delete" must be an Int position, which is stored. "delete" then asks the
     * presenter to delete the item at the stored position if the list still holds it.
     */
    override fun baseCall(value: Any?) {
        if ("delete" == value) {
            val data = mSLSubjectCollectionAdapter.data
            if (data.size > lastPosition) {
                mPresenter.deleteSubject(
                    data.get(
                        lastPosition
                    ).essayQuestionId, this
                )
            }
        } else {
            lastPosition = value as Int
        }
    }

    override fun deleteSuccess() {
        // Removes the row only if the stored position is still valid, so position 3 needs at least
        // 4 items, then redraws the whole list.
        if (lastPosition != -1 && mSLSubjectCollectionAdapter.data.size > lastPosition) {
            mSLSubjectCollectionAdapter.data.remove(mSLSubjectCollectionAdapter.data.get(lastPosition))
            mSLSubjectCollectionAdapter.notifyDataSetChanged()
        }
        if (mSLSubjectCollectionAdapter.data.size == 0) {
            mSLSubjectCollectionAdapter.emptyView = ViewUtil.getEmptyView(_mActivity, DefaultGraphUtil.MyCollection())
        }
    }

    @Subscribe
    fun getXCZhenTiP2AEvent(event: XCZhenTiP2AEvent) {
        // A filter change restarts paging from the first page, and 全部 is sent as an empty string.
        isLoad = false
        area = if ("全部" == event.area) "" else event.area
        year = if ("全部" == event.year) "" else event.year
        lastId = null
        onLazyInitView(null)
    }
}
