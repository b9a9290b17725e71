package com.garrilix.walk.dialog

import com.garrilix.common.bean.GoldBean

/** The cash won from the zero-threshold red packet, with a button to withdraw it. */
class NewLmkGoldResultDialogFragment : HomeNoticeDialogFragment() {
    private var withdrawListener: (() -> Unit)? = null

    fun setData(goldBean: GoldBean, position: Int, type: String) {
        titleText = type
        messageText = "恭喜获得${goldBean.money}元，余额${goldBean.user_money}元"
        confirmText = "去提现"
    }

    fun setOnWithdrawListener(listener: () -> Unit) {
        withdrawListener = listener
    }

    override fun onConfirm() {
        dismissInternal(true)
        withdrawListener?.invoke()
    }

    companion object {
        @JvmStatic
        fun newInstance() = NewLmkGoldResultDialogFragment()
    }
}
