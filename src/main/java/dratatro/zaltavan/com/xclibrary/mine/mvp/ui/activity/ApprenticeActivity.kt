/*
 * Shows an apprentice count, a commission ratio and a list of apprentices, all filled from one
 * ApprenticeEntity that CommissionPresenter.getApprentice delivers through the ApprenticeView
 * callback success.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import me.jessyan.art.utils.ArtUtils
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.mine.mvp.adapter.ApprenticeAdapter
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.ApprenticeEntity
import dratatro.zaltavan.com.xclibrary.mine.mvp.presenter.CommissionPresenter
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.call.ApprenticeView

class 	ApprenticeActivity : JActivity<CommissionPresenter>(), ApprenticeView {

    companion object {
        fun launch(activity: Activity) {
            // The activity is started only when StartUtil.needlogin returns true for the calling
            // activity.
            if (StartUtil.needlogin(activity)) {
                activity.startActivity(Intent(activity, ApprenticeActivity::class.java))
            }
        }
    }

    /**
     * Created with the activity and attached to rv in init; each call to success replaces its
     * whole list.
     */
    var mApprenticeAdapter = ApprenticeAdapter()
    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("所有徒弟", "")
        initStatusLayout(findViewById(R.id.llContent))
        // rv is configured by ViewUtil.setRecycler before the adapter is attached.
        ViewUtil.setRecycler(this, findViewById(R.id.rv))
        findViewById<RecyclerView>(R.id.rv).adapter = mApprenticeAdapter
    }

    override fun getData() {
        mPresenter.getApprentice(this)
    }

    override fun success(data: ApprenticeEntity) {
        findViewById<TextView>(R.id.tvRenShu).setText(data.apprenticeNum.toString())
        findViewById<TextView>(R.id.tvBaiFen).setText(data.commissionRatio.toString())
        // setNewData discards any rows from an earlier success instead of adding to them.
        mApprenticeAdapter.setNewData(data.mentoringVOList)

    }

    override fun obtainPresenter(): CommissionPresenter? {
        return CommissionPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }


    override fun initView(savedInstanceState: Bundle?): Int {


        return R.layout.activity_apprentice
    }

    /**
     * Together with isBaseOnWidth, reports a design size of 375 dp, measured on width, to the base
     * class.
     */
    override fun getSizeInDp(): Float {
        return 375f
    }
    override fun isBaseOnWidth(): Boolean {
        return true
    }
}
