/*
 * Holds the LiveData that a wallet screen observes. Each public method starts one request through
 * RequestManager and publishes the outcome to its own LiveData field. WeChat binding runs in
 * steps: loginWithWechat opens the SDK authorisation request, requestWechatInfo turns the returned
 * code into a profile, and requestWechatAuth sends that profile to the server. Failures are
 * published as false, as an error ApiResult, or as null, depending on the field.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.RequestManager
import com.garrilix.common.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.ApiCallback
import unnamed.AppConfigLoader
import unnamed.ResultCallbackAdapter
import unnamed.UidManager
import unnamed.WechatInfoCallback
import unnamed.WechatInfoFetcher

class UserWalletViewModel:BaseViewModel() {
    /**
     * The only field wrapped in ApiResult, so observers can tell loading, success and error apart;
     * the other fields carry a bare result, or null or false on failure.
     */
    val answerWithdrawData = MutableLiveData<ApiResult<AnswerWithdrawBean.Result>>()
    val withdrawResult = MutableLiveData<WithdrawResultBean.Result>()
    val takeLivesResult = MutableLiveData<TakeLivesBean.Result>()
    val wechatAuthResult = MutableLiveData<Boolean>()
    val phoneAuthResult = MutableLiveData<Boolean>()
    /**
     * Created lazily by loginWithWechat on its first call, then reused by later calls.
     */
    private var wxApi: IWXAPI? = null
    val yiDunVerifyErrorResult = MutableLiveData<YiDunVerifyErrorBean.Result>()
    val yiDunVerifyResult = MutableLiveData<YiDunVerifyBean.Result>()

    /**
     * Creates the SDK handle and registers the app under the same id before any request is sent
     * through it.
     */
    private fun registerWxApi(context: Context){
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID",false)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * Takes the code from the WeChat authorisation response. A fetched profile is forwarded to
     * requestWechatAuth, which sets wechatAuthResult. A fetch error sets it to false through
     * postValue, which unlike setValue may be called from any thread.
     */
    fun requestWechatInfo(code: String?){
        // 获取微信用户信息后进行授权
        WechatInfoFetcher(object : WechatInfoCallback {
            override fun onSuccess(wechatBean: WechatBean) {
                Log.d("微信bean", Gson().toJson(wechatBean).toString())
                // The gender argument gets the first label only when sex is exactly 2; any other
                // value, such as 0 or 1, gets the second label.
                requestWechatAuth(
                    nickName = wechatBean.nickname,
                    openid = wechatBean.openid,
                    province = wechatBean.province,
                    avatarUrl = wechatBean.headimgurl,
                    city = wechatBean.city,
                    gender = if (wechatBean.sex == 2) "女" else "男",
                    unionid = wechatBean.unionid
                )
            }
            override fun onError(errMsg: String) {
                wechatAuthResult.postValue(false)
            }
        }).load(code)
    }

    fun loginWithWechat(context: Context){
        // 微信登录
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The state string tags this request as a binding flow by combining a fixed prefix with a
        // shared suffix constant.
        req.state = "wechat_sdk_bind_" + AdPositionConstants.BIND_STATE_SUFFIX
        // Only the first login call creates and registers the handle.
        if (wxApi == null) {
            // 若未初始化wxApi再初始化
            registerWxApi(context)
        }
        wxApi?.sendReq(req)
        // Records on the shared app context that a binding flow has started, whatever sendReq
        // returns.
        AppContext.instance.wechatBinding = true
    }

    fun requestWithdrawData(){
        // Loading is shown only when no data is held yet, so a refresh keeps the earlier data on
        // screen.
        if(answerWithdrawData.value?.data == null){
            answerWithdrawData.value = ApiResult.loading(null)
        }
        RequestManager.of(this).getWithdrawData(ResultCallbackAdapter(
            onSuccess = { bean ->
                answerWithdrawData.value = ApiResult.success(bean)
            },
            onFail = { errorData ->
                if (answerWithdrawData.value?.data == null) {
                    // An error replaces the value only when no successful data exists; after an
                    // earlier success, a failed refresh leaves that data in place.
                    answerWithdrawData.value = ApiResult.error(message = errorData.errMsg)
                }
            }
        ))
    }

    /**
     * Set to "0" when the response or its success field is null, so observers see failure rather
     * than null.
     */
    val signupStatus = MutableLiveData<String?>()
    fun requestSignupActivity(){
        RequestManager.of(this).getSignupActivity(ApiCallback { signupActivityBean ->
            signupStatus.value = signupActivityBean?.bm_is_success ?: "0"
            // A missing result or the exact string "0" takes the failure branch, which shows the
            // server message when it is present.
            if((signupActivityBean?.bm_is_success ?: "0") == "0") {
                ToastUtils.show(if (TextUtils.isEmpty(signupActivityBean?.msg)) "报名失败" else signupActivityBean?.msg)
            } else {
                ToastUtils.show("报名成功")
                // Changes the shared in-memory config so other readers of userData see the new
                // signup status.
                AppConfigLoader.currentConfig?.userData?.bmCgStatus = 2
            }
        })
    }

    fun requestWechatAuth(nickName: String,
                          openid: String,
                          province: String,
                          avatarUrl: String,
                          city: String,
                          gender: String,
                          unionid: String
    ){
        // Publishes true or false on wechatAuthResult, the same field that requestWechatInfo sets
        // on a fetch error.
        RequestManager.of(this).wechatAuth(
            nickName,openid,province,avatarUrl, city,gender,unionid,
            ResultCallbackAdapter(onSuccess = {
                wechatAuthResult.value = true
            }, onFail = {
                wechatAuthResult.value = false
            })
        )
    }

    /**
     * Sends the current uid from UidManager together with the validate token and the captcha id.
     */
    fun requestYiDunVerify(validate: String, captcha_id: String){
        RequestManager.of(this).yiDunVerify(
            UidManager.getInstance().uid, validate, captcha_id,
            ResultCallbackAdapter(onSuccess = {
                yiDunVerifyResult.value = it
            }, onFail = {
                yiDunVerifyResult.value = null
            })
        )
    }

    /**
     * A failed report publishes null, so observers must treat null as a failure.
     */
    fun reportYiDunVerifyError(){
        RequestManager.of(this).reportYiDunError(
            ResultCallbackAdapter(onSuccess = {
                yiDunVerifyErrorResult.value = it
            }, onFail = {
                yiDunVerifyErrorResult.value = null
            })
        )
    }

    /**
     * The result is reduced to a boolean; any response detail is dropped.
     */
    fun requestYiDunPhoneAuth(token: String, accessToken: String){
        RequestManager.of(this).yiDunPhoneAuth(
            token, accessToken,
            ResultCallbackAdapter(onSuccess = {
                phoneAuthResult.value = true
            }, onFail = {
            phoneAuthResult.value = false
            })
        )
    }

    /**
     * Publishes null on failure, so a null value and a failed request cannot be told apart.
     */
    fun requestTakeLives(){
        RequestManager.of(this).takeLives(
            ResultCallbackAdapter(onSuccess = {
                takeLivesResult.value = it
            }, onFail = {
            takeLivesResult.value = null
            })
        )
    }

    /**
     * Queries the outcome of a withdrawal by prepay, withdraw_id and pay_type, and publishes null
     * when the query fails.
     */
    fun requestWithdrawResult(prepay: String, withdraw_id: String, pay_type: String){
        RequestManager.of(this).withdrawResult(
            prepay, withdraw_id, pay_type,
            ResultCallbackAdapter(onSuccess = {
                withdrawResult.value = it
            }, onFail = {
                withdrawResult.value = null
            })
        )
    }

}
