/*
 * Shows a question passed in through intent extras and lets a logged-in user write and publish a
 * help reply to it through PublishPresenter. Topics picked in TopicChoiceActivity arrive over the
 * event bus and are inserted into etUserSay as spans. Reading etText turns those spans into the
 * published text and, as a side effect, rewrites topicIds. Publishing reads etText before it
 * checks topicIds, so that order must be kept.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.KeyBoardUtil
import com.qualatec.commonlibrary.utils.StartUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.lljjcoder.style.citylist.Toast.ToastUtils

import kotlinx.android.synthetic.main.activity_forward_say.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.event.TopicCheckToPublishEvent
import dratatro.zaltavan.com.xclibrary.friend.base.widget.TopicStringHelp
import dratatro.zaltavan.com.xclibrary.friend.base.widget.et.DataSpan
import dratatro.zaltavan.com.xclibrary.friend.base.widget.et.MentionUser
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.PutMySayBean
import dratatro.zaltavan.com.xclibrary.friend.mvp.presenter.PublishPresenter

class SeekHelpActivity : JActivity<PublishPresenter>() {


    override fun init(savedInstanceState: Bundle?) {
        ivForward.visibility = View.GONE
        tvTitle.text = "求助"
        // The question text comes from the "xc_context" extra that launch sets, and it is rendered
        // as HTML.
        var question =intent.getStringExtra("xc_context")
        ViewUtil.setHtml(this,question,tvOtherSay)
        tvSurplus.text = "剩余200字"
        etUserSay.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The remaining count is 200 minus the current length, so 150 typed characters
                // show 剩余50字.
                tvSurplus.text = "剩余" + (200 - s.toString().length) + "字"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        tvCancel.setOnClickListener {
            onBackPressedSupport()
        }

        tvPublish.setOnClickListener {
            showLoading("正在发布")
            var bean = PutMySayBean()
            // etText has to be read here, before the topicIds check below, because its getter
            // rebuilds topicIds from the current spans.
            bean?.text = etText
            // Both extras fall back to 0 when the activity is started without them.
            bean?.modularType =  intent.getIntExtra("xc_mode", 0)
            bean?.dyOrAn = 1
            bean?.questionId =  intent.getLongExtra("xc_id", 0)
            if(TUtils.isValue(topicIds)){
                bean?.topicIds = topicIds
            }
            mPresenter?.putMySay(bean, { o: Any? ->
                hideLoading()
                // Only the exact value "pushSuccess" counts as success; any other value, including
                // null, shows the generic error and keeps the screen open.
                if (o == "pushSuccess") {
                    showMessage("发布成功")
                    ToastUtils.showLongToast(this,"你的求助已提交审核，审核通过后可以在个人动态中查看哦~!")
                    finish()
                } else {
                    showMessage("未知错误,请重试!")
                }
            })
        }

        llTopic.setOnClickListener {
            // The chosen topic comes back as a TopicCheckToPublishEvent, which
            // getTopicCheckToPublishEvent handles.
            TopicChoiceActivity.launch(this, true)
        }
    }

    /**
     * 保存草稿
     */

    fun save() {
        // Stores the text as a draft with dyOrAn 0 and whetherToForward 0. It sends no question id
        // or topics, and only "saveSuccess" closes the screen.
        showLoading("正在保存")
        var bean = PutMySayBean()
        bean?.text = etText
        bean?.whetherToForward = 0
        bean?.dyOrAn = 0
        mPresenter?.saveMySay(bean, { o: Any? ->
            hideLoading()
            if (o == "saveSuccess") {
                showMessage("保存成功")
                finish()
            } else {
                showMessage("未知错误,请重试!")
            }
        })

    }

    companion object {
        fun launch(activity: Activity, modularType: Int, questionId: Long, context:String) {
            // Users who are not logged in never reach this screen and are sent to login instead.
            if (BaseApplication.isLogin()) {
                activity.startActivity(Intent(activity, SeekHelpActivity::class.java).putExtra("xc_mode", modularType).putExtra("xc_id", questionId).putExtra("xc_context", context))
            } else {
                StartUtil.goLogin(activity);
            }
        }

    }

    /**
     * Holds comma-joined topic ids with a trailing comma, for example "3,9,". Only the etText
     * getter writes it, and it is empty when there are no spans.
     */
    var topicIds = ""
    @Subscribe
    fun getTopicCheckToPublishEvent(event: TopicCheckToPublishEvent) {
        KeyBoardUtil.openKeybord(etUserSay, this)
        // Opens the keyboard on etUserSay and inserts the topic's spannable text into it.
        TopicStringHelp.insertSpannableString(etUserSay, MentionUser(event.bean).spannableString)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_forward_say
    }

    override fun getData() {
    }

    override fun useEventBus(): Boolean {
        return true
    }


    override fun obtainPresenter(): PublishPresenter {
        return PublishPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * 获取发布的文本
     */
    val etText: String
        get() {
            // Collects every DataSpan across the whole input.
            var dataSpans: Array<DataSpan>? = etUserSay.text?.getSpans<DataSpan>(0, etUserSay.length(), DataSpan::class.java)
            var text = etUserSay.text.toString()
            var list = ArrayList<String>()
            if (dataSpans != null && dataSpans.isNotEmpty()) {
                topicIds = ""
                for (span in dataSpans) {
                    // Spans whose string form repeats are handled once, so a topic's id is added
                    // only once.
                    if (!list.contains(span.toString())) {
                        val span = span.toString()
                        list.add(span)
                        // Drops the last character, then keeps what follows the last '='. For
                        // example, "t=7;" becomes "t=7" and then "7".
                        var mId = span.substring(0, span.length - 1)
                        mId = mId.substring(mId.lastIndexOf("=") + 1, mId.length)
                        topicIds += "$mId,"
                        // Replaces the visible part of the span's string, the text before
                        // TOPIC_VALUE, with the span's full string, so the published text carries
                        // the span form.
                        text = text.replace(span.substring(0, span.indexOf(TopicStringHelp.TOPIC_VALUE)), span.toString())
                    }
                }

            }else{
                topicIds =""
            }
            return text
        }
}
