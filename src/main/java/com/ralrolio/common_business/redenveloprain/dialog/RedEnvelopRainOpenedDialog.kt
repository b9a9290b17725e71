package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity

/** Tells the user the red rain is open and asks where winnings go: 1 WeChat, 2 Alipay. */
@SuppressLint("ViewConstructor")
class RedEnvelopRainOpenedDialog(activity: Activity, callback: (type: Int) -> Unit) :
    RedChoicePopupView(activity, "红包雨已开启", "请选择提现方式", listOf("微信提现" to 1, "支付宝提现" to 2), callback)
