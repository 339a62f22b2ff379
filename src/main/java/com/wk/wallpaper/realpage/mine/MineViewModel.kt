/*
 * Requests two kinds of membership data through VipRepository callbacks. The exchange request
 * stores the member flag and end time in NetworkUtil and tracks an event only for members. The
 * info request publishes its result through vipLiveData, so observers must handle null both when
 * TimeUtils2.isLoggedIn() is false and when the request fails.
 */
package com.wk.wallpaper.realpage.mine

import androidx.lifecycle.MutableLiveData
import com.blizzard.tool.base.viewmodel.AbstractViewModel
import com.blizzard.tool.network.response.IResponse
import com.tools.base.viewmodel.ExchangeVipMsg
import com.tools.base.viewmodel.HuaHuaVipMsg
import unnamed.EventTracker2
import unnamed.EventTracker3
import unnamed.NetworkUtil
import unnamed.StringDecryptor
import unnamed.TimeUtils2
import unnamed.VipRepository

class MineViewModel : AbstractViewModel(){

    class ExchangeVipCallback: IResponse<ExchangeVipMsg>{
        override fun onSuccess(t: ExchangeVipMsg) {
            NetworkUtil.setIsExchangeVip(t.isExchangeMember)
            NetworkUtil.setVipEndTime(t.validEndTime)

            if (t.isExchangeMember){
                EventTracker2.track(
                    StringDecryptor.decrypt(""),
                    1
                )
            }
        }

        override fun onFailure(p0: String?, p1: String?) {}
    }

    fun fetchExchangeVip(){
        if (TimeUtils2.isLoggedIn()){
            return
        }

        VipRepository.requestExchangeVip(ExchangeVipCallback())
    }
   /**
    * postValue is used throughout, which allows updates from any thread.
    */
   var vipLiveData = MutableLiveData<HuaHuaVipMsg>()

    fun fetchVipInfo(){
        if (!TimeUtils2.isLoggedIn()){
            vipLiveData.postValue(null)
            return
        }

        VipRepository.requestVipInfo(object : IResponse<HuaHuaVipMsg>{
            override fun onSuccess(t: HuaHuaVipMsg?) {
                if (null != t){
                    // The event's second argument is chosen by NetworkUtil.isVip() at the time the
                    // result arrives.
                    vipLiveData.postValue(t!!)
                    // 记录
                    EventTracker3.track(
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(
                            if (NetworkUtil.isVip()) {
                                "9PN3S8sLxi8PcAQrJ4Zx1A=="
                            } else {
                                "VgdvsYDt+/EvMLQlhSUMmA=="
                            }
                        )
                    )
                }
            }

            // Posting null here gives observers the same value as the logged-out case.
            override fun onFailure(p0: String?, p1: String?) {
                vipLiveData.postValue(null)
            }
        })
    }

}
