package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity

/** The coins caught in a round and the money they are worth; the button goes on. */
@SuppressLint("ViewConstructor")
class RedFallResultCoinDialog(activity: Activity, coins: Int, money: String, callback: () -> Unit) :
    RedChoicePopupView(activity, "恭喜获得${coins}金币", "价值${money}元", listOf("开心收下" to 1), { callback() })
