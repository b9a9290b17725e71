package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity

/** Tells the user today's red rain rounds are used up: 0 back to the home page, 1 on to withdraw. */
@SuppressLint("ViewConstructor")
class RedCountConsumeFinishDialog(activity: Activity, callback: (state: Int) -> Unit) :
    RedChoicePopupView(activity, "今日红包雨次数已用完", "", listOf("去提现" to 1, "返回首页" to 0), callback)
