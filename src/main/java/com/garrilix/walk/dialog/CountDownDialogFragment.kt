package com.garrilix.walk.dialog

import android.os.CountDownTimer
import androidx.fragment.app.FragmentManager

/** Shows how long until a timed red packet can be opened; at zero the listener is told. */
class CountDownDialogFragment : HomeNoticeDialogFragment() {

    /** Hears the end of the countdown. */
    interface Listener {
        fun onGoldReceive(status: Int, gold: String)
        fun onFail(type: Int, msg: String?)
    }

    private var listener: Listener? = null
    private var timer: CountDownTimer? = null
    private var type = ""

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** [residueTime] is in seconds. */
    fun showDialog(manager: FragmentManager, tag: String, residueTime: Long, type: String) {
        this.type = type
        titleText = "红包倒计时"
        messageText = text(residueTime)
        confirmText = "知道了"
        show(manager, tag)
        timer?.cancel()
        timer = object : CountDownTimer(residueTime * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                messageView?.text = text(millisUntilFinished / 1000L)
            }

            override fun onFinish() {
                listener?.onGoldReceive(1, this@CountDownDialogFragment.type)
                dismissInternal(true)
            }
        }.start()
    }

    private fun text(seconds: Long) = String.format("%02d:%02d 后可领取", seconds / 60, seconds % 60)

    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() = CountDownDialogFragment()
    }
}
