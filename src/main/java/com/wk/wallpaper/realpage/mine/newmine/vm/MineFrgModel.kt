/*
 * Fetches two kinds of membership status from VipRepository and republishes each success through
 * LiveData. The exchange request runs only when TimeUtils2.isLoggedIn() is false, and the HuaHua
 * request runs only when it is true. Results go out through postValue, so the callbacks may run on
 * any thread. Failure callbacks are empty, so each LiveData keeps its previous value.
 */
package com.wk.wallpaper.realpage.mine.newmine.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blizzard.tool.network.response.IResponse
import com.tools.base.viewmodel.ExchangeVipMsg
import com.tools.base.viewmodel.HuaHuaVipMsg
import unnamed.EventTracker2
import unnamed.EventTracker3
import unnamed.NetworkUtil
import unnamed.StringDecryptor
import unnamed.TimeUtils2
import unnamed.VipRepository
import unnamed.VipState

class MineFrgModel : ViewModel() {
    var huaHuaVipData = MutableLiveData<HuaHuaVipMsg>()
    var exchangeVipData = MutableLiveData<ExchangeVipMsg>()

    fun fetchExchangeVip() {
        if (TimeUtils2.isLoggedIn()) {
            return // Already logged in
        }
        VipRepository.fetchExchangeVip(object : IResponse<ExchangeVipMsg> {
            override fun onSuccess(bean: ExchangeVipMsg) {
                // The flag and end time are stored in NetworkUtil before posting, so code that
                // reads NetworkUtil sees the same state that observers receive.
                NetworkUtil.saveExchangeMember(bean.isExchangeMember)
                NetworkUtil.saveValidEndTime(bean.validEndTime)
                if (bean.isExchangeMember) {
                    // The event is reported with a count of 1, and only when the response marks
                    // the user as an exchange member.
                    EventTracker2.report(StringDecryptor.decrypt(""), 1)
                }
                exchangeVipData.postValue(bean)
            }

            override fun onFailure(msg: String?, data: String?) {
            }
        })
    }

    fun resetVipState() {
        // Passing null clears whatever membership state VipState currently holds.
        VipState.update(null)
    }

    fun fetchHuaHuaVip() {
        if (!TimeUtils2.isLoggedIn()) {
            return
        }
        VipRepository.fetchHuaHuaVip(object : IResponse<HuaHuaVipMsg> {
            override fun onSuccess(msg: HuaHuaVipMsg?) {
                // A null body is dropped: nothing is posted and nothing is tracked.
                if (msg == null) return
                huaHuaVipData.postValue(msg)
                // The second tracked value depends on NetworkUtil.isHuaHuaMember() as it stands at
                // callback time, not on fields of msg.
                EventTracker3.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(if (NetworkUtil.isHuaHuaMember()) "" else "")
                )
            }

            override fun onFailure(code: String?, msg: String?) {
            }
        })
    }

}
