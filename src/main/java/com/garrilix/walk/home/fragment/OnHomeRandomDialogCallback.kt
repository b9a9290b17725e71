/*
 * Reloads home page data 400 ms after the random dialog reports entry 2; other entries are
 * ignored.
 */
package com.garrilix.walk.home.fragment

import android.view.View

private class OnHomeRandomDialogCallback(
    private val fragment: NewHomeStepFragment,
) : (Int) -> Unit {
    override fun invoke(entry: Int) {
        if (entry == 2) {
            // If the fragment has no view, nothing is scheduled and no reload happens.
            fragment.view?.postDelayed({
                scheduleRefresh(fragment)
            }, 400L)
        }
    }

    private companion object {
        fun scheduleRefresh(fragment: NewHomeStepFragment) {
            fragment.loadPageData(2)
        }
    }
}
