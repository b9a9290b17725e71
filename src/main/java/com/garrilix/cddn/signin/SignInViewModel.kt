package com.garrilix.cddn.signin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.NewSignInResultBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.tx.UserWithdrawResultBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.network.RequestManager
import unnamed.ResultCallbackAdapter
import unnamed.RtaListener
import unnamed.RtaTargetCallback
import unnamed.UidManager

/**
 * The requests of the daily sign-in withdrawal (SignInHelper): the two-step withdrawal of the
 * day's money, the captcha check, the one-click phone check and whether the user is an RTA
 * target. Each answer is posted to its LiveData.
 */
class SignInViewModel : ViewModel() {
    /** The money of a passed withdrawal step, or null when the step failed. */
    val signInResult = MutableLiveData<NewSignInResultBean?>()
    val phoneVerifyResult = MutableLiveData<Boolean>()
    val yiDunResult = MutableLiveData<YiDunVerifyBean.Result?>()
    val yiDunError = MutableLiveData<YiDunVerifyErrorBean.Result?>()
    val rtaResult = MutableLiveData<Boolean>()

    fun showRtaDialog() {
        RtaTargetCallback(object : RtaListener {
            override fun onTarget(isTarget: RtaIsTargetBean?) {
                rtaResult.value = isTarget?.is_rta_target == true
            }

            override fun onMessage(msg: String) {
                rtaResult.value = false
            }
        }).fetch()
    }

    /** [prepay] "1" checks the withdrawal first, "2" makes it. */
    fun withdraw(type: String, money: String, withdrawId: String, txType: String, prepay: String) {
        RequestManager.api(this).postWithdraw(withdrawId, money, prepay, type, txType,
            ResultCallbackAdapter<UserWithdrawResultBean?>({
                signInResult.value = NewSignInResultBean().apply { this.money = money }
            }, { signInResult.value = null }))
    }

    fun submitCaptcha(validate: String, captchaId: String) {
        RequestManager.api(this).verifyYiDunCaptcha(UidManager.getInstance().getUid(), validate, captchaId,
            ResultCallbackAdapter<YiDunVerifyBean.Result?>({ yiDunResult.value = it }, {}))
    }

    fun captchaFailed() {
        RequestManager.api(this).reportYiDunVerifyError(
            ResultCallbackAdapter<YiDunVerifyErrorBean.Result?>({ yiDunError.value = it }, {}))
    }

    fun submitAccount(token: String, accessToken: String) {
        RequestManager.api(this).yiDunPhoneAuth(UidManager.getInstance().getUid(), token, accessToken,
            ResultCallbackAdapter<YIDunAuthBean.Result?>({ phoneVerifyResult.value = true }, {
                phoneVerifyResult.value = false
            }))
    }
}
