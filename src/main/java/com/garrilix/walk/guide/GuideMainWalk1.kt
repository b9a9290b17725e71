/*
 * Guide content for the first step: inflates layer_main_walk_1 and forwards taps on
 * clickGetGoldBtn to callback, which GuideMainUtils sets after building the component; the Int
 * overrides return fixed values.
 */
package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.u20b0
import com.garrilix.walk.R

class GuideMainWalk1 : u20b0 {

    var callback: () -> Unit = {}

    override fun `₰`(inflater: LayoutInflater): View {
        val view =
            inflater.inflate(R.layout.layer_main_walk_1, null)
        view.findViewById<View>(R.id.clickGetGoldBtn).setOnClickListener {
            callback()
        }
        return view
    }

    override fun Ꮿ(): Int {
        return 0
    }

    override fun ᰐ(): Int {
        return -5
    }

    override fun ᴟ(): Int {
        return 16
    }

    override fun ದ(): Int {
        return 3
    }
}
