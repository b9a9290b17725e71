/*
 * Requests the signup activity result and hands it to a ValueSink. A possibly null result goes
 * with its status through accept, and an error goes as message and code through acceptKey.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.network.NetworkClient
import unnamed.ValueSink

class SignupActivityModel2(private val listener: ValueSink<SignupActivityBean.Result>) :
    NetworkClient.ResponseCallback<SignupActivityBean.Result> {

    private val requestHelper = NetworkClient()

    override fun onSuccess(data: SignupActivityBean.Result?, status: Int, msg: String?) {
        listener.accept(data, status)
    }

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String?) {
        listener.acceptKey(errMsg, errCode)
    }

    fun request() {
        requestHelper.requestSignupActivity(this)
    }
}
