package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity

/** The coins caught in a round and the coins still missing to the next withdraw; the button goes on. */
@SuppressLint("ViewConstructor")
class RedFallResultCoinDiffDialog(activity: Activity, coins: Int, chaGold: String, callback: () -> Unit) :
    RedChoicePopupView(activity, "恭喜获得${coins}金币", "还差${chaGold}金币可提现", listOf("开心收下" to 1), { callback() })
