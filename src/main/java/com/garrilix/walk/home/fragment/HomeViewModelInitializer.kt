/*
 * Factory that builds a new HomeViewModel on every invocation.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.cddn.viewmodel.HomeViewModel

private object HomeViewModelInitializer : () -> HomeViewModel {
    override fun invoke() = HomeViewModel()
}
