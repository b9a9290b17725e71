/*
 * A centered picker for the lock-screen timeout with six fixed choices from 15 seconds to 10
 * minutes. The choice is stored in KvStore as an index into that list. getSelectText turns the
 * stored index back into its label, both for the picker's starting item and for the saved text.
 * Only confirm writes to storage and runs the callback.
 */
package com.garrilix.jxcd.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.garrilix.xkcd.R
import com.lxj.xpopup.core.CenterPopupView
import me.simple.picker.widget.TextPickerView
import unnamed.KvStore

/**
 * 选择锁屏时长弹窗
 */
class SelectLockScreenDialog(context: Context, private var confirmCallback: () -> Unit) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_screen_lock
    }

    /**
     * This is an index into the six-entry list. onCreate sets it from the stored choice, and
     * afterwards it is replaced by each int the picker lambda receives.
     */
    private var selectedIndex = 0

    override fun onCreate() {
        super.onCreate()
        val textPickerView = findViewById<TextPickerView>(R.id.textPickerView)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { onCancelClicked(it) }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener { onConfirmClicked(it) }
        val list = mutableListOf<String>().apply {
            add("15S")
            add("30S")
            add("1分钟")
            add("2分钟")
            add("5分钟")
            add("10分钟")
        }
        textPickerView.setData(list)
        textPickerView.`ᛱ`(getSelectText())
        // The label is converted back to its index, so an out-of-range stored value is not saved
        // again as-is. A stored 9 shows as 10分钟, and confirming without a change writes 5.
        selectedIndex = list.indexOf(getSelectText())
        textPickerView.`ᴟ` {
            selectedIndex = it
        }
    }

    private fun getSelectText():String {
        // Cases 0 to 4 must follow the list order in onCreate. Every other value, including 5,
        // falls through to 10分钟.
        return when (KvStore.getInt("SELECT_NOW_LOCK_SCREEN_INT")) {
            0 -> "15S"
            1 -> "30S"
            2 -> "1分钟"
            3 -> "2分钟"
            4 -> "5分钟"
            else -> "10分钟"
        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // The index is stored before getSelectText runs, so the saved text is the label for the
        // new index; for example, index 2 saves 1分钟.
        KvStore.putInt("SELECT_NOW_LOCK_SCREEN_INT", selectedIndex)
        KvStore.putString("SELECT_NOW_LOCK_SCREEN_TEXT", getSelectText())
        confirmCallback()
        dismiss()
    }
}
