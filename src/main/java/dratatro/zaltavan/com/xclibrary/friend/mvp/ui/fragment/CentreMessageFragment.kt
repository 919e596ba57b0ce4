/*
 * Shows a paged list of centre messages for a user id passed in the fragment arguments. Each load
 * goes through onLazyInitView, which asks CentrePresenter for a page using lastId as the cursor.
 * Refresh clears the cursor, and load-more sets it to the id of the last shown item. The presenter
 * answers through messageSuccess or onError, and both read lastId to decide whether to replace or
 * append data and how to show a failure. Tapping a message opens a dynamic or comment screen,
 * chosen by its newsType.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment

import android.os.Bundle

import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JFragment
import kotlinx.android.synthetic.main.fragment_son_friend_type.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.CentreMessageAdapter
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.CentreMessageEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.presenter.CentrePresenter
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.FriendCommentActivity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.FriendDynamicActivity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.CentreMessageView

class CentreMessageFragment : JFragment<CentrePresenter>(), CentreMessageView {
    /**
     * Id of the last loaded message, sent as the paging cursor. Null means the first page, and
     * both result callbacks rely on that.
     */
    private var lastId: Long? = null
    private var mCentreMessageAdapter =
        CentreMessageAdapter()

    companion object {
        // Stores userId under "xc_value", which onLazyInitView reads back on every load.
        fun newInstance(userId: String): CentreMessageFragment {
            val bundle = Bundle()
            val fragment =
                CentreMessageFragment()
            bundle.putSerializable("xc_value", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // The lambda given here reloads with whatever cursor lastId currently holds.
        initStatusLayout(srlFriend) {
            onLazyInitView(null)
        }
        srlFriend.setOnRefreshListener {
            // Clearing the cursor makes messageSuccess replace the list instead of appending to
            // it.
            lastId = null
            onLazyInitView(null)
        }.setEnableLoadMore(true).setOnLoadMoreListener {
            // Without items there is no cursor, so load-more just finishes.
            if (mCentreMessageAdapter.data.size != 0) {
                lastId =
                    (mCentreMessageAdapter.data[mCentreMessageAdapter.data.size - 1]).id
                onLazyInitView(null)
            } else {
                srlFriend.finishLoadMore()
            }
        }

        ViewUtil.setRecycler(_mActivity, rvFriend)
        mCentreMessageAdapter.setOnItemClickListener { adapter, view, position ->
            if (mCentreMessageAdapter.data.size > position) {
                val entity =
                    mCentreMessageAdapter.data[position]
                // Types 1 to 3 open the dynamic with its matching comment id, and type 4 opens the
                // comment screen with 0. Any other type does nothing.
                when (entity.newsType) {
                    1, 2, 3 -> FriendDynamicActivity.launch(
                        _mActivity,
                        entity.dynamicId,
                        entity.commentMatchingId
                    )
                    4 -> FriendCommentActivity.launch(_mActivity, entity.dynamicId, 0)
                }
            }
        }
        rvFriend.adapter = mCentreMessageAdapter
    }


    override fun obtainPresenter(): CentrePresenter {
        val appComponent = ArtUtils.obtainAppComponentFromContext(_mActivity)
        return CentrePresenter(
            appComponent
        )
    }

    override fun initView(): Int = R.layout.fragment_son_friend_type

    override fun getData() {
    }

    override fun onError() {
        ViewUtil.setSmartFinish(srlFriend, false)
        // A failed first page uses the base error handling, while a failed later page only marks
        // load-more as failed.
        if (lastId == null)
            super.onError()
        else
            mCentreMessageAdapter.loadMoreFail()
    }

    override fun messageSuccess(data: List<CentreMessageEntity>) {
        ViewUtil.setSmartFinish(srlFriend, true)
        // With lastId null the page replaces the list, otherwise it is appended. For example, 20
        // shown items plus an 8-item page gives 28.
        if (lastId == null)
            mCentreMessageAdapter.setNewData(data)
        else
            mCentreMessageAdapter.addData(data)
        // The empty view appears only when the whole list is empty, so that case skips the
        // no-more-data call.
        if (mCentreMessageAdapter.data.size == 0)
            mCentreMessageAdapter.emptyView =
                ViewUtil.getEmptyView(_mActivity, DefaultGraphUtil.FdMessage())
        // a page shorter than 20 items means there is nothing more to load
        else if (data.size < 20)
            srlFriend.finishLoadMoreWithNoMoreData()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // A missing argument becomes an empty user id, and lastId is null on the first load and
        // after a refresh.
        mPresenter?.centreMes(requireArguments().getString("xc_value") ?: "", lastId, this)
    }
}
