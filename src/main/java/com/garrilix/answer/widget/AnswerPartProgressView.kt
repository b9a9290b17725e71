package com.garrilix.answer.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The answering page's strip of part progress; its cells come from the layout. */
class AnswerPartProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
