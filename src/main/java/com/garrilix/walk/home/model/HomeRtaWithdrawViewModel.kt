package com.garrilix.walk.home.model

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.utils.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.UidManager

/** The home RTA ("target") cash popup's withdrawal; a success posts the withdrawn amount, a failure only toasts. */
class HomeRtaWithdrawViewModel : BaseViewModel() {
    val targetWithdrawResult = MutableLiveData<TargetWithdrawResultBean?>()

    private val client = NetworkClient()

    fun requestWithdraw() {
        client.postAs("Withdraw/targetTx", TargetWithdrawResultBean::class.java,
            object : NetworkClient.ResponseCallback<TargetWithdrawResultBean?> {
                override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String?) {
                    ToastUtils.showToast(errMsg)
                }

                override fun onSuccess(result: TargetWithdrawResultBean?, code: Int, msg: String?) {
                    targetWithdrawResult.value = result
                }
            }, "uid", UidManager.getInstance().getUid())
    }
}
