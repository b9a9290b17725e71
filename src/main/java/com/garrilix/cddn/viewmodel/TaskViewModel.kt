package com.garrilix.cddn.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.cddn.DailyTaskBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.RequestManager
import java.lang.reflect.Type
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallbackAdapter
import unnamed.UidManager

/**
 * The daily task page's requests: the task list, taking a task, the task money's withdrawal in two
 * steps (check, then pay) and the captcha and phone checks that a withdrawal may ask for.
 */
class TaskViewModel : BaseViewModel() {
    private val dailyTaskResult = MutableLiveData<ApiResult<DailyTaskBean>>()
    private val bindCheckResult = MutableLiveData<Boolean>()
    private val verifyPhoneResult = MutableLiveData<Boolean>()
    private val captchaResult = MutableLiveData<YiDunVerifyBean.Result>()
    private val captchaErrorResult = MutableLiveData<YiDunVerifyErrorBean.Result?>()
    private val withdrawResult = MutableLiveData<WithdrawResult?>()
    private val client = NetworkClient()

    fun getDailyTaskResult(): LiveData<ApiResult<DailyTaskBean>> = dailyTaskResult
    fun getBindCheckResult(): LiveData<Boolean> = bindCheckResult
    fun getVerifyPhoneResult(): LiveData<Boolean> = verifyPhoneResult
    fun getCaptchaResult(): LiveData<YiDunVerifyBean.Result> = captchaResult
    fun getCaptchaErrorResult(): LiveData<YiDunVerifyErrorBean.Result?> = captchaErrorResult
    fun getWithdrawResult(): LiveData<WithdrawResult?> = withdrawResult

    private fun <T> post(path: String, type: Type?, onSuccess: (T?) -> Unit, onFail: (String?) -> Unit, vararg fields: String) {
        client.postAs(path, type, object : NetworkClient.ResponseCallback<T> {
            override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String?) = onFail(errMsg)
            override fun onSuccess(result: T, code: Int, msg: String?) = onSuccess(result)
        }, *fields)
    }

    fun loadDailyTask() {
        post<DailyTaskBean>("Task/dailyTask", DailyTaskBean::class.java,
            { dailyTaskResult.value = if (it?.list.isNullOrEmpty()) ApiResult.empty(it) else ApiResult.success(it) },
            { dailyTaskResult.value = ApiResult.error(it) })
    }

    /** Takes the task of [ruleId] for today, then reloads the list. */
    fun claimTask(ruleId: String) {
        post<Any>("Task/dailyClaim", null, { loadDailyTask() }, { ToastHelper.show(it) }, "rule_id", ruleId)
    }

    /** [pageType] "1" checks the withdrawal of the task's money, "2" makes it; a refusal posts null. */
    fun submitTask(payType: String, pageType: String, ruleId: String, money: String) {
        post<WithdrawResult>("Withdraw/mrrwtx", WithdrawResult::class.java, { withdrawResult.value = it }, {
            ToastHelper.show(it)
            withdrawResult.value = null
        }, "pay_type", payType, "page_type", pageType, "rule_id", ruleId, "money", money)
    }

    fun submitPhoneVerify(token: String, accessToken: String) {
        RequestManager.api(this).yiDunPhoneAuth(UidManager.getInstance().getUid(), token, accessToken,
            ResultCallbackAdapter<YIDunAuthBean.Result?>({ verifyPhoneResult.value = true }, { verifyPhoneResult.value = false }))
    }

    fun submitCaptcha(validate: String, captchaId: String) {
        RequestManager.api(this).verifyYiDunCaptcha(UidManager.getInstance().getUid(), validate, captchaId,
            ResultCallbackAdapter<YiDunVerifyBean.Result?>({ captchaResult.value = it ?: YiDunVerifyBean.Result() }, {}))
    }

    fun reportCaptchaFailure() {
        RequestManager.api(this).reportYiDunVerifyError(
            ResultCallbackAdapter<YiDunVerifyErrorBean.Result?>({ captchaErrorResult.value = it }, {}))
    }
}
