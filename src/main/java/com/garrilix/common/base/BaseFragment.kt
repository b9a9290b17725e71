package com.garrilix.common.base

import androidx.fragment.app.Fragment

/**
 * Base of the app's plain fragments. It tracks whether the page is visible (resumed and not
 * hidden; subclasses may also set [isFragmentVisible], e.g. on tab selection) and calls
 * [onVisible] / [onInvisible] when that changes. [initStatusBar] is the page's status-bar set-up,
 * which subclasses call.
 */
abstract class BaseFragment : Fragment() {

    /** Whether the page is the one the user sees. */
    var isFragmentVisible = false

    private var pageDestroyed = false

    /** Sets up the status bar for this page. */
    open fun initStatusBar() {
    }

    /** Called when the page becomes visible. */
    open fun onVisible() {
    }

    /** Called when the page stops being visible. */
    open fun onInvisible() {
    }

    /** Resumed and visible. */
    fun isPageVisible(): Boolean = isResumed && isFragmentVisible

    /** The page is gone: destroyed, detached, or its activity finishing or gone. */
    fun isPageDestroyed(): Boolean {
        val host = activity
        return pageDestroyed || !isAdded || isDetached || host == null || host.isFinishing || host.isDestroyed
    }

    private fun dispatchVisible(visible: Boolean) {
        if (visible == isFragmentVisible) return
        isFragmentVisible = visible
        if (visible) {
            onVisible()
        } else {
            onInvisible()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) dispatchVisible(true)
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) dispatchVisible(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) dispatchVisible(!hidden)
    }

    override fun onDestroy() {
        pageDestroyed = true
        super.onDestroy()
    }
}
