/*
 * Knowledge-base fragment: it supplies its layout id to the JFragment base and builds its
 * presenter from the app component found through _mActivity. The data and init hooks are
 * overridden with empty bodies.
 */
package dratatro.zaltavan.com.xclibrary.knowledge.mvp.ui.fragment

import android.os.Bundle

import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import me.jessyan.art.utils.ArtUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.knowledge.mvp.presenter.XCKnowledgePresenter

/**
 * 星策知识库
 */
class XCKnowledgeFragment : JFragment<XCKnowledgePresenter>() {

    /**
     * Returns a layout resource id, not a view; the base class takes it from here.
     */
    override fun initView(): Int {
        return R.layout.fragment_xcknowledge
    }

    override fun obtainPresenter(): XCKnowledgePresenter? {
        // A new presenter is built each time this is called, its model coming from the app
        // component looked up from _mActivity.
        return XCKnowledgePresenter(ArtUtils.obtainAppComponentFromContext(_mActivity))
    }

    override fun getData() {

    }

    override fun init(savedInstanceState: Bundle?) {
    }

    companion object {
        /**
         * Takes no arguments, so no bundle is set on the new fragment.
         */
        fun newInstance(): XCKnowledgeFragment {
            return XCKnowledgeFragment()
        }
    }

}
