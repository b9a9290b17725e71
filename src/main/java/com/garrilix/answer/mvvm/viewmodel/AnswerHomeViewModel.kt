/*
 * Issues network requests through RequestManager.requester(this) and publishes each outcome in a
 * LiveData of its own for the UI to observe. The home, rank and game task states wrap data in
 * ApiResult. They show loading and error only while nothing has loaded yet, so a refresh keeps the
 * earlier content. Most other states hold the result on success and null or false on failure. The
 * WeChat flow runs in order: sendWechatAuthRequest opens the WeChat authorisation,
 * loadWechatUserInfo fetches the profile, and requestWechatAuth reports it and sets
 * wechatAuthState. Callbacks assign LiveData.value, which LiveData allows only on the main thread.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WechatAuthBean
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
import unnamed.ApiRequester
import unnamed.AppConfigLoader
import unnamed.ResultCallbackAdapter
import unnamed.WechatInfoCallback
import unnamed.WechatInfoFetcher

class AnswerHomeViewModel : BaseViewModel() {

    val homeState = MutableLiveData<ApiResult<AnswerHomeBean.Result>?>()
    /**
     * Holds the server's bm_is_success string, or "0" when the signup result is missing.
     */
    val signupStatus = MutableLiveData<String>()
    val rankState = MutableLiveData<ApiResult<RankBean.Result>?>()
    val signInListState = MutableLiveData<AnswerSignInBean.Result?>()
    val signInState = MutableLiveData<SignInResultBean.Result?>()
    val rollingState = MutableLiveData<AnswerRollingBean.Result?>()
    val qyResultState = MutableLiveData<AnswerQYResultBean.Result?>()
    val alipayAuthState = MutableLiveData<AlipayAuthBean.Result?>()
    /**
     * True only when the bind call succeeds and its status is 200.
     */
    val alipayBindState = MutableLiveData<Boolean>()
    val takeLivesState = MutableLiveData<TakeLivesBean.Result?>()
    val withdrawState = MutableLiveData<Boolean>()
    /** 游戏任务列表加载状态：包含 ApiResult 承载数据、加载、空、错误四态 */
    val gameTaskListState = MutableLiveData<ApiResult<GameTaskBean.Result>>()
    /**
     * Cached task items keyed by task type. In this class it is only read, as
     * requestGameTaskList's fallback when a request fails.
     */
    val taskItemsByType = mutableMapOf<Int?, List<GameTaskBean.Result.TaskItemBean>?>()
    val gameTaskResultState = MutableLiveData<GameTaskResultBean.Result?>()
    val sendCodeState = MutableLiveData<SendCodeBean.Result?>()
    val bindMobileState = MutableLiveData<Boolean>()

    val messageLiveData = MutableLiveData<String>()
    val sessionText = MutableLiveData<String>()
    val noticeText = MutableLiveData<String>()
    val rewardText = MutableLiveData<String>()
    val linkText = MutableLiveData<String>()
    val wechatAuthState = MutableLiveData<Boolean>()

    /**
     * Creates the WeChat API handle and registers the app with it. If createWXAPI returns null,
     * wxApi stays null and the later sendReq is skipped through the safe call.
     */
    private fun registerWxApi(context: Context) {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)?.apply {
            registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    /**
     * Sends the seven profile strings in this fixed order. wechatAuthState then becomes true or
     * false according to the callback taken.
     */
    fun requestWechatAuth(
        nickName: String,
        openid: String,
        province: String,
        avatarUrl: String,
        city: String,
        gender: String,
        unionid: String
    ) {
        RequestManager.requester(this).fetchSevenStrings(
            nickName,
            openid,
            province,
            avatarUrl,
            city,
            gender,
            unionid,
            ResultCallbackAdapter<WechatAuthBean>(
                onSuccess = { wechatAuthState.value = true },
                onFail = { wechatAuthState.value = false }
            )
        )
    }

    /**
     * Reports through alipayBindState. A success callback whose status is not 200 still yields
     * false, just like a failed request.
     */
    fun bindAlipay(user_id: String, alipay_open_id: String, auth_code: String) {
        RequestManager.requester(this).fetchTripleAlt(
            user_id,
            alipay_open_id,
            auth_code,
            object : ApiRequester.ResultCallback<BaseRequestModel> {
                override fun onFailed(isNetError: Boolean, errCode: Int, errMsg: String?) {
                    alipayBindState.value = false
                }

                override fun onSuccess(model: BaseRequestModel?, status: Int, msg: String?) {
                    alipayBindState.value = status == 200
                }
            })
    }

    /** Binds the Alipay account that [authCode] authorises. */
    fun requestAlipayBind(authCode: String) = bindAlipay("", "", authCode)

    /**
     * Null on failure, so observers must treat a null value as a failed authorisation, not as
     * missing data.
     */
    fun requestAlipayAuth() {
        RequestManager.requester(this).fetchSectionL(
            ResultCallbackAdapter(
                onSuccess = { alipayAuthState.value = it },
                onFail = { alipayAuthState.value = null }
            )
        )
    }

    /**
     * Same pattern: the parsed result on success, null on failure.
     */
    fun requestTakeLives() {
        RequestManager.requester(this).fetchSectionB(
            ResultCallbackAdapter(
                onSuccess = { takeLivesState.value = it },
                onFail = { takeLivesState.value = null }
            )
        )
    }

    /**
     * Publishes only whether binding the phone with the code yzm succeeded, not any response data.
     */
    fun requestBindMobile(phone: String, yzm: String) {
        RequestManager.requester(this).fetchPairFour(
            phone, yzm,
            ResultCallbackAdapter(
                onSuccess = { bindMobileState.value = true },
                onFail = { bindMobileState.value = false }
            )
        )
    }

    /**
     * Publishes only whether the withdrawal request succeeded.
     */
    fun requestApplyWithdraw(phone: String, pay_type: String) {
        RequestManager.requester(this).fetchWithTwoArgs(
            phone, pay_type,
            ResultCallbackAdapter(
                onSuccess = { withdrawState.value = true },
                onFail = { withdrawState.value = false }
            )
        )
    }

    fun requestAnswerHome() {
        // Loading is shown only when nothing has loaded yet, and failure follows the same rule.
        // For example, the first call shows loading and then success(data). A later failed refresh
        // leaves success(data) in place, so the error message is dropped.
        if (homeState.value?.data == null) homeState.value = ApiResult.loading(null)
        RequestManager.requester(this).fetchSimpleB(
            ResultCallbackAdapter(
                onSuccess = { homeState.value = ApiResult.success(it) },
                onFail = { err ->
                    if (homeState.value?.data == null) homeState.value = ApiResult.error(err.errMsg)
                }
            )
        )
    }

    /**
     * Besides setting signupStatus, this shows a toast in both branches, so calling it always
     * gives visible feedback.
     */
    fun requestSignupActivity() {
        RequestManager.requester(this).fetchSimpleA(
            ApiCallback<SignupActivityBean.Result> { result ->
                signupStatus.value = result?.bm_is_success ?: "0"
                // Only the value "0" (or a missing result) takes the failure path. Otherwise the
                // toast reports success and the cached user data's bmCgStatus is set to 2.
                if ((result?.bm_is_success ?: "0") == "0") {
                    val msg = result?.msg
                    // TextUtils.isEmpty is true for both null and "", so either case falls back to
                    // the generic failure text.
                    ToastUtils.show(if (!TextUtils.isEmpty(msg)) msg else "报名失败")
                } else {
                    ToastUtils.show("报名成功")
                    // The safe calls mean nothing is cached when the config or its userData is
                    // null.
                    AppConfigLoader.currentConfig?.userData?.bmCgStatus = 2
                }
            }
        )
    }

    /**
     * Failure is ignored, so signInListState keeps whatever value it had before.
     */
    fun requestAnswerSignInList() {
        RequestManager.requester(this).fetchSectionN(
            ResultCallbackAdapter(
                onSuccess = { signInListState.value = it },
                onFail = { }
            )
        )
    }

    fun requestRank(type: String) {
        // rankState is shared by every type. Once one type has loaded, a request for another type
        // shows no loading state, and if it fails the earlier type's ranking stays on screen.
        if (rankState.value?.data == null) rankState.value = ApiResult.loading(null)
        RequestManager.requester(this).fetchByKeyB(
            type,
            ResultCallbackAdapter(
                onSuccess = { rankState.value = ApiResult.success(it) },
                onFail = { err ->
                    if (rankState.value?.data == null) rankState.value = ApiResult.error(err.errMsg)
                }
            )
        )
    }

    /**
     * On failure, falls back to the cached task items for [is_new] if there are any.
     */
    fun requestGameTaskList(is_new: String) {
        if (gameTaskListState.value?.data == null) {
            gameTaskListState.value = ApiResult.loading(null)
        }
        // A success whose taskList is null or empty becomes ApiResult.empty carrying the result.
        // On failure, is_new is parsed with toInt, which throws NumberFormatException for text
        // that is not a number. For example, is_new "1" with three cached items for type 1 gives
        // success with those items, while an empty or missing entry gives error(errMsg).
        RequestManager.requester(this).fetchByCode(
            is_new,
            ResultCallbackAdapter(
                onSuccess = { result ->
                    if (result?.taskList.isNullOrEmpty()) gameTaskListState.value = ApiResult.empty(result)
                    else gameTaskListState.value = ApiResult.success(result)
                },
                onFail = { err ->
                    val typeInt = is_new.toInt()
                    val cached = taskItemsByType[typeInt].orEmpty()
                    if (cached.isNotEmpty()) gameTaskListState.value = ApiResult.success(GameTaskBean.Result(taskItemsByType[typeInt]))
                    else gameTaskListState.value = ApiResult.error(err.errMsg)
                }
            )
        )
    }

    /**
     * Null on failure, so a missing result and a failed request look the same to observers.
     */
    fun requestGameTaskRed(task_id: String) {
        RequestManager.requester(this).fetchSingle(
            task_id,
            ResultCallbackAdapter(
                onSuccess = { gameTaskResultState.value = it },
                onFail = { gameTaskResultState.value = null }
            )
        )
    }

    /**
     * Same pattern as the other single-result requests: the result on success, null on failure.
     */
    fun requestAnswerResult() {
        RequestManager.requester(this).fetchSectionP(
            ResultCallbackAdapter(
                onSuccess = { qyResultState.value = it },
                onFail = { qyResultState.value = null }
            )
        )
    }

    /**
     * Same pattern: the result on success, null on failure.
     */
    fun requestAnswerRollingList() {
        RequestManager.requester(this).fetchSectionM(
            ResultCallbackAdapter(
                onSuccess = { rollingState.value = it },
                onFail = { rollingState.value = null }
            )
        )
    }
    /**
     * Loads the WeChat profile for mineKey and forwards it to requestWechatAuth. Gender maps sex 2
     * to "女" and every other value, including 0, to "男".
     */
    fun loadWechatUserInfo(mineKey: String?) {
        WechatInfoFetcher(
            object : WechatInfoCallback {
                override fun onSuccess(wechatBean: WechatBean) {
                    Log.d("微信bean", Gson().toJson(wechatBean).toString())
                    requestWechatAuth(
                        wechatBean.nickname,
                        wechatBean.openid,
                        wechatBean.province,
                        wechatBean.headimgurl,
                        wechatBean.city,
                        if (wechatBean.sex == 2) "女" else "男",
                        wechatBean.unionid
                    )
                }

                // Failure is ignored, so wechatAuthState is not updated and observers receive no
                // failure signal.
                override fun onFailure(message: String) {
                }
            }).load(mineKey)
    }

    /**
     * The code result on success, null when sending the code fails.
     */
    fun requestSendVerifyCode(phone: String) {
        RequestManager.requester(this).fetchByKey(
            phone,
            ResultCallbackAdapter(
                onSuccess = { sendCodeState.value = it },
                onFail = { sendCodeState.value = null }
            )
        )
    }

    /**
     * Sends the type and day together. signInState gets the result or null.
     */
    fun requestAnswerSignIn(type: String, day: String) {
        RequestManager.requester(this).fetchPairSix(
            type,
            day,
            ResultCallbackAdapter(
                onSuccess = { signInState.value = it },
                onFail = { signInState.value = null }
            )
        )
    }

    /**
     * Created on the first sendWechatAuthRequest and reused by later calls for as long as this
     * ViewModel lives.
     */
    private var wxApi: IWXAPI? = null

    /**
     * Builds the request, makes sure the API is registered, sends the request, then marks
     * authorisation as pending in AppContext. The pending flag is set even when wxApi is null and
     * nothing was sent.
     */
    fun sendWechatAuthRequest(context: Context) {
        val req = SendAuth.Req().apply {
            // snsapi_userinfo requests access to the user's profile, not only the silent openid.
            scope = "snsapi_userinfo"
            // WeChat returns this state string in its auth response, so the response handler can
            // match it to this bind request.
            state = "wechat_sdk_bind_${AdPositionConstants.wechatStateSuffix}"
        }
        if (wxApi == null) registerWxApi(context)
        wxApi?.sendReq(req)
        AppContext.setWechatAuthPending(true)
    }
}
