/*
 * A view model with no state or methods beyond BaseViewModel.
 */
package com.garrilix.answer.mvvm.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AliveDetectedViewModel : BaseViewModel()
