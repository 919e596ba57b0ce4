/*
 * Shows a finished mock exam report as a screen meant to be shared as an image. launch stores the
 * report entity in the intent under "cx_bean", and init reads it back from that same key. init
 * then fills in the user's name and avatar from the stored user info, writes the score fields, and
 * builds three parallel lists for the radar chart, one entry per extendList item. getData passes
 * this activity and the nes view to ShareUtil.startShareImage.
 */
package dratatro.zaltavan.com.xclibrary.widget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.qualatec.commonlibrary.common.UserDataUtil
import com.qualatec.commonlibrary.utils.ImageUtil
import com.zaltavan.dratatro.dratezo.base.ui.JActivity
import kotlinx.android.synthetic.main.xc_layout_share_photo.*
import me.jessyan.art.mvp.IPresenter
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockReportEntity
import dratatro.zaltavan.com.xclibrary.mock.util.ShareUtil

class XCShareView:JActivity<IPresenter>()
{
    override fun init(savedInstanceState: Bundle?)
    {
        // A missing extra makes this cast fail, because the target type is non-null, so the
        // activity must be started through launch or with the same key.
        val entity=intent.getSerializableExtra("cx_bean") as XCMockReportEntity
        UserDataUtil.getUserInfo().result?.apply {
            var userName=name
            val userImg=imageId
            val userPh=mobile
            // A name equal to "." is treated like an empty name. In that case a masked phone
            // number is shown instead, provided the number has at least 11 characters.
            if (!TextUtils.isEmpty(userName)&&userName!=".")
            {
                tvUserName.text= userName
            }else if (!TextUtils.isEmpty(userPh)&&userPh.length>=11) {
                // mask the middle digits of the mobile number
                val show =userPh.subSequence(0, 3).toString()
                // Keeps everything from index 7 onward. For "13812345678" the shown text is
                // "138****5678"; a longer number keeps more trailing digits.
                userName=userPh.substring(7, userPh.length)
                tvUserName.text="$show****$userName"
            }
            if(TextUtils.isEmpty(userImg)){
                ImageUtil.loadSmallCircleImageNew(userImg,iv_user_img,R.mipmap.icon_mine_userhead)
            }else {
                // Image ids that start with "2" go through loadSmallCircleImage. Every other id
                // goes through loadSmallCircleImageNew.
                if(userImg!!.startsWith("2")){
                    ImageUtil.loadSmallCircleImage(userImg,iv_user_img,R.mipmap.icon_mine_userhead)
                }else{
                    ImageUtil.loadSmallCircleImageNew(userImg,iv_user_img,R.mipmap.icon_mine_userhead)
                }
            }
        }
        tvPagerName.text=entity.paperName
        tvExamScore.text=entity.score
        tvAllScore.text="总分：${entity.totalScore}分"
        tvExamNum.text="${entity.rightAnswerCount}/${entity.totalQuestionCount}"
        tvExamBeat.text="${entity.defeat}"
        tvMockMax.text="${entity.maxScore}"
        val mRadarScoreList = ArrayList<Int>()
        val mRadarTextList= ArrayList<String>()
        val mOldList = ArrayList<Int>()
        entity.extendList.let {
            for ((_, value) in it.withIndex()) {
                mRadarTextList.add((value.typeName + "" + value.rightRate + "%"))
                // The chart takes whole numbers, so any fraction is truncated: a rate of 87.5
                // becomes 87.
                mRadarScoreList.add(value.rightRate.toDouble().toInt())
                // Adds one zero per entry so the old-progress list stays the same length as the
                // text and score lists.
                mOldList.add(0)
            }
        }
        stage_radarView?.setTextArray(mRadarTextList)
        stage_radarView?.setProgressList(mRadarScoreList)
        stage_radarView?.setOldProgressList(mOldList)
        stage_radarView?.visibility = View.VISIBLE
        stage_radarView?.doInvalidate()
    }

    override fun useImmersionBar()=false

    override fun initView(savedInstanceState: Bundle?)=R.layout.xc_layout_share_photo

    override fun obtainPresenter(): IPresenter?=null

    override fun getData() {
        ShareUtil.startShareImage(this,nes)
    }
    companion object
    {
        fun launch(activity: Activity, data: XCMockReportEntity)
        {
            val ins=Intent(activity, XCShareView::class.java)
            ins.putExtra("cx_bean",data)
            activity.startActivity(ins)
        }
    }
}
