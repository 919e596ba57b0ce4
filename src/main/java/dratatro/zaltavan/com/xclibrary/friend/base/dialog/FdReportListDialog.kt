/*
 * Lets the user report a dynamic. The dialog fetches report types with a GET and builds one
 * tappable row per type inside llContent; a tap sends a PUT with dynamicId and the chosen
 * reportTypeId. Rows appear only after the GET succeeds, so at first only the cancel button shows.
 * A successful report shows a toast and dismisses, while a failed one shows a toast and keeps the
 * dialog open for another try.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.qualatec.commonlibrary.JsonCallBack
import com.qualatec.commonlibrary.parse.JsonMananger
import com.qualatec.commonlibrary.utils.HttpUtil
import com.flyco.dialog.widget.base.BaseDialog
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.ReportListEntity

/**
 * Description : 动态 举报列表dialog
 */
class FdReportListDialog(
    mContext: Context,
    private val dynamicId: Long
) : BaseDialog<FdReportListDialog>(mContext, true) {

    override fun setUiBeforShow() {}

    override fun onCreateView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_report_list, null, false)

        view.findViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }

        val llContent = view.findViewById<LinearLayout>(R.id.llContent)

        //加载举报类型
        val httpUtil = HttpUtil()

        // The same httpUtil instance is used again for the PUT inside the click handler.
        httpUtil.doGet(
            "https://www.service.example//circle/api/dynamic/report/type",
            object : JsonCallBack {
                override fun onSuccess(result: String) {
                    val data: ReportListEntity =
                        JsonMananger.jsonToBean(result, ReportListEntity::class.java)
                    // When result is null nothing is added, and onFailed below does nothing, so in
                    // both cases llContent stays empty.
                    if (data.result != null) {
                        // The handler is assigned before any row is inflated, so every row click
                        // finds mReportClickView set.
                        mReportClickView = object : ReportClickView {
                            override fun onClick(position: Int) {
                                val map: MutableMap<String, String> = hashMapOf()
                                map["dynamicId"] = dynamicId.toString()
                                // position is the row's index in data.result, so tapping the third
                                // row reports the type at data.result[2].
                                map["reportTypeId"] = data.result[position].id.toString()
                                httpUtil.doPut(
                                    "https://www.service.example//circle/api/dynamic/report",
                                    map, object : JsonCallBack {
                                        override fun onSuccess(result: String?) {
                                            ToastUtils.showShortToast(mContext, "举报成功")
                                            dismiss()
                                        }

                                        override fun onFailed(e: Exception?) {
                                            ToastUtils.showLongToast(mContext, "举报失败,请重试!")
                                        }
                                    },
                                    "gk132"
                                )
                            }
                        }
                        // withIndex pairs each entry with its index, and each row's click listener
                        // captures that index to pass to mReportClickView.
                        data.result
                            .withIndex()
                            .forEach {
                                val itemView = layoutInflater.inflate(R.layout.fd_item_report_list,null,false)
                                val tvContext = itemView?.findViewById<TextView>(R.id.tvContext)
                                tvContext?.text = it.value.text
                                tvContext?.setOnClickListener { _ ->
                                    mReportClickView.onClick(it.index)
                                }
                                llContent?.addView(itemView)
                            }
                    }
                }

                override fun onFailed(e: Exception?) {

                }
            },
            "gk132"
        )
        return view
    }

    /**
     * lateinit: it is read only from the row click listeners, and those are created after the
     * assignment.
     */
    lateinit var mReportClickView: ReportClickView

    interface ReportClickView {
        fun onClick(position: Int)
    }
}
