package com.garrilix.walk.redenveloprain.activity

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.ViewModelProvider
import com.garrilix.common.base.BaseFragmentActivity
import com.garrilix.common.bean.RedHomeInfoBean
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.utils.TimeUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.databinding.FragmentRedHomeBinding
import com.garrilix.walk.dialog.RedHomeDialog
import com.garrilix.walk.redenveloprain.viewmodel.RedHomeViewModel
import com.lxj.xpopup.XPopup
import com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFallingFragment

/**
 * The walk variant of the red-envelope rain's home: the rounds left, a task whose reward video adds
 * rounds, and the play button that opens a falling round (or, with no round left, offers the video).
 * While the server's cool-down after a round runs (xshby_time, seconds), the button counts it down.
 */
class RedHomeActivity : BaseFragmentActivity() {

    private lateinit var binding: FragmentRedHomeBinding
    private lateinit var viewModel: RedHomeViewModel
    private var coolTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentRedHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[RedHomeViewModel::class.java]
        viewModel.homeInfo.observe(this) { show(it) }
        binding.backIv.setOnClickListener { finish() }
        binding.taskLayout.setOnClickListener { watchVideo() }
        binding.playTv.setOnClickListener { play() }
        binding.playTv.text = "开始抢红包"
        binding.itemTaskNameTv.text = "看视频得红包雨机会"
    }

    override fun onResume() {
        super.onResume()
        viewModel.requestRedHome()
    }

    private fun show(info: RedHomeInfoBean) {
        binding.leftTimesTv.text = "剩余${info.shengYuNum ?: 0}次机会"
        binding.itemTaskChanceTv.text = "今日还可${info.taskNum ?: 0}次"
        coolTimer?.cancel()
        val cool = info.xshbyTime?.toLongOrNull() ?: 0L
        binding.playTv.isEnabled = cool <= 0
        binding.playTv.text = "开始抢红包"
        if (cool > 0) coolTimer = object : CountDownTimer(cool * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.playTv.text = TimeUtils.formatMinuteSecond((millisUntilFinished + 999) / 1000) + "后可玩"
            }

            override fun onFinish() = viewModel.requestRedHome()
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        coolTimer?.cancel()
    }

    private fun watchVideo() = viewModel.showRewardAd(this, AdPositionConstants.ADVERTIS_RED_HOME_TASK_DONE)

    private fun play() {
        if ((viewModel.homeInfo.value?.shengYuNum ?: 0) > 0) {
            BaseReplaceFragmentActivity.start(RedEnvelopRainFallingFragment(), this)
        } else {
            XPopup.Builder(this).asCustom(RedHomeDialog(this) { watchVideo() }).show()
        }
    }
}
