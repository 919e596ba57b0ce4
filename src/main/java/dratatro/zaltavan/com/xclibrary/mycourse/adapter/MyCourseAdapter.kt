/*
 * Shows a user's courses as list rows and opens the course screen on tap. convert fills each row
 * from a MyCourseEntity with chapter progress, expiry text, a Glide thumbnail and text fields, and
 * the click listener set in init reads the same data list.
 */
package dratatro.zaltavan.com.xclibrary.mycourse.adapter

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.utils.TUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity
import dratatro.zaltavan.com.xclibrary.mycourse.mvp.model.MyCourseEntity

class MyCourseAdapter : BaseQuickAdapter<MyCourseEntity, BaseViewHolder>(R.layout.sl_item_my_course) {

    init {
        setOnItemClickListener { adapter, view, position ->
            if (data.size > position) {
                // The size check skips clicks whose position lies past the current list, and
                // mContext must be an Activity or the cast throws.
                SLCourseActivity.launch(mContext as Activity, data.get(position).packageId)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: MyCourseEntity) {
        // States 01, 02 and 03 add not studied, last studied section or finished after the chapter
        // count, and any other code leaves the line empty.
        val chapter = when (item.state) {
            "01" -> "共${item.courseNumber}章节 · 未学习"
            "02" -> "共${item.courseNumber}章节 · 上次学习至${item.lastIndex}节"
            "03" -> "共${item.courseNumber}章节 · 已学完"
            else -> ""
        }

        val period = item.gmtExpiration
        // Values that are empty or three characters or shorter show the expired text, and longer
        // ones are shown as given.
        val mPeriod = if (TextUtils.isEmpty(period) || period.length <= 3) "已过期" else period

        val options = RequestOptions().placeholder(R.mipmap.icon_course_default).error(R.mipmap.icon_course_default)
        Glide.with(mContext).load(item.smallImageUrl).apply(options).into(helper.getView<ImageView>(R.id.ivCourse))

        helper
                .setText(R.id.tvTitle, TUtils.FilterNull(item.courseName))
                .setText(R.id.tvBrief, Html.fromHtml(TUtils.FilterNull(item.brief)))
                .setText(R.id.tvStage, TUtils.FilterNull(item.courseTag))
                .setGone(R.id.tvStage, TUtils.isValue(item.courseTag))
                .setText(R.id.tvChapter, chapter)
                .setText(R.id.tvDate, mPeriod)
    }
}
