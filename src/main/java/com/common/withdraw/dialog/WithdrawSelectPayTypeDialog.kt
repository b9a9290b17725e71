/*
 * A centered popup lets the user choose pay type 1 or 2 and reports the choice through callback,
 * which receives 1 or 2 on confirm and 0 on cancel. payType starts at 2, matching the option that
 * is shown selected at first. Tapping either option updates payType and swaps the selection state
 * and the content visibility of the two options, so that only the chosen option's content is
 * visible. Both buttons call ឮ() before invoking the callback.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog(@NonNull activity: Activity, amount :Double, private val callback : (Int)->Unit) : CenterPopupView(activity){

    /**
     * Holds 1 or 2; it is set by the option clicks and read by confirm.
     */
    var payType = 2
    override fun getImplLayoutId(): Int {

        return R.layout.dialog_withdraw_select_pay_type
    }


    override fun onDestroy() {
        super.onDestroy()
        Log.e("devlog", "onDestroy---")
    }

    override fun ᱣ() {
        super.ᱣ()
        val thisApply = DataBindingUtil.bind<DialogWithdrawSelectPayTypeBinding>(ᄘ)
        // 0 lets the receiver tell a cancel apart from a choice of pay type.
        thisApply?.cancelBtn?.setOnClickListener {
            ឮ()
            callback.invoke(0)
        }
        // The net start state is alipayOption selected, wechatOption unselected and alipayContent
        // visible. wechatContent keeps the visibility set in the layout until an option is tapped.
        thisApply?.wechatOption?.setSelected(true)
        thisApply?.alipayOption?.setSelected(true)
        thisApply?.wechatOption?.setSelected(false)
        thisApply?.alipayContent?.setVisibility(View.VISIBLE)
        thisApply?.wechatOption?.setOnClickListener {
            payType = 1
            thisApply?.wechatOption?.setSelected(true)
            thisApply?.alipayOption?.setSelected(false)
            thisApply?.wechatContent?.setVisibility(View.VISIBLE)
            thisApply?.alipayContent?.setVisibility(View.GONE)
        }

        thisApply?.alipayOption?.setOnClickListener {
            payType = 2
            thisApply?.alipayOption?.setSelected(true)
            thisApply?.wechatOption?.setSelected(false)
            thisApply?.alipayContent?.setVisibility(View.VISIBLE)
            thisApply?.wechatContent?.setVisibility(View.GONE)
        }
        thisApply?.confirmBtn?.setOnClickListener {
            // For example, after a tap on wechatOption, payType is 1 and confirm passes 1; with no
            // tap, it passes 2.
            if(payType == 2){
                ឮ()
                callback.invoke(2)
            }else{
                ឮ()
                callback.invoke(1)
            }
        }
    }

    override fun ᴇ() {
        super.ᴇ()
        Log.e("devlog", "onDismiss---")
    }

    fun setChecked(checked: Boolean) {

    }
}
