/*
 * Requests the user's gold reward over NetworkClient and turns the reply into a GoldBean for the
 * GoldCallback. requestGold reads the uid from UidManager and passes this object as the response
 * callback, so onSuccess or onFailed runs once the client answers. onSuccess serializes the
 * untyped reply back to JSON with Gson and reads each field by key through JSONObject. Missing
 * fields get defaults, and the filled bean and its did go to onGoldReward. Failures and parse
 * errors both reach the listener through onMessage.
 */
package com.garrilix.walk.home.model

import android.text.TextUtils
import com.google.gson.Gson
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.NetworkClient
import org.json.JSONObject
import unnamed.GoldCallback
import unnamed.Logger
import unnamed.UidManager

class HomeGoldModel(listener: GoldCallback): NetworkClient.ResponseCallback<Any> {
    private val tag: String = HomeGoldModel::class.java.simpleName
    private var client: NetworkClient = NetworkClient()
    private var listener: GoldCallback = listener

    /**
     * Only errMsg reaches the listener; serverError and errCode are just logged.
     */
    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onMessage(errMsg)
        Logger.d(tag, "serverError = ${serverError} errCode = ${errCode} errMsg = ${errMsg}")
    }

    override fun onSuccess(o: Any?, status: Int, msg: String?) {
        // A null payload ends here silently, and the listener gets neither a reward nor a message.
        if (o == null) return

        try {
            // The payload's type is unknown, so it is turned back into JSON text and parsed, which
            // allows reading fields by key.
            val gson: Gson = Gson()
            val json: String = gson.toJson(o)
            Logger.d(tag, "json = ${json}")
            if (TextUtils.isEmpty(json)) return
            val jsonResult = JSONObject(json)

            // isNull is true for an absent key or JSON null, so each field falls back to 0, 0.0 or
            // empty text; for example {"gold":5} gives gold 5, hongbao 0 and money 0.0.
            val gold = if (jsonResult.isNull("gold")) 0 else jsonResult.getInt("gold")
            val did = if (jsonResult.isNull("did")) "" else jsonResult.getString("did")

            val hongbao = if (jsonResult.isNull("hongbao")) 0 else jsonResult.getInt("hongbao")
            val money = if (jsonResult.isNull("money")) 0.0 else jsonResult.getDouble("money")

            val userHongBao = if (jsonResult.isNull("user_hongbao")) 0 else jsonResult.getInt("user_hongbao")
            val userMoney = if (jsonResult.isNull("user_money")) 0.0 else jsonResult.getDouble("user_money")
            val fanbei_text = if (jsonResult.isNull("fanbei_text")) "" else jsonResult.getString("fanbei_text")

            Logger.d(tag, "gold = ${gold} did = ${did}")
            listener?.let {
                val bean = GoldBean()
                bean.gold = gold
                bean.hongbao = hongbao
                bean.money = money
                bean.did = did
                bean.user_money = userMoney
                bean.user_hongbao = userHongBao
                bean.fanbei_text = fanbei_text
                it.onGoldReward(bean, did)
            }
        } catch (e: Exception) {
            listener.onMessage("出现错误，稍后重试")
            e.printStackTrace()
        }
    }

    /**
     * requestId may be null and is passed on unchanged; the result arrives later through this
     * instance's callbacks.
     */
    fun requestGold(requestId: String?) {
        val uid = UidManager.getInstance().getUid()
        client.fetchGold(uid, requestId, this)
    }
}
