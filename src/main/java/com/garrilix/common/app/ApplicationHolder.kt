package com.garrilix.common.app

import android.app.Application

/** Holds the Application; set by [AppContext.init]. */
object ApplicationHolder {
    @JvmStatic
    lateinit var application: Application
}
