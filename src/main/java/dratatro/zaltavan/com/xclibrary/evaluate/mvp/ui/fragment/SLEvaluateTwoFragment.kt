/*
 * Asks the user to pick an area and lets them go on only after one is chosen. Tapping the area
 * opens CityListSelectActivity for a result. When it returns OK with data, the city name is shown,
 * its id is posted on EventBus as an answer with code 7, and submit is turned on and coloured.
 * Submit posts an answer event with code -1 and value 0. Views are wired in onActivityCreated,
 * after onCreateView has inflated the layout.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lljjcoder.style.citylist.CityListSelectActivity
import com.lljjcoder.style.citylist.bean.CityInfoBean

import kotlinx.android.synthetic.main.fragment_slevaluate_two.*

import org.greenrobot.eventbus.EventBus

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateAnswerEvent

class SLEvaluateTwoFragment : Fragment() {
    companion object {
        fun newInstance(): SLEvaluateTwoFragment {
            return SLEvaluateTwoFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_slevaluate_two, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tvArea.setOnClickListener {
            // Request code 50 is the one onActivityResult checks for.
            startActivityForResult(
                Intent(
                    context,
                    CityListSelectActivity::class.java
                ), 50
            )
        }
        tvSubmit.setOnClickListener {
            EventBus.getDefault().post(SLEvaluateAnswerEvent(-1, 0))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return
            }
            // The picker returns the chosen city in the extra named cityinfo.
            val city = data.extras?.getParcelable<CityInfoBean>("cityinfo") as CityInfoBean
            tvArea.text = city.name
            EventBus.getDefault().post(SLEvaluateAnswerEvent(7, city.id.toInt()))
            // Switched on only after a city is picked, using the same teal and white colours as
            // the scoring screen's enabled submit.
            tvSubmit.setEnabled(true)
            tvSubmit.setSolid(Color.parseColor("#06C2C3"))
            tvSubmit.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }
}
