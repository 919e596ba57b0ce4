/*
 * Shows a ranking for one mode, held in the fragment arguments under "xc_mode" by newInstance.
 * onLazyInitView reads the mode and asks the presenter via getVrank, passing this fragment as the
 * VStarRankView. getRankDetail receives the resulting VrankEntity and posts data.celebrityRankVO
 * on EventBus with a type index taken from the mode. It then fills three top slots in an inflated
 * header and hands any further entries to the adapter. init must run before getRankDetail, because
 * it creates mHeadView and attaches it to the adapter.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qualatec.commonlibrary.utils.ViewUtil
import com.zaltavan.dratatro.dratezo.base.ui.JFragment

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.adapter.VRankAdapter
import dratatro.zaltavan.com.xclibrary.friend.base.event.VRankUserEvent
import dratatro.zaltavan.com.xclibrary.friend.base.view.VTagView
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.VrankEntity
import dratatro.zaltavan.com.xclibrary.friend.mvp.presenter.VStarPresenter
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call.VStarRankView

class VStarRankFragment : JFragment<VStarPresenter?>(), VStarRankView {

    /**
     * Assigned only in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mHeadView:View

    /**
     * Built together with the fragment; init adds the header, and getRankDetail sets rows only
     * when there are more than three entries.
     */
    var mVRankAdapter =  VRankAdapter()

    companion object {
        // The mode is stored under "xc_mode" and read back with getString in onLazyInitView and
        // getRankDetail, so all three places must use the same key.
        fun newInstance(mode:String): VStarRankFragment {
            val bundle = Bundle()
            val fragment = VStarRankFragment()
            bundle.putSerializable("xc_mode", mode)
            fragment.arguments =bundle
            return fragment
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // The lambda reruns onLazyInitView(null), so the status layout's callback repeats the same
        // getVrank request.
        initStatusLayout(view!!.findViewById<RecyclerView>(R.id.rv)){onLazyInitView(null)}
        // With a null root, the attachToRoot flag has no effect, and inflate returns the header
        // view itself.
        mHeadView= LayoutInflater.from(_mActivity).inflate(R.layout.layout_head_v_rank, null, true)
        // The header is added before the adapter is set on rv, so it heads the list above any
        // rows.
        mVRankAdapter.addHeaderView(mHeadView)
        ViewUtil.setRecycler(_mActivity,view!!.findViewById<RecyclerView>(R.id.rv))
        view!!.findViewById<RecyclerView>(R.id.rv).adapter=mVRankAdapter

    }

    /**
     * Left empty; loading starts from onLazyInitView instead.
     */
    override fun getData() {

    }

    override fun onLazyInitView(state: Bundle?) {
        super.onLazyInitView(state)
        // A missing mode is sent as an empty string, and no request is made while mPresenter is
        // null.
        mPresenter?.getVrank(requireArguments().getString("xc_mode")?:"",this)
    }

    override fun getRankDetail(data: VrankEntity) {
        // Maps the mode to an index, for example "02" to 1; a missing or unknown mode gives 0, the
        // same as "01".
        var rankType=when(requireArguments().getString("xc_mode")){
            "01"-> 0
            "02" -> 1
            "03" -> 2
            else -> 0
        }
        EventBus.getDefault().post(VRankUserEvent(rankType, data.celebrityRankVO))

        var rankList=data.celebrityRankVOList
        // Chooses on entry count: 0 leaves all three slots as placeholders, 1 fills slot 1, 2
        // fills slots 1 and 2, and three or more fill every slot from the first three entries. A
        // placeholder slot shows "求占", a blank score, the default head image and tag flags 0,0,0.
        when(rankList.size){
            0->{
                mHeadView.findViewById<TextView>(R.id.tv_user_name_1)?.text="求占"
                mHeadView.findViewById<TextView>(R.id.tv_data_1)?.text=""
                mHeadView.findViewById<ImageView>(R.id.iv_user_img_1)
                    ?.setImageResource(R.mipmap.icon_mine_userhead)
                mHeadView.findViewById<TextView>(R.id.tv_user_name_2)?.text="求占"
                mHeadView.findViewById<TextView>(R.id.tv_data_2)?.text=""
                mHeadView.findViewById<ImageView>(R.id.iv_user_img_2)
                    ?.setImageResource(R.mipmap.icon_mine_userhead)
                mHeadView.findViewById<TextView>(R.id.tv_user_name_3)?.text="求占"
                mHeadView.findViewById<TextView>(R.id.tv_data_3)?.text=""
                mHeadView.findViewById<ImageView>(R.id.iv_user_img_3)
                    ?.setImageResource(R.mipmap.icon_mine_userhead)

                mHeadView.findViewById<VTagView>(R.id.vtv1)?.setData(1,arrayListOf(0,0,0))
                mHeadView.findViewById<VTagView>(R.id.vtv2)?.setData(1,arrayListOf(0,0,0))
                mHeadView.findViewById<VTagView>(R.id.vtv3)?.setData(1,arrayListOf(0,0,0))
            }
            1->{
                mHeadView.findViewById<TextView>(R.id.tv_user_name_1)?.text=rankList[0].userName.toString()
                mHeadView.findViewById<TextView>(R.id.tv_data_1)?.text=rankList[0].score.toString()
                // Unlike the other branches, this load sets no placeholder or error image, so a
                // failed load leaves the ImageView as Glide's failure leaves it.
                Glide.with(mContext).load(rankList?.get(0)?.userImg).into(mHeadView.findViewById<ImageView>(R.id.iv_user_img_1)!!)
                mHeadView.findViewById<TextView>(R.id.tv_user_name_2)?.text="求占"
                mHeadView.findViewById<TextView>(R.id.tv_user_name_3)?.text="求占"
                mHeadView.findViewById<TextView>(R.id.tv_data_2)?.text=""
                mHeadView.findViewById<TextView>(R.id.tv_data_3)?.text=""

                  mHeadView.findViewById<ImageView>(R.id.iv_user_img_2)
                    ?.setImageResource(R.mipmap.icon_mine_userhead)
                mHeadView.findViewById<ImageView>(R.id.iv_user_img_3)
                    ?.setImageResource(R.mipmap.icon_mine_userhead)

                // Tag flags go in the order isCelebrity, isSlVip, isXcVip, the same order used in
                // every branch.
                mHeadView.findViewById<VTagView>(R.id.vtv1)?.setData(1,arrayListOf(rankList[0].isCelebrity,rankList[0].isSlVip,rankList[0].isXcVip))
                mHeadView.findViewById<VTagView>(R.id.vtv2)?.setData(1,arrayListOf(0,0,0))
                mHeadView.findViewById<VTagView>(R.id.vtv3)?.setData(1,arrayListOf(0,0,0))
            }
            2->{
                mHeadView.findViewById<TextView>(R.id.tv_user_name_1)?.text=rankList[0].userName.toString()
                mHeadView.findViewById<TextView>(R.id.tv_data_1)?.text=rankList[0].score.toString()
                Glide.with(mContext).load(rankList?.get(0)?.userImg).apply(RequestOptions().
                    placeholder(R.mipmap.icon_mine_userhead).error(R.mipmap.icon_mine_userhead)).into(mHeadView.findViewById<ImageView>(R.id.iv_user_img_1)!!)

                mHeadView.findViewById<TextView>(R.id.tv_user_name_2)?.text=rankList[1].userName.toString()
                mHeadView.findViewById<TextView>(R.id.tv_data_2)?.text=rankList[1].score.toString()
                Glide.with(mContext).load(rankList?.get(1)?.userImg).apply(RequestOptions().
                    placeholder(R.mipmap.icon_mine_userhead).error(R.mipmap.icon_mine_userhead)).into(mHeadView.findViewById<ImageView>(R.id.iv_user_img_2)!!)

                mHeadView.findViewById<TextView>(R.id.tv_user_name_3)?.text="求占"
                mHeadView.findViewById<TextView>(R.id.tv_data_3)?.text=""
                mHeadView.findViewById<ImageView>(R.id.iv_user_img_3)
                    ?.setImageResource(R.mipmap.icon_mine_userhead)

                mHeadView.findViewById<VTagView>(R.id.vtv1)?.setData(1,arrayListOf(rankList[0].isCelebrity,rankList[0].isSlVip,rankList[0].isXcVip))
                mHeadView.findViewById<VTagView>(R.id.vtv2)?.setData(1,arrayListOf(rankList[1].isCelebrity,rankList[1].isSlVip,rankList[1].isXcVip))
                mHeadView.findViewById<VTagView>(R.id.vtv3)?.setData(1,arrayListOf(0,0,0))
            }
            else->{
                // the first three entries go into the header, the rest into the list
                for (i in 0..2){
                    // Maps the loop index to the slot's view ids; the else value 0 is never
                    // reached, since i only runs from 0 to 2.
                    var tempId= when(i){
                        0-> R.id.iv_user_img_1
                        1->R.id.iv_user_img_2
                        2->R.id.iv_user_img_3

                        else->0
                    }
                    var tempNameId= when(i){
                        0->R.id.tv_user_name_1
                        1->R.id.tv_user_name_2
                        2->R.id.tv_user_name_3
                        else->0
                    }
                    var tempscorelId= when(i){
                        0-> R.id.tv_data_1
                        1->R.id.tv_data_2
                        2->R.id.tv_data_3

                        else->0
                    }
                    var tempVTagViewId= when(i){
                        0-> R.id.vtv1
                        1-> R.id.vtv2
                        2-> R.id.vtv3

                        else->0
                    }
                    mHeadView.findViewById<TextView>(tempNameId)?.text=rankList[i].userName.toString()
                    mHeadView.findViewById<TextView>(tempscorelId)?.text=rankList[i].score.toString()

                    // Loads the avatar with the default head image as both placeholder and error
                    // image.
                    Glide.with(mContext).load(rankList?.get(i)?.userImg).apply(RequestOptions().
                        placeholder(R.mipmap.icon_mine_userhead).error(R.mipmap.icon_mine_userhead)).into(mHeadView.findViewById<ImageView>(tempId))

                    mHeadView.findViewById<VTagView>(tempVTagViewId)?.setData(1,
                        arrayListOf(rankList[i].isCelebrity,
                            rankList[i].isSlVip,rankList[i].isXcVip))
                }

            }
        }
        // Drops the three header entries from the list in place, so data.celebrityRankVOList is
        // changed. For example, 5 entries leave 2 rows for the adapter. With three or fewer
        // entries, the adapter's data is left as it was.
        if (rankList.size>3){
            rankList.removeAt(0)
            rankList.removeAt(0)
            rankList.removeAt(0)
            mVRankAdapter.setNewData(rankList)
        }
    }

    /**
     * Supplies the layout resource id to the base class.
     */
    override fun initView(): Int {
        return R.layout.fragment_vstar_rank
    }

    override fun obtainPresenter(): VStarPresenter? {
        // The presenter is built from the app component looked up through the host activity.
        var appComponent = ArtUtils.obtainAppComponentFromContext(_mActivity)
        return VStarPresenter(appComponent)


    }

}
