/*
 * Supplies the layout and setup for a queued gold-reward dialog that plays a one-shot Lottie
 * animation over a dimmed background with a cut-out. onInit posts a guide event and fills in the
 * amount text. It then posts both the animation start and the background drawing so they run after
 * layout. When the animation ends, the dialog becomes dismissible, page data reloads after a short
 * delay, and a follow-up step is chosen from the gold source.
 */
package com.garrilix.walk.home.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.event.GoldSource
import com.garrilix.walk.R
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.walk.dialog.ShowGoldDialogHelper
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.home.view.binder.MainChargeItemViewBinder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.AdCacheManager
import unnamed.DensityUtils

private class GoldAnimDialogProvider(
    private val moneyText: String,
    private val queueDialog: QueueDialogFragment,
    private val fragment: NewHomeStepFragment,
    private val goldSource: Enum<GoldSource>,
) : QueueDialogFragment.LayoutProvider {
    override fun getLayout(): Int = R.layout.dialog_animation_gold

    @SuppressLint("SetTextI18n")
    override fun onInit(dialog: Dialog, contentView: View) {
        EventBus.getDefault().post(HomeGuideEvent(10000))
        contentView.findViewById<TextView>(R.id.tv_money).text = "+$moneyText"
        val lottieView = contentView.findViewById<LottieAnimationView>(R.id.animationView)
        // A repeat count of zero plays the animation once, so onAnimationEnd runs a single time
        // per show.
        lottieView.repeatCount = 0
        lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                queueDialog.setDismissible(true)
                // lifecycleScope coroutines are cancelled when the fragment is destroyed, so the
                // delayed reload is dropped if the page goes away within 300 ms.
                fragment.lifecycleScope.launch {
                    delay(300)
                    fragment.loadPageData(2)
                }
                // goldSource is compared by equality, and sources other than the three listed get
                // no follow-up step.
                when (goldSource) {
                    GoldSource.NEWER_RED -> {
                        GuideHomeHelper.getInstance(NewHomeStepFragment.getHostActivity(fragment)).showRedPacketDialog()
                    }

                    GoldSource.NEWER_DOUBLE_RED -> {
                        GuideHomeHelper.getInstance(NewHomeStepFragment.getHostActivity(fragment)).showNextDialog()
                    }

                    GoldSource.HOME_ALL -> {
                        fragment.lifecycleScope.launch {
                            delay(800)
                            // The == true check sends a null close event, or a false flag, to
                            // handleGoldNotShown; if the stored gold dialog is null, nothing is
                            // shown.
                            if (NewHomeStepFragment.getGoldCloseEvent(fragment)?.showADWithoutDouble == true) {
                                NewHomeStepFragment.getShowGoldDialog(fragment)?.let {
                                    ShowGoldDialogHelper.showGoldDialog(it)
                                }
                            } else {
                                NewHomeStepFragment.handleGoldNotShown(fragment)
                            }
                        }
                    }
                    else -> Unit
                }
            }
        })

        // Posting defers playback until the view is attached and laid out.
        lottieView.post {
            restartAnimation(lottieView)
        }
        // This is posted so contentView has its measured size; before layout, width and height are
        // 0 and the cut-out would be skipped.
        contentView.post {
            showCutoutBackground(contentView, queueDialog)
        }
    }

    private companion object {
        fun restartAnimation(lott: LottieAnimationView) {
            lott.playAnimation()
            AdCacheManager.release(AdCacheManager.obtain())
        }

        // Dims the dialog and cuts a rounded hole over the charge item
        fun showCutoutBackground(contentView: View, gDialog: QueueDialogFragment) {
            try {
                val height = contentView.height
                val width = contentView.width
                if (height <= 0 || width <= 0) return
                // A full-size ARGB_8888 bitmap costs 4 bytes per pixel, so 1080 x 2340 is about 10
                // MB, allocated on each call.
                val background = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(background)
                // Alpha CC is 204 of 255, so the fill is roughly 80% opaque near-black.
                canvas.drawColor(Color.parseColor("#CC080808"))
                val mLinePaint = Paint()
                val fl = DensityUtils.dpToPx(22f)
                // DST_OUT erases destination pixels wherever the round rect is drawn, leaving a
                // transparent hole with a 22 dp corner radius at touchRect.
                mLinePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                canvas.drawRoundRect(MainChargeItemViewBinder.touchRect, fl, fl, mLinePaint)
                contentView.background = BitmapDrawable(background)
            } catch (e: Throwable) {
                gDialog.setDismissible(false)
            }
        }
    }
}
