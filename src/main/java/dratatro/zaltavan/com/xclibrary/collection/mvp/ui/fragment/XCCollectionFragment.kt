/*
 * Shows one of two collection lists, chosen by the "xc_type" argument: type 0 is a paged article
 * list and type 1 a list of exam question groups built from two presenter requests. The presenter
 * reports back through XcSuccess, SsSuccess, ArticleSuccess and deleteSuccess, and both adapters
 * call baseCall through JCallBack. XCEditA2FEvent messages from EventBus drive select-all, edit
 * mode and batch delete, and the fragment answers with XCEditF2AEvent carrying the total and
 * selected counts. Paging relies on nextPage and isLoad, the exam list on the number counter, and
 * single deletes on lastPosition.
 */
package dratatro.zaltavan.com.xclibrary.collection.mvp.ui.fragment

import android.os.Bundle
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.qualatec.commonlibrary.utils.DefaultGraphUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JFragment
import kotlinx.android.synthetic.main.fragment_xccollection.*
import me.jessyan.art.utils.ArtUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.collection.XCEditA2FEvent
import dratatro.zaltavan.com.xclibrary.collection.XCEditF2AEvent
import dratatro.zaltavan.com.xclibrary.collection.adapter.XCCollectionArticleAdapter
import dratatro.zaltavan.com.xclibrary.collection.adapter.XCCollectionCxAdapter
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.SLArticleListEntity
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.SSCollectListEntity
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.XCCollectListEntity
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.XCExamFatherEntity
import dratatro.zaltavan.com.xclibrary.collection.mvp.model.XCExamSonEntity
import dratatro.zaltavan.com.xclibrary.collection.mvp.presenter.XCCollectionPresenter
import dratatro.zaltavan.com.xclibrary.collection.mvp.ui.XCCollectionView
import dratezo.com.jlibrary.call.JCallBack

class XCCollectionFragment : JFragment<XCCollectionPresenter>(),
    XCCollectionView, JCallBack {

    /**
     * 收藏类型
     */
    private val current: Int? get() = arguments?.getInt("xc_type")

    /**
     * Built for both types and wired to this fragment as its JCallBack, but only shown for type 0.
     */
    val mXCCollectionArticleAdapter = XCCollectionArticleAdapter(this)
    var mXCCollectionCxAdapter: XCCollectionCxAdapter? = null
    /**
     * Handed to the exam adapter at construction, and XcSuccess and SsSuccess append to it.
     * onLazyInitView clears it through the adapter's data.
     */
    var mList = mutableListOf<MultiItemEntity>()
    /**
     * When true, the next ArticleSuccess appends its page; otherwise the page replaces the list.
     */
    var isLoad = false
    /**
     * Paging cursor: the sysId of the last loaded article, or null to ask for the first page.
     */
    var nextPage: String? = null

    /**
     * 已返回的收藏请求数量，两个请求都返回后再判断是否为空
     */
    var number = 0

    /**
     * Adapter position last passed to baseCall for type 0; -1 means none has been chosen yet.
     */
    var lastPosition = -1

    override fun initView(): Int = R.layout.fragment_xccollection

    override fun init(savedInstanceState: Bundle?) {

        ViewUtil.setRecycler(
            _mActivity, rvCollection
        )

        srLayout.setOnRefreshListener {
            // Resetting the cursor makes a pull-to-refresh fetch page one and replace the list
            // instead of appending to it.
            if (current == 0) {
                isLoad = false
                nextPage = null
            }
            onLazyInitView(null)
        }

        if (current == 0) {
            srLayout.setEnableLoadMore(true).setOnLoadMoreListener {
                isLoad = true
                // If the list is empty this gives null, so the first page is fetched again and
                // appended, because isLoad is already true.
                nextPage = mXCCollectionArticleAdapter.data.lastOrNull()?.sysId
                onLazyInitView(null)
            }
            // Toggles one item and reports the counts. For example, with 5 items and 2 selected
            // after the toggle, it posts (0, 5, 2).
            mXCCollectionArticleAdapter.setOnItemChildClickListener { adapter, view, position ->
                mXCCollectionArticleAdapter.data[position].isSelected =
                    !(mXCCollectionArticleAdapter.data[position].isSelected)
                EventBus.getDefault().post(
                    XCEditF2AEvent(current!!,
                        mXCCollectionArticleAdapter.data.size,
                        mXCCollectionArticleAdapter.data.filter { entity -> entity.isSelected }.size))
                mXCCollectionArticleAdapter.notifyDataSetChanged()
            }
            rvCollection.adapter =
                mXCCollectionArticleAdapter
        } else {
            mXCCollectionCxAdapter = XCCollectionCxAdapter(mList,this)
            // Resets the response counter so the empty check waits for both requests.
            number = 0
            rvCollection.adapter =
                mXCCollectionCxAdapter
        }

        // The status layout's retry action reloads the data the same way a refresh does.
        initStatusLayout(srLayout) {
            onLazyInitView(null)
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        if (current == 0) {
            mPresenter.getArticleCollect(
                nextPage,
                this
            )
        } else if (current == 1) {
            // Clearing first and zeroing the counter stops the two responses from being added to
            // stale rows. It also lets the empty check run only after both have arrived.
            mXCCollectionCxAdapter?.data?.clear()
            number = 0
            mPresenter.getXCCollect(this)
            mPresenter.getSSCollect(this)
        }
    }

    override fun useEventBus(): Boolean = true

    override fun getData() {
    }

    override fun onError() {
        super.onError()
        ViewUtil.setSmartFinish(srLayout)
    }

    companion object {
        /**
         * Stores the type under "xc_type", which the current getter reads back.
         */
        fun newInstance(current: Int): XCCollectionFragment {
            val xcCollectionFragment = XCCollectionFragment()
            val bundle = Bundle()
            bundle.putInt(
                "xc_type",
                current
            )
            xcCollectionFragment.arguments = bundle
            return xcCollectionFragment
        }


    }

    override fun XcSuccess(data: List<XCCollectListEntity>) {

        number = number.inc()

        // Each category becomes a parent row, and its typeDTOList entries become child rows. A
        // null typeDTOList gives a parent with no children.
        data.forEach { xcCollectListEntity ->
            val item = XCExamFatherEntity(
                xcCollectListEntity.typeName,xcCollectListEntity.typeId,xcCollectListEntity.questionIdNum
            )
            xcCollectListEntity.typeDTOList?.forEach { subType ->
                item.addSubItem(
                    XCExamSonEntity(
                        subType.typeName,subType.typeId,subType.questionIdNum
                    )
                )
            }
            mList.add(item)
        }
        mXCCollectionCxAdapter?.notifyDataSetChanged()


        // The empty view is set only on the second response, whichever request finishes first. For
        // example, an empty XC list (number 1) followed by an SS result with questionNum 0 (number
        // 2) shows the empty view.
        if (number == 2) {
            if (mXCCollectionCxAdapter?.data != null && mXCCollectionCxAdapter?.data?.size == 0) {
                mXCCollectionCxAdapter?.setEmptyView(ViewUtil.getEmptyView(
                    _mActivity, DefaultGraphUtil.MyCollection()))
            }
        }

        ViewUtil.setSmartFinish(srLayout)
    }

    override fun SsSuccess(data: SSCollectListEntity) {
        ViewUtil.setSmartFinish(srLayout)
        number = number.inc()
        // The SS total is listed only when it has questions. It uses typeId -1, and baseCall later
        // sends ids below 0 to the goToExam overload without an id.
        if (data.questionNum > 0) {
            mList.add(
                XCExamFatherEntity(
                    data.title,-1,data.questionNum
                )
            )
            mXCCollectionCxAdapter?.notifyDataSetChanged()
        }

        if (number == 2) {
            if (mXCCollectionCxAdapter?.data != null && mXCCollectionCxAdapter?.data?.size == 0) {
                mXCCollectionCxAdapter?.setEmptyView(ViewUtil.getEmptyView(
                    _mActivity, DefaultGraphUtil.MyCollection()))
            }
        }
    }

    /**
     * "delete" removes the article at lastPosition, passing this so the result can come back. Any
     * other value is taken as an Int position for type 0, or as a Long id for type 1.
     */
    override fun baseCall(value: Any?) {
        if ("delete" == value) {
            mXCCollectionArticleAdapter.data.let {
                // The size check stops indexing past the end of the list.
                if (it.size > lastPosition)
                mPresenter.deleteArticle(
                    it[lastPosition].relationalType,it[lastPosition].relationId,it[lastPosition].packageId,this
                )
            }
        } else if (current == 0) {
            lastPosition = value as Int
        } else if (current == 1) {
            val id = value as Long
            if (id >= 0){
                mPresenter.goToExam(
                    id, _mActivity)
            }else{
                mPresenter.goToExam(_mActivity)
            }
        }
    }

    override fun ArticleSuccess(data: List<SLArticleListEntity>) {
        ViewUtil.setSmartFinish(srLayout)
        // A page with fewer than 20 items, say 12, is treated as the last page, so load-more
        // stops.
        if (data.size < 20) {
            srLayout.finishLoadMoreWithNoMoreData()
        }
        if (isLoad) {
            mXCCollectionArticleAdapter.addData(
                data
            )
        } else {
            mXCCollectionArticleAdapter.setNewData(
                data
            )
        }

        if (mXCCollectionArticleAdapter.data.size == 0) {
            mXCCollectionArticleAdapter.setEmptyView(ViewUtil.getEmptyView(
                _mActivity, DefaultGraphUtil.MyCollection()))
        }

        // Posts the new total with -1 as the selected count.
        EventBus.getDefault().post(
            XCEditF2AEvent(current!!,
                mXCCollectionArticleAdapter.data.size,
                -1))
    }

    @Subscribe
    fun XCEditEvent(event: XCEditA2FEvent) {
        // Every fragment instance gets the event, so only the one whose type matches acts on it.
        if (current == event.current) {
            var selectNum = 0
            when (event.mode) {
                // 全选
                1 -> {
                    // Mode 1 selects every item, so selectNum ends equal to the list size.
                    mXCCollectionArticleAdapter.data.forEach { entity ->
                        if (event.mode == 1) {
                            selectNum++
                            entity.isSelected = true
                        } else if (event.mode == 2) {
                            entity.isSelected = false
                        }
                    }
                }
                // 取消全选
                2 -> {
                    // Mode 2 clears every selection, and selectNum stays 0.
                    mXCCollectionArticleAdapter.data.forEach { entity ->
                        if (event.mode == 1) {
                            selectNum++
                            entity.isSelected = true
                        } else if (event.mode == 2) {
                            entity.isSelected = false
                        }
                    }
                }
                // 进入编辑
                0 -> {
                    mXCCollectionArticleAdapter.openEdit = true
                    // Edit mode adds a 60f footer view under the list.
                    mXCCollectionArticleAdapter.addFooterView(
                        ViewUtil.getFooterView(
                            _mActivity, 60f))
                }
                // 退出编辑
                3 -> {
                    mXCCollectionArticleAdapter.openEdit = false
                    mXCCollectionArticleAdapter.removeAllFooterView()
                }
                // 删除选中项
                4 -> {
                    // Selected items are collected first and removed after the loop, because
                    // removing them inside forEach would change the list while it is being
                    // iterated. Each delete passes null as the callback, unlike the single delete
                    // in baseCall.
                    val selectList = mutableListOf<SLArticleListEntity>()
                    mXCCollectionArticleAdapter.data.forEach { entity ->
                        if (entity.isSelected) {
                            mPresenter.deleteArticle(
                                entity.relationalType, entity.relationId, entity.packageId, null
                            )
                            selectList.add(entity)
                        }
                    }
                    mXCCollectionArticleAdapter.data.removeAll(selectList)
                    mXCCollectionArticleAdapter.openEdit = false
                    mXCCollectionArticleAdapter.removeAllFooterView()
                    if (mXCCollectionArticleAdapter.data.size == 0) {
                        mXCCollectionArticleAdapter.setEmptyView(ViewUtil.getEmptyView(
                            _mActivity, DefaultGraphUtil.MyCollection()))
                    }
                }
            }
            // Runs for every mode. For example, mode 4 on 5 items with 2 selected posts a total of
            // 3 and a selected count of 0.
            mXCCollectionArticleAdapter.notifyDataSetChanged()
            EventBus.getDefault().post(
                XCEditF2AEvent(current!!,
                    mXCCollectionArticleAdapter.data.size,
                    selectNum))
        }
    }

    override fun deleteSuccess() {
        // Removes the row chosen through baseCall, but only if lastPosition is set and still
        // inside the list.
        if (lastPosition != -1 && mXCCollectionArticleAdapter.data.size > lastPosition) {
            mXCCollectionArticleAdapter.data
                .remove(mXCCollectionArticleAdapter.data[lastPosition])
            mXCCollectionArticleAdapter.notifyDataSetChanged()
        }
        // When the last article is gone, the empty view is shown.
        if (mXCCollectionArticleAdapter.data.size == 0) {
            mXCCollectionArticleAdapter.setEmptyView(ViewUtil.getEmptyView(
                _mActivity, DefaultGraphUtil.MyCollection()))
        }
    }

    override fun obtainPresenter(): XCCollectionPresenter {
            // The presenter gets its dependencies from the app component reached through the host
            // activity.
            return XCCollectionPresenter(
                ArtUtils.obtainAppComponentFromContext(activity))
    }

}
