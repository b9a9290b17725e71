/*
 * Shows a centered popup that closes itself when a countdown set by auto_jump_time, in seconds,
 * runs out, and whose skip action ends the countdown at once. Setting up its content binds the
 * layout, attaches a SkipClickHandler and loads a bottom ad unless the user is VIP. Only one timer
 * is held at a time, and detaching cancels it.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogBaiMoneyOverBinding
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.BottomSmallADParam
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AppConfigLoader

@SuppressLint("ViewConstructor")
class BaiMoneyOverDialog(
    private val mActivity: Activity,
    private val closeListener: () -> Unit
) : CenterPopupView(mActivity) {

    /**
     * Holds the single live timer, or null when none is running or it has finished or been
     * skipped.
     */
    private var countDownTimer: CountDownTimer? = null

    private var binding: DialogBaiMoneyOverBinding? = null

    inner class SkipClickHandler() {

        // Ends the countdown at once, which runs the close listener
        fun skipAd() {
            countDownTimer?.onFinish()
        }
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        // Nulling the field makes a later skipAd find no timer, so a second skip press does
        // nothing.
        countDownTimer = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A dismissed dialog must not keep counting down or close again.
        cancelCountDown()
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        // Clearing any earlier timer first keeps two timers from ticking at once.
        cancelCountDown()

        // auto_jump_time is in seconds: 5 gives a 5000 ms timer ticking every 1000 ms, and a
        // missing config gives 0.
        countDownTimer = object : CountDownTimer(
            (AppConfigLoader.currentConfig?.auto_jump_time ?: 0) * 1000L,
            1000
        ) {
            override fun onFinish() {
                if (mActivity.isDestroyed) return
                binding?.tvCountDown?.gone()
                // Cancelling here also stops the system timer when onFinish is run early by
                // skipAd.
                cancelCountDown()
                closeListener.invoke()
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(l: Long) {
                if (mActivity.isDestroyed) return
                // Integer division truncates, so 4999 ms left shows 4.
                binding?.tvCountDown?.text = "${l / 1000}S后自动跳转"
            }
        }

        countDownTimer?.start()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bai_money_over
    }

    fun loadAd(viewGroup: FrameLayout?, annoparm: BottomSmallADParam) {
        // VIP users get no ad and the container is hidden.
        if (AppContext.isVip()) {
            viewGroup?.gone()
            return
        }
        BottomAdPresenter.create(mActivity).apply {
            setParams(annoparm.isDialog, annoparm.module_type, annoparm.did)
            show(mActivity, viewGroup)
        }
    }

    override fun Ⴃ() {
        super.Ⴃ()
        val configTime = (AppConfigLoader.currentConfig?.auto_jump_time
            ?: 0) * 1000L
        // A zero or missing configured time hides the countdown text and starts no timer.
        binding?.tvCountDown?.visibility =
            if (configTime <= 0) View.GONE else View.VISIBLE
        if (configTime > 0) {
            startCountDown()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun ᱣ() {
        super.ᱣ()
        binding = DataBindingUtil.bind(popupImplView)
        // SkipClickHandler is an inner class, so its skipAd reaches this dialog's timer.
        binding?.viewModel = SkipClickHandler()
        loadAd(
            binding?.adContainer,
            BottomSmallADParam(
                isDialog = true,
                module_type = "百元现金活动结束弹窗底部",
                did = ""
            )
        )
    }
}
