package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup

/** Asks the user not to give up doubling the energy prize: watch the video, or leave it. */
@SuppressLint("ViewConstructor")
open class AnswerLotteryRetainDialog(
    mActivity: Activity,
    private val cancelBlock: () -> Unit,
    private val confirmBlock: () -> Unit
) : BaseCenterPopup(mActivity) {

    protected open val text = "看视频可将能量翻倍，确定放弃吗？"

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_lottery_retain

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.lottery_retain_text).text = text
        findViewById<View>(R.id.lottery_retain_confirm).setOnClickListener { dismiss(); confirmBlock() }
        findViewById<View>(R.id.lottery_retain_cancel).setOnClickListener { dismiss(); cancelBlock() }
    }
}
