/*
 * On a successful energy claim, updates the home step fragment unless its page is already
 * destroyed.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.helper.ToastHelper
import com.lxj.xpopup.core.BasePopupView

private class EnergyOverSuccessCallback(
    private val fragment: NewHomeStepFragment,
) : (TakeLivesBean.Result?) -> Unit {

    override fun invoke(it: TakeLivesBean.Result?) {
        // This check runs first so a late result never touches the popup or task record of a
        // destroyed page.
        if (fragment.isPageDestroyed()) return
        val dialog: BasePopupView? = fragment.energyOverPopup
        dialog?.ឮ()
        ToastHelper.showToast("免费领能量成功！")
        fragment.handleTaskRecord(fragment.recordTask)
    }
}
