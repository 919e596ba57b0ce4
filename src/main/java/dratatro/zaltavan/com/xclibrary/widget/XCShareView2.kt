/*
 * Builds an offscreen share card from one of four exam report types and turns it into a bitmap
 * that can be shared. Each setData overload inflates the same share layout into this FrameLayout
 * and fills the user header from UserDataUtil. It then writes that report's score fields and,
 * where it has category rates, feeds label and progress lists to the RadarView. createImage then
 * measures, lays out and draws the view tree at a fixed 720×2280 size, and share hands that bitmap
 * to ShareUtil. setData must run before createImage or share, or the bitmap shows only the
 * layout's default content.
 */
package dratatro.zaltavan.com.xclibrary.widget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.qualatec.commonlibrary.common.UserDataUtil
import com.qualatec.commonlibrary.utils.ImageUtil

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.current.mvp.model.CurrentPoliticsReportEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiReportEntity
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockReportEntity
import dratatro.zaltavan.com.xclibrary.mock.util.ShareUtil
import dratatro.zaltavan.com.xclibrary.widget.radar.RadarView
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZTReportEntity

class XCShareView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Pixel size that createImage uses both as exact measure specs and as the bitmap size. At
     * ARGB_8888, 4 bytes per pixel, 720 × 2280 costs 6,566,400 bytes per generated image.
     */
    private val IMAGE_WIDTH = 720
    private val IMAGE_HEIGHT = 2280

    /**
     * 设置数据
     */
    fun setData(data: XCMockReportEntity?) {
        // Passing this as the root attaches the inflated layout as a child and returns this
        // FrameLayout, so the lookups below search the whole card.
        val view = LayoutInflater.from(context).inflate(R.layout.xc_layout_share_photo, this)

        val iv_user_img = view?.findViewById<ImageView>(R.id.iv_user_img)
        val user_name_view = view?.findViewById<TextView>(R.id.tvUserName)
        val paperName_view = view?.findViewById<TextView>(R.id.tvPagerName)
        val score_view = view?.findViewById<TextView>(R.id.tvExamScore)
        val tv_score_all_view = view?.findViewById<TextView>(R.id.tvAllScore)
        val tv_number_view = view?.findViewById<TextView>(R.id.tvExamNum)
        val tv_defeat_view = view?.findViewById<TextView>(R.id.tvExamBeat)
        val tv_max_socre_view = view?.findViewById<TextView>(R.id.tvMockMax)
        val radarView = view?.findViewById<RadarView>(R.id.stage_radarView)

        // The header is filled only when getUserInfo has a result. A non-empty name other than "."
        // wins. Otherwise a mobile of at least 11 characters is shown masked. If neither holds,
        // the name view keeps its layout text.
        UserDataUtil.getUserInfo().result?.let {
            val name = it.name
            val imageId = it.imageId
            val mobile = it.mobile
            if (!TextUtils.isEmpty(name) && name != ".") {
                user_name_view?.text = name
            } else if (!TextUtils.isEmpty(mobile) && mobile.length >= 11) {
                // Keeps the first three characters, inserts four asterisks and appends everything
                // from index 7 on, so "12345678901" becomes "123****8901".
                val tempMobile = mobile.subSequence(0, 3).toString() + "****" + mobile.substring(7, mobile.length)
                user_name_view?.text = tempMobile
            }
            // The loader is chosen by the id's first character. Ids starting with "2" go to
            // loadSmallCircleImage and all others to loadSmallCircleImageNew, both with the
            // default head placeholder.
            if (!TextUtils.isEmpty(imageId)) {// 以"2"开头的头像地址用旧的加载方式
                if (imageId.startsWith("2")) {
                    ImageUtil.loadSmallCircleImage(imageId, iv_user_img, R.mipmap.icon_mine_userhead)
                } else {
                    ImageUtil.loadSmallCircleImageNew(imageId, iv_user_img, R.mipmap.icon_mine_userhead)
                }
            } else {
                // An empty id still goes to the new loader, together with the placeholder
                // resource.
                ImageUtil.loadSmallCircleImageNew(imageId, iv_user_img, R.mipmap.icon_mine_userhead)
            }
        }

        // A null report skips every score field and the radar, so only the user header changes.
        if (data != null) {
            paperName_view?.text = data.paperName//试卷名称
            score_view?.text = data.score//得分
            // Builds a label such as "总分：100分" from totalScore.
            tv_score_all_view?.text = "总分：" + data.totalScore + "分"//总分
            tv_number_view?.text = data.rightAnswerCount.toString() + "/" + data.totalQuestionCount //正确题数·题目总数
            tv_defeat_view?.text = data.defeat.toString()//击败
            tv_max_socre_view?.text = data.maxScore.toString()//最高分

            var progressList: MutableList<Int> = ArrayList()
            var textList: MutableList<String> = ArrayList()

            var oldProgressList: MutableList<Int> = ArrayList()

            var topProgressList: MutableList<Int> = ArrayList()
            var topTextList: MutableList<String> = ArrayList()
            // Categories are split by name length. A non-null typeName of 7 or more characters
            // goes to the top lists, and shorter or null names go to the main radar lists. Each
            // label is the name followed by the rate and "%".
            data.extendList.forEach { bean ->
                if (bean.typeName != null && bean.typeName.length >= 7) {
                    topTextList.add(bean.typeName + bean.rightRate + "%")
                    // The rate is converted to a double and then truncated to an Int, so 87.5
                    // becomes 87.
                    topProgressList.add(bean.rightRate.toDouble().toInt())
                } else {
                    textList.add(bean.typeName + bean.rightRate + "%")
                    progressList.add(bean.rightRate.toDouble().toInt())
                }

                // One zero is added per extendList entry, whichever list that entry went to, and
                // serves as the radar's previous values.
                oldProgressList.add(0)
            }
            //将放在顶部的大类放在雷达图数据集合的第一位
            if (topProgressList.size > 0) {
                // Only the first long-named category is moved into the radar data, at index 0, so
                // it becomes the first axis. With top entries A and B and main entries C and D,
                // the radar gets A, C, D.
                progressList.add(0, topProgressList[0])
                textList.add(0, topTextList[0])
            }

            // Labels, values and previous values are set before the view is made visible and
            // doInvalidate is called, so the redraw uses the new data.
            radarView?.setTextArray(textList)
            radarView?.setProgressList(progressList)

            radarView?.setOldProgressList(oldProgressList)
            radarView?.visibility = View.VISIBLE
            radarView?.doInvalidate()

        }
    }

    /**
     * 设置数据
     */
    fun setData(data: XCZTReportEntity?) {
        val view = LayoutInflater.from(context).inflate(R.layout.xc_layout_share_photo, this)

        val iv_user_img = view?.findViewById<ImageView>(R.id.iv_user_img)
        val user_name_view = view?.findViewById<TextView>(R.id.tvUserName)
        val paperName_view = view?.findViewById<TextView>(R.id.tvPagerName)
        val score_view = view?.findViewById<TextView>(R.id.tvExamScore)
        val tv_score_all_view = view?.findViewById<TextView>(R.id.tvAllScore)
        val tv_number_view = view?.findViewById<TextView>(R.id.tvExamNum)
        val tv_defeat_view = view?.findViewById<TextView>(R.id.tvExamBeat)
        val tv_max_socre_view = view?.findViewById<TextView>(R.id.tvMockMax)
        val radarView = view?.findViewById<RadarView>(R.id.stage_radarView)
        val ll_most = view?.findViewById<LinearLayout>(R.id.llMost)
        // This report type hides the llMost row and never sets the max-score view.
        ll_most?.visibility = GONE

        UserDataUtil.getUserInfo().result?.let {
            val name = it.name
            val imageId = it.imageId
            val mobile = it.mobile
            if (!TextUtils.isEmpty(name) && name != ".") {
                user_name_view?.text = name
            } else if (!TextUtils.isEmpty(mobile) && mobile.length >= 11) {
                val tempMobile = mobile.subSequence(0, 3).toString() + "****" + mobile.substring(7, mobile.length)
                user_name_view?.text = tempMobile
            }
            if (!TextUtils.isEmpty(imageId)) {// 以"2"开头的头像地址用旧的加载方式
                if (imageId.startsWith("2")) {
                    ImageUtil.loadSmallCircleImage(imageId, iv_user_img, R.mipmap.icon_mine_userhead)
                } else {
                    ImageUtil.loadSmallCircleImageNew(imageId, iv_user_img, R.mipmap.icon_mine_userhead)
                }
            } else {
                ImageUtil.loadSmallCircleImageNew(imageId, iv_user_img, R.mipmap.icon_mine_userhead)
            }
        }

        if (data != null) {
            paperName_view?.text = data.paperName//试卷名称
            score_view?.text = data.score//得分
            tv_score_all_view?.text = "总分：" + data.totalScore + "分"//总分
            tv_number_view?.text = data.rightAnswerCount.toString() + "/" + data.totalQuestionCount //正确题数·题目总数
            tv_defeat_view?.text = data.defeat.toString()//击败

            var progressList: MutableList<Int> = ArrayList()
            var textList: MutableList<String> = ArrayList()

            var oldProgressList: MutableList<Int> = ArrayList()

            var topProgressList: MutableList<Int> = ArrayList()
            var topTextList: MutableList<String> = ArrayList()
            // Uses the same length-7 split, truncation and first-top-entry rule as the mock report
            // overload.
            data.extendList.forEach { bean ->
                if (bean.typeName != null && bean.typeName.length >= 7) {
                    topTextList.add(bean.typeName + bean.rightRate + "%")
                    topProgressList.add(bean.rightRate.toDouble().toInt())
                } else {
                    textList.add(bean.typeName + bean.rightRate + "%")
                    progressList.add(bean.rightRate.toDouble().toInt())
                }

                oldProgressList.add(0)
            }
            //将放在顶部的大类放在雷达图数据集合的第一位
            if (topProgressList.size > 0) {
                progressList.add(0, topProgressList[0])
                textList.add(0, topTextList[0])
            }

            radarView?.setTextArray(textList)
            radarView?.setProgressList(progressList)

            radarView?.setOldProgressList(oldProgressList)
            radarView?.visibility = View.VISIBLE
            radarView?.doInvalidate()
        }
    }

    /**
     * 设置数据
     */
    fun setData(data: XCEaiReportEntity?) {
        val view = LayoutInflater.from(context).inflate(R.layout.xc_layout_share_photo, this)

        // The llMost row is hidden for this report type, just as for the ZT report.
        val ll_most = view?.findViewById<LinearLayout>(R.id.llMost)

        val iv_user_img = view?.findViewById<ImageView>(R.id.iv_user_img)
        val user_name_view = view?.findViewById<TextView>(R.id.tvUserName)
        val tvType = view?.findViewById<TextView>(R.id.tvType)
        val paperName_view = view?.findViewById<TextView>(R.id.tvPagerName)
        val score_view = view?.findViewById<TextView>(R.id.tvExamScore)
        val tv_score_all_view = view?.findViewById<TextView>(R.id.tvAllScore)
        val tv_number_view = view?.findViewById<TextView>(R.id.tvExamNum)
        val tv_defeat_view = view?.findViewById<TextView>(R.id.tvExamBeat)
        val tv_max_socre_view = view?.findViewById<TextView>(R.id.tvMockMax)
        val tvJBRS = view?.findViewById<TextView>(R.id.tvJBRS)
        val radarView = view?.findViewById<RadarView>(R.id.stage_radarView)
        ll_most?.visibility = GONE

        // The score slot is relabeled to show the correct rate, and the tvJBRS caption is
        // relabeled to difficulty. The defeat view below then carries data.difficulty instead of a
        // defeat count.
        tvType?.text = "正确率"
        tvJBRS?.text = "难度系数"

        UserDataUtil.getUserInfo().result?.let {
            val name = it.name
            val imageId = it.imageId
            val mobile = it.mobile
            if (!TextUtils.isEmpty(name) && name != ".") {
                user_name_view?.text = name
            } else if (!TextUtils.isEmpty(mobile) && mobile.length >= 11) {
                val tempMobile = mobile.subSequence(0, 3).toString() + "****" + mobile.substring(7, mobile.length)
                user_name_view?.text = tempMobile
            }
            if (!TextUtils.isEmpty(imageId)) {// 以"2"开头的头像地址用旧的加载方式
                if (imageId.startsWith("2")) {
                    ImageUtil.loadSmallCircleImage(imageId, iv_user_img, R.mipmap.icon_mine_userhead)
                } else {
                    ImageUtil.loadSmallCircleImageNew(imageId, iv_user_img, R.mipmap.icon_mine_userhead)
                }
            } else {
                ImageUtil.loadSmallCircleImageNew(imageId, iv_user_img, R.mipmap.icon_mine_userhead)
            }
        }

        if (data != null) {
            // The paper name is set to an empty string for this report type.
            paperName_view?.text = ""//试卷名称
            score_view?.text = data.userRightRate.toString() + "%"//正确率
            tv_number_view?.text = data.rightCount.toString() + "/" + data.questionCount //正确题数·题目总数
            tv_defeat_view?.text = data.difficulty.toString()//难度系数

            var progressList: MutableList<Int> = ArrayList()
            var textList: MutableList<String> = ArrayList()

            var oldProgressList: MutableList<Int> = ArrayList()

            var topProgressList: MutableList<Int> = ArrayList()
            var topTextList: MutableList<String> = ArrayList()
            // extendList is read with a safe call, so a null list leaves all radar lists empty.
            // Rates are converted with toInt directly, without going through a double.
            data.extendList?.forEach { bean ->
                if (bean.typeName != null && bean.typeName.length >= 7) {
                    topTextList.add(bean.typeName + bean.rightRate + "%")
                    topProgressList.add(bean.rightRate.toInt())
                } else {
                    textList.add(bean.typeName + bean.rightRate + "%")
                    progressList.add(bean.rightRate.toInt())
                }

                oldProgressList.add(0)
            }
            //将放在顶部的大类放在雷达图数据集合的第一位
            if (topProgressList.size > 0) {
                progressList.add(0, topProgressList[0])
                textList.add(0, topTextList[0])
            }

            // The radar is updated and shown only when at least one category made it into
            // progressList. Otherwise it keeps its layout state.
            if (progressList.size > 0) {
                radarView?.setTextArray(textList)
                radarView?.setProgressList(progressList)

                radarView?.setOldProgressList(oldProgressList)
                radarView?.visibility = View.VISIBLE
                radarView?.doInvalidate()
            }
        }
    }

    /**
     * 设置时政数据
     */
    fun setData(data: CurrentPoliticsReportEntity?) {
        val view = LayoutInflater.from(context).inflate(R.layout.xc_layout_share_photo, this)

        val ll_most = view?.findViewById<LinearLayout>(R.id.llMost)

        val iv_user_img = view?.findViewById<ImageView>(R.id.iv_user_img)
        val user_name_view = view?.findViewById<TextView>(R.id.tvUserName)
        val tvType = view?.findViewById<TextView>(R.id.tvType)
        val paperName_view = view?.findViewById<TextView>(R.id.tvPagerName)
        val score_view = view?.findViewById<TextView>(R.id.tvExamScore)
        val tv_score_all_view = view?.findViewById<TextView>(R.id.tvAllScore)
        val tv_number_view = view?.findViewById<TextView>(R.id.tvExamNum)
        val tv_defeat_view = view?.findViewById<TextView>(R.id.tvExamBeat)
        val tv_max_socre_view = view?.findViewById<TextView>(R.id.tvMockMax)
        val tvJBRS = view?.findViewById<TextView>(R.id.tvJBRS)
        val radarView = view?.findViewById<RadarView>(R.id.stage_radarView)
        // The current-politics card hides the llMost row, the tvJBRS caption and the ll_zhuanxiang
        // section, and relabels the score slot as correct rate.
        val ll_zhuanxiang = view?.findViewById<LinearLayout>(R.id.ll_zhuanxiang)
        ll_most?.visibility = GONE

        tvType?.text = "正确率"
        tvJBRS?.visibility = GONE
        ll_zhuanxiang?.visibility = GONE

        UserDataUtil.getUserInfo().result?.let {
            val name = it.name
            val imageId = it.imageId
            val mobile = it.mobile
            if (!TextUtils.isEmpty(name) && name != ".") {
                user_name_view?.text = name
            } else if (!TextUtils.isEmpty(mobile) && mobile.length >= 11) {
                val tempMobile = mobile.subSequence(0, 3).toString() + "****" + mobile.substring(7, mobile.length)
                user_name_view?.text = tempMobile
            }
            if (!TextUtils.isEmpty(imageId)) {// 以"2"开头的头像地址用旧的加载方式
                if (imageId.startsWith("2")) {
                    ImageUtil.loadSmallCircleImage(imageId, iv_user_img, R.mipmap.icon_mine_userhead)
                } else {
                    ImageUtil.loadSmallCircleImageNew(imageId, iv_user_img, R.mipmap.icon_mine_userhead)
                }
            } else {
                ImageUtil.loadSmallCircleImageNew(imageId, iv_user_img, R.mipmap.icon_mine_userhead)
            }
        }

        if (data != null) {
            // Shows the paper name, the correct rate followed by "%", and a correct-over-total
            // count such as "8/10".
            paperName_view?.text = data.paperName//试卷名称
            score_view?.text = data.correctRate.toString() + "%"//正确率
            tv_number_view?.text = data.correctNumber.toString() + "/" + data.questionNumber //正确题数·题目总数

            var progressList: MutableList<Int> = ArrayList()
            var textList: MutableList<String> = ArrayList()

            var oldProgressList: MutableList<Int> = ArrayList()

            var topProgressList: MutableList<Int> = ArrayList()
            var topTextList: MutableList<String> = ArrayList()
            //将放在顶部的大类放在雷达图数据集合的第一位
            if (topProgressList.size > 0) {
                progressList.add(0, topProgressList[0])
                textList.add(0, topTextList[0])
            }

            if (progressList.size > 0) {
                radarView?.setTextArray(textList)
                radarView?.setProgressList(progressList)

                radarView?.setOldProgressList(oldProgressList)
                radarView?.visibility = View.VISIBLE
                radarView?.doInvalidate()
            }
        }
    }

    /**
     * 生成图片
     */
    fun createImage(): Bitmap {
        // Measuring with EXACTLY specs and laying out at the origin gives the card its final size
        // even if it was never attached to a window. Without these calls its width and height
        // would stay zero and nothing would be drawn.
        measure(MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, MeasureSpec.EXACTLY))
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT)
        // 将布局转换成bitmap
        val bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888)
        // The canvas writes straight into the bitmap, so draw renders this view and all inflated
        // children into it at the fixed size.
        val canvas = Canvas(bitmap)
        draw(canvas)
        return bitmap
    }

    /**
     * 分享
     */
    fun share() {
        // The context must be an Activity. Any other context, such as the application context,
        // makes this cast throw ClassCastException.
        val activity = this.context as Activity
        // A new bitmap is rendered on every share call from whatever data the last setData wrote
        // into the views.
        ShareUtil.startShareImage(activity, createImage())
    }
}
