package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity

/** The round filled the hundred: the coins caught; the button goes to the withdraw. */
@SuppressLint("ViewConstructor")
class RedFallResultCoinFinishDialog(activity: Activity, coins: Int, callback: () -> Unit) :
    RedChoicePopupView(activity, "恭喜获得${coins}金币", "已满100元，可立即提现", listOf("立即提现" to 1), { callback() })
