/*
 * A function object that returns SignInHelper.getInstance() each time it is invoked.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.cddn.signin.SignInHelper

internal object SignInHelperProvider : () -> SignInHelper {
    override fun invoke(): SignInHelper {
        return SignInHelper.getInstance()
    }
}
