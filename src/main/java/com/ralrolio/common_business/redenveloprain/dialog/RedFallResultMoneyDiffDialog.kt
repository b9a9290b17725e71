package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity

/** How far the balance is from the full amount, in yuan ([isMoney]) or in coins; the button goes on. */
@SuppressLint("ViewConstructor")
class RedFallResultMoneyDiffDialog(
    activity: Activity, topMoney: String, totalMoney: String, diff: String, isMoney: Boolean, callback: () -> Unit,
) : RedChoicePopupView(activity, "已有${topMoney}元，满${totalMoney}元可提现",
    "仅差" + diff + (if (isMoney) "元" else "金币"), listOf("继续" to 1), { callback() })
