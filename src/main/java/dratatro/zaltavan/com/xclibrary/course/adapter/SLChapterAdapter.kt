/*
 * Binds a two-level chapter list. Each outer row shows the chapter title and gets its own nested
 * adapter over that chapter's leafCatalogs. Leaf rows show the prefixed name, a study-state label
 * and colour, and a label picked by isFree. Tapping a leaf passes packageId and the leaf's catalog
 * and resource ids to StartUtil.goChapterDetail, so packageId must be set before rows are tapped.
 */
package dratatro.zaltavan.com.xclibrary.course.adapter

import android.graphics.Color

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.utils.StartUtil

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLChapterDirectorEntity

class SLChapterAdapter : BaseQuickAdapter<SLChapterDirectorEntity, BaseViewHolder>(R.layout.xc_item_chapter_father) {
    var packageId:String=""
    override fun convert(helper: BaseViewHolder, item: SLChapterDirectorEntity) {
        // A new nested adapter is built on every bind, so a recycled row always lists the leaves
        // of the chapter it now shows.
        val mItemAdapter = object : BaseQuickAdapter<SLChapterDirectorEntity.LeafCatalogsBean, BaseViewHolder>(R.layout.xc_item_chapter_son, item.leafCatalogs) {
            override fun convert(helper: BaseViewHolder, item: SLChapterDirectorEntity.LeafCatalogsBean) {
                helper.setText(R.id.tv_title, "${item.catalogPrefix} ${item.catalogName}")
                        .setText(R.id.tv_study, getStudyStateString(item))
                        .setTextColor(R.id.tv_study,
                                Color.parseColor(if ("01" == item.studyState) "#999999" else "#131319"))
                // isFree values other than 1 and 0 leave whatever label the recycled view showed
                // before.
                if (1 == item.isFree) {
                    helper.setText(R.id.tv_go_study, "免费试读")
                } else if (item.isFree == 0) {
                    helper.setText(R.id.tv_go_study, "去学习")
                }
            }
        }
        mItemAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mItemAdapter.data
            if (data.size > position) {
                StartUtil.goChapterDetail(mContext, packageId,
                        data[position].catalogId,
                        data[position].recourceId, data[position].recourceType)
            }
        }
        helper.setText(R.id.tv_title, "${item.catalogPrefix}  ${item.catalogName}")
        helper.getView<RecyclerView>(R.id.rv_item).adapter = mItemAdapter
    }

    private fun getStudyStateString(chapterEntity: SLChapterDirectorEntity.LeafCatalogsBean): String {
        // Only studyState "01" and "02" get their own labels; any other value, null included, gets
        // the last label.
        return when {
            "01" == chapterEntity.studyState -> {
                "未学习"
            }
            "02" == chapterEntity.studyState -> {
                "学习中"
            }
            else -> {
                "已掌握"
            }
        }
    }
}
