/*
 * Passes each AnswerEvent's id, result and source to the fragment's view model for submission, and
 * drops events once the fragment's view is destroyed.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.event.AnswerEvent

class AnswerEventHandler(
    private val ctx: AnswerHomeFragment
) : Function1<AnswerEvent, Unit> {
    override fun invoke(it: AnswerEvent) {
        if (!ctx.isViewDestroyed()) {
            ctx.mViewModel.submitAnswer(it.answerId, it.result, it.source)
        }
    }
}
