package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity

/** What is still missing ([isMoney]: yuan, else coins): 1 plays on, 0 leaves. */
@SuppressLint("ViewConstructor")
class RedFallResultContinueDialog(activity: Activity, diff: String, isMoney: Boolean, callback: (Int) -> Unit) :
    RedChoicePopupView(activity, "仅差" + diff + (if (isMoney) "元" else "金币") + "可提现", "",
        listOf("继续抢红包" to 1, "放弃" to 0), callback)
