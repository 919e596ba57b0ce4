/*
 * Shows a paged, refreshable list of draft posts, loaded through SonFriendTypePresenter and
 * rendered by CentreDraftAdapter. The field lastId drives the paging: null means load or reload
 * the first page, and otherwise it holds the dynamicId of the last shown draft so the next page
 * follows it. Pull-to-refresh clears lastId, load-more sets it, and both go through onLazyInitView
 * to the presenter. Replies come back through getFriendSaySuccess, onError and deleteSuccess. init
 * must run first, because the lateinit adapter and image watcher it creates are used by every
 * callback.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.zaltavan.dratatro.dratezo.base.ui.JFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.jessyan.art.utils.ArtUtils
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.CentreDraftAdapter
import dratatro.zaltavan.com.xclibrary.friend.base.widget.CustomLoadingUIProvider
import dratatro.zaltavan.com.xclibrary.friend.base.widget.GlideSimpleLoader
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRvEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.presenter.SonFriendTypePresenter
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.DraftPublishActivity
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.CentreDraftView
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.SonFriendTypeView

class CentreDraftFragment : JFragment<SonFriendTypePresenter>(), SonFriendTypeView, CentreDraftView {


    companion object {
        /**
         * Stores both values as Serializable extras; init reads them back with getString, which
         * works because the stored values are Strings.
         */
        fun newInstance(userName: String?, imageUrl: String?): CentreDraftFragment {
            val bundle = Bundle()
            val fragment = CentreDraftFragment()
            bundle.putSerializable("xc_name", userName)
            bundle.putSerializable("xc_value", imageUrl)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(): Int {
        return R.layout.fragment_son_friend_type
    }

    /**
     * Ends the refresh as successful, then replaces the list when lastId is null (first page or
     * refresh) and appends otherwise.
     */
    override fun getFriendSaySuccess(data: List<FriendSayRvEntity>) {
        ViewUtil.setSmartFinish(view!!.findViewById<SmartRefreshLayout>(R.id.srlFriend), true);

        if (lastId == null) {
            mCentreDraftAdapter.setNewData(data)
        } else {
            lastId?.let {
                mCentreDraftAdapter.addData(data)
            }
        }

        // A page shorter than 20 is taken as the last one: 20 items leave load-more open, while 13
        // items mark no more data on both the refresh layout and the adapter.
        if (data.size < 20) {
            view!!.findViewById<SmartRefreshLayout>(R.id.srlFriend).finishLoadMoreWithNoMoreData()
            mCentreDraftAdapter.loadMoreEnd()
        }

        // Checked after merging, so the empty view appears only when the whole list is empty, not
        // when just a later page is.
        if (mCentreDraftAdapter.data.size == 0) {
            mCentreDraftAdapter.setEmptyView(ViewUtil.getEmptyView(_mActivity, DefaultGraphUtil.FdDraft()))
        }
    }

    override fun getFriendSayfial() {

    }

    /**
     * lastId tells the two failures apart: a failed first page goes to the base error handling,
     * and a failed later page only marks load-more as failed, so the loaded items stay visible.
     */
    override fun onError() {
        ViewUtil.setSmartFinish(view!!.findViewById<SmartRefreshLayout>(R.id.srlFriend), false)
        if (lastId == null) {
            super.onError()
        } else {
            mCentreDraftAdapter.loadMoreFail()

        }
    }

    /**
     * Lets the adapter open images full screen, and onBackPressedSupport closes that viewer before
     * leaving the fragment.
     */
    private lateinit var mImageWatcherHelper: ImageWatcherHelper
    override fun init(savedInstanceState: Bundle?) {
        mImageWatcherHelper = ImageWatcherHelper.with(mContext as Activity, GlideSimpleLoader())
                .setErrorImageRes(R.mipmap.fd_icon_rv_say_error)
        mImageWatcherHelper.setLoadingUIProvider(CustomLoadingUIProvider())
        mCentreDraftAdapter = CentreDraftAdapter(_mActivity, requireArguments().getString("xc_name"), requireArguments().getString("xc_value"),mImageWatcherHelper)

        // The retry callback reloads through onLazyInitView using whatever lastId holds at that
        // moment.
        initStatusLayout(view!!.findViewById<SmartRefreshLayout>(R.id.srlFriend), {
            onLazyInitView(null)
        })

        view!!.findViewById<SmartRefreshLayout>(R.id.srlFriend).setOnRefreshListener { refreshLayout ->
            lastId = null
            onLazyInitView(null)
        }
        // With an empty list nothing is requested, because there is no last dynamicId to page
        // from.
        mCentreDraftAdapter.setOnLoadMoreListener({
            if (mCentreDraftAdapter.data.size > 0) {
                lastId = mCentreDraftAdapter.data[mCentreDraftAdapter.data.size - 1].dynamicId
                onLazyInitView(null)
            }
        }, view!!.findViewById<RecyclerView>(R.id.rvFriend))

        // The size check guards against a click on a position the data list no longer holds.
        mCentreDraftAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (adapter.data.size > position) {
                DraftPublishActivity.launch(_mActivity, mCentreDraftAdapter.data[position])
            }
        }

        mCentreDraftAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            if (adapter.data.size > position) {
                val friendSayRvEntity = mCentreDraftAdapter.data.get(position)
                when (view.id) {
                    R.id.ivDelete -> {
                        XCTowBtnDialog.Builder(_mActivity)
                                .setJCallBack { t ->
                                    if (t == XCTowBtnDialog.CHECK_RIGHT) {
                                        // The clicked position and the draft's dynamicId are
                                        // captured when the dialog opens, and deleteSuccess later
                                        // removes by that same position.
                                        mPresenter.deleteDraft(position, friendSayRvEntity.dynamicId, this)
                                    }
                                }
                                .setLeftText_2("取消").setRightText_2("删除").setTitleText_2("是否删除该条草稿?").create()
                                .show()
                    }
                }
            }

        }

        val linearLayoutManager = LinearLayoutManager(_mActivity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        view!!.findViewById<RecyclerView>(R.id.rvFriend).layoutManager = linearLayoutManager
        view!!.findViewById<RecyclerView>(R.id.rvFriend).adapter = mCentreDraftAdapter
    }

    /**
     * Gives the image viewer the first chance to handle back; the fragment only handles it if the
     * viewer does not.
     */
    override fun onBackPressedSupport(): Boolean {
        if (mImageWatcherHelper.handleBackPressed()) {
            return true
        }
        return super.onBackPressedSupport()
    }

    /**
     * Removes the row only if the position is still in range, then redraws the whole list and
     * shows the empty view once the last draft is gone.
     */
    override fun deleteSuccess(position: Int) {
        if (mCentreDraftAdapter.data.size > position) {
            mCentreDraftAdapter.data.removeAt(position)
            mCentreDraftAdapter.notifyDataSetChanged()
        }
        if (mCentreDraftAdapter.data.size == 0) {
            mCentreDraftAdapter.setEmptyView(ViewUtil.getEmptyView(_mActivity, DefaultGraphUtil.FdDraft()))
        }
    }

    /**
     * Every load, whether first, refresh, retry or load-more, ends here, and the page requested
     * depends only on the current lastId.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPresenter.getFirendSay("05", lastId, null, this)
    }

    override fun getData() {

    }

    lateinit var mCentreDraftAdapter: CentreDraftAdapter

    /**
     * Null means the first page. Otherwise it holds the dynamicId of the last loaded draft, which
     * load-more sets and refresh clears.
     */
    var lastId: Long? = null

    override fun obtainPresenter(): SonFriendTypePresenter {
        return SonFriendTypePresenter(ArtUtils.obtainAppComponentFromContext(_mActivity));
    }
}
