package com.garrilix.walk.home.model

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RandomTxResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.RequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallbackAdapter
import unnamed.UidManager

/**
 * Requests of the home random-cash withdraw ("现金天天领"): the withdraw itself (first "1" for the
 * check pass, "2" for the payout), the captcha check, its error report and the one-pass phone check.
 * A failed request posts null (false for the phone check).
 */
class HomeRandomTxViewModel : BaseViewModel() {
    val randomTxResult = MutableLiveData<RandomTxResultBean?>()
    val phoneAuthResult = MutableLiveData<Boolean>()
    val verifyResult = MutableLiveData<YiDunVerifyBean.Result?>()
    val verifyErrorResult = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    private val client = NetworkClient()

    fun requestRandomTx(type: String, money: String, withdraw_id: String, prepay: String, first: String) {
        client.postAs("Withdraw/randomTx", RandomTxResultBean::class.java,
            object : NetworkClient.ResponseCallback<RandomTxResultBean?> {
                override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String?) {
                    randomTxResult.value = null
                }

                override fun onSuccess(result: RandomTxResultBean?, code: Int, msg: String?) {
                    randomTxResult.value = result ?: RandomTxResultBean(money = money)
                }
            },
            "uid", UidManager.getInstance().getUid(), "type", type, "money", money,
            "withdraw_id", withdraw_id, "prepay", prepay, "first", first
        )
    }

    fun requestYiDunVerify(validate: String, captcha_id: String) {
        RequestManager.api(this).verifyYiDunCaptcha(
            UidManager.getInstance().getUid(), validate, captcha_id,
            ResultCallbackAdapter({ result: YiDunVerifyBean.Result? -> verifyResult.value = result },
                { verifyResult.value = null })
        )
    }

    fun reportYiDunVerifyError() {
        RequestManager.api(this).reportYiDunVerifyError(
            ResultCallbackAdapter({ result: YiDunVerifyErrorBean.Result? -> verifyErrorResult.value = result },
                { verifyErrorResult.value = null })
        )
    }

    fun requestYiDunPhoneAuth(token: String, accessToken: String) {
        RequestManager.api(this).yiDunPhoneAuth(
            UidManager.getInstance().getUid(), token, accessToken,
            ResultCallbackAdapter({ _: Any? -> phoneAuthResult.value = true },
                { phoneAuthResult.value = false })
        )
    }
}
