package com.garrilix.walk.dialog

import androidx.fragment.app.FragmentManager

/** After a withdrawal: asks the user to add customer service on WeChat to receive the money. */
class AtmWithDrawAddKFDialogFragment : HomeNoticeDialogFragment() {
    private var confirmListener: (() -> Unit)? = null

    fun showDialog(manager: FragmentManager, tag: String, money: String, nickname: String, wxHao: String) {
        titleText = "提现成功"
        messageText = "$nickname，${money}元提现已提交，添加客服微信 $wxHao 即可到账"
        confirmText = "去微信添加客服"
        show(manager, tag)
    }

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    override fun onConfirm() {
        confirmListener?.invoke()
        dismissInternal(true)
    }

    companion object {
        @JvmStatic
        fun newInstance() = AtmWithDrawAddKFDialogFragment()
    }
}
