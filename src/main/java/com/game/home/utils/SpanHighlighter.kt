/*
 * Attaches a span to the first occurrence of a target string in a SpannableStringBuilder, leaving
 * it untouched when the target is absent.
 */
package com.game.home.utils

import android.text.Spannable
import android.text.SpannableStringBuilder

object SpanHighlighter {

    /**
     * 为content中首次出现的target设置span
     */
    fun applySpan(target: String, content: SpannableStringBuilder, span: Any) {
        val indexOf: Int   = content.toString().indexOf(target)
        if (indexOf != -1) {
            content.setSpan(span, indexOf, indexOf + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
