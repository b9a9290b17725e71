/*
 * Full-screen popup that dims the screen, records in KvStore that it was shown, then plays a start
 * animation once. When the animation ends it calls ឮ() and, if ClickUtil allows, opens
 * ZfbNineLotteryFragment through BaseReplaceFragmentActivity.replaceFragment. The ᴇ override
 * cancels the animation using the binding set up in ᱣ.
 */
package com.ralrolio.common_business.ninelottery_zfb.dialog

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogNineLotteryAnimBinding
import com.ralrolio.common_business.ninelottery_zfb.ui.ZfbNineLotteryFragment
import com.garrilix.common.app.AppContext
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.KvStore

@SuppressLint("ViewConstructor")
class NineLotteryAnimDialog(private val activity: Activity) :
		FullScreenPopupView(activity) {
	var binding: DialogNineLotteryAnimBinding? = null
	override fun getImplLayoutId(): Int {
		return R.layout.dialog_nine_lottery_anim
	}

	override fun getMaxWidth(): Int {
		return DeviceUtil.getScreenWidth(AppContext.instance)
	}

	@SuppressLint("SetTextI18n")
	override fun ᱣ() {
		super.ᱣ()
		if (dialog != null) {
			val attributes = dialog?.window?.attributes
			// The 0.7 dim only applies together with FLAG_DIM_BEHIND, and the attributes are
			// written back so the change takes effect.
			attributes!!.dimAmount = 0.7f //调整弹窗透明度
			dialog?.window?.attributes = attributes
			dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
		}
		// The flag is stored before binding, so it is set even if binding fails.
		KvStore.putBoolean("is_start_app_show_nine_lottery", true)
		binding = DataBindingUtil.bind(popupImplView)
		// A null binding skips the animation, so the fragment is never opened.
		val binding = binding ?: return
		// Not looping lets the animation reach its end and fire onAnimationEnd.
		binding.startAnim.loop(false)
		binding.startAnim.addAnimatorListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) {

			}

			override fun onAnimationEnd(animation: Animator) {
				Log.e("NineLottery", "动画结束")
				ឮ()
				// If allowClick700 returns false, ឮ() has still run but no fragment is opened.
				if (ClickUtil.allowClick700()) {
					BaseReplaceFragmentActivity.replaceFragment(
							ZfbNineLotteryFragment(), activity)
				}
			}

			override fun onAnimationCancel(animation: Animator) {
			}

			override fun onAnimationRepeat(animation: Animator) {
			}
		})
		binding.startAnim.playAnimation()
	}

	override fun ᴇ() {
		super.ᴇ()
		// If ᱣ never bound the view, there is nothing to cancel.
		val binding = binding ?: return
		binding.startAnim?.cancelAnimation()
	}

}
