package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import com.lxj.xpopup.core.BasePopupView

/** The payout notice: channel (0 Alipay, 1 WeChat), amount, tip and top image; closing hands on the channel. */
@SuppressLint("ViewConstructor")
class MakePaymentDialog private constructor(activity: Activity, private val build: Build, money: String) :
    RedChoicePopupView(activity, build.title + build.tip, (if (build.channel == 0) "支付宝" else "微信") + "到账" + money + "元" + build.content,
        listOf("好的" to build.channel), {}) {

    override fun onCreate() {
        super.onCreate()
        if (build.topImage != 0) {
            (popupImplView as? LinearLayout)?.addView(ImageView(context).apply { setImageResource(build.topImage) }, 0)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        build.onDismiss?.invoke(build.channel)
    }

    class Build {
        internal var title = ""
            private set
        internal var channel = 0
            private set
        internal var content = ""
            private set
        internal var tip = ""
            private set
        internal var topImage = 0
            private set
        internal var onDismiss: ((Int) -> Unit)? = null
            private set

        fun setTitle(show: Boolean, text: String) { title = if (show) text else "" }
        fun setChannel(value: Int) { channel = value }
        fun setContent(value: String) { content = value }
        fun setTip(value: String) { tip = value }
        fun setTopImage(image: Int) { topImage = image }
        fun setOnDismiss(callback: (Int) -> Unit) { onDismiss = callback }
        fun build(activity: Activity, money: String): BasePopupView = MakePaymentDialog(activity, this, money)
    }
}
