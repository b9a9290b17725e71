/*
 * Wraps the NetEase QuickLogin SDK in a lazily created singleton for one-tap phone login.
 * initQuickLogin must run first. It stores the SDK instance, sets the authorization page UI and
 * starts number prefetch, and a successful prefetch sets mobilePrefetched. requestOnePassToken
 * asks for a token only when that flag is set. It passes the token and access code to its
 * callback, or two empty strings on any failure.
 */
package com.garrilix.common.auth.yidun

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.garrilix.common.AppConfig
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import unnamed.LoginUiConfigFactory
import unnamed.Logger

/**
 * 一键登录工具类
 */
class YiDunAuthUtil private constructor() {
    private val tag = this.javaClass.simpleName
    /**
     * Null until initQuickLogin runs. Every use goes through ?., so calls made before init never
     * reach the SDK.
     */
    private var quickLogin: QuickLogin? = null
    /**
     * Only a successful prefetch callback sets this, and that callback arrives asynchronously.
     * requestOnePassToken refuses to call onePass until it is true.
     */
    private var mobilePrefetched = false

    init {
        val callback: (String, String) -> Unit = { _, _ -> }
    }

    companion object {
        private var instance: YiDunAuthUtil? = null
        /**
         * Synchronized so that two threads calling at once cannot each create an instance. The one
         * instance then stays for the whole process.
         */
        @Synchronized
        fun getInstance(): YiDunAuthUtil {
            if (instance == null) {
                instance = YiDunAuthUtil()
            }
            return instance!!
        }
    }

    /**
     * 初始化一键登录SDK
     */
    fun initQuickLogin(activity: Activity,callback: () -> Unit) {
        quickLogin = QuickLogin.getInstance()
        //初始化sdk
        quickLogin?.init(activity, AppConfig.VERIFY_PHONE.trim())

        //自定义授权页面
        quickLogin?.setUnifyUiConfig(LoginUiConfigFactory.buildConfig(activity) { _, _ ->
            quickLogin?.quitActivity()
            // When the handler given to the UI config runs, the authorization page is closed
            // before the caller's callback runs.
            callback.invoke()
        })

        // 预取号
        quickLogin?.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                Logger.d(tag, "预取号成功")
                Log.d("一键登录预取号成功", "$YDToken  $mobileNumber")
                mobilePrefetched = true
            }

            // On failure the flag stays false, so every later request fails at once with empty
            // strings.
            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                Logger.d(tag, "预取号失败")
                Log.d("一键登录预取号失败", "$YDToken  $msg")
            }
        })

    }

    /**
     * 一键登录-- 获取ｔｏｋｅｎ和用户授权码
     */
    fun requestOnePassToken(callback: ((`$token`: String, `$authCode`: String)-> Unit)) {
        // Example: if init was never called, or the prefetch failed or has not returned yet, the
        // flag is false and the callback gets ("", "") without the SDK being asked.
        if (mobilePrefetched) {
            quickLogin?.onePass(object : QuickLoginTokenListener {
                override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                    Logger.d(tag, "onGetTokenSuccess")
                    quickLogin?.quitActivity()
                    Log.d("一键登录成功", "")
                    // An empty token or code is reported with the same ("", "") pair used for
                    // errors, so callers need only check for empty strings.
                    if (TextUtils.isEmpty(YDToken) || TextUtils.isEmpty(accessCode)) {
                        callback.invoke("","")
                    } else {
                        callback.invoke(YDToken, accessCode)
                    }


                }

                override fun onGetTokenError(YDToken: String, msg: String) {
                    Logger.d(tag, "onGetTokenError YDToken==$YDToken,msg==$msg")
                    Log.d("一键登录失败", "$YDToken  $msg")

                    quickLogin?.quitActivity()
                    callback.invoke("","")
                }

                // Cancelling does not invoke the callback, so a caller waiting on it gets no
                // result.
                override fun onCancelGetToken() {
                    //授权页面被取消的回调
                    Log.d("一键登录取消", "")
                }
            })
        } else {
            quickLogin?.quitActivity()
            callback.invoke("","")
        }
    }
}
