/*
 * Composes a post from editor text and selected images, then either publishes it or saves it as a
 * draft through PublishPresenter. Both paths build a PutMySayBean from getEtText(), compress and
 * upload each selected image, and pass the bean to the presenter only after every upload has
 * returned a URL. The presenter reports back through baseCall, which shows a toast and closes the
 * screen on success. A topic picked after llTopic opens the picker arrives as a
 * TopicCheckToPublishEvent and is inserted at the cursor. Leaving with unsent content offers to
 * save a draft.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText

import com.qualatec.commonlibrary.JsonCallBack
import com.qualatec.commonlibrary.utils.ImageUtil
import com.qualatec.commonlibrary.utils.KeyBoardUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.CompressHelper
import com.lljjcoder.style.citylist.Toast.ToastUtils

import kotlinx.android.synthetic.main.activity_publish.*

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.friend.base.SelectPhotosActivity
import dratatro.zaltavan.com.xclibrary.friend.base.event.TopicCheckToPublishEvent
import dratatro.zaltavan.com.xclibrary.friend.base.widget.TopicStringHelp
import dratatro.zaltavan.com.xclibrary.friend.base.widget.et.DataSpan
import dratatro.zaltavan.com.xclibrary.friend.base.widget.et.MentionUser
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.PutMySayBean
import dratatro.zaltavan.com.xclibrary.friend.mvp.presenter.PublishPresenter

import dratezo.com.jlibrary.call.JCallBack

class PublishActivity : SelectPhotosActivity<PublishPresenter>(), JCallBack {
    /**
     * Comma-terminated topic ids that each getEtText call rebuilds from the editor's DataSpans. It
     * is only current after getEtText has run.
     */
    var topicIds = ""

    override fun init(savedInstanceState: Bundle?) {

        //如果是新建需要topic就加上
        val topic = intent.getStringExtra("xc_value")
        // Prefills the editor with the topic passed by launch(activity, topic). The cursor then
        // moves to the end so typing continues after the topic.
        if (TUtils.isValue(topic)) {
            TopicStringHelp.setContent(etUserSay, topic.toString())
            etUserSay.setSelection(etUserSay.text.toString().length)
        }

        //取消
        tvCancel.setOnClickListener {
            onBackPressedSupport()
        }

        //发布
        tvPublish.setOnClickListener {

            // Publishing is refused when no image is selected and TUtils.isValue rejects the
            // editor text.
            if (selImg.size == 0 && !TUtils.isValue(etUserSay.text.toString())) {
                ToastUtils.showLongToast(this, "请先添加说说或者图片")
                return@setOnClickListener
            }
            showLoading("正在发布")
            val mBean = PutMySayBean()
            // This call must come before topicIds is read on the next line, because getEtText
            // resets and refills topicIds.
            mBean.text = getEtText()
            if (TUtils.isValue(topicIds)) {
                mBean.topicIds = topicIds
            }
            mBean.whetherToForward = 0
            mBean.dyOrAn = 0//默认动态
            if (selImg.size > 0) {


                // Upload URLs are collected in the order their callbacks arrive. The bean is sent
                // only when this list's size equals selImg.size.
                val temporaryList = ArrayList<String>()

                //加载所有的图片文件
                CompressHelper.starCompressImgs(this, selImg, { resultFile ->
                    ImageUtil.uploadImage(resultFile.absolutePath, object : JsonCallBack {
                        override fun onSuccess(url: String) {
                            temporaryList.add(url)

                            // With 3 selected images, only the third successful callback calls
                            // putMySay, and it calls it once.
                            if (selImg.size == temporaryList.size) {

                                //获取所有的合法图片数组
                                mBean.imageList = getLegalImgs(temporaryList)
                                mPresenter?.putMySay(mBean, this@PublishActivity)
                            }
                        }

                        // After any failure the list can no longer reach selImg.size, so putMySay
                        // is not called for this attempt.
                        override fun onFailed(exception: Exception?) {
                            hideLoading()
                            // HttpUtil.uploadFile has already toasted a transport error.
                            if (exception !is java.io.IOException) ToastUtils.showLongToast(this@PublishActivity, "发布失败,请重试!")
                        }

                    })
                })


            } else {
                // A text-only post skips compression and upload and goes straight to the
                // presenter.
                mPresenter?.putMySay(mBean, this)
            }
        }

        //话题
        llTopic.setOnClickListener {
            TopicChoiceActivity.launch(this, true)
        }

        //设置控件
        ViewUtil.setRecycler(this, rvPublish, 3)
        rvPublish.adapter = mImageSelectGridAdapter
        // Starts the counter at the full budget that onTextChanged later subtracts from.
        tvSurplus.text = "剩余2000字"
        //添加监听事件
        etUserSay.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val str = s.toString()
                // Counts the raw editor length, topic text included. For example, 15 characters
                // shows 1985.
                tvSurplus.text = "剩余${2000 - str.length}字"
            }

        })

    }

    override fun getData() {


    }

    /**
     * Opens the keyboard and inserts the chosen topic's spannable at the cursor, replacing any
     * selected text.
     */
    @Subscribe
    fun getTopicCheckToPublishEvent(event: TopicCheckToPublishEvent) {

        KeyBoardUtil.openKeybord(etUserSay, this)
        insertSpannableString(etUserSay, MentionUser(event.bean).spannableString)

    }

    //保存
    fun save() {
        // Follows the same upload-then-send flow as publishing but calls saveMySay. It does not
        // check for empty content and never sets topicIds on the bean. onBackPressedSupport only
        // reaches it when content exists.
        showLoading("正在保存")
        val mBean = PutMySayBean()
        mBean.text = getEtText()
        mBean.whetherToForward = 0
        mBean.dyOrAn = 0//默认动态
        if (selImg.size > 0) {

            val temporaryList = ArrayList<String>()

            //加载所有的图片文件
            CompressHelper.starCompressImgs(this, selImg, { resultFile ->
                ImageUtil.uploadImage(resultFile.absolutePath, object : JsonCallBack {
                    override fun onSuccess(url: String) {
                        temporaryList.add(url)

                        if (selImg.size == temporaryList.size) {

                            //获取所有的合法图片数组
                            mBean.imageList = getLegalImgs(temporaryList)
                            mPresenter?.saveMySay(mBean, this@PublishActivity)
                        }
                    }

                    override fun onFailed(exception: Exception?) {
                        // A failed upload here only hides the loading indicator, with no toast.
                        hideLoading()
                    }

                })
            })


        } else {
            mPresenter?.saveMySay(mBean, this)
        }
    }

    //获取字符串中的话题
    fun getEtText(): String {

        // Collects every DataSpan across the whole text. A null editable leaves spans null, which
        // is handled below.
        val spans = etUserSay.text?.getSpans(0, etUserSay.length(), DataSpan::class.java)
        var str = etUserSay.text.toString()
        val spansStr = ArrayList<String>()
        if (spans != null && spans.isNotEmpty()) {
            topicIds = ""
            for (span in spans) {
                val spanStr = span.toString()
                // Span strings already handled are skipped, so a repeated topic contributes its id
                // once.
                if (!spansStr.contains(spanStr)) {
                    spansStr.add(spanStr)
                    var s1 =
                        spanStr.substring(0, spanStr.length - 1)
                    // Drops the span string's last character, then keeps what follows the last
                    // "=". A span string ending in "=12" plus one closing character adds "12," to
                    // topicIds. topicIds is reset before the spans are read, so ids
                    // are not repeated across calls.
                    topicIds += s1.substring(s1.lastIndexOf("=") + 1, s1.length) + ","

                    // The text before TopicStringHelp.TOPIC_VALUE is the span's visible part.
                    // Every occurrence of it in str is replaced by the full span string, so the
                    // returned text carries each topic's encoded form.
                    s1 = spanStr.substring(0, spanStr.indexOf(TopicStringHelp.TOPIC_VALUE))

                    str = str.replace(s1, span.toString())
                }
            }
        } else {
            // With no spans, topicIds is cleared so an id from earlier text is not sent.
            topicIds = ""
        }

        return str

    }

    /**
     * The presenter reports one of four status strings. Only the two success values close the
     * screen, and any other value shows an empty toast.
     */
    override fun baseCall(value: Any?) {
        hideLoading()
        var isFinish = false
        val s = when (value) {
            "pushSuccess" -> {
                isFinish = true
                "你的动态已提交审核，审核通过后可以在个人动态中查看哦~"
            }
            "pushError" -> {
                "发布失败,请重试!"
            }
            "saveSuccess" -> {
                isFinish = true
                "保存成功"
            }
            "saveError" -> {
                "保存失败,请重试!"
            }
            else -> {
                ""
            }
        }

        ToastUtils.showLongToast(this, s)

        if (isFinish)
            finish()
    }

    companion object {
        /**
         * Opens the composer with an empty editor.
         */
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, PublishActivity::class.java))
        }

        /**
         * The topic travels under "xc_value", which init reads to prefill the editor.
         */
        fun launch(activity: Activity, topic: String) {
            val intent = Intent(activity, PublishActivity::class.java)
            intent.putExtra("xc_value", topic)
            activity.startActivity(intent)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_publish
    }

    override fun obtainPresenter(): PublishPresenter {
        val component: AppComponent = ArtUtils.obtainAppComponentFromContext(this)
        return PublishPresenter(component)
    }

    //获取合法图片数组
    private fun getLegalImgs(selImg: List<String>): ArrayList<String> {

        // Prefix that getLegalImgs adds to upload results which lack it.
        val localImgPath = "http://img.photohost.example/"
        val imgs = ArrayList<String>()
        var mUrl: String
        for (i in 0 until selImg.size) {
            // URLs that already start with the prefix are kept as they are.
            if (selImg[i].startsWith(localImgPath)) {
                if (!selImg[i].startsWith("/storage")) {
                    mUrl = selImg[i]
                    imgs.add(mUrl)
                }
            } else {
                // Other values get the prefix, so "a.jpg" becomes the prefix followed by "a.jpg".
                mUrl = localImgPath + selImg[i]
                imgs.add(mUrl)
            }

        }

        return imgs

    }

    override fun onBackPressedSupport() {
        // With nothing to lose the screen closes at once. Otherwise a dialog asks whether to keep
        // a draft.
        if (selImg.size == 0 && !TUtils.isValue(etUserSay.text.toString())) {
            super.onBackPressedSupport()
            return
        }
        XCTowBtnDialog.Builder(this)
            .setJCallBack {
                // The right button saves, and the screen then closes only when baseCall receives
                // "saveSuccess". Any other dialog result leaves without saving.
                if (it == XCTowBtnDialog.CHECK_RIGHT) {
                    save()
                } else {
                    super.onBackPressedSupport()
                }

            }
            .setLeftText_2("不保存")
            .setRightText_2("保存")
            .setTitleText_2("是否保存为草稿？")
            .create()
            .show()
    }


    /**
     * 在光标所在处插入字符串
     *
     * @param editText 编辑框
     * @param text     要插入的字符串
     */
    fun insertSpannableString(editText: EditText, text: CharSequence) {
        val editable = editText.text
        val start = Selection.getSelectionStart(editable)
        val end = Selection.getSelectionEnd(editable)
        // Taking min and max handles selections made backwards. With no selection both values
        // equal the cursor position, so replace becomes a plain insert.
        val selectionStart = Math.min(start, end)
        val selectionEnd = Math.max(start, end)
        editable.replace(selectionStart, selectionEnd, text)
    }
}
