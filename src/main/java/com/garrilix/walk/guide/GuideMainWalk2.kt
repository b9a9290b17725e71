/*
 * Guide content for the withdraw step: inflates layer_main_walk_2 with no click handling; Ꮿ and ᰐ
 * return 16dp and 2dp in pixels, the other Int overrides fixed numbers.
 */
package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.u20b0
import com.garrilix.walk.R
import unnamed.DensityUtils

class GuideMainWalk2 : u20b0 {

    override fun Ꮿ(): Int {
        return DensityUtils.dpToPx(16f)
    }

    override fun ᰐ(): Int {
        return DensityUtils.dpToPx(2f)
    }

    override fun `₰`(inflater: LayoutInflater): View {
        val guideContent = inflater.inflate(R.layout.layer_main_walk_2, null)
        return guideContent
    }

    override fun ᴟ(): Int {
        return 32
    }

    override fun ದ(): Int {
        return 4
    }

}
