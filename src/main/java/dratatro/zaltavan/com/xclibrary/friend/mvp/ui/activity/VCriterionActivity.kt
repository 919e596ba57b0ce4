/*
 * Shows a screen with two lists, conditions and privileges, and a submit button whose text, colour
 * and click action depend on the applyType code that comes back with the data. init wires each
 * RecyclerView to its own adapter, and getData asks the presenter for the data through
 * getCriterion. success, the VCriterionView callback, refills both adapters and sets the button.
 * Only code "01" makes the button call submit. submit calls tjrz and, when the result reads
 * "success", switches the button to the same look as code "03".
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.coorchice.library.SuperTextView
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import me.jessyan.art.utils.ArtUtils
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.VCriterionAdapter
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.VCriterionEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.presenter.VStarPresenter
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.VCriterionView

class VCriterionActivity : JActivity<VStarPresenter>(), VCriterionView {
    companion object {
        /**
         * The activity starts only when needlogin returns true, and it carries no extras, so
         * everything it shows comes from the presenter.
         */
        fun launch(activity: Activity) {
            if (StartUtil.needlogin(activity)) {
                activity.startActivity(Intent(activity, VCriterionActivity::class.java))
            }
        }
    }

    /**
     * Holds celebrityConditionDOS and is attached to rv1 in init. mPrivilegeAdapter does the same
     * for celebrityPrivilegeDOS on rv2.
     */
    var mConditionAdapter: VCriterionAdapter = VCriterionAdapter()
    var mPrivilegeAdapter: VCriterionAdapter = VCriterionAdapter()

    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("", "")
        ViewUtil.setRecycler(this, findViewById(R.id.rv1), 2)
        ViewUtil.setRecycler(this, findViewById(R.id.rv2), 2)
        // The adapters are attached here, before any data exists, so success only has to swap
        // their contents with setNewData.
        findViewById<RecyclerView>(R.id.rv1).adapter = mConditionAdapter
        findViewById<RecyclerView>(R.id.rv2).adapter = mPrivilegeAdapter
    }

    override fun getData() {
        // Passes this activity as the view, so the loaded entity is handed back to success.
        mPresenter?.getCriterion(this)
    }

    override fun success(data: VCriterionEntity) {
        mConditionAdapter.setNewData(data.celebrityConditionDOS)
        mPrivilegeAdapter.setNewData(data.celebrityPrivilegeDOS)
        // An applyType outside "01" to "04" matches no branch, so the button keeps the text,
        // colour and listener from the layout or from the previous call.
        when (data.applyType) {
            //01:提交申请/02:不符合申请条件/03:审核中/04:已通过大V认证
            "01" -> {
                findViewById<SuperTextView>(R.id.tvSubmit).text = "提交申请"
                findViewById<SuperTextView>(R.id.tvSubmit).setSolid(Color.parseColor("#06C2C3"))
                findViewById<SuperTextView>(R.id.tvSubmit).setOnClickListener {
                    submit()
                }
            }
            "02" -> {
                findViewById<SuperTextView>(R.id.tvSubmit).text = "不符合申请条件"
                findViewById<SuperTextView>(R.id.tvSubmit).setSolid(Color.parseColor("#CCCCCC"))
                // The empty listener replaces any submit listener set earlier, so a refresh that
                // moves out of "01" stops taps from submitting again.
                findViewById<SuperTextView>(R.id.tvSubmit).setOnClickListener {}
            }
            "03" -> {
                findViewById<SuperTextView>(R.id.tvSubmit).text = "审核中…"
                findViewById<SuperTextView>(R.id.tvSubmit).setSolid(Color.parseColor("#CCCCCC"))
                findViewById<SuperTextView>(R.id.tvSubmit).setOnClickListener {}
            }
            "04" -> {
                findViewById<SuperTextView>(R.id.tvSubmit).text = "已通过大V认证"
                findViewById<SuperTextView>(R.id.tvSubmit).setSolid(Color.parseColor("#06C2C3"))
                findViewById<SuperTextView>(R.id.tvSubmit).setOnClickListener {}
            }
        }
    }

    fun submit() {
        // hideLoading runs at the top of the callback, so the loading state ends on both success
        // and failure.
        showLoading("正在提交")
        mPresenter?.tjrz { data ->
            hideLoading()
            // The result is compared through toString, so any value other than the exact string
            // "success" counts as a failure.
            if(data.toString()=="success"){
                showMessage("提交成功")
                // On success the button is set locally to the "03" state without reloading the
                // data. The empty listener stops a second submit.
                findViewById<SuperTextView>(R.id.tvSubmit).text = "审核中…"
                findViewById<SuperTextView>(R.id.tvSubmit).setSolid(Color.parseColor("#CCCCCC"))
                findViewById<SuperTextView>(R.id.tvSubmit).setOnClickListener {}
            }else{
                showMessage("提交失败")
            }
        }
    }

    override fun obtainPresenter(): VStarPresenter {
        // The presenter is built from the app component that ArtUtils gets from this activity's
        // context.
        return VStarPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_vcriterion
    }
}
