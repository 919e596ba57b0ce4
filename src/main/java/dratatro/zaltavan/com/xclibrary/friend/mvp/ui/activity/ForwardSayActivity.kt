/*
 * Builds a screen for reposting an existing post with an optional comment. It shows the original
 * author's image and text, lets the user write and send their own text, and can save that text as
 * a draft when they leave. The launch helper puts the post id, type, image path, author name,
 * original text and any prefilled comment into the Intent, and init reads them back by the same
 * keys. Publish and save both send a PutMySayBean through the presenter. The presenter replies
 * through baseCall, which shows a toast and closes the screen only on a success reply.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View

import com.qualatec.commonlibrary.utils.ImageUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.lljjcoder.style.citylist.Toast.ToastUtils

import kotlinx.android.synthetic.main.activity_forward_say.*

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.friend.base.widget.TopicStringHelp
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.PutMySayBean
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicModel
import dratatro.zaltavan.com.xclibrary.friend.mvp.presenter.PublishPresenter

import dratezo.com.jlibrary.call.JCallBack

/**
 * Passes itself as the JCallBack to the presenter calls, so request results come back through
 * baseCall.
 */
class ForwardSayActivity() : JActivity<PublishPresenter>(), JCallBack {
    var topicIds = "";

    companion object {
        /**
         * The extra keys written here must match the ones init, save and the publish handler read.
         * imgPath goes under "cx_tag", not an "xc_" key.
         */
        fun launch(activity: Activity, dynamicId: Long, dyOrAn: Int, imgPath: String, userName: String, context: String, sayValue: String) {
            val intent = Intent(activity, ForwardSayActivity::class.java)   //activity的意图
            intent.putExtra("xc_id", dynamicId)
            intent.putExtra("xc_mode", dyOrAn)
            intent.putExtra("cx_tag", imgPath)
            intent.putExtra("xc_name", userName)
            intent.putExtra("xc_context", context)
            intent.putExtra("xc_value", sayValue)
            activity.startActivity(intent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        llTopic.visibility = View.GONE
        val imgPath = intent.getStringExtra("cx_tag");
        // Builds the author prefix, for example "@ab：", whose length (4) later sets where the
        // first span ends.
        val userName = "@" + intent.getStringExtra("xc_name") + "：";
        var userContext = intent.getStringExtra("xc_context");
        // Falls back to a default caption when the original post has no usable text.
        if (!TUtils.isValue(userContext)) {
            userContext = "分享图片"
        }
        ImageUtil.setFdUserImg(
            this,
            imgPath,
            R.mipmap.fd_icon_rv_say_loading,
            R.mipmap.fd_icon_rv_say_error,
            ivForward
        )
        // Starts empty and is handed to getContent. Its entries are then used as start/end ranges
        // into the returned text.
        val list: MutableList<TopicModel> = ArrayList()
        val content: String = userName + userContext
        val s: SpannableString = SpannableString(TopicStringHelp.getContent(content, list))
        // Colours the span from 0 to the prefix length, covering only the "@name：" part.
        s.setSpan(
            ForegroundColorSpan(Color.parseColor("#262626")),
            0,
            userName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvOtherSay.text = s
        etUserSay.setText(intent.getStringExtra("xc_value"))

        if (list.isNotEmpty()) {
            // Each entry in the list gets a clickable span carrying its id and a second colour
            // over the same range.
            list.forEach {
                s.setSpan(
                    TopicStringHelp.getClickableSpan(this, it.id),
                    it.start,
                    it.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvOtherSay.text = s
                s.setSpan(
                    ForegroundColorSpan(Color.parseColor("#06C2C3")),
                    it.start, it.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvOtherSay.text = s
            }
        }
        // Shows 200 minus the current length. For example, 15 prefilled characters show 185. The
        // watcher below keeps this count updated as the user types.
        tvSurplus.text = "剩余${200 - etUserSay.text.toString().length}字"
        etUserSay.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tvSurplus.text = "剩余${200 - s.toString().length}字"
            }

            override fun afterTextChanged(s: Editable?) {

            }

        });
        tvCancel.setOnClickListener(View.OnClickListener {
            onBackPressedSupport()
        })
        // Sends a repost (whetherToForward = 1) with the typed text and the original post's id and
        // type. Topic ids are added only when topicIds holds a value.
        tvPublish.setOnClickListener(View.OnClickListener {
            val contextNoteEmpty =
                etUserSay.text.toString()
            showLoading("正在发布")
            var putMySayBean = PutMySayBean()
            putMySayBean.whetherToForward = 1
            putMySayBean.text =
                etUserSay.text.toString()
            if (TUtils.isValue(topicIds)) {
                putMySayBean.topicIds = topicIds;
            }
            putMySayBean.dyOrAn = intent.getIntExtra("xc_mode", 0)
            putMySayBean.dynamicId =
                intent.getLongExtra("xc_id", 0)
            putMySayBean.text = contextNoteEmpty
            // mPresenter?. skips the call when there is no presenter. The loading indicator is
            // hidden only in baseCall.
            mPresenter?.putMySay(putMySayBean, this)
        })
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_forward_say

    override fun getData() {
    }

    /**
     * Leaves right away when the comment is empty. Otherwise it asks whether to save a draft: the
     * right button saves, and any other choice does a normal back.
     */
    override fun onBackPressedSupport() {
        if (TUtils.isValue(
                etUserSay
                    .text
                    .toString()
            )
        ) {
            XCTowBtnDialog.Builder(this)
                .setJCallBack({
                    if (it == XCTowBtnDialog.CHECK_RIGHT) {
                        save()
                    } else {
                        super.onBackPressedSupport()
                    }
                })
                .setLeftText_2("不保存")
                .setRightText_2("保存")
                .setTitleText_2("是否保存为草稿？").create().show()

        } else {
            super.onBackPressedSupport()
        }
    }

    /**
     * Builds the same repost bean as publish but without topic ids, and calls saveMySay instead.
     * Closing the screen waits for the save reply.
     */
    fun save() {
        showLoading("正在保存")
        var putMySayBean = PutMySayBean()
        putMySayBean.whetherToForward = 1
        putMySayBean.dyOrAn = intent.getIntExtra("xc_mode", 0)
        putMySayBean.dynamicId = intent.getLongExtra("xc_id", 0L)
        putMySayBean.text = etUserSay.text.toString()
        mPresenter?.saveMySay(putMySayBean, this)
    }

    /**
     * 接口请求完成后的回调
     */
    override fun baseCall(value: Any?) {
        hideLoading()
        var successTag = true
        // Only "pushSuccess" and "saveSuccess" leave successTag true and finish the activity. An
        // unknown value shows an empty toast and keeps the screen open.
        val msg = if (value == "pushSuccess") {
            "你的转发已提交审核，审核通过后可以在个人动态中查看哦~"
        } else if (value == "pushError") {
            successTag = false; "转发失败,请重试!"
        } else if (value == "saveSuccess") {
            "保存成功"
        } else if (value == "saveError") {
            successTag = false; "保存失败,请重试!"
        } else {
            successTag = false; ""
        }
        ToastUtils.showLongToast(this, msg)
        if (successTag)
            finish()
    }


    /**
     * Builds the presenter from the app component of this context.
     */
    override fun obtainPresenter() = PublishPresenter(ArtUtils.obtainAppComponentFromContext(this))
}
