package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity

/** The random daily cash is ready; [onWithdraw] opens its withdrawal. */
@SuppressLint("ViewConstructor")
class RandomTxGoldDialog(activity: Activity, private val onWithdraw: () -> Unit) :
    HomeNoticePopupView(activity, "现金天天领", "今日现金红包已到账，立即提现到账户", "去提现") {

    override fun onConfirm() {
        dismiss()
        onWithdraw()
    }
}
