package com.garrilix.walk.home.model

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.network.NetworkClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Login page and 1-yuan target dialog: requests the RTA target withdraw once Alipay is bound.
 * [targetWithdrawResult] gets the result, or null when the withdraw failed.
 */
class LoginViewModel : BaseViewModel() {

    val targetWithdrawResult = MutableLiveData<TargetWithdrawResultBean?>()

    private val client = NetworkClient()

    fun requestWithdraw() {
        client.postAs("Rta/withdraw", TargetWithdrawResultBean::class.java,
            object : NetworkClient.ResponseCallback<TargetWithdrawResultBean> {
                override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String?) {
                    targetWithdrawResult.value = null
                }

                override fun onSuccess(result: TargetWithdrawResultBean?, code: Int, msg: String?) {
                    targetWithdrawResult.value = result
                }
            })
    }

    /** After an Alipay login in RTA mode: the target withdraw of the new account. */
    fun fetchHomeData() = requestWithdraw()
}
