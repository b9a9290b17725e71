package com.garrilix.common.helper

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestOptions

/** Glide options shared by the image binding adapters. */
object ImageOptions {

    /** Shows the given drawable or drawable resource while loading and on failure; nothing when null. */
    @JvmStatic
    fun placeholderOptions(placeholder: Any?): RequestOptions = when (placeholder) {
        is Int -> RequestOptions().placeholder(placeholder).error(placeholder)
        is Drawable -> RequestOptions().placeholder(placeholder).error(placeholder)
        else -> RequestOptions()
    }
}
