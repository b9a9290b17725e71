package com.garrilix.mvvm.base

import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The app's base for fragments with a view model VM and a data binding DB: the layout comes from
 * layoutId(), or from DB when a page does not give one. Pages load in initView/initData and show
 * their own loading states, so lazy loading and the shared loading indicator do nothing here.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment<VM, DB>() {

    override fun createObserver() {}

    override fun lazyLoadData() {}

    override fun showLoading(message: String) {}

    override fun dismissLoading() {}

    /** The page is gone or going: no activity, not added, or no view any more. */
    fun isPageInvalid(): Boolean = activity == null || !isAdded || isDetached || view == null

    /** A builder for this page's popups. */
    fun newPopupBuilder(): XPopup.Builder = XPopup.Builder(requireActivity())
}
