package com.garrilix.walk.dialog

import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.RewardVideoParam

/**
 * The zero-threshold red packet of a header slot; opening it plays the packet's reward video, whose
 * eCPM the home then reports to claim the packet (code 23000 in RewardSinglePresenter).
 */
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
        val param = RewardVideoParam()
        param.type = 23000
        param.taskId = taskId
        param.position = position
        loadRewardVideo(param)
        dismissInternal(true)
    }

    companion object {
        @JvmStatic
        fun newInstance() = NewLmkHongbaoDialogFragment()
    }
}
