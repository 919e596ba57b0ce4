/*
 * Copies the two membership flags from a SLMyVipEntity into shared preferences under the keys
 * "vip" and "xc_vip", using the application context.
 */
package dratatro.zaltavan.com.xclibrary.aacp.utils

import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.SPUtil

import dratatro.zaltavan.com.xclibrary.vip.mvp.model.SLMyVipEntity

class MyDataHelper {

    companion object {
        fun vip(data:SLMyVipEntity){
            SPUtil.put(BaseApplication.getContext(), "vip", data.isSlVip())
            SPUtil.put(BaseApplication.getContext(), "xc_vip", data.isXcVip())
        }
    }

}
