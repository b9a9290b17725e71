/*
 * A centered picker for screen brightness that offers an automatic entry followed by 1% to 100%,
 * starting on the value saved in KvStore. The value from the picker lambda is held in lightValue.
 * Only confirm writes it back, together with its display text, before running the callback, so
 * cancel discards any change.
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
 * 选择亮度弹窗
 */
class SelectLightDialog(
    context: Context,
    private var confirmCallback: () -> Unit
) : CenterPopupView(context) {

    /**
     * Holds the pending brightness value. List position 0 is the automatic entry and position i is
     * i%, so a position can be stored directly as the value.
     */
    private var lightValue = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_light
    }

    override fun onCreate() {
        super.onCreate()
        val textPickerView = findViewById<TextPickerView>(R.id.textPickerView)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { onCancelClicked(it) }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener { onConfirmClicked(it) }
        // Positions line up with stored values: index 0 is 自动 and index 50 is 50%.
        val list = mutableListOf<String>()
        val realList = mutableListOf<String>()
        list.add("自动")
        for (i in 1..100) {
            realList.add(i.toString())
            list.add("$i%")
        }
        textPickerView.setData(list)
        textPickerView.`ᛱ`(getSelectText())
        // Seeded from storage, so confirming without moving the picker writes the same value back.
        lightValue = KvStore.getInt("SELECT_NOW_LIGHT_INT")
        textPickerView.`ᴟ` {
            lightValue = it
        }
    }

    private fun getSelectText(): String {
        // A stored 0 maps to 自动 and any other n maps to "n%", so 35 gives "35%". This text must
        // match the picker entries exactly.
        val int = KvStore.getInt("SELECT_NOW_LIGHT_INT")
        return if (int == 0) {
            "自动"
        } else {
            "$int%"
        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // The int is written first because getSelectText reads it back from storage, so the saved
        // text describes the newly chosen value.
        KvStore.putInt("SELECT_NOW_LIGHT_INT", lightValue)
        KvStore.putString("SELECT_NOW_LIGHT_TEXT", getSelectText())
        confirmCallback.invoke()
        dismiss()
    }

}
