/*
 * Shows one page of the answer-record list for a single mode, which is passed in the fragment
 * arguments. Loading always goes through onLazyInitView, which asks the presenter for records by
 * mode and lastId. Refresh clears lastId, load-more sets it to the last item's record, and the
 * status-layout retry reuses the same path. The presenter gets this fragment's adapter in
 * obtainPresenter, so its results fill the list shown here. A tap first checks the locally stored
 * VIP flag, then opens a report or a practice screen depending on the mode and on whether the
 * record was submitted.
 */
package dratatro.zaltavan.com.xclibrary.answerRecord.mvp.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.qualatec.commonlibrary.utils.SPUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.answerRecord.adapter.XCAnswerRecordAdapter
import dratatro.zaltavan.com.xclibrary.answerRecord.mvp.presenter.XCAnswerRecordPresenter
import dratatro.zaltavan.com.xclibrary.current.mvp.ui.activity.CurrentPoliticsDetailActivity
import dratatro.zaltavan.com.xclibrary.current.mvp.ui.activity.CurrentPoliticsReportActivity
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.XCEaiBrushActivity
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.XCEaiReportActivity
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.activity.XCMockReportActivity
import dratatro.zaltavan.com.xclibrary.special.mvp.ui.activity.XCSpecialActivity
import dratatro.zaltavan.com.xclibrary.special.mvp.ui.activity.XCSpecialReportActivity
import dratatro.zaltavan.com.xclibrary.speed.mvp.ui.activity.XCSpeedTrainActivity
import dratatro.zaltavan.com.xclibrary.speed.mvp.ui.activity.XCSpeedTrainReportActivity
import dratatro.zaltavan.com.xclibrary.widget.dialog.VipDialog
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.XCZhenTiDetailActivity
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.XCZhenTiReportActivity

/**
 *
 * @ClassName:     XCAnswerRecordPracticeFragment
 * @Description:  作答记录 列表
 * 1:eai 刷题
 * 2:专项提升
 * 3:提速训练
 * 4:历年真题
 * 5:模拟考试
 * 6:各省时政
 */
class XCAnswerRecordPracticeFragment : JFragment<XCAnswerRecordPresenter>() {
    /**
     * Read from the arguments on every access, and requireArguments throws if the fragment was not
     * created through newInstance.
     */
    private val mode: Int
        get() = requireArguments().getInt("xc_mode")

    var mXCAnswerRecordAdapter: XCAnswerRecordAdapter = XCAnswerRecordAdapter()
    /**
     * Paging cursor: null asks for the first page, otherwise it holds the record value of the last
     * loaded item.
     */
    var lastId: Long? = null

    companion object {
        fun newInstance(mode: Int): XCAnswerRecordPracticeFragment {
            val bundle = Bundle()
            bundle.putInt("xc_mode", mode)
            val fragment = XCAnswerRecordPracticeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(): Int {
        return R.layout.common_smartrefreshlayout
    }

    /**
     * Single load entry point for first display, retry, refresh and load-more, where the current
     * lastId decides which page is fetched.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPresenter.getAnswerRecord(mode,lastId,requireView().findViewById<SmartRefreshLayout>(R.id.smRL),this)
    }
    override fun init(savedInstanceState: Bundle?) {
        // The retry callback reloads with whatever lastId currently holds.
        initStatusLayout(requireView().findViewById<SmartRefreshLayout>(R.id.smRL)){
            onLazyInitView(null)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smRL).setEnableLoadMore(true)
                .setOnRefreshListener {
                    this.lastId = null
                    onLazyInitView(null)
                }
                .setOnLoadMoreListener {
                    // On an empty list lastOrNull gives null, so load-more then asks for the first
                    // page again.
                    this.lastId = mXCAnswerRecordAdapter.data.lastOrNull()?.record
                    onLazyInitView(null)
                }
        mXCAnswerRecordAdapter.setOnItemClickListener { adapter, view, position ->
            if(mXCAnswerRecordAdapter.data.size > position){
                goToDetail(position)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvCommon).setNestedScrollingEnabled(true)
        ViewUtil.setRecycler(_mActivity,requireView().findViewById(R.id.rvCommon))
        requireView().findViewById<RecyclerView>(R.id.rvCommon).adapter = mXCAnswerRecordAdapter
    }
    /**
     * The VIP gate runs first and only for items flagged isNeedVip, and then the branch depends on
     * mode. For example, a submitted mode 2 item opens the special report with record, typeId and
     * examName.
     */
    fun goToDetail(position:Int){
        val entity = mXCAnswerRecordAdapter.data[position]
        if(entity.isNeedVip ){//需要会员时检查本地保存的会员状态
            // A missing key reads as the default false, so the user is then treated as non-VIP and
            // sees the dialog.
            val vip = SPUtil.get(_mActivity, "xc_vip", false)as Boolean
            if(!vip){
                VipDialog(_mActivity, 2).show()
                return
            }
        }
        // Modes outside 1 to 6 match no branch, so the tap opens nothing.
        if (mode == 1) {
            if (entity.isSubmit){//已做 查看报告
               XCEaiReportActivity.launch(_mActivity,entity.record)
            }else{//未做
                XCEaiBrushActivity.launch(_mActivity)
            }
        } else if (mode == 2) {
            if (entity.isSubmit) {//已做 查看报告
                XCSpecialReportActivity.launch(
                    _mActivity,
                    entity.record,
                    entity.typeId,
                    entity.examName
                )
            } else {//未做
                XCSpecialActivity.launch(_mActivity, entity.typeId, entity.examName)
            }
        } else if (mode == 3) {//提速
            if (entity.isSubmit) {//已做 查看报告
                XCSpeedTrainReportActivity.launch(_mActivity,entity.record)
            }else{//未做
                XCSpeedTrainActivity.launch(_mActivity)
            }
        } else if (mode == 4) {//历年真题
            if (entity.isSubmit) {
                XCZhenTiReportActivity.launch(_mActivity, entity.paperId,entity.record)
            } else {
                XCZhenTiDetailActivity.launch(_mActivity, entity.paperId)
            }
        } else if (mode == 5) {//模拟考试
            // Mode 5 always opens the report, whatever isSubmit says.
            XCMockReportActivity.launch(_mActivity,entity.record)//已做 查看报告
        }else if (mode == 6) {//各省时政
            // Mode 6 checks VIP for every item, even when isNeedVip is false.
            val vip = SPUtil.get(_mActivity, "xc_vip", false) as Boolean
            if(vip){
                if (entity.isSubmit) {
                    CurrentPoliticsReportActivity.launch(_mActivity,entity.record)
                }else{
                    CurrentPoliticsDetailActivity.launch(_mActivity,entity.paperId)
                }
            }else{
                VipDialog(_mActivity, 2).show()
            }
        }
    }
    override fun obtainPresenter(): XCAnswerRecordPresenter {
        // Passes the same adapter instance that rvCommon shows, so the presenter's results appear
        // in this list.
        return XCAnswerRecordPresenter(ArtUtils.obtainAppComponentFromContext(activity),mXCAnswerRecordAdapter)
    }

    override fun getData() {
    }
}
