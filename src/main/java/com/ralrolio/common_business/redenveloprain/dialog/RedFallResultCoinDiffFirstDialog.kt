package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity

/** The first result of a round: the coins caught, the round's coins and their worth; the button goes on. */
@SuppressLint("ViewConstructor")
class RedFallResultCoinDiffFirstDialog(
    activity: Activity, coins: Int, resultGold: String, goldYuan: String, isGuide: Boolean, callback: () -> Unit,
) : RedChoicePopupView(activity, "恭喜获得${coins}金币", "本轮${resultGold}金币，价值${goldYuan}元",
    listOf((if (isGuide) "继续抢红包" else "开心收下") to 1), { callback() })
