package com.common.withdraw.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Asks the user to watch a video before the withdrawal goes on: shows the amount and the account
 * (WeChat or Alipay); its button dismisses the dialog and runs the callback (which shows the ad).
 */
class AtmWithDrawADDialogFragment : DialogFragment() {
    private var amount: String = ""
    private var isZfb = false
    private var callback: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(): AtmWithDrawADDialogFragment = AtmWithDrawADDialogFragment()
    }

    /** True while the dialog is on screen, so it is not shown twice. */
    fun isAdReady(): Boolean = isAdded

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun show(manager: FragmentManager, tag: String?, amount: String, isZfb: Boolean) {
        this.amount = amount
        this.isZfb = isZfb
        if (!isAdded && !manager.isStateSaved) {
            show(manager, tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The amount, account and callback aren't kept in the saved state: a dialog that the
        // system makes again is let go, and the user asks for the withdrawal again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val dp = ctx.resources.displayMetrics.density
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val pad = (24 * dp).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 12 * dp
            }
        }
        val account = if (isZfb) "支付宝" else "微信"
        root.addView(TextView(ctx).apply {
            text = "观看视频后即可提现${amount}元到${account}"
            textSize = 16f
            setTextColor(Color.parseColor("#333333"))
            gravity = Gravity.CENTER
        })
        root.addView(TextView(ctx).apply {
            text = "看视频提现"
            textSize = 16f
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            val v = (10 * dp).toInt()
            setPadding(v * 3, v, v * 3, v)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#FF5A3C"))
                cornerRadius = 22 * dp
            }
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = (20 * dp).toInt() }
            setOnClickListener {
                dismissAllowingStateLoss()
                callback?.invoke()
            }
        })
        return root
    }
}
