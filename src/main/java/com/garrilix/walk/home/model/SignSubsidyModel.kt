/*
 * Requests subsidy data for a user id and turns the reply into a GoldBean carrying gold, user_gold
 * and user_money before handing it to the listener. The raw reply is round-tripped through Gson
 * into JSON text and then parsed with JSONObject. Any exception along the way becomes a generic
 * error under the same request type.
 */
package com.garrilix.walk.home.model

import android.text.TextUtils
import com.google.gson.Gson
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.NetworkClient
import com.ralrolio.common_business.redenveloprain.auth.ModelRequestType
import org.json.JSONObject
import unnamed.Logger
import unnamed.ModelResultCallback

class SignSubsidyModel(private val listener: ModelResultCallback<Any>) : NetworkClient.ResponseCallback<Any?> {

    val requestType = ModelRequestType.SIGN_REMIND_SUBSIDY_MODEL.ordinal

    private val tag = SignSubsidyModel::class.java.simpleName

    private val requestHelper = NetworkClient()

    private fun onEmptyData() {
        listener.onSuccess(ArrayList<Any>(), requestType)
    }

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        Logger.info(tag, "errMsg = $errMsg")
        listener.onError3(errMsg, requestType)
    }

    override fun onSuccess(data: Any?, status: Int, msg: String) {
        // A null body is reported as success with an empty list, not as an error.
        if (data == null) {
            onEmptyData()
            return
        }
        try {
            val json = Gson().toJson(data)
            Logger.info("HomeYunDongModel", "json = $json")
            // Empty JSON ends here, and the listener gets no callback.
            if (TextUtils.isEmpty(json)) return
            val temp = JSONObject(json)
            // Missing or JSON-null keys keep these zeros. For example, {"gold":5,"user_money":1.5}
            // gives the bean gold 5, user_gold 0 and user_money 1.5.
            var gold = 0
            var userGold = 0
            var userMoney = 0.0
            if (!temp.isNull("gold")) {
                gold = temp.getInt("gold")
            }
            if (!temp.isNull("user_gold")) {
                userGold = temp.getInt("user_gold")
            }
            if (!temp.isNull("user_money")) {
                userMoney = temp.getDouble("user_money")
            }
            Logger.info(tag, "gold = $gold userGold = $userGold userMoney = $userMoney")
            val bean = GoldBean()
            bean.setGold(gold)
            bean.setUser_gold(userGold)
            bean.setUser_money(userMoney)
            listener.onSuccess(bean, requestType)
        } catch (e: Exception) {
            listener.onError3("出现错误，稍后重试", requestType)
            e.printStackTrace()
        }
    }

    fun request(uId: String) {
        // An empty uId sends nothing, and the listener is never called.
        if (!TextUtils.isEmpty(uId)) {
            requestHelper.requestSubsidy(uId, this)
        }
    }
}
