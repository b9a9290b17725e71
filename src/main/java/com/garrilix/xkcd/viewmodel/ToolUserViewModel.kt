/*
 * An empty ViewModel that only inherits BaseViewModel behaviour.
 */
package com.garrilix.xkcd.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolUserViewModel: BaseViewModel()
