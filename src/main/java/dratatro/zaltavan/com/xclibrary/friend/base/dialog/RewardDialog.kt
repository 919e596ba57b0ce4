/*
 * Lets the user give coins, either by tapping a preset amount from mRewardAdapter or by typing one
 * into the input field. Typed text is capped at 500 and compared with userMoney, so the submit
 * button reads either as a top-up prompt or as the give action. On submit, the typed value is
 * used, or else the preset flagged wherDefault == 1, and it is checked against the balance. An
 * amount above the balance opens the recharge screen; otherwise the amount string goes to
 * jCallBack. edContext and tvSubmit are shared with setMyUserMoney, which relabels the button when
 * the balance changes.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.flyco.dialog.widget.base.BaseDialog
import com.lljjcoder.style.citylist.Toast.ToastUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.RewardAdapter

import dratezo.com.jlibrary.call.JCallBack

/**
 *
 * @ Description:打赏对话框
 */
class RewardDialog(mContext: Context, var userMoney: Int, var mRewardAdapter: RewardAdapter, var jCallBack: JCallBack) :
    BaseDialog<RewardDialog>(mContext, true) {

    /**
     * Stays null until onCreateView runs; before that, the ?. calls here and in setMyUserMoney
     * change nothing.
     */
    var tvSubmit: TextView? = null
    /**
     * Last text seen by onTextChanged; setMyUserMoney compares it with the new balance.
     */
    var edContext: String = ""

    override fun setUiBeforShow() {

    }

    override fun onCreateView(): View {
        var view = layoutInflater.inflate(R.layout.dialog_reward, null, false)
        val ivClose = view.findViewById<View>(R.id.ivClose)
        ivClose.setOnClickListener { dismiss() }
        val rv = view.findViewById<RecyclerView>(R.id.rv)
        ViewUtil.setRecycler(mContext, rv, 2)
        rv.adapter = mRewardAdapter
        val etIput = view.findViewById<EditText>(R.id.etIput)
        tvSubmit = view.findViewById<TextView>(R.id.tvSubmit)
        // Setting the text here also fires onTextChanged, so the cap and button label follow the
        // chosen preset; only the tapped item keeps wherDefault = 1.
        mRewardAdapter.setOnItemClickListener { adapter, view, position ->
            if (mRewardAdapter.data.size > position) {
                etIput.setText(mRewardAdapter.data[position].admireNum.toString())
                etIput.setSelection(etIput.text.toString().length)
                for (it in mRewardAdapter.data.withIndex()) {
                    if (position == it.index) {
                        mRewardAdapter.data[it.index].wherDefault = 1
                    } else {
                        mRewardAdapter.data[it.index].wherDefault = 0
                    }
                }
                mRewardAdapter.notifyDataSetChanged()
            }
        }
        //文本改变事件
        etIput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                edContext = s.toString()
                if (TUtils.isValue(edContext)) {
                    val parseDouble = edContext.toDouble()
                    // Example: typing 600 resets the text to 500, which re-enters this method and
                    // relabels the button against userMoney; return ends the 600 pass.
                    if (parseDouble > 500) {
                        etIput.setText("500")
                        etIput.setSelection(etIput.text.toString().length)
                        ToastUtils.showShortToast(mContext, "最多只能赞赏500金币")
                        return
                    }
                    if (parseDouble > userMoney) {
                        tvSubmit?.text = "金币不足,立即充值"
                    } else {
                        tvSubmit?.text = "赞赏"
                    }
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        tvSubmit?.setOnClickListener {
            var myContext = etIput.text.toString()
            // Empty input falls back to the flagged preset; if several are flagged, the last one
            // wins.
            if (!TUtils.isValue(myContext)) {
                for (it in mRewardAdapter.data) {
                    if (it.wherDefault == 1) {
                        myContext = it.admireNum.toString()
                    }
                }
            }
            if (TUtils.isValue(myContext)) {
                val i = myContext.toDouble()
                // Example: with userMoney 100, an amount of 120 opens recharge and sends nothing,
                // while 80 sends the string "80".
                if (i > userMoney) {
                    StartUtil.goMineRechargeActivity(mContext)
                } else {
                    jCallBack.baseCall(myContext)
                }
            } else {
                ToastUtils.showShortToast(mContext, "请选择金额")
            }
        }
        return view
    }

    /**
     * 设置当前用户金币
     */
    fun setMyUserMoney(newMoney: Int) {
        userMoney = newMoney
        // Empty text leaves the current label unchanged.
        if (TUtils.isValue(edContext)) {
            if (edContext.toDouble() > userMoney) {
                tvSubmit?.text = "金币不足,立即充值"
            } else {
                tvSubmit?.text = "赞赏"
            }
        }
    }


}
