/*
 * Shows a bottom-anchored popup with two four-column selection grids, areas and years by default
 * or relabeled sections when type is not 1. Both constructors store the lists and starting values
 * and then call init, which looks up the views, wires the buttons, seeds both adapters and sets
 * the show and dismiss animations. Confirming posts the two chosen values as one XCZhenTiP2AEvent
 * and closes the popup.
 */
package dratatro.zaltavan.com.xclibrary.zhenti.pop

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow
import razerdp.util.SimpleAnimationUtils
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.zhenti.adapter.XCZhenTiScreenAdapter
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiP2AEvent

class XCZhenTiPop : BasePopupWindow {
    var areaAdapter = XCZhenTiScreenAdapter(true)
    var yearAdapter = XCZhenTiScreenAdapter(true)
    /**
     * 1 keeps the layout's own section titles, and any other value makes init relabel them; the
     * five-argument constructor always sets 1.
     */
    var type = 0

    constructor(
        activity: Activity,
        areaList: List<String>,
        yearList: List<String>,
        areaValue: String,
        yearValue: String
    ) : super(activity) {
        type = 1
        this.areaList = areaList
        this.yearList = yearList
        this.areaValue = areaValue
        this.yearValue = yearValue
        init()
    }

    constructor(
        activity: Activity,
        areaList: List<String>,
        yearList: List<String>,
        areaValue: String,
        yearValue: String,
        type: Int
    ) : super(activity) {
        this.areaList = areaList
        this.yearList = yearList
        this.areaValue = areaValue
        this.yearValue = yearValue
        this.type = type
        init()
    }

    var areaList: List<String>? = null
    var yearList: List<String>? = null
    lateinit var areaValue: String
    lateinit var yearValue: String
    fun init() {
        // Any type other than 1 relabels the two sections as type/status selection
        if (type != 1) {
            findViewById<TextView>(R.id.tvTitle1).text = "类型选择"
            findViewById<TextView>(R.id.tvTitle2).text = "状态选择"
        }
        // These ids, and every other one looked up here, must exist in the layout inflated by
        // onCreateContentView.
        val rvArea = findViewById<RecyclerView>(R.id.rvArea)
        val rvYear = findViewById<RecyclerView>(R.id.rvYear)
        ViewUtil.setRecycler(context, rvArea, 4)
        ViewUtil.setRecycler(context, rvYear, 4)
        // Reset only moves both adapters back to "全部" and redraws them, and it neither posts an
        // event nor closes the popup.
        findViewById<View>(R.id.tvReset).setOnClickListener {
            areaAdapter.value = "全部"
            yearAdapter.value = "全部"
            areaAdapter.notifyDataSetChanged()
            yearAdapter.notifyDataSetChanged()
        }
        findViewById<View>(R.id.tvCheck).setOnClickListener {
            // Posts the adapters' current value fields, area first and year second, and then
            // dismisses. The cancel view dismisses without posting, so subscribers hear of a
            // choice only here.
            EventBus.getDefault().post(XCZhenTiP2AEvent(areaAdapter.value, yearAdapter.value))
            dismiss()
        }
        findViewById<View>(R.id.viewCancel).setOnClickListener {
            dismiss()
        }
        // Any starting value that TUtils.isValue rejects falls back to "全部", the same value that
        // Reset applies.
        if (!TUtils.isValue(areaValue)) {
            areaValue = "全部"
        }
        if (!TUtils.isValue(yearValue)) {
            yearValue = "全部"
        }
        areaAdapter.value = areaValue
        yearAdapter.value = yearValue
        areaAdapter.setNewData(areaList)
        yearAdapter.setNewData(yearList)
        rvArea.adapter = areaAdapter
        rvYear.adapter = yearAdapter

        setBackground(0)
        setPopupGravity(Gravity.BOTTOM)
        setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
        setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false))

    }

    /**
     * Supplies the layout that holds the titles, both RecyclerViews and the reset, check and
     * cancel views that init finds.
     */
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.xc_dialog_zhenti_pop)
    }

}
