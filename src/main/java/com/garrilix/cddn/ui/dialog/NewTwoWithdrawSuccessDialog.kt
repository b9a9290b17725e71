package com.garrilix.cddn.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewTwoWithdrawSuccessBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone

/**
 * Success popup of the sign-in and random-cash withdrawals: amount, way (withdrawType 1 WeChat,
 * otherwise Alipay) and tips from the WithdrawResult. The listener gets true when the user takes the
 * offer button (btnType 4: watch a video for more), false when the popup is closed.
 */
@SuppressLint("ViewConstructor")
class NewTwoWithdrawSuccessDialog(
    private val activity: Activity,
    private val result: WithdrawResult,
    private val listener: (Boolean) -> Unit
) : CenterPopupView(activity) {
    private var binding: DialogNewTwoWithdrawSuccessBinding? = null

    companion object {
        @JvmStatic
        fun show(activity: Activity, result: WithdrawResult?, listener: (Boolean) -> Unit) {
            if (result == null) return
            showPopup(activity, result, listener)
        }

        @JvmStatic
        fun showPopup(activity: Activity, result: WithdrawResult, listener: (Boolean) -> Unit) {
            if (activity.isFinishing || activity.isDestroyed) return
            val popup = NewTwoWithdrawSuccessDialog(activity, result, listener)
            XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popup)
            popup.show()
        }
    }

    /** What the popup's views call: the binding sends ivCancel to onConfirm and tvConfirm to onCancel. */
    inner class WithdrawSuccessHandler {
        fun onConfirm() {
            dismiss()
            listener.invoke(false)
        }

        fun onCancel() {
            dismiss()
            listener.invoke(result.btnType == 4)
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_new_two_withdraw_success

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            setDialog(WithdrawSuccessHandler())
            withdrawType = result.withdrawType
            val money = result.money
            tvMoney.text = "${if (money.isNullOrEmpty() || money == "0") "0.00" else money}元"
            tvWithdrawTip.text = result.withdraw_tips?.takeIf { it.isNotEmpty() }
                ?: activity.getString(R.string.system_withdraw_tip)
            tvConfirm.text = if (result.btnType == 4) "看视频再领一笔" else activity.getString(R.string.continue_earn)
            if (AppContext.isVip()) {
                flAdContainer.gone()
            } else {
                val adPresenter = BottomAdPresenter.getInstance(activity)
                adPresenter.setParams(true, "提现成功弹窗底部", "")
                adPresenter.show(activity, flAdContainer)
            }
        }
    }
}
