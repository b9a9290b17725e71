package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean

/** The quiz wheel's prize: take it, double it (by a video) while it can be doubled, or close. */
@SuppressLint("ViewConstructor")
class AnswerLotteryGoldDialog(
    mActivity: Activity,
    private val awardBean: AnswerLotteryResultBean,
    private val confirmBlock: () -> Unit,
    private val cancelBlock: () -> Unit,
    private val doubleBlock: () -> Unit
) : BaseCenterPopup(mActivity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_lottery_gold

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.lottery_gold_title).text =
            if (awardBean.energy > 0) "恭喜获得 能量+${awardBean.energy}" else "恭喜获得 ${awardBean.jp_str}"
        findViewById<View>(R.id.lottery_gold_double).visibility =
            if (awardBean.is_double == 1) View.VISIBLE else View.GONE
        findViewById<View>(R.id.lottery_gold_confirm).setOnClickListener { dismiss(); confirmBlock() }
        findViewById<View>(R.id.lottery_gold_double).setOnClickListener { dismiss(); doubleBlock() }
        findViewById<View>(R.id.lottery_gold_cancel).setOnClickListener { dismiss(); cancelBlock() }
    }
}
