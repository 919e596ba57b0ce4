/*
 * Collects a name, phone number and amount for a withdrawal, checks them against the balance
 * passed in the "xc_value" extra, and hands a CashPutBean to CommissionPresenter.getCash. One
 * TextWatcher shared by the three inputs keeps the submit button enabled only while all three hold
 * a value. The throttled click handler then validates in this order: name, phone format, amount
 * present, amount parseable, amount within balance. The first failing check shows a message and
 * stops the submit.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.qualatec.commonlibrary.utils.KeyBoardUtil
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ToastUtil
import com.qualatec.commonlibrary.utils.ValidateUtil
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.jakewharton.rxbinding.view.RxView
import me.jessyan.art.utils.ArtUtils
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CashPutBean
import dratatro.zaltavan.com.xclibrary.mine.mvp.presenter.CommissionPresenter
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.call.GetCashView
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class CashOutActivity : JActivity<CommissionPresenter>(), GetCashView {

    companion object {
        /**
         * myMoney is shown as text and later parsed as the upper limit for the amount. Nothing
         * starts unless StartUtil.needlogin returns true.
         */
        fun launch(activity: Activity, myMoney: String) {
            if (StartUtil.needlogin(activity)) {
                activity.startActivity(Intent(activity, CashOutActivity::class.java).putExtra("xc_value", myMoney))
            }
        }
    }


    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("提现", "")
        var money = intent.getStringExtra("xc_value")
        findViewById<TextView>(R.id.tvHint).setText("可提现金额：$money" + "元")
        // Only onTextChanged acts. A change in any of the three fields re-reads all three, so the
        // button state reflects every field, not just the one edited.
        var textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var name = findViewById<EditText>(R.id.et1).text.toString()
                var phone = findViewById<EditText>(R.id.et2).text.toString()
                var m = findViewById<EditText>(R.id.et3).text.toString()
                if (TUtils.isValue(name) && TUtils.isValue(phone) && TUtils.isValue(m)) {
                    // Enabled with the active fill; the else branch switches to the grey fill and
                    // disables clicks.
                    findViewById<SuperTextView>(R.id.tvSubmit).solid = Color.parseColor("#F15048")
                    findViewById<SuperTextView>(R.id.tvSubmit).isEnabled = true
                } else {
                    findViewById<SuperTextView>(R.id.tvSubmit).solid = Color.parseColor("#CCCCCC")
                    findViewById<SuperTextView>(R.id.tvSubmit).isEnabled = false
                }
            }
        }
        findViewById<EditText>(R.id.et1).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.et2).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.et3).addTextChangedListener(textWatcher)

        // throttleFirst lets the first click through and drops further clicks for the next 2
        // seconds, so a double tap does not submit twice.
        RxView.clicks(findViewById<SuperTextView>(R.id.tvSubmit)).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            var name = findViewById<EditText>(R.id.et1).text.toString()
            var phone = findViewById<EditText>(R.id.et2).text.toString()
            var m = findViewById<EditText>(R.id.et3).text.toString()
            if (!TUtils.isValue(name)) {
                showMessage("请输入姓名")
                return@subscribe
            }
            // Unlike the other checks, this one reports through ToastUtil rather than showMessage.
            if (!ValidateUtil.isMobilePhone(phone)) {
                ToastUtil.showShortToast(this, "请输入正确的手机号码")
                return@subscribe
            }
            if (!TUtils.isValue(m)) {
                showMessage("请输入提现金额")
                return@subscribe
            }

            // Compared as BigDecimal, not floating point: m "100.50" with money "100" gives 0.50,
            // which is over the balance and rejected; an equal amount gives 0 and passes. An
            // amount that does not parse is asked for again; a balance that does not parse counts
            // as zero.
            var amount = m.toBigDecimalOrNull()
            if (amount == null) {
                showMessage("请输入提现金额")
                return@subscribe
            }
            var mo = amount.subtract(money?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
            if (mo.toDouble()> 0) {
                showMessage("输入金额大于可提现金额")
                return@subscribe
            }
            // The bean carries the amount as the text typed, not the parsed BigDecimal.
            var bean = CashPutBean(name, phone, m)

            // The keyboard is closed from et3 before the request starts.
            KeyBoardUtil.closeKeybord(findViewById(R.id.et3), this)
            mPresenter?.getCash(this, bean, this)
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {

        return R.layout.activity_cash_out
    }

    override fun obtainPresenter(): CommissionPresenter? {
        return CommissionPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    override fun getData() {
    }

    /**
     * Required by GetCashView; this screen changes nothing in it.
     */
    override fun success() {
    }

}
