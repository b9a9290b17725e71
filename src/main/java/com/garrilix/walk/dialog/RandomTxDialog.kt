package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity

/** Offers the random daily cash withdrawal; [callback] gets 1 when the user takes it. */
@SuppressLint("ViewConstructor")
class RandomTxDialog(activity: Activity, private val callback: (Int) -> Unit) :
    HomeNoticePopupView(activity, "现金天天领", "每天都能领随机现金，可直接提现", "立即领取") {

    override fun onConfirm() {
        dismiss()
        callback(1)
    }
}
