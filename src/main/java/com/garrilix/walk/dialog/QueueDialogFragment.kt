package com.garrilix.walk.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

/**
 * 队列弹窗实现
 */
class QueueDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * Only an empty arguments Bundle is set here; until setConfig supplies a provider,
         * getLayoutId returns 0.
         */
        fun create(): QueueDialogFragment {
            return QueueDialogFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private var layoutProvider: LayoutProvider? = null
    var type = 0
        private set

    fun setDismissible(cancelAble: Boolean) {
        applyDismissible(cancelAble)
    }

    /**
     * The only place that sets type; the provider given here supplies both the layout id and the
     * onBind step run in initView.
     */
    fun setConfig(param: LayoutProvider, type: Int) {
        this.layoutProvider = param
        this.type = type
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A provider can't be kept in the saved state: a dialog that the system makes again has
        // none, and is let go.
        if (layoutProvider == null) dismissAllowingStateLoss()
    }

    override fun getLayoutId(): Int {
        return layoutProvider?.layout ?: 0
    }

    override fun initView(view: View) {
        val dlg = dialog ?: return
        val window = dlg.window ?: return
        // No dim behind, and FLAG_FULLSCREEN hides the status bar while this dialog shows.
        window.setDimAmount(0f)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Zero padding and a transparent decor view let the MATCH_PARENT content reach the window
        // edges with no default inset or frame.
        window.decorView.setPadding(0, 0, 0, 0)
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        // Display cutout modes exist only from API 28, so below that the content stays out of the
        // notch area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.attributes = params
        // 绑定内容出错时不允许关闭
        try {
            layoutProvider?.onBind(dlg, view)
        } catch (tx: Throwable) {
            setDismissible(false)
        }
    }

    /**
     * layout is a layout resource id; onBind runs once the window has been set up.
     */
    interface LayoutProvider {
        val layout: Int
        fun onBind(dialog: Dialog, rootView: View)
    }

}
