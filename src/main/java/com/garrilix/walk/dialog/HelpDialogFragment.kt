package com.garrilix.walk.dialog

/** How the home page's coins are earned and turned into cash. */
class HelpDialogFragment : HomeNoticeDialogFragment() {
    init {
        titleText = "金币说明"
        messageText = "走路、充电、签到和完成任务都可以领取金币，金币可以兑换现金并提现。"
        confirmText = "我知道了"
    }

    companion object {
        @JvmStatic
        fun newInstance() = HelpDialogFragment()
    }
}
