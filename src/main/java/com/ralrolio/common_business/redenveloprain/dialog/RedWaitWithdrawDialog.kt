package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity

/** The coins still missing to the withdraw; the button closes. */
@SuppressLint("ViewConstructor")
class RedWaitWithdrawDialog(activity: Activity, diffGold: Int, callback: () -> Unit) :
    RedChoicePopupView(activity, "仅差${diffGold}金币可提现", "下一轮红包雨再来", listOf("知道了" to 0), { callback() })
