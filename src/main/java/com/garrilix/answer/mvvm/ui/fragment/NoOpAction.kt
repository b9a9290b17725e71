/*
 * A shared zero-argument callback that does nothing, for callers that need a Function0.
 */
package com.garrilix.answer.mvvm.ui.fragment

object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // 无操作
    }
}
