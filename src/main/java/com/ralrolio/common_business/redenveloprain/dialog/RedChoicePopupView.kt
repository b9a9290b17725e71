package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

/**
 * Centre popup of the red rain with a title, a message and one button per choice; a tap hands the
 * choice's value to the callback and dismisses the popup.
 */
@SuppressLint("ViewConstructor")
open class RedChoicePopupView(
    activity: Activity,
    private val title: String,
    private val message: String,
    private val choices: List<Pair<String, Int>>,
    private val callback: (Int) -> Unit,
) : CenterPopupView(activity) {

    override fun onCreate() {
        super.onCreate()
        val density = resources.displayMetrics.density
        val pad = (20 * density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 12 * density
            }
        }
        content.addView(TextView(context).apply {
            text = title
            textSize = 18f
            setTextColor(Color.parseColor("#333333"))
        })
        content.addView(TextView(context).apply {
            text = message
            textSize = 14f
            setTextColor(Color.parseColor("#666666"))
            setPadding(0, pad / 2, 0, pad / 2)
        })
        for ((label, value) in choices) {
            content.addView(TextView(context).apply {
                text = label
                textSize = 16f
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setPadding(pad, pad / 2, pad, pad / 2)
                background = GradientDrawable().apply {
                    setColor(Color.parseColor("#F2453D"))
                    cornerRadius = 22 * density
                }
                setOnClickListener {
                    callback.invoke(value)
                    dismiss()
                }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = pad / 2
            })
        }
        (getChildAt(0) as? ViewGroup)?.addView(content)
        setImplView(content)
    }
}
