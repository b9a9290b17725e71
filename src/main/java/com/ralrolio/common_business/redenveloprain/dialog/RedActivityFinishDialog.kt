package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity

/** Tells the user the red rain activity is over: 0 back to the home page, 1 on to withdraw. */
@SuppressLint("ViewConstructor")
class RedActivityFinishDialog(activity: Activity, callback: (state: Int) -> Unit) :
    RedChoicePopupView(activity, "红包雨活动已结束", "", listOf("去提现" to 1, "返回首页" to 0), callback)
