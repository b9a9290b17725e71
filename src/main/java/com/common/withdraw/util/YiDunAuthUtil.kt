/*
 * Wraps the QuickLogin SDK for one-tap phone authentication as a lazily created singleton.
 * initQuickLogin must run first: it initialises the SDK, installs the authorisation UI config and
 * starts an asynchronous number prefetch, and only a successful prefetch sets mobilePrefetched.
 * fetchToken then either opens the authorisation flow and passes the token and access code to its
 * callback, or reports failure as a pair of empty strings. After a token success or error, the SDK
 * activity is closed before the callback runs.
 */
package com.common.withdraw.util

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.garrilix.common.YiDunConfig
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import unnamed.Logger
import unnamed.UINewConfig

/**
易盾认证工具类
 */
class YiDunAuthUtil private constructor() {

    private val TAG = YiDunAuthUtil::class.java.simpleName

    private var quickLogin: QuickLogin? = null

    /**
     * Set only by a successful prefetch and never reset, so a fetchToken call made before the
     * prefetch answers takes the failure branch.
     */
    private var mobilePrefetched = false

    private val callback: (String, String) -> Unit = { _, _ ->

    }

    fun fetchToken(callback: (String, String) -> Unit) {
        //1.判断是否预取号成功，预取号成功才可以唤起授权页
        if (mobilePrefetched) {
            quickLogin?.onePass(object : QuickLoginTokenListener {
                override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                    Logger.d(TAG, "onGetTokenSuccess")
                    //1.请求成功则关闭UI界面，释放资源；
                    quickLogin?.quitActivity()
                    Log.d("一键登录成功", "")


                    // If either value is empty, the result counts as a failure, so callers only
                    // ever see one failure form: both strings empty.
                    if (TextUtils.isEmpty(YDToken) || TextUtils.isEmpty(accessCode)){
                        callback.invoke("","")
                    } else {
                        callback.invoke(YDToken, accessCode)
                    }
                }

                override fun onGetTokenError(YDToken: String, msg: String) {
                    Logger.d(TAG, "onGetTokenError YDToken==$YDToken,msg==$msg")
                    Log.d("一键登录失败", "$YDToken  $msg")
                    quickLogin?.quitActivity()

                    callback.invoke("","")
                }

                // Cancelling only logs; the caller's callback is not invoked on this path.
                override fun onCancelGetToken() {
                    Log.d("一键登录取消", "")
                }
            })
        } else {
            // Without a prefetched number, the authorisation flow is never started, and callers
            // get the same empty pair as on an error.
            quickLogin?.quitActivity()
            callback.invoke("","")
        }

    }

    fun initQuickLogin(activity: Activity, callback: () -> Unit){
        quickLogin = QuickLogin.getInstance()
        quickLogin?.init(activity, YiDunConfig.VERIFY_PHONE.trim())
        quickLogin?.setUnifyUiConfig(
            UINewConfig.getUiConfig(activity) { context, view ->
                quickLogin?.quitActivity()

                // Runs when the UI config's listener fires, after the SDK activity has been
                // closed.
                callback.invoke()
            }
        )

        quickLogin?.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                Logger.d(TAG, "预取号成功")
                Log.d("一键登录预取号成功", "$YDToken  $mobileNumber")

                mobilePrefetched = true
            }

            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                Logger.d(TAG, "预取号失败")
                Log.d("一键登录预取号失败", "$YDToken  $msg")
            }
        })
    }

    companion object {
        private var mInstance: YiDunAuthUtil? = null

        /**
         * Synchronized so that concurrent first calls create only one instance; ensureInstance
         * never returns null here, so the !! cannot throw.
         */
        @Synchronized
        fun getInstance(): YiDunAuthUtil =
            ensureInstance()!!

        private fun ensureInstance(): YiDunAuthUtil? {
            if (mInstance == null) {
                mInstance = YiDunAuthUtil()
            }
            return mInstance
        }
    }
}
