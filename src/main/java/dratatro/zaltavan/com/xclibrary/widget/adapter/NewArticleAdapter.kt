/*
 * Binds each NewArticleEntity into one row of the article list. It loads the cover image with a
 * default placeholder, then sets the subtitle, title, release time and count text.
 */
package dratatro.zaltavan.com.xclibrary.widget.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.utils.ImageUtil
import com.qualatec.commonlibrary.utils.TUtils
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.widget.model.NewArticleEntity

class NewArticleAdapter: BaseQuickAdapter<NewArticleEntity, BaseViewHolder>(R.layout.item_new_article_list) {

    override fun convert(helper: BaseViewHolder, item: NewArticleEntity) {
        var imgView = helper.getView<ImageView>(R.id.iv_learn_plan_logo)
        var imgUrl = item?.choiceImg
        ImageUtil.loadSmallImageNew(imgUrl, imgView, R.mipmap.icon_bg_article_default)
        // The subtitle text is null-filtered through FilterNull. Its visibility follows isValue,
        // so the row hides the subtitle when it has no value.
        helper.setText(R.id.tv_learn_plan_type, TUtils.FilterNull(item?.subTitle))
            .setVisible(R.id.tv_learn_plan_type, TUtils.isValue(item?.subTitle))
            .setText(R.id.tv_learn_plan_title, TUtils.FilterNull(item?.title))
            .setText(R.id.tv_learn_plan_num, item?.releaseTime)
            .setText(R.id.tv_learn_plan_state, "${item?.count}")
    }
}
