/*
 * Builds XPopup popups with a shared animation. createPopupBuilder returns a configured builder
 * that the caller finishes and shows. showConfirmDialog sets up its own builder, attaches a
 * ConfirmDialog through asCustom and triggers it itself.
 */
package com.garrilix.common.utils

import android.content.Context
import android.graphics.Color
import com.garrilix.common.R
import com.garrilix.common.app.AppContext
import com.garrilix.common.dialog.ConfirmDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

object DialogUtils {
    /**
     * 创建消息框
     */
    fun createPopupBuilder(context: Context): XPopup.Builder {
        val builder = XPopup.Builder(context)
        builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        builder.จ(false)
        builder.ሼ(false)
        builder.ᛱ(true)
        builder.ଘ(false)
        builder.ᯁ(false)
        builder.ᜡ(false)
        builder.`₤`(Color.parseColor("#dd000000"))
        return builder
    }

    /**
     * 显示确认弹出框
     */
    fun showConfirmDialog(
        context: Context,
        titleText: String = AppContext.instance.getString(R.string.title),
        cancelText: String = AppContext.instance.getString(R.string.cancel),
        confirmText: String = AppContext.instance.getString(R.string.confirm),
        cancelListener: (() -> Unit)? = null,
        confirmListener: (() -> Unit)? = null,
    ) {
        // Uses a fresh builder rather than createPopupBuilder, so only the animation and the two
        // calls below apply to this dialog.
        val builder = XPopup.Builder(context)
        builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        builder.จ(false)
        builder.ᛱ(true)
        val dialog = ConfirmDialog(context, titleText, cancelText, confirmText,
            {
                cancelListener?.invoke()
            },
            {
                confirmListener?.invoke()
            })
        builder.asCustom(dialog)
        dialog.ᓒ()
    }
}
