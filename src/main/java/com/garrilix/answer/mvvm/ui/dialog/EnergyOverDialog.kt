/*
 * Offers extra energy once energy runs out, either by watching a reward video or for free.
 * onCreate registers the dialog with the default EventBus and binds the layout to a ClickProxy and
 * the rewardEnabled flag. On the video path, the listener runs only when an AnswerFreeEnergyEvent
 * for ANSWER_APPLY_WITHDRAW arrives on the main thread. On the free path, the click calls the
 * listener directly.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogEnergyOverBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.event.AnswerFreeEnergyEvent
import com.garrilix.common.utils.ClickUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class EnergyOverDialog(
    mActivity: Activity,
    private val rewardEnabled: Boolean? = true,
    private val freeEnergyListener : () -> Unit // 免费体力
) : BaseCenterPopup(mActivity) {

    private var binding: DialogEnergyOverBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_energy_over
    }

    override fun onCreate() {
        super.onCreate()
        // EventBus throws if the same subscriber is registered twice, so the registration is
        // guarded in case onCreate runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)
        binding?.click = ClickProxy()
        binding?.rewardEnabled = rewardEnabled
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerApplyWithdrawEvent(event: AnswerFreeEnergyEvent?) {
        // Events for other ad positions, or null events, are ignored, so other reward flows do not
        // grant energy here.
        if (null != event && event.position == AdPositionConstants.ANSWER_APPLY_WITHDRAW){
            freeEnergyListener()
        }
    }

    inner class ClickProxy {
        fun reward() {
            // Clicks rejected by the throttle do nothing, which stops a double tap from starting
            // two videos.
            if (!ClickUtil.allowDobberClick5()) {
                return
            }
            // A null rewardEnabled fails this check, so it takes the free path just like false.
            if (rewardEnabled == true) { // 观看视频领取奖励
                val param = RewardVideoParam()
                param.taskId = "";
                param.did = "";
                param.position = AdPositionConstants.ANSWER_APPLY_WITHDRAW
                param.type = 1006
                // The listener is not called here; this path grants energy only through the event
                // handler above.
                showRewardVideo(param)
            }else { // 免费领取
                freeEnergyListener()
            }
        }

        fun close() {
            dismiss()
        }
    }
}
