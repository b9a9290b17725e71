/*
 * Shows a full-width centered popup with a negative and a positive view. A tap on either runs ឮ()
 * and then reports the choice to callback as 0 or 1. ᄘ() stretches the content taller than the
 * screen, and ᱣ() dims the window behind and wires both click listeners through data binding.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.OldRedFallInfoBean
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedFallResultAdBinding

@SuppressLint("ViewConstructor")
class RedFallResultAdDialog(
    activity: Activity,
    redFallInfo: OldRedFallInfoBean,
    private val callback: (Int) -> Unit
) : BaseCenterPopup(activity) {


    private fun onNegativeClick(it: View) {
        ឮ()
        // 0 means the negative view was tapped; ឮ() has already run when the caller hears of it.
        callback.invoke(0)
    }

    private fun onPositiveClick(it: View) {
        ឮ()
        callback.invoke(1)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_fall_result_ad
    }

    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidth(AppContext.instance)
    }

    override fun ᄘ() {
        super.ᄘ()
        val params = popupContentView.layoutParams
        // Screen height plus 100, so a 2340 screen gives a 2440 content height.
        params.height = DeviceUtil.getScreenHeight(AppContext.instance) + 100
        popupContentView.layoutParams = params
    }

    @SuppressLint("SetTextI18n")
    override fun ᱣ() {
        super.ᱣ()
        if (null != क) {
            val attributes = क?.window?.attributes
            // dimAmount only takes effect with FLAG_DIM_BEHIND, which is added just below.
            attributes!!.dimAmount = 0.6f
            क?.window?.attributes = attributes
            क?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // If bind returns null, no listener is set and neither code reaches callback.
        DataBindingUtil.bind<DialogRedFallResultAdBinding>(ᄘ)?.apply {
            negativeView.setOnClickListener {
                onNegativeClick(it)
            }
            positiveView.setOnClickListener {
                onPositiveClick(it)
            }
        }
    }
}
