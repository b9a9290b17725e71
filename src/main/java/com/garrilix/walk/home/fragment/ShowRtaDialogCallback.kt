/*
 * Ignores its flag and reloads the fragment's page data with argument 2 inside runWithRtaCallback.
 */
package com.garrilix.walk.home.fragment

internal class ShowRtaDialogCallback(
    private val fragment: NewHomeStepFragment
) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        NewHomeStepFragment.runWithRtaCallback(fragment) {
            fragment.loadPageData(2)
        }
    }
}
