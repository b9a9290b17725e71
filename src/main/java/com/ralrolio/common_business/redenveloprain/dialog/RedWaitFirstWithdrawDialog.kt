package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity

/** The withdraw waits until more rounds are played; the button closes. */
@SuppressLint("ViewConstructor")
class RedWaitFirstWithdrawDialog(activity: Activity, callback: () -> Unit) :
    RedChoicePopupView(activity, "提现待解锁", "完成更多红包雨即可提现", listOf("知道了" to 0), { callback() })
