package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity

/** Tells how charging earns gold; [finishAction] runs once it is acknowledged. */
@SuppressLint("ViewConstructor")
class ChargeRewardHintDialog(activity: Activity, private val finishAction: Runnable) :
    HomeNoticePopupView(activity, "充电赚金币", "手机充电时每隔一段时间可领取金币，每天有领取上限。", "我知道了") {

    override fun onConfirm() {
        dismiss()
        finishAction.run()
    }
}
