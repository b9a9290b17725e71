package com.garrilix.walk.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view for amounts: bold digits followed by an optional unit ("12.5" + "元"). */
class NumberTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var number: String = ""
    private var postfix: String = ""

    init {
        setTypeface(typeface, Typeface.BOLD)
    }

    fun setNumberString(number: String?) {
        this.number = number ?: ""
        text = this.number + postfix
    }

    fun setPostfixString(postfix: String?) {
        this.postfix = postfix ?: ""
        text = number + this.postfix
    }
}
