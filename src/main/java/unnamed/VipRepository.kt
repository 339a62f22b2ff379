package unnamed

import com.blizzard.tool.network.response.IResponse
import com.tools.base.viewmodel.ExchangeVipMsg
import com.tools.base.viewmodel.HuaHuaVipMsg

/**
 * The user's membership from the server: the VIP info of the signed-in user (kept in [VipState])
 * and the exchange membership of the device's user. Nothing is assumed: no answer, no membership.
 */
object VipRepository {

    /** The same object, for Java callers that use `VipRepository.instance`. */
    @JvmField
    val instance: VipRepository = this

    /** Asks the server for the user's VIP info and keeps it; the callback, if any, gets the answer. */
    fun refresh(callback: IResponse<HuaHuaVipMsg>?) {
        ProviderFactory.lookup(RequestBuilder.buildUrl(AppConfig.getVipInfoUrl()))
            .addParam("userId", TimeUtils2.getUserId())
            .execute(object : IResponse<HuaHuaVipMsg> {
                override fun onSuccess(data: HuaHuaVipMsg?) {
                    VipState.update(data)
                    callback?.onSuccess(data)
                }

                override fun onFailure(code: String?, message: String?) {
                    callback?.onFailure(code, message)
                }
            })
    }

    fun refreshVip(callback: IResponse<HuaHuaVipMsg>?) = refresh(callback)

    fun fetchHuaHuaVip(callback: IResponse<HuaHuaVipMsg>) = refresh(callback)

    fun requestVipInfo(callback: IResponse<HuaHuaVipMsg>) = refresh(callback)

    /** Asks the server whether the device's user holds an exchange membership. */
    fun fetchExchangeVip(callback: IResponse<ExchangeVipMsg>) {
        ProviderFactory.lookup(RequestBuilder.buildUrl(AppConfig.getExchangeVipUrl()))
            .addParam("userId", TimeUtils2.getUserId())
            .addParam("deviceId", TimeUtils2.getDeviceId())
            .execute(callback)
    }

    fun requestExchangeVip(callback: IResponse<ExchangeVipMsg>) = fetchExchangeVip(callback)
}
