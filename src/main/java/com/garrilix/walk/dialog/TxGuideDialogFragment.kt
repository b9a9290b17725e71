package com.garrilix.walk.dialog

/** Guides to the first withdrawal: 1 binds WeChat to withdraw, 0 tries the random cash instead. */
class TxGuideDialogFragment : HomeNoticeDialogFragment() {
    private var selectListener: ((Int) -> Unit)? = null

    init {
        titleText = "提现到微信"
        messageText = "绑定微信，金币兑换的现金可直接提现"
        confirmText = "绑定微信去提现"
        cancelText = "先领现金红包"
    }

    fun setOnSelectListener(listener: (Int) -> Unit) {
        selectListener = listener
    }

    override fun onConfirm() {
        dismissInternal(true)
        selectListener?.invoke(1)
    }

    override fun onCancel() {
        dismissInternal(true)
        selectListener?.invoke(0)
    }

    companion object {
        @JvmStatic
        fun newInstance() = TxGuideDialogFragment()
    }
}
