/*
 * Shows an invitation code passed in the "xc_value" extra and lets it be copied to the clipboard.
 * The code is also handed to a ShareInvitationView, whose share2 runs when tvSave is tapped.
 * Unlike the other launch helpers here, launch starts the activity without a login check, and no
 * presenter is used.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.ui.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.coorchice.library.SuperTextView
import com.qualatec.commonlibrary.widget.TextBoldView
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.kongzue.dialog.v3.TipDialog
import me.jessyan.art.mvp.IPresenter
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.widget.ShareInvitationView

class InvitationCardActivity : JActivity<IPresenter>() {
    companion object {
        fun launch(activity: Activity, code: String) {
            var intent = Intent(activity, InvitationCardActivity::class.java)
            intent.putExtra("xc_value", code);
            activity.startActivity(intent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setCommonTitle("邀请卡", "")
        findViewById<TextBoldView>(R.id.tvCode).setText(intent.getStringExtra("xc_value"))
        shareView = ShareInvitationView(this);
        // The view gets the code as read back from tvCode, so it matches the text on screen.
        shareView?.setData(findViewById<TextBoldView>(R.id.tvCode).text.toString())
        findViewById<SuperTextView>(R.id.tvCopy).setOnClickListener {
            var cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The new clip replaces whatever the clipboard held before.
            cmb.setPrimaryClip(ClipData.newPlainText("text", findViewById<TextBoldView>(R.id.tvCode).text.toString()))
            TipDialog.show(this, "复制成功！", TipDialog.TYPE.SUCCESS)
        }
        findViewById<SuperTextView>(R.id.tvSave).setOnClickListener {

            shareView?.share2()
        }
    }

    /**
     * Set in init. Calls go through ?. so they are skipped while it is null.
     */
    private var shareView: ShareInvitationView? = null
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_invitation_card
    }

    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * No presenter is created here, and getData loads nothing.
     */
    override fun obtainPresenter(): IPresenter? {
        return null
    }

    override fun getData() {


    }
}
