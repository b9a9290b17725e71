/*
 * Empty overrides of the guide builder's listener callbacks, so subclasses override only what they
 * need.
 */
package com.garrilix.walk.guide

import com.binioter.guideview.GuideBuilder

open class GuideListenerAdapter : GuideBuilder.u20b0 {

    override fun ದ() {
    }

    override fun ᴟ() {
    }
}
