/*
 * A centered picker over a caller-supplied array of duration labels that starts on the given
 * selected label. The picker lambda replaces selectedTime with the trimmed label at the index it
 * receives. Confirm passes that string to onSelected before dismissing, while cancel dismisses
 * without reporting anything.
 */
package com.garrilix.jxcd.ui.dialog

import android.content.Context
import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.garrilix.xkcd.R
import com.lxj.xpopup.core.CenterPopupView
import me.simple.picker.widget.TextPickerView

/**
 * 选择音乐播放时长弹窗
 */
class SelectMusicKeepTimeDialog(
    context: Context,
    private var times: Array<String>,
    private var selectedTime: String,
    private var onSelected: (String) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_music_keep_time
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener { onCancelClicked(it) }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener { onConfirmClicked(it) }
        val musicTimeTpv = findViewById<TextPickerView>(R.id.musicTimeTpv)
        musicTimeTpv.setData(times.asList())
        musicTimeTpv.`ᛱ`(selectedTime)
        musicTimeTpv.`ᴟ` {
            // The received int indexes times directly, so it must be within the array bounds.
            // Surrounding whitespace is stripped, so " 30分钟 " becomes "30分钟".
            selectedTime = times[it].trim()
        }
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // If the lambda never fires, the constructor's selectedTime is passed back untrimmed.
        onSelected.invoke(selectedTime)
        dismiss()
    }
}
