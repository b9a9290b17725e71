package com.garrilix.common.network

/** A page bound to the default (loading / empty / error) page layout, which the user can refresh. */
interface DefaultPageState {

    /** Loads the page's data again; by default the same as a user refresh. */
    fun reloadData() {
        onUserRefresh()
    }

    /** The user asked to refresh the page. */
    fun onUserRefresh() {}
}
