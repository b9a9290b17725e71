/*
 * Handles a result code after sign-in. Codes 1 and 2 each optionally show an ad gated by their own
 * config switch, then continue the home flow; other codes do nothing.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.common.bean.walk.SignInDataHomeBean
import unnamed.AppConfigLoader

private class InitObserverCallback(
    private val fragment: NewHomeStepFragment,
    private val bean: SignInDataHomeBean,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // Each branch continues the home flow either in the lambda given to showCPOnlyCloseOrFail
        // or directly when the switch is off.
        if (it == 1) {
            // The ad is shown unless the config switch is explicitly turned off
            if (AppConfigLoader.currentConfig?.ad_cddn_list?.cddn_ad_gbqdtc ?: 1 == 1) {
                ADHelper.showCPOnlyCloseOrFail(
                    fragment.hostActivity,
                    24006
                ) {
                    fragment.goHomeFlowAfterSignIn(bean.isHomeFlow)
                }
            } else {
                fragment.goHomeFlowAfterSignIn(bean.isHomeFlow)
            }
        } else if (it == 2) {
            // This uses the same default as above: a missing config or switch counts as 1, and the
            // ad is shown.
            if (AppConfigLoader.currentConfig?.ad_cddn_list?.wc7tqdtx_cqp_switch ?: 1 == 1) {
                ADHelper.showCPOnlyCloseOrFail(
                    fragment.hostActivity,
                    24005
                ) {
                    fragment.goHomeFlowAfterSignIn(bean.isHomeFlow)
                }
            } else {
                fragment.goHomeFlowAfterSignIn(bean.isHomeFlow)
            }
        }
    }
}
