/*
 * Behaves the same as StopAnimsTask, written as an expression-bodied run.
 */
package com.garrilix.answer.mvvm.ui.fragment

import unnamed.NamedRunnable

class StopAnimsTaskAlt(
    private val host: AnswerHomeFragment
) : NamedRunnable() {
    override fun run() = host.stopAllAnimsProxy()
}
