/*
 * A centered popup tells the user that the account for bindType is not bound yet: bindType 2
 * selects one icon and text set, and any other value selects the other. Confirm passes bindType to
 * callback, cancel runs the optional cancelAction, and both then call ឮ().
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.common.app.AppContext
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class PayBindDialog(@NonNull activity: Activity,private val bindType:Int,private val callback:(Int)->Unit ,private val cancelAction: (()->Unit)? = null) : CenterPopupView(activity){
    override fun getImplLayoutId(): Int {

        return R.layout.dialog_withdraw_bind_pay
    }

    /**
     * The popup can be as wide as the full screen.
     */
    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidth(AppContext.instance)
    }


    @SuppressLint("SetTextI18n")
    override fun ᱣ() {
        super.ᱣ()
        val thisApply = DataBindingUtil.bind<DialogWithdrawBindPayBinding>(ᄘ)
        thisApply?.ivIcon?.setImageResource(if (bindType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
        thisApply?.tvTitle?.text = (if (bindType == 2) "支付宝" else "微信") + "打款失败"
        // The condition is the reverse of the title's, but it maps the values the same way: 2
        // selects the same label in both texts.
        thisApply?.tvContent?.text = "你的账号当前还未绑定" + (if (bindType != 2) "微信" else "支付宝") + " \n绑定成功后方可提现～"
        thisApply?.tvCancel?.setOnClickListener {
            cancelAction?.invoke()
            ឮ()
        }
        thisApply?.tvConfirm?.setOnClickListener {
            callback.invoke(bindType)
            ឮ()
        }
    }


}
