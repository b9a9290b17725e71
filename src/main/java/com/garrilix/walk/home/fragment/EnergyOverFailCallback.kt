/*
 * Handles a request failure by ignoring it, so invoking it does nothing.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RequestFailModel

private object EnergyOverFailCallback : (RequestFailModel) -> Unit {
    override fun invoke(it: RequestFailModel) = Unit
}
