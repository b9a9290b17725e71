package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity

/** Asks the user not to leave prize 7 behind: back to the prize, or leave it. */
@SuppressLint("ViewConstructor")
class AnswerLotteryPdRetainDialog(
    mActivity: Activity,
    cancelBlock: () -> Unit,
    confirmBlock: () -> Unit
) : AnswerLotteryRetainDialog(mActivity, cancelBlock, confirmBlock) {

    override val text = "奖励还未领取，确定放弃吗？"
}
