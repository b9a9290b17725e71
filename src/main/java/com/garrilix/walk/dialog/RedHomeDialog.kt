/*
 * Shows a centered popup, capped at maxPopupHeight and the screen width, with a close view and a
 * confirm view. Close only runs ឮ(). Confirm runs ឮ() and then the callback, but only when
 * ClickUtil.allowClick700() allows the tap. ᄘ() sets the content height to maxPopupHeight and logs
 * it, and ᱣ() sets a 0.7 dim and wires both listeners.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.AppContext
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedHomeBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.maxPopupHeight

@SuppressLint("ViewConstructor")
class RedHomeDialog(
    activity: Activity,
    private val callback: () -> Unit
) : CenterPopupView(activity) {

    private fun onCancelClick(it: View) {
        // Nothing is reported here; only confirm notifies the caller.
        ឮ()
    }

    private fun onConfirmClick(it: View) {
        // A rejected tap returns before both ឮ() and callback, so neither runs for it.
        if (!ClickUtil.allowClick700()) return
        ឮ()
        callback()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_home
    }

    override fun getMaxHeight(): Int {
        return maxPopupHeight(AppContext.instance)
    }

    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidth(AppContext.instance)
    }

    override fun ᄘ() {
        super.ᄘ()
        val params = popupContentView.layoutParams
        // Same value as getMaxHeight, so the content height equals its cap.
        params.height = maxPopupHeight(AppContext.instance)
        Log.e("zhangsan", "展示红包雨弹窗高度:${params.height}")
        popupContentView.layoutParams = params
    }

    @SuppressLint("SetTextI18n")
    override fun ᱣ() {
        super.ᱣ()
        if (null != क) {
            val attributes = क?.window?.attributes
            attributes!!.dimAmount = 0.7f
            क?.window?.attributes = attributes
            क?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        DataBindingUtil.bind<DialogRedHomeBinding>(ᄘ)?.apply {
            closeView.setOnClickListener { onCancelClick(it) }
            confirmView.setOnClickListener { onConfirmClick(it) }
        }
    }
}
