/*
 * Builds the home tab: a banner carousel and a row of seven shortcut icons form a header above a
 * list of knowledge categories, each a parent entry holding child entries. Pull-to-refresh and the
 * status-layout retry both ask the presenter for banner and category data, and the presenter
 * answers through XCBannerSuccess and XCSpecialSuccess. Those callbacks fill the banner and
 * rebuild mList, which the adapter shares. setUserVisibleHint stores a visibility flag and calls
 * onResume, which only restarts the banner and reloads categories while that flag is true.
 */
package dratatro.zaltavan.com.xclibrary.home.mvp.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.qualatec.commonlibrary.mzbanner.MZBannerView
import com.qualatec.commonlibrary.mzbanner.MZViewHolder
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.KnowledgeIndicatorView
import com.qualatec.commonlibrary.widget.NoDoubleClickListener
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import kotlinx.android.synthetic.main.fragment_xchome.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity
import dratatro.zaltavan.com.xclibrary.home.adapter.XCKnowLedgeAdapter
import dratatro.zaltavan.com.xclibrary.home.mvp.model.XCBannerEntity
import dratatro.zaltavan.com.xclibrary.home.mvp.model.XCKnowAllBean
import dratatro.zaltavan.com.xclibrary.home.mvp.model.XCKnowFatherEntity
import dratatro.zaltavan.com.xclibrary.home.mvp.model.XCKnowSonEntity
import dratatro.zaltavan.com.xclibrary.home.mvp.presenter.XCHomePresenter
import dratatro.zaltavan.com.xclibrary.home.mvp.view.XCHome
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.activity.XCMockInfoActivity
import dratatro.zaltavan.com.xclibrary.special.mvp.ui.activity.XCSpecialActivity
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity
import dratatro.zaltavan.com.xclibrary.widget.XCHomeHorizontalView
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.XCZhenTiDetailActivity

class XCHomeFragment : JFragment<XCHomePresenter>(), XCHome {


    /**
     * Set only in setUserVisibleHint, so it stays false until the pager reports this fragment as
     * visible, and onResume skips its extra work until then.
     */
    private var isVisibleToUser: Boolean = false

    override fun init(savedInstanceState: Bundle?) {
        srLayout.setOnRefreshListener {
            mPresenter.getBanner()
            mPresenter.getSpecial()
        }
        ViewUtil.setRecycler(_mActivity, rv_knowledge)
        // The adapter wraps the same mList instance, so XCSpecialSuccess only has to refill that
        // list and notify.
        mXCKnowLedgeAdapter = XCKnowLedgeAdapter(mList)
        // The header is attached before setAdapter, and building it also assigns mMZBanner.
        mXCKnowLedgeAdapter!!.addHeaderView(initHeaderView())
        rv_knowledge.setAdapter(mXCKnowLedgeAdapter)

        initStatusLayout(srLayout) {
            mPresenter.getBanner()
            mPresenter.getSpecial()
        }

    }

    /**
     * Only the banner is requested here; the category list comes from onResume when visible, or
     * from a refresh.
     */
    override fun getData() {
        mPresenter.getBanner()
    }

    /**
     * Ends the refresh animation so a failed request does not leave the pull-to-refresh spinner
     * running.
     */
    override fun onError() {
        super.onError()
        ViewUtil.setSmartFinish(srLayout)
    }

    fun initHeaderView(): View {
        var view = layoutInflater.inflate(R.layout.xc_home_header, null)
        // Icons here and titles in titleList are paired by position, seven of each, so both lists
        // must keep the same length and order.
        var resourceList = arrayListOf(R.mipmap.xc_icon_home_ksjq,
                R.mipmap.xc_icon_home_gssz, R.mipmap.xc_icon_home_lnzt, R.mipmap.xc_icon_home_mnks
                , R.mipmap.xc_icon_home_eai, R.mipmap.xc_icon_home_tsxl, R.mipmap.xc_icon_home_zdjl)
        mMZBanner = view.findViewById<MZBannerView<XCBannerEntity>>(R.id.mMZBanner)
        var titleList = arrayListOf("考试技巧", "各省时政", "历年真题", "模拟考试",
                "E-AI刷题", "提速训练", "作答记录")
        var mHorizontalScrollView = view.findViewById<XCHomeHorizontalView>(R.id.mXCHomeHorizontalView)
        var indicatorView = view.findViewById<KnowledgeIndicatorView>(R.id.indicatorView)
        mHorizontalScrollView.setView(resourceList, titleList)
        // Each scroll change of the shortcut row is passed straight to the indicator so it tracks
        // the scroll position.
        mHorizontalScrollView.setScorllChanged { indicatorView.setData(it) }
        return view
    }


    /**
     * Rebuilds the list from scratch. For example, two beans where the first has three children
     * give two parents in mList, the first holding three sub items; a null childTypeList gives a
     * parent with no children.
     */
    override fun XCSpecialSuccess(data: List<XCKnowAllBean>) {
        mList.clear()
        // The refresh animation is ended before the list is rebuilt.
        ViewUtil.setSmartFinish(srLayout)
        for ((index, value) in data.withIndex()) {
            //父项目
            var mXCKnowFatherEntity = XCKnowFatherEntity(index, value.typeId, value.typeName, value.userRank)
            value.childTypeList?.forEach {
                mXCKnowFatherEntity.addSubItem(XCKnowSonEntity(it.typeId, it.typeName, it.userRank))
            }
            mList.add(mXCKnowFatherEntity)
        }
        // Only parents were added to mList, with children hanging under them as sub items.
        mXCKnowLedgeAdapter?.notifyDataSetChanged()
    }


    override fun onPause() {
        super.onPause()
        // mMZBanner is null until the header is built, hence the null-safe call.
        mMZBanner?.pause()

    }

    /**
     * Also reached from setUserVisibleHint, so each time the tab becomes visible the banner
     * restarts and the category list is fetched again.
     */
    override fun onResume() {
        super.onResume()
        if (isVisibleToUser) {
            mMZBanner?.start()
            mPresenter.getSpecial()
        }
    }

    override fun XCBannerSuccess(data: List<XCBannerEntity>) {
        // The factory makes a new BannerViewHolder for each page, and autoplay starts right after
        // the pages are set.
        mMZBanner?.setPages(data, { BannerViewHolder() })
        mMZBanner?.start()
    }

    var mMZBanner: MZBannerView<XCBannerEntity>? = null
    var mXCKnowLedgeAdapter: XCKnowLedgeAdapter? = null
    var mList: MutableList<MultiItemEntity> = arrayListOf<MultiItemEntity>()

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The flag is stored before onResume is called so its check sees the new value.
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            onResume()
        }

    }

    override fun initView(): Int = R.layout.fragment_xchome

    override fun obtainPresenter(): XCHomePresenter = XCHomePresenter(ArtUtils.obtainAppComponentFromContext(_mActivity), this)

    companion object {
        fun newInstance(): XCHomeFragment {
            return XCHomeFragment()
        }
    }

    /**
     * 设置Banner图片
     */
    class BannerViewHolder : MZViewHolder<XCBannerEntity> {

        /**
         * Assigned in createView; onBind relies on createView having run first, otherwise the
         * image load and the click setup are skipped.
         */
        private var mImageView: ImageView? = null

        /**
         * Loads the banner image and routes a click by the type code: 01 opens a web page, 02 to
         * 07 open the screens labelled below, and any other code does nothing. For codes 02 and
         * 03, relationAddr must be a decimal number because toLong is applied to it. Every branch
         * casts context to Activity.
         */
        override fun onBind(context: Context, position: Int, data: XCBannerEntity) {


            mImageView?.let { Glide.with(context).load(data.getBannerAddr()).into(it) }
            mImageView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onMultiClick(v: View?) {
                    var relationAddr = data.getRelationAddr()
                    var type = data.getType()
                    when (type) {
                        "01" -> {
                            StartUtil.goWebBannerActivity(
                                    context as Activity, "申论一点通",
                                    data.getRelationAddr(),
                                    data.getBannerAddr())
                        }
                        "02" -> {
                            //专项
                            XCSpecialActivity.launch(context as Activity, relationAddr.toLong(), "专项训练")
                        }
                        "03" -> {
                            //试卷

                            XCZhenTiDetailActivity.launch(context as Activity, relationAddr.toLong())
                        }
                        "04" -> {
                            //文章
                            StartUtil.goArticle(context as Activity, relationAddr)

                        }
                        "05" -> {
                            //课程或课程详情
                            SLCourseActivity.launch(context as Activity, relationAddr)
                        }
                        "06" -> {
                            //模拟考试
                            XCMockInfoActivity.launch(context as Activity)

                        }
                        "07" -> {
                            //充值
                            VipNewActivity.launch(context as Activity)

                        }
                    }

                }
            })


        }

        /**
         * Inflates the shared banner item layout and caches its image view for onBind.
         */
        override fun createView(context: Context?): View {
            var view: View = LayoutInflater.from(context).inflate(com.qualatec.commonlibrary.R.layout.banner_item, null)
            mImageView = view.findViewById(com.qualatec.commonlibrary.R.id.banner_image)
            return view

        }
    }


}
