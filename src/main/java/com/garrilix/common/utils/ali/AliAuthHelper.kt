package com.garrilix.common.utils.ali

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.AuthTask
import com.garrilix.common.event.AnswerEvent

/**
 * Runs an Alipay auth for a server-made auth string off the main thread and answers on the main
 * thread: the account (code = user_id, message = alipay_open_id, data = auth_code), or a failure.
 */
class AliAuthHelper private constructor() {

    private val main = Handler(Looper.getMainLooper())

    fun auth(activity: Activity, authInfo: String?, onResult: (AnswerEvent) -> Unit, onFailed: () -> Unit) {
        if (authInfo.isNullOrEmpty()) {
            onFailed()
            return
        }
        Thread {
            val answer = AuthTask(activity).authV2(authInfo, true)
            val fields = parse(answer["result"])
            val ok = answer["resultStatus"] == "9000" && fields["result_code"] == "200"
            main.post {
                if (activity.isFinishing || activity.isDestroyed) return@post
                if (!ok || fields["auth_code"].isNullOrEmpty()) {
                    onFailed()
                } else {
                    onResult(AnswerEvent().apply {
                        code = fields["user_id"]
                        message = fields["alipay_open_id"]
                        data = fields["auth_code"]
                    })
                }
            }
        }.start()
    }

    private fun parse(result: String?): Map<String, String> {
        if (result.isNullOrEmpty()) return emptyMap()
        return result.split("&").mapNotNull {
            val i = it.indexOf('=')
            if (i <= 0) null else it.substring(0, i) to it.substring(i + 1).trim('"')
        }.toMap()
    }

    companion object {
        @JvmField
        val instance = AliAuthHelper()

        /** As [auth], answering with the auth code alone. */
        @JvmStatic
        fun authorize(activity: Activity, authInfo: String?, onAuthCode: (String) -> Unit, onFailed: () -> Unit) {
            instance.auth(activity, authInfo, { onAuthCode(it.data ?: "") }, onFailed)
        }
    }
}
