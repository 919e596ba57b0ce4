/*
 * Lets the user edit a saved draft post, made of text with topic spans and a grid of images, and
 * then either publish it or save the changes. The publish button and save() both build a
 * PutMySayBean from the editor text and the inherited selImg list. Local image paths are
 * compressed and uploaded first, and the presenter's saveDraftSay is called only after every
 * upload has reported success. The presenter answers through baseCall, which shows a toast and
 * closes the screen on success. Topics arrive through an EventBus event, and reading etText
 * rebuilds topicIds as a side effect.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualatec.commonlibrary.JsonCallBack
import com.qualatec.commonlibrary.utils.ImageUtil
import com.qualatec.commonlibrary.utils.KeyBoardUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.CompressHelper
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.sunhapper.x.spedit.view.SpXEditText

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog
import dratatro.zaltavan.com.xclibrary.friend.base.SelectPhotosActivity
import dratatro.zaltavan.com.xclibrary.friend.base.event.TopicCheckToPublishEvent
import dratatro.zaltavan.com.xclibrary.friend.base.widget.TopicStringHelp
import dratatro.zaltavan.com.xclibrary.friend.base.widget.et.DataSpan
import dratatro.zaltavan.com.xclibrary.friend.base.widget.et.MentionUser
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRvEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.PutMySayBean
import dratatro.zaltavan.com.xclibrary.friend.mvp.presenter.PublishPresenter

import dratezo.com.jlibrary.call.JCallBack

class DraftPublishActivity : SelectPhotosActivity<PublishPresenter>(), JCallBack {
    /**
     * Comma-separated topic ids with a trailing comma, rebuilt by the etText getter and left empty
     * when the text has no topic spans.
     */
    var topicIds = ""
    /**
     * Re-reads and casts the "cx_bean" extra on every access, so the activity must be started with
     * that extra, as launch does.
     */
    private val mBean: FriendSayRvEntity
        get() = intent.getSerializableExtra("cx_bean") as FriendSayRvEntity

    override fun init(savedState: Bundle?) {
        // A draft that is a forward hides the topic picker.
        if (mBean.whetherToForward==1){
            findViewById<View>(R.id.llTopic).visibility=View.GONE
        }
        findViewById<View>(R.id.llTopic).setOnClickListener { TopicChoiceActivity.launch(this,true) }
        // The 200-character cap matches the remaining-count label, which subtracts from the same
        // 200.
        findViewById<SpXEditText>(R.id.etUserSay).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        if (TUtils.isValue(mBean.text)) {
            // The draft text is filled in before the TextWatcher is attached further down, so
            // loading it does not set isChange.
            TopicStringHelp.setContent(findViewById(R.id.etUserSay), mBean.text)
            findViewById<SpXEditText>(R.id.etUserSay).setSelection(findViewById<SpXEditText>(R.id.etUserSay).text.toString().length)
        }
        // The draft's images go into the inherited selection list, and the adapter is notified so
        // the grid shows them.
        if (mBean.imageList != null && mBean.imageList.size > 0) {
            selImg.addAll(mBean.imageList)
            mImageSelectGridAdapter?.notifyDataSetChanged()
        }
        findViewById<View>(R.id.tvCancel).setOnClickListener { onBackPressedSupport() }
        findViewById<View>(R.id.tvPublish).setOnClickListener {
            // Publishing needs at least one image or non-blank text; otherwise a toast is shown
            // and nothing is sent.
            if (selImg.size == 0) {
                if (!TUtils.isValue(findViewById<SpXEditText>(R.id.etUserSay).text.toString())) {
                    ToastUtils.showLongToast(this@DraftPublishActivity, "请先添加说说或者图片")
                    return@setOnClickListener
                }
            }
            showLoading("正在发布")
            val sayBean = PutMySayBean()
            // etText must be read before topicIds is checked, because its getter resets and
            // refills topicIds from the current spans.
            sayBean.text = etText
            if (TUtils.isValue(topicIds)) {
                sayBean.topicIds = topicIds
            }
            sayBean.whetherToForward = 0

            sayBean.dyOrAn = 0

            // The publish path sends "02", while save() sends "01" for the same draft id.
            sayBean.draftIssueOrUpdate = "02"
            sayBean.draftDynamicId = mBean.dynamicId

            if (selImg.size > 0) {
                val list = ArrayList<String>()
                val successList = ArrayList<String>()
                // setHttpImgs(false) keeps only entries that do not start with the image host
                // prefix, meaning the local files that still need uploading.
                list.addAll(setHttpImgs(false, selImg))
                if (list.size > 0) {
                    // Each compressed file is uploaded on its own, and every upload reports back
                    // through its own callback.
                    CompressHelper.starCompressImgs(this, list) { file ->

                        ImageUtil.uploadImage(file.absolutePath, object : JsonCallBack {
                            override fun onSuccess(result: String) {
                                successList.add(result)
                                // The bean is sent only when the success count reaches the number
                                // of local files; with 3 local files, the third success sends it.
                                // The saved list has the already hosted images first, followed by
                                // the uploaded names with the host prefix added.
                                if (successList.size == list.size) {
                                    list.clear()
                                    if (list.size!=selImg.size){
                                        list.addAll(setHttpImgs(true, selImg))
                                    }
                                    list.addAll(getLegalImgs(successList))
                                    sayBean.imageList = list
                                    mPresenter?.saveDraftSay(sayBean,this@DraftPublishActivity)
                                }
                            }

                            override fun onFailed(e: Exception?) {
                                // A failed upload drops the loading state and asks the user to
                                // retry.
                                hideLoading()
                                showMessage("图片上传出错,请重试")
                            }
                        })
                    }
                }else{
                    // Every selected image is already hosted, so the selection is sent without
                    // uploading anything.
                    sayBean.imageList = selImg
                    mPresenter?.saveDraftSay(sayBean,this)
                }

            } else {
                mPresenter?.saveDraftSay(sayBean,this)
            }
        }
        // Lays the image grid out in three columns.
        ViewUtil.setRecycler(this, findViewById(R.id.rvPublish), 3)
        findViewById<RecyclerView>(R.id.rvPublish).adapter = mImageSelectGridAdapter

        // Initial remaining count; for example, 35 characters of draft text shows 165.
        findViewById<TextView>(R.id.tvSurplus).text = "剩余${200 - findViewById<SpXEditText>(R.id.etUserSay).text.toString().length}字"
        findViewById<SpXEditText>(R.id.etUserSay).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit marks the draft as changed, which makes a back press ask whether to
                // save.
                isChange = true
                findViewById<TextView>(R.id.tvSurplus).text = "剩余" + (200 - s.length) + "字"
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_publish
    }

    override fun obtainPresenter(): PublishPresenter? {
        return PublishPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    override fun getData() {}
    /**
     * Maps the presenter's result string to a toast. Only "pushSuccess" and "saveSuccess" close
     * the screen.
     */
    override fun baseCall(t: Any) {
        hideLoading()
        var finish = false
        val msg: String
        if (t == "pushSuccess") {
            msg = "你的动态已提交审核，审核通过后可以在个人动态中查看哦~"
            finish = true
        } else if (t == "pushError") {
            msg = "发布失败,请重试!"
        } else if (t == "saveSuccess") {
            msg = "修改成功"
            finish = true
        } else if (t == "saveError") {
            msg = "修改失败,请重试!"
        } else {
            // Any other value shows an empty toast and leaves the screen open.
            msg = ""
        }
        ToastUtils.showLongToast(this, msg)
        if (finish) {
            finish()
        }
    }

    /**
     * Called from the back-press dialog. It builds the bean and handles images exactly like the
     * publish handler, but uses "01" and has no empty-content check.
     */
    fun save() {
        showLoading("正在修改")
        val sayBean = PutMySayBean()
        sayBean.text = etText
        sayBean.whetherToForward = 0
        sayBean.dyOrAn = 0
        sayBean.draftIssueOrUpdate = "01"
        sayBean.draftDynamicId = mBean.dynamicId
        if (selImg.size > 0) {
            val list = ArrayList<String>()
            val successList = ArrayList<String>()
            list.addAll(setHttpImgs(false, selImg))
            if (list.size > 0) {
                CompressHelper.starCompressImgs(this, list) { file ->

                    ImageUtil.uploadImage(file.absolutePath, object : JsonCallBack {
                        override fun onSuccess(result: String) {
                            successList.add(result)
                            if (successList.size == list.size) {
                                list.clear()
                                if (list.size!=selImg.size){
                                    list.addAll(setHttpImgs(true, selImg))
                                }
                                list.addAll(getLegalImgs(successList))
                                sayBean.imageList = list
                                mPresenter?.saveDraftSay(sayBean,this@DraftPublishActivity)
                            }
                        }

                        override fun onFailed(e: Exception?) {
                            hideLoading()
                            showMessage("图片上传出错,请重试")
                        }
                    })
                }
            }else{
                sayBean.imageList = selImg
                mPresenter?.saveDraftSay(sayBean,this)
            }

        } else {
            mPresenter?.saveDraftSay(sayBean,this)
        }
    }

    /**
     * Receives the topic picked after TopicChoiceActivity, reopens the keyboard and inserts a span
     * built from the chosen bean into the editor.
     */
    @Subscribe
    fun getTopicCheckToPublishEvent(event: TopicCheckToPublishEvent) {
        KeyBoardUtil.openKeybord(findViewById(R.id.etUserSay), this)
        TopicStringHelp.insertSpannableString(findViewById<SpXEditText>(R.id.etUserSay), MentionUser(event.bean).spannableString)
    }

    companion object {
        /**
         * Passes the draft as the "cx_bean" extra that mBean reads back.
         */
        fun launch(activity: Activity, data: FriendSayRvEntity) {
            val intent = Intent(activity, DraftPublishActivity::class.java)
            intent.putExtra("cx_bean", data)
            activity.startActivity(intent)
        }
    }

    // Uploaded file names get the image host prefix
    private fun getLegalImgs(selImg: List<String>): ArrayList<String> {
        // Adds the host prefix to names that lack it; "a.jpg" becomes the prefix followed by
        // "a.jpg".
        val list = ArrayList<String>()
        for (i in selImg.indices) {
            if (!selImg[i].startsWith("http://img.photo-host.example/")) {
                list.add("http://img.photo-host.example/" + selImg[i])
            } else if (!selImg[i].startsWith("/storage")) {
                list.add(selImg[i])
            }
        }
        return list
    }

    // Also fills topicIds with the ids of the topic spans
    val etText: String
        get() {
            val text = findViewById<SpXEditText>(R.id.etUserSay).text
            // Collects every DataSpan across the whole editor text.
            val spans = text?.getSpans(0, findViewById<SpXEditText>(R.id.etUserSay).length(), DataSpan::class.java)
            var data = findViewById<SpXEditText>(R.id.etUserSay).text.toString()
            val checkRepetitionList = ArrayList<String>()
            if (spans != null && spans.isNotEmpty()) {
                topicIds = ""
                for (span in spans) {
                    // The span's string form is used as a key, so a topic inserted twice adds its
                    // id only once.
                    val str = span.toString()
                    if (!checkRepetitionList.contains(str)) {
                        checkRepetitionList.add(str)
                        // Drops the last character and takes what follows the last "=" as the id;
                        // "x=7)" gives "7", so topicIds becomes "7,".
                        val splitStr = str.substring(0, str.length - 1)
                        val splitFlag = "="
                        topicIds += splitStr.substring(splitStr.lastIndexOf(splitFlag) + 1, splitStr.length) + ","
                        // The part of the span string before TopicStringHelp.TOPIC_VALUE is
                        // replaced in the plain text by the whole span string, so the returned
                        // text carries each span's encoded form.
                        val split = str.substring(0, str.indexOf(TopicStringHelp.TOPIC_VALUE))
                        data = data.replace(split, span.toString())
                    }
                }
            } else {
                // No spans means no topics, so any ids left from an earlier read are cleared.
                topicIds = ""
            }
            return data
        }

    /**
     * With needHttp true it keeps entries that start with the host prefix, and with false it keeps
     * the rest. The two calls split the selection while keeping the order within each part.
     */
    private fun setHttpImgs(needHttp: Boolean, selImg: List<String>): ArrayList<String> {
        val list = ArrayList<String>()
        for (i in selImg.indices) {
            if (selImg[i].startsWith("http://img.photo-host.example/")) {
                if (needHttp) {
                    list.add(selImg[i])
                }
            } else if (!needHttp) {
                list.add(selImg[i])
            }
        }
        return list
    }

    override fun onBackPressedSupport() {
        // Asks only if the text was edited and either an image or non-blank text remains.
        if (isChange && (selImg.size != 0 || TUtils.isValue(findViewById<SpXEditText>(R.id.etUserSay).text.toString()))) {
            XCTowBtnDialog.Builder(this).setJCallBack(JCallBack { t ->
                if (t == XCTowBtnDialog.CHECK_RIGHT) {
                    save()
                } else {
                    super.onBackPressedSupport()
                }
            }).setLeftText_2("不修改").setRightText_2("确定修改").setTitleText_2("是否修改此草稿？").create().show()
        } else {
            super.onBackPressedSupport()
        }
    }
}
