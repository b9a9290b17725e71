/*
 * Shows the withdrawal-arrival popup from a WithdrawResultBean.Result and a pay type, with its
 * layout split on is_big. onCreate binds the layout, attaches WithdrawAccountActions as the click
 * presenter, then fills the views in updateViews. Each action dismisses the popup first. Only
 * confirm calls continueAnswerListener, while the service action opens WebViewActivity with
 * waiter_url.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawAccountBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.webview.WebViewActivity
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.ClientHolder

/**
 * 提现到账弹窗
 *
 * @param result 提现结果bean
 * @param continueAnswerListener 继续答题回调
 */
@SuppressLint("ViewConstructor")
class WithdrawAccountDialog(
    mActivity: Activity,
    private val result: WithdrawResultBean.Result?,
    private val payTypeValue: Int?,
    private val continueAnswerListener: () -> Unit
) : BaseCenterPopupView(mActivity) {

    private val activity = mActivity
    private var binding: DialogWithdrawAccountBinding? = null

    override fun getImplLayoutId() = R.layout.dialog_withdraw_account

    override fun onCreate() {
        super.onCreate()
        // The binding must exist before the presenter is set and updateViews runs, because both go
        // through it.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            setPresenter(WithdrawAccountActions())
            updateViews()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        binding?.apply {
            //更新到账消息
            setPayType(payTypeValue)
            // A null result or a null money value shows "+0.0".
            tvMoney.text = "+${result?.money ?: "0.0"}"
            val tips2 = result?.withdraw_tips2 ?: ""
            tvTip.text = if (TextUtils.isEmpty(tips2))
                activity.getString(R.string.withdraw_success_warmly_tip) else tips2
            // With is_big, the close icon and the no-manual-review group are hidden and confirm is
            // shown, labelled "我已阅读并确认" when detx_btn_text is null or empty.
            if (result?.is_big == true) {
                ivClose.gone()
                gpNoManualReview.visibility = GONE
                val btnText = result?.detx_btn_text ?: ""
                btnConfirm.text =
                    if (TextUtils.isEmpty(btnText)) "我已阅读并确认" else btnText
                btnConfirm.visibility = VISIBLE
            } else {
                val tipsTitle = result?.withdraw_tips_title ?: ""
                // Non-empty title and tips strings are parsed as HTML in compact mode, which needs
                // API 24 or higher for this overload.
                tvTitleTwo.text =
                    if (TextUtils.isEmpty(tipsTitle)) "提现任务"
                    else Html.fromHtml(tipsTitle, Html.FROM_HTML_MODE_COMPACT)
                val tips = result?.withdraw_tips ?: ""
                tvDescription.text =
                    if (TextUtils.isEmpty(tips)) "已全部完成"
                    else Html.fromHtml(tips, Html.FROM_HTML_MODE_COMPACT)
            }
        }
    }

    inner class WithdrawAccountActions {

        /**
         * Closing only dismisses the popup, so continueAnswerListener is not called on this path.
         */
        fun onCloseClick() {
            dismiss()
        }

        fun onServiceClick() {
            // A null waiter_url is passed to the web page as an empty string.
            dismiss()
            ClientHolder.initClient()
            val intent =
                Intent(activity, WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Url", result?.waiter_url ?: "")
            bundle.putString("Task", "Login")
            bundle.putString("Title", "客服反馈")
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * This is the only action that calls continueAnswerListener, and it does so after the
         * popup is dismissed.
         */
        fun onConfirmClick() {
            dismiss()
            continueAnswerListener.invoke()
        }
    }
}
