package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.AppContext
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewWithdrawSuccessBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone

/**
 * "Withdrawn" popup of the home withdrawals: the amount and the account it went to (type 1 WeChat,
 * otherwise Alipay), a bottom ad; both buttons close it and run onDismiss.
 */
@SuppressLint("ViewConstructor")
class NewWithdrawSuccessDialog(
    private val activity: Activity,
    private val money: String?,
    private val type: Int,
    private val scene: Int,
    private val onDismiss: () -> Unit
) : CenterPopupView(activity) {
    private var binding: DialogNewWithdrawSuccessBinding? = null

    companion object {
        @JvmStatic
        fun show(activity: Activity, money: String?, type: Int, scene: Int, onDismiss: () -> Unit) {
            if (activity.isFinishing || activity.isDestroyed) return
            val popup = NewWithdrawSuccessDialog(activity, money, type, scene, onDismiss)
            XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popup)
            popup.show()
        }
    }

    /** What the two option buttons of the layout call. */
    inner class WithdrawSuccessHandler {
        fun onConfirm() = close()

        fun onCancel() = close()
    }

    override fun getImplLayoutId() = R.layout.dialog_new_withdraw_success

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            setDialog(WithdrawSuccessHandler())
            tvMoney.text = "${if (money.isNullOrEmpty() || money == "0") "0.00" else money}元"
            val wx = type == 1
            tvWayName.text = if (wx) "微信提现" else "支付宝提现"
            ivIcon.setImageResource(if (wx) R.drawable.icon_withdraw_wechat else R.drawable.ic_alipay_corner)
            tvMoneyTip.text = if (scene == 4) activity.getString(R.string.continue_earn)
            else activity.getString(R.string.system_withdraw_tip)
            if (AppContext.isVip()) {
                flAdContainer.gone()
            } else {
                val adPresenter = BottomAdPresenter.getInstance(activity)
                adPresenter.setParams(true, "提现成功弹窗底部", "")
                adPresenter.show(activity, flAdContainer)
            }
        }
    }

    private fun close() {
        dismiss()
        onDismiss.invoke()
    }
}
