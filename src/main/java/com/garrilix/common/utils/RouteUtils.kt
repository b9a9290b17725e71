@file:JvmName("RouteUtils")

package com.garrilix.common.utils

import android.os.Bundle
import unnamed.u195f

/**
 * Forwards the path and the optional bundle, then navigates.
 */
fun navigateTo(path: String, bundle: Bundle? = null) {
    u195f.ᴟ().ದ(path).with(bundle).navigation()
}
