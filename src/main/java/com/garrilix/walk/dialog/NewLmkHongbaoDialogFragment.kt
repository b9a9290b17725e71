package com.garrilix.walk.dialog

import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.walk.YunDongEvent
import org.greenrobot.eventbus.EventBus

/** The zero-threshold red packet of a header slot; opening it claims the packet of [taskId]. */
class NewLmkHongbaoDialogFragment : HomeNoticeDialogFragment() {
    private var taskId = ""
    private var position = 0

    fun showDialog(manager: FragmentManager, tag: String, taskId: String, position: Int) {
        this.taskId = taskId
        this.position = position
        titleText = "零门槛红包"
        messageText = "无门槛现金红包，打开即可提现"
        confirmText = "开"
        show(manager, tag)
    }

    override fun onConfirm() {
        dismissInternal(true)
        EventBus.getDefault().post(YunDongEvent(taskId, true, position))
    }

    companion object {
        @JvmStatic
        fun newInstance() = NewLmkHongbaoDialogFragment()
    }
}
