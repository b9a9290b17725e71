/*
 * Supplies the HomeRandomTxHelper singleton, calling getInstance on each invocation.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.walk.home.presenter.HomeRandomTxHelper

private object HomeRandomTxHelperProvider : () -> HomeRandomTxHelper {
    override fun invoke(): HomeRandomTxHelper = HomeRandomTxHelper.getInstance()
}
