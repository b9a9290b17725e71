/*
 * A function object with no parameters whose invocation does nothing.
 */
package com.garrilix.walk.home.fragment

internal object ShowRtaDialogNoop : () -> Unit {
    override fun invoke() {
    }
}
