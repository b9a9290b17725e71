/*
 * Builds the overlay layer for one step of a highlight guide. It moves a text view and an image to
 * top margins chosen by variant, then fills the image with a bitmap snapshot of the highlighted
 * item. Tapping that image runs the callback passed to setCallback. The constructor's position
 * selects the two offsets returned by the overridden integer methods.
 */
package com.garrilix.walk.home.view.component

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.binioter.guideview.Component
import com.garrilix.walk.R
import unnamed.DensityUtils

class ComponentTxGuide(
    private val txItemView: View,
    private val position: Int,
    private val variant: Int,
) : Component {

    /**
     * Defaults to a no-op, so a tap before setCallback does nothing.
     */
    private var callback: () -> Unit = {}

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    // Offset chosen by the item's position
    override fun Ꮿ(): Int {
        return when (position) {
            0 -> -12
            1 -> 0
            else -> 12
        }
    }

    // Offset chosen by the item's position
    override fun ᴟ(): Int {
        return when (position) {
            0 -> 16
            1 -> 32
            else -> 48
        }
    }

    override fun getView(inflater: LayoutInflater): View {
        val layers = inflater.inflate(R.layout.layer_tx_guide, null) as FrameLayout
        val tvTx = layers.findViewById<View>(R.id.clickGetGoldShouZhiTv)
        val ivTx = layers.findViewById<ImageView>(R.id.atmTxIv)
        val tvTxParams = tvTx.layoutParams as FrameLayout.LayoutParams
        val ivTxTxParams = ivTx.layoutParams as FrameLayout.LayoutParams
        // Variant 1 gives 125dp, variant 2 gives 190dp and any other value gives 255dp. The image
        // below sits 10dp lower in each case, for example 135dp for variant 1.
        tvTxParams.topMargin = when (variant) {
            1 -> DensityUtils.dpToPx(125)
            2 -> DensityUtils.dpToPx(190)
            else -> DensityUtils.dpToPx(255)
        }
        ivTxTxParams.topMargin = when (variant) {
            1 -> DensityUtils.dpToPx(135)
            2 -> DensityUtils.dpToPx(200)
            else -> DensityUtils.dpToPx(265)
        }
        // Posting to the item's message queue delays the snapshot until pending layout has run.
        // drawToBitmap throws if the view has not been laid out.
        txItemView.post {
            setDrawnBitmap(ivTx)
        }
        ivTx.setOnClickListener {
            onGuideClick(it)
        }
        return layers
    }

    // Shows a snapshot of the highlighted item inside the guide layer
    private fun setDrawnBitmap(view: ImageView?) {
        view?.setImageBitmap(txItemView.drawToBitmap())
    }

    private fun onGuideClick(view: View) {
        callback.invoke()
    }

    override fun ದ(): Int {
        return 4
    }

    override fun ᰐ(): Int {
        return 0
    }

}
