/*
 * A runnable that stops all of the fragment's animations through its proxy method when run.
 */
package com.garrilix.answer.mvvm.ui.fragment

import unnamed.NamedRunnable

class StopAnimsTask(private val ah: AnswerHomeFragment) : NamedRunnable() {
    override fun run() {
        ah.stopAllAnimsProxy()
    }
}
