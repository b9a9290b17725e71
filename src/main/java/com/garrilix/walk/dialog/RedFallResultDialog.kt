/*
 * Shows a full-width popup with a red amount read from packageBean and a single close view.
 * Closing cancels timer, runs ឮ() and reports 0 to callback. ᄘ() stretches the content past the
 * screen height. ᱣ() dims the window, paints the background and binds the layout, keeping the
 * binding in a public field.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.RedFallPackageBean
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedFallResultBinding

@SuppressLint("ViewConstructor")
class RedFallResultDialog protected constructor(activity: Activity) : BaseCenterPopup(activity) {

    /**
     * Defaults to a no-op, so a close with nothing assigned ends after ឮ().
     */
    private var callback: (Int) -> Unit = {}

    var timer: CountDownTimer? = null

    var binding: DialogRedFallResultBinding? = null


    private fun onCloseClick(it: View) {
        // Cancelled first so the CountDownTimer fires no further tick or finish once the close has
        // started.
        timer?.cancel()
        ឮ()
        callback.invoke(0)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_fall_result
    }

    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidth(AppContext.instance)
    }

    override fun ᄘ() {
        super.ᄘ()
        val params = popupContentView.layoutParams
        // Screen height plus 100, e.g. 2340 becomes 2440.
        params.height = DeviceUtil.getScreenHeight(AppContext.instance) + 100
        popupContentView.layoutParams = params
    }

    private var packageBean: RedFallPackageBean? = null

    @SuppressLint("SetTextI18n")
    override fun ᱣ() {
        super.ᱣ()
        if (null != क) {
            val attributes = क?.window?.attributes
            // Works together with FLAG_DIM_BEHIND, added below; without that flag the 0.7 dim is
            // not applied.
            attributes!!.dimAmount = 0.7f
            क?.window?.attributes = attributes
            क?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind<DialogRedFallResultBinding>(ᄘ)
        binding?.apply {
            // With packageBean null, Kotlin's nullable toString() yields the literal text "null"
            // here.
            redAmountText.text = packageBean?.red.toString()
            closeView.setOnClickListener {
                onCloseClick(it)
            }
        }
    }
}
