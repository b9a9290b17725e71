/*
 * A value sink whose two callbacks both ignore their arguments and start a withdrawal on the
 * fragment with true.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.BaseRequestModel
import unnamed.ValueSink

internal class RandomTxResultCallback(
    private val fragment: NewHomeStepFragment,
) : ValueSink<BaseRequestModel> {
    override fun accept(value: BaseRequestModel?, tag: Int) {
        fragment.launchWithdraw(true)
    }

    /**
     * A key result leads to the same withdrawal as a model result.
     */
    override fun acceptKey(arg: String?, tag: Int) {
        fragment.launchWithdraw(true)
    }
}
