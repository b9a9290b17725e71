/*
 * Reacts to a dialog tag: tag 1 asks the home presenter for base model "3" with a result callback,
 * and any other tag reopens the random dialog after 500 ms.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.walk.home.presenter.HomeStepPresenter

internal class ShowRandomTxDialogCallback(
    private val fragment: NewHomeStepFragment
) : (Int) -> Unit {
    override fun invoke(tag: Int) {
        if (tag == 1) {
            fragment.homePresenter?.requestBaseModel(
                "3",
                RandomTxResultCallback(fragment)
            )
            return
        }

        fragment.view?.postDelayed({
            fragment.showRandomTxDialog()
        }, 500)
    }
}
