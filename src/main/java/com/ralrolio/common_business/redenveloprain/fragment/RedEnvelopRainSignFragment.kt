/*
 * Shows a red-envelope rain sign dialog in one of two modes, picked by showType before it is
 * displayed. Types 1 and 2 show a waiting layout, request the sign result through the view model
 * and count the returned amount up; when the count finishes, the dialog closes and a new instance
 * opens in type 0. Type 0 shows 100 minus the stored random_money, a close button and a bottom ad,
 * and its button starts a reward ad. A true signInSuccess then closes the dialog and opens the
 * falling fragment.
 */
package com.ralrolio.common_business.redenveloprain.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.ralrolio.common_business.R
import com.ralrolio.common_business.base.BaseDialogFragmentNew
import com.ralrolio.common_business.databinding.FragmentRedEnvelopRainSignBinding
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.BottomSmallADParam
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.event.CloseRedEnvelopRainEvent
import com.garrilix.common.utils.ClickUtil
import com.garrilix.jxjb.redenveloprain.viewmodel.RedEnvelopRainSignViewModel
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

import me.hgj.jetpackmvvm.ext.view.gone

import org.greenrobot.eventbus.EventBus

import unnamed.AdCacheManager
import unnamed.AppConfigLoader
import unnamed.GlideUtils
import unnamed.KvStore
import unnamed.StatusBarUtils
import unnamed.setOnClick

/**
 * The view model handles the sign request and the reward ad, and the binding holds both the wait
 * layout and the result layout.
 */
class RedEnvelopRainSignFragment : BaseDialogFragmentNew<RedEnvelopRainSignViewModel, FragmentRedEnvelopRainSignBinding>() {
    private var handler2: Handler? = null
    private var countDownTimer: CountDownTimer? = null
    private var animator: ValueAnimator? = null
    /**
     * This is read in initView, so showDialog must set it before the dialog is shown; 1 or 2
     * selects the waiting mode and is also sent as the request type, and any other value selects
     * the result mode.
     */
    private var showType = 0

    //绑定界面中的 onclick事件
    override fun initView(savedInstanceState: Bundle?) {
        val avatar = KvStore.getString("bind_avatar", "")
        activity?.run {
            StatusBarUtils.clearStatusBarDarkMode(this)
            StatusBarUtils.setActivityStatusBarTranslucent(this)
        }
        mDatabind.ensureTv.apply {
            setOnClick {
                val mActivity = requireActivity()
                mViewModel.showRewardAd(mActivity, AdPositionConstants.RED_SIGN_REWARD)
            }
        }
        mDatabind.closeIv.setOnClick {
            EventBus.getDefault().post(CloseRedEnvelopRainEvent())
            dismissWithResult()
        }
        if (showType == 1 || showType == 2) {
            // The handler is created only in this mode, so the delayed re-show in animateNumber
            // can fire only here.
            handler2 = Handler()
            GlideUtils.loadCircle(context,avatar,mDatabind.avatarIv)
            mDatabind.waitLayout.visibility = View.VISIBLE
            mDatabind.resultLayout.visibility = View.GONE
            mViewModel.requestRedEnvelopRainSign(showType.toString())
        } else {
            AdCacheManager.preload(AdCacheManager.resultScene())
            mDatabind.closeIv.visibility = View.VISIBLE
            mViewModel.registerEventBus()
            // For example "12.5" shows 87.5 and "30" shows 70; an unparsable value counts as 0 and
            // shows 100.
            var random_money = KvStore.getString("random_money", "0")
            if (random_money.contains(".")) {
                val moneyFloat = random_money?.toFloatOrNull() ?: 0f
                mDatabind.leftTv.text = (100f - moneyFloat).toString()
            } else {
                val moneyInt = random_money?.toIntOrNull() ?: 0
                mDatabind.leftTv.text = (100 - moneyInt).toString()
            }
            GlideUtils.loadCircle(context,avatar,mDatabind.resultAvatarIv)
            mDatabind.resultLayout.visibility = View.VISIBLE
            mDatabind.waitLayout.visibility = View.GONE
            AppConfigLoader.currentConfig?.auto_jump_time
            mDatabind.ensureTv.text = "去抢红包"
            val adParams = BottomSmallADParam(false, "红包雨抢红包底部","")
            showBottomAd(mDatabind.bottomAdLayout,adParams)
        }
    }

    /**
     * VIP users get the container hidden and no ad; otherwise a BottomAdPresenter built for the
     * host activity fills it using the given params.
     */
    fun showBottomAd(fl_bottom_container: FrameLayout?, adParams: BottomSmallADParam) {
        if (AppContext.instance.isVipUser) {
            fl_bottom_container?.gone()
            return
        }
        val activity = this
            .requireActivity()
        val presenter =
            BottomAdPresenter.create(activity)
        presenter.setParams(adParams.isDialog, adParams.module_type, adParams.did)
        presenter.show(activity, fl_bottom_container)
    }
    override fun isDismissIntercepted(): Boolean {
        return true
    }

    override fun createObserver() {
        mViewModel.apply {
            redSignInfo.observe(this@RedEnvelopRainSignFragment) {
                KvStore.putBoolean("is_red_sign_in_guide",true)
                AdCacheManager.preload(AdCacheManager.getSignCacheKey())
                val lengthUGold = it?.uGold.toString().length
                if (lengthUGold == 0) {  //如果数值是空的
                    return@observe
                }
                // A decimal point in the amount text, e.g. 1.25, picks a two-decimal count-up;
                // otherwise the value is animated as an Int with no decimals.
                if (it?.uGold.toString().contains(".")) {
                    animateNumber(mDatabind.moneyTv, it.uGold?.toFloat() ?: 0f, 2000)
                } else {
                    animateNumber(mDatabind.moneyTv, it.uGold?.toInt() ?: 0, 2000)
                }
            }
            signInSuccess.observe(this@RedEnvelopRainSignFragment) {
                // Emissions that ClickUtil.allowClick700 rejects are dropped before the dismiss
                // and the navigation below.
                if (!ClickUtil.allowClick700()) return@observe
                if (it) {
                    dismissWithResult()
                    BaseReplaceFragmentActivity.startFragment(RedEnvelopRainFallingFragment(),activity)
                }
            }
        }
    }

    /**
     * Counts the text up from 0 to finalValue over duration ms with acceleration, keeping the
     * animator in a field so onDestroyView can cancel it; a Float uses pattern %1$01.2f, so 3.5
     * reads "3.50", and any other Number uses %1$01.0f.
     */
    private fun animateNumber(textView: TextView, finalValue: Number, duration: Long) {
        // 动画动画时间
        animator = ValueAnimator.ofFloat(0f, finalValue.toFloat()).setDuration(duration)
        // 输出格式化结果
        val format = "%1$01." + (if (finalValue is Float) 2 else 0) + "f"

        // 设置更新监听器
        animator?.interpolator = AccelerateInterpolator()
        animator?.addUpdateListener { valueAnimator: ValueAnimator ->
            // 更新格式化后的结果
            val formattedValue = String.format(format, valueAnimator.animatedValue)
            textView.text = formattedValue
            // Finished once the formatted text equals finalValue formatted the same way; the animator is
            // then cancelled so the match triggers only once.
            if (String.format(format, finalValue.toFloat()) == textView.text.toString()) {  //如果相等了
                animator?.cancel()
                // The 500 ms delay leaves the final number on screen before this dialog closes and
                // a new instance opens with type 0, the result mode.
                handler2?.postDelayed({
                    dismissWithResult(Any())
                    val showNewFragMent = createInstance()
                    showNewFragMent.showDialog(0,activity?.supportFragmentManager)
                }, 500)
            }
        }
        // 启动动画
        animator?.start()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_red_envelop_rain_sign
    }

    /**
     * Stops the timer, the animator and pending handler work, so no update or delayed re-show
     * reaches a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        handler2?.removeCallbacksAndMessages(null)
    }

    /**
     * The type is stored on this object, but the dialog shown is currentInstance, so callers
     * create the instance first, as animateNumber does; a null manager shows nothing.
     */
    fun showDialog(type: Int, manager: FragmentManager?) {
        this.showType = type
        Log.e("666666","show-manager:"+manager)
        manager?:return
        val showFragment = currentInstance
        showFragment?.show(manager, fragmentTag)
    }

    /**
     * Also drops pending handler posts, so a delayed re-show cannot follow a dismissal.
     */
    override fun dismissWithResult(result: Any?) {
        super.dismissWithResult(result)
        handler2?.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Holds the instance last returned by createInstance; showDialog shows only this one.
         */
        private var currentInstance: RedEnvelopRainSignFragment? = null
        private var fragmentTag = "WithdrawFragment"
        fun createInstance(): RedEnvelopRainSignFragment {
            currentInstance = RedEnvelopRainSignFragment()
            return currentInstance!!
        }
    }


}
