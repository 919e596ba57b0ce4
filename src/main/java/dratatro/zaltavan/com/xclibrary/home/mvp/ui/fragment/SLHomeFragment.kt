/*
 * Shows a home screen whose list holds articles paged in by a cursor, topped by a header with an
 * image carousel, a row of six icon entries and an evaluation button. init wires pull-to-refresh
 * and load-more on the SmartRefreshLayout to the presenter. The presenter reports back through
 * articleSuccess and slBannerSuccess, which fill the adapter and the carousel. lastId and sort
 * form the shared paging cursor: null means the first page, and otherwise they come from the last
 * loaded item. mMZBanner is set only in initHeadView, so it stays null until init runs; after that
 * the lifecycle callbacks start and pause it.
 */
package dratatro.zaltavan.com.xclibrary.home.mvp.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.qualatec.commonlibrary.aspectj.CheckLogin
import com.qualatec.commonlibrary.mzbanner.MZBannerView
import com.qualatec.commonlibrary.mzbanner.MZViewHolder
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.KnowledgeIndicatorView
import com.qualatec.commonlibrary.widget.NoDoubleClickListener
import com.zaltavan.dratatro.dratezo.base.ui.JFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.activity.SLEvaluateActivity
import dratatro.zaltavan.com.xclibrary.home.mvp.model.XCBannerEntity
import dratatro.zaltavan.com.xclibrary.home.mvp.presenter.SLHomePresenter
import dratatro.zaltavan.com.xclibrary.home.mvp.view.SLHomeView
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity
import dratatro.zaltavan.com.xclibrary.widget.KnowledgeTypeView
import dratatro.zaltavan.com.xclibrary.widget.adapter.NewArticleAdapter
import dratatro.zaltavan.com.xclibrary.widget.model.NewArticleEntity

import dratezo.com.jlibrary.call.JCallBack

class SLHomeFragment : JFragment<SLHomePresenter>(), SLHomeView {

    companion object {
        fun newInstance(): SLHomeFragment {
            return SLHomeFragment()
        }
    }

    /**
     * Refreshed from userVisibleHint on each onResume and read only there.
     */
    private var isVisibleToUser = false

    var mMZBanner: MZBannerView<XCBannerEntity>? = null

    /**
     * Paging cursor sent to getArticle. Both null asks for the first page, and articleSuccess
     * checks lastId == null to decide between replacing and appending the list.
     */
    var lastId: Long? = null
    var sort: Int? = null
    var mNewArticleAdapter: NewArticleAdapter = NewArticleAdapter()

    /**
     * Requests the carousel and the article page for the current cursor. Callers that want a fresh
     * first page clear the cursor before calling this.
     */
    override fun getData() {

        mPresenter!!.getSlBanner()
        mPresenter!!.getArticle(lastId, sort, view!!.findViewById<SmartRefreshLayout>(R.id.srLayout))
    }

    override fun init(savedInstanceState: Bundle?) {

        // Refresh clears the cursor so the next result replaces the list. Load more takes choiceId
        // and sort from the last loaded item. If the list is empty, lastOrNull gives null, so both
        // stay null and the result replaces the list just like a refresh.
        view!!.findViewById<SmartRefreshLayout>(R.id.srLayout).setEnableLoadMore(true)
                .setOnRefreshListener {
                    lastId = null
                    sort = null
                    getData()
                }
                .setOnLoadMoreListener {
                    val mNewArticleEntity = mNewArticleAdapter.data.lastOrNull()
                    lastId = mNewArticleEntity?.choiceId
                    sort = mNewArticleEntity?.sort
                    mPresenter!!.getArticle(lastId, sort, view!!.findViewById<SmartRefreshLayout>(R.id.srLayout))
                }
        ViewUtil.setRecycler(_mActivity, view!!.findViewById<RecyclerView>(R.id.rv_knowledge))

        // Building the header here is what assigns mMZBanner, which slBannerSuccess, onResume and
        // onPause use.
        mNewArticleAdapter!!.addHeaderView(initHeadView())
        view!!.findViewById<RecyclerView>(R.id.rv_knowledge)!!.adapter = mNewArticleAdapter

        // The retry callback reloads with whatever cursor is current at that moment.
        initStatusLayout(view!!.findViewById<SmartRefreshLayout>(R.id.srLayout), JCallBack { getData() })
        mNewArticleAdapter.setOnItemClickListener { _, _, position ->
            if (mNewArticleAdapter.data.size > position) {
                val mNewArticleEntity = mNewArticleAdapter.data[position]
                when {
                    mNewArticleEntity.relationType == 1 -> StartUtil.goArticle(mContext as Activity, mNewArticleEntity.relationId)
                    mNewArticleEntity.relationType == 2 -> startSLSpecialActivity(mNewArticleEntity.relationId)
                    mNewArticleEntity.relationType == 3 -> startSLZhenTiLastActivity(mNewArticleEntity.relationId)
                }
            }

        }
    }

    /**
     * relationId must parse as a Long, otherwise toLong throws NumberFormatException.
     */
    @CheckLogin
    private fun startSLSpecialActivity(relationId: String) {
        StartUtil.goSLSpecial(_mActivity, relationId.toLong())
    }

    @CheckLogin
    private fun startSLZhenTiLastActivity(relationId: String) {
        StartUtil.goSLZhenTi(_mActivity, relationId.toLong(),4)
    }

    /**
     * A page with fewer than 20 items is treated as the last one. For example, 12 items closes
     * load more with no more data, while exactly 20 leaves it open. lastId still holds the cursor
     * used for this request, so null means a first page that replaces the data, and anything else
     * appends.
     */
    override fun articleSuccess(data: List<NewArticleEntity>) {
        if (data.size < 20) {
            view!!.findViewById<SmartRefreshLayout>(R.id.srLayout)!!.finishLoadMoreWithNoMoreData()
        }
        if (lastId == null) {
            mNewArticleAdapter.setNewData(data)
        } else {
            mNewArticleAdapter.addData(data)
        }
    }

    override fun slBannerSuccess(data: List<XCBannerEntity>) {
        // The factory gives each page a new BannerViewHolder, and start begins autoplay.
        mMZBanner?.setPages(data) { BannerViewHolder() }
        mMZBanner?.start()
    }

    private fun initHeadView(): View {
        // Inflated with a null parent, so the view has no layout params until the adapter adds it
        // as a header.
        val headerView = LayoutInflater.from(_mActivity).inflate(R.layout.header_knowledge, null)
        mMZBanner = headerView.findViewById(R.id.banner) as MZBannerView<XCBannerEntity>
        val knowledgeTypeView = headerView.findViewById<KnowledgeTypeView>(R.id.knowledge_type_view)
        val indicatorView = headerView.findViewById<KnowledgeIndicatorView>(R.id.indicator_view)
        // Scrolling the icon row moves the indicator to the reported position.
        knowledgeTypeView.setScorllChanged { position -> indicatorView.setData(position) }
        // iconRes and title are paired by index, with six entries in each.
        val iconRes = arrayListOf<Int>(R.mipmap.icon_testbank_zero,
                R.mipmap.icon_testbank_two,
                R.mipmap.icon_testbank_three,
                R.mipmap.icon_testbank_record,
                R.mipmap.icon_testbank_manual,
                R.mipmap.icon_testbank_four)
        val title = arrayListOf<String>("每日积累",
                "专项练习", "历年真题",
                "作答记录", "人工批改", "模拟考试")
        knowledgeTypeView.setView(iconRes, title)

        // NoDoubleClickListener hands clicks to onMultiClick, which opens the evaluation screen.
        headerView.findViewById<View>(R.id.ivEai)!!.setOnClickListener(object : NoDoubleClickListener(){
            override fun onMultiClick(v: View?) {
                goSLEvaluate()
            }

        })
        return headerView
    }

    @CheckLogin
    fun goSLEvaluate() {
        SLEvaluateActivity.launch(_mActivity)
    }

    override fun initView(): Int {
        return R.layout.fragment_xchome
    }

    /**
     * The presenter receives the app component taken from the hosting activity, and this fragment
     * as its view.
     */
    override fun obtainPresenter(): SLHomePresenter? {
        return SLHomePresenter(ArtUtils.obtainAppComponentFromContext(_mActivity), this)
    }


    /**
     * createView stores the ImageView that onBind later loads the image into and attaches the
     * click listener to.
     */
    class BannerViewHolder : MZViewHolder<XCBannerEntity> {
        private var mImageView: ImageView? = null

        override fun createView(context: Context): View {
            val view = LayoutInflater.from(context).inflate(com.qualatec.commonlibrary.R.layout.banner_item, null)
            mImageView = view.findViewById(com.qualatec.commonlibrary.R.id.banner_image)
            return view
        }

        override fun onBind(context: Context, position: Int, data: XCBannerEntity) {
            if (mImageView != null) {
                Glide.with(context).load(data.bannerAddr).into(mImageView!!)
            }
            // A click logs an analytics event and then opens a destination chosen by the type
            // code, with relationAddr as the target. Codes 02 and 03 need relationAddr to parse as
            // a Long, and codes 02 to 07 need context to be an Activity. Any other code only logs
            // the event.
            mImageView?.setOnClickListener {
                MobclickAgent.onEvent(context, "a_home_knowledge_banner")
                val relationAddr = data.relationAddr
                val type = data.type
                if (type == "01") {
                    StartUtil.goWebBannerActivity(context,"申论一点通",relationAddr,relationAddr)
                } else if ("02" == type) {
                    StartUtil.goSLSpecial(context as Activity,relationAddr.toLong(),"专项训练")
                } else if ("03" == type) {
                    StartUtil.goSLZhenTi(context as Activity,relationAddr.toLong(),1)
                } else if ("04" == type) {
                    StartUtil.goArticle(context as Activity, relationAddr)
                } else if ("05" == type) {
                    SLCourseActivity.launch(context as Activity, relationAddr)
                } else if("06" == type){
                        StartUtil.goMockInfoActivity(context as Activity,relationAddr)
                }else if("07" == type){
                    VipNewActivity.launch(context as Activity)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Autoplay is paused in onPause and resumed here only while the fragment is visible to the user.
        isVisibleToUser = userVisibleHint
        if (isVisibleToUser)
            mMZBanner?.start()
    }

    /**
     * Pausing here stops autoplay whenever the fragment leaves the foreground, and onResume starts
     * it again.
     */
    override fun onPause() {
        super.onPause()
        mMZBanner?.pause()
    }
}
