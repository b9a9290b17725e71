/*
 * A bottom-sheet picker shared across screens. The caller supplies the title, the item list, an
 * initial item and a callback that receives the chosen position. selectedIndex tracks the int
 * reported through the picker lambda and is handed to onSelected on confirm. setSelectItem can
 * move the picker after creation.
 */
package com.garrilix.jxcd.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.garrilix.xkcd.R
import com.lxj.xpopup.core.BottomPopupView
import me.simple.picker.widget.TextPickerView

/**
 * 公用选择文字弹窗
 */
class SelectTextDialog(
    context: Context,
    private var items: List<String>,
    private var initialText: String,
    private var title: String,
    private var onSelected: (Int) -> Unit
) : BottomPopupView(context) {

    /**
     * Starts at 0 and changes only through the picker lambda. If nothing is reported, confirm
     * returns position 0 whatever initialText was.
     */
    private var selectedIndex: Int = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_text
    }

    override fun onCreate() {
        super.onCreate()
        val textPickerView = findViewById<TextPickerView>(R.id.textPickerView)
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { onCancelClicked(it) }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener { onConfirmClicked(it) }
        textPickerView.setData(items)
        // The lambda is attached before the initial item is applied, so any position reported
        // during that step is recorded.
        textPickerView.`ᴟ` {
            selectedIndex = it
        }
        // An initialText that is not in items is ignored instead of being passed to the picker.
        if (items.contains(initialText)) {
            textPickerView.`ᛱ`(initialText)
        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        onSelected.invoke(selectedIndex)
        dismiss()
    }

    fun setSelectItem(item: String) {
        if (items.contains(item)) {
            // Only items present in the list reach this point. findViewById returns null when the
            // picker view is not found, and the safe call then skips the move.
            val textPickerView = findViewById<TextPickerView>(R.id.textPickerView)
            textPickerView?.`ᛱ`(item)
        }
    }

}
