/*
 * Builds an ARouter postcard for the path, attaches the optional bundle, and navigates.
 */
@file:JvmName("RouteUtils")

package com.garrilix.common.utils

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

fun navigateTo(path: String, bundle: Bundle? = null) {
    ARouter.getInstance().build(path).with(bundle).navigation()
}
