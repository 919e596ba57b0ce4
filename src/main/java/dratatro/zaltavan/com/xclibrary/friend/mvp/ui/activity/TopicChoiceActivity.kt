/*
 * Shows a topic list loaded by HomeTopicPresenter with pull-to-refresh, and lets the user search
 * topics from an input field, with results in a full-screen dialog that has its own adapter and
 * paging. The "xc_value" boolean extra decides what a tap does: in choice mode it posts
 * TopicCheckToPublishEvent and finishes; otherwise it opens TopicDetailActivity with the topic id.
 * The presenter reports back through getTopicCheckSuccess, which fills the history list and, in
 * choice mode, one highlighted topic card. The startSearch flag, reset by a JCallBack handed to
 * the presenter, blocks a new search until that callback runs.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qualatec.commonlibrary.utils.KeyBoardUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import com.kongzue.dialog.v3.FullScreenDialog

import kotlinx.android.synthetic.main.activity_topic_choice.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.TopicChoiceAdapter
import dratatro.zaltavan.com.xclibrary.friend.base.event.TopicCheckToPublishEvent
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.FriendSayRvEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicCheckEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.TopicChoiceEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.presenter.HomeTopicPresenter
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.HomeTopicView

import dratezo.com.jlibrary.call.JCallBack

/**
 * <p>描述：选择话题或者搜索话题页面</p>
 */
class TopicChoiceActivity : JActivity<HomeTopicPresenter>(), HomeTopicView {

    /**判断当前是执行选择话题，还是查询话题
     * true:选择话题
     * false:查看话题详情
     * */
    private val isChoice: Boolean
        get() = intent.getBooleanExtra("xc_value", false)

    /**历史话题适配器*/
    var mTopicChoiceAdapter: TopicChoiceAdapter = TopicChoiceAdapter()

    companion object {
        /**启动
         * @param isChoice 当前是执行选择话题，还是查询话题</br>值为true:选择话题；值为false:查看话题详情*/
        fun launch(activity: Activity, isChoice: Boolean) {
            // The extra key must match the one read by isChoice; if the extra is absent, isChoice
            // reads false and the screen opens in detail mode.
            activity.startActivity(
                Intent(activity, TopicChoiceActivity::class.java).putExtra(
                    "xc_value",
                    isChoice
                )
            )
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initStatusLayout(srlTopic)

        // This first listener only closes the keyboard and finishes; the text watcher below
        // replaces it on every text change.
        tvStart.setOnClickListener {
            KeyBoardUtil.closeKeybord(etIput, this@TopicChoiceActivity)
            finish()
        }
        srlTopic.setOnRefreshListener { getData() }

        ViewUtil.setRecycler(this, rvTopic, false)

        rvTopic.adapter = mTopicChoiceAdapter
        // The size check skips a click whose position is past the current data, for example after
        // setNewData has shrunk the list.
        mTopicChoiceAdapter.setOnItemClickListener { adapter, view, position ->

            if (mTopicChoiceAdapter.data.size > position) {
                if (isChoice) {//选择话题，返回到发布页面
                    EventBus.getDefault().post(TopicCheckToPublishEvent(mTopicChoiceAdapter.data[position]))
                    finish()
                } else {
                    TopicDetailActivity.launch(
                        this,
                        mTopicChoiceAdapter.data[position].id.toString()
                    )
                }
            }
        }

        //隐藏软键盘
        KeyBoardUtil.closeKeybord(etIput, this)
        // Each change swaps the button's label and listener. When TUtils.isValue accepts the text
        // it becomes "搜索" and runs start(); otherwise it becomes "取消" and finishes. Typing "a" and
        // deleting it again goes from search back to cancel.
        etIput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TUtils.isValue(s.toString())) {
                    tvStart.text = "搜索"
                    tvStart.setOnClickListener {
                        KeyBoardUtil.closeKeybord(etIput, this@TopicChoiceActivity)
                        this@TopicChoiceActivity.start()
                    }
                } else {
                    tvStart.text = "取消"
                    tvStart.setOnClickListener {
                        KeyBoardUtil.closeKeybord(etIput, this@TopicChoiceActivity)
                        finish()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        // Only the keyboard's search action is consumed (returns true); any other action returns
        // false so default handling still happens.
        etIput.setOnEditorActionListener { view, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyBoardUtil.closeKeybord(etIput, this)
                start()

                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
    }

    override fun getData() {
        // The refresh indicator is finished before the request is made, so it does not wait for
        // the result.
        ViewUtil.setSmartFinish(srlTopic)
        if (mPresenter != null) {
            // The flag is true only while the history adapter holds no items, as on first load.
            mPresenter!!.getTopicList(mTopicChoiceAdapter.data.size <= 0)
        }
    }

    /**搜索框查询数据*/
    var startSearch: Boolean = true
    /**
     * startSearch is false while a search is in flight, so repeated taps or IME actions return
     * here without querying.
     */
    fun start() {
        if (!startSearch) {
            return
        }
        startSearch = false
        // The same callback is passed to the first query and to every load-more query, and each
        // one re-enables searching.
        var call = JCallBack { startSearch = true }
        var key = etIput.text.toString()

        if (TUtils.isValue(key)) {
            // A fresh adapter for each search keeps results apart from the history list and from
            // earlier searches.
            var searchAdapter: TopicChoiceAdapter = TopicChoiceAdapter()

            // The first page is requested with false; the load-more listener below passes true.
            mPresenter?.queryTopic(
                key,
                false,
                searchAdapter,
                call
            )

            FullScreenDialog.show(
                this,
                R.layout.dialog_topic_choice_search,
                object : FullScreenDialog.BindView {
                    override fun onBind(dialog: FullScreenDialog?, v: View?) {
                        searchAdapter.setOnItemClickListener { adapter, view, position ->
                            if (searchAdapter.data.size > position) {
                                if (isChoice) {
                                    EventBus.getDefault()
                                        .post(
                                            TopicCheckToPublishEvent(
                                                searchAdapter.data.get(
                                                    position
                                                )
                                            )
                                        )
                                    // The dialog is dismissed before the activity finishes, since
                                    // it was shown over this activity.
                                    dialog?.doDismiss()
                                    finish()
                                } else {
                                    TopicDetailActivity.launch(
                                        this@TopicChoiceActivity,
                                        searchAdapter.data[position].id.toString()
                                    )
                                }
                            }
                        }
                        var rvSearch = v!!.findViewById<RecyclerView>(R.id.rvSearch)
                        searchAdapter.setEnableLoadMore(true)
                        // Load-more reuses the key captured when the search started, even if the
                        // input text has changed since.
                        searchAdapter.setOnLoadMoreListener(
                            {
                                mPresenter?.queryTopic(
                                    key, true, searchAdapter, call
                                )
                            }, rvSearch
                        )
                        rvSearch.adapter = searchAdapter
                    }
                })
                .setCancelButton("取消")
                .setTitle("搜索结果")
        } else {
            // 没有发起查询，恢复可搜索状态
            startSearch = true
        }
    }

    override fun onError() {
        // Stops the refresh indicator before the base class handles the error.
        ViewUtil.setSmartFinish(srlTopic)
        super.onError()
    }

    /**获取话题成功*/
    override fun getTopicCheckSuccess(data: TopicCheckEntity) {
        // The highlighted card appears only in choice mode and when topicVO is present; in every
        // other case it is hidden.
        if (data.topicVO != null && isChoice) {
            var item = data.topicVO!!

            val options = RequestOptions()
                .placeholder(R.mipmap.fd_icon_rv_say_loading)
                .error(R.mipmap.fd_icon_rv_say_error)

            Glide.with(this)
                .load(item.image + "?imageView2/1/w/200/h/200")
                .apply(options)
                .into(ivSAY)

            tvName.text = item.topicName
            tvContent.text = item.text
            tvDiscuss.text = "讨论 ${item.discussNum}"
            tvRead.text = "阅读 ${item.lookNum}"
            // Tapping the card posts the same event as choosing from the list, then closes the
            // screen.
            llContent.setOnClickListener {
                EventBus.getDefault().post(TopicCheckToPublishEvent(item))
                finish()
            }

            llHistory.visibility= View.VISIBLE
        }else{
            llHistory.visibility= View.GONE
        }

        // The history list is replaced in both branches, whether or not the card is shown.
        mTopicChoiceAdapter.setNewData(data.topicVOList)
    }

    /**
     * This screen does not use this presenter result, so the body is empty.
     */
    override fun getTopicChoiceSuccess(data: List<TopicChoiceEntity>) {

    }

    /**
     * Also ignored here; the body is empty.
     */
    override fun getFriendSaySuccess(data: List<FriendSayRvEntity>) {

    }

    override fun obtainPresenter(): HomeTopicPresenter {
        // The presenter gets the app component from this context and this activity as its view.
        return HomeTopicPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_topic_choice
    }
}
