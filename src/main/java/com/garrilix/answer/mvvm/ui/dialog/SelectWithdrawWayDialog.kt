/*
 * Lets the user pick WeChat or Alipay as the withdrawal target, binding the account first if
 * needed, then applies for a withdrawal with sessionText's value. selectedWay holds the choice (0
 * WeChat, 1 Alipay, -1 none) and is mirrored into the layout binding. onCreate seeds it from the
 * home data or from earlier bind results, preferring WeChat. Clicking an unbound option starts
 * authorization: a WeChat code arrives as a BindWXEvent over EventBus and goes to
 * loadWechatUserInfo, while the view model's bind-state LiveData report results back. The EventBus
 * registration made in onCreate is undone in onDestroy.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class SelectWithdrawWayDialog(
    mContext: Context, mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mContext) {

    private val viewModel = mVm

    /**
     * 0 = 微信 1 = 支付宝 -1 = 未选择
     */
    private var selectedWay = -1

    private var binding: DialogSelectWithdrawWayBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_select_withdraw_way

    override fun onCreate() {
        super.onCreate()
        //注册eventBus
        EventBus.getDefault().register(this)
        observerViewModel()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            click = ProxyClick()
            // 已绑定微信优先，其次支付宝
            val way = if (viewModel.homeState.value?.getOrNull()?.bind_wx == true || viewModel.wechatAuthState.value == true) {
                0
            } else if (viewModel.homeState.value?.getOrNull()?.bind_ali == true || viewModel.alipayBindState.value == true) {
                1
            } else {
                -1
            }
            // The qualified name sets the dialog's field. The bare selectedWay on the next line
            // resolves to the binding's variable inside apply, so both start with the same value.
            this@SelectWithdrawWayDialog.selectedWay = way
            selectedWay = way
        }
    }

    private fun observerViewModel() {
        // alipayBindState goes to onBindWxResult and wechatAuthState to onBindAliResult. Each
        // handler's toast text matches the state it receives.
        viewModel.alipayBindState.observe(this, ::onBindWxResult)
        viewModel.wechatAuthState.observe(this, ::onBindAliResult)
    }

    private fun onBindWxResult(bindWxResult: Boolean) {
        // After a failed Alipay bind, the choice falls back to WeChat if it is bound, else to -1,
        // and the layout is updated. A successful bind sets the field to 1.
        if (!bindWxResult) {
            //是否已经绑定 微信
            val isBindWx: Boolean = viewModel.homeState.value?.getOrNull()?.bind_wx == true
            //下发的内容包含或者APP 内提交的结果
            selectedWay = if (isBindWx || viewModel.wechatAuthState.value == true) 0 else -1
            binding?.selectedWay = selectedWay
        } else {
            selectedWay = 1
        }
        ToastHelper.showToast(if (bindWxResult) "绑定支付宝成功" else "绑定支付宝失败")
    }

    private fun onBindAliResult(bindAliResult: Boolean) {
        // After a failed WeChat bind, the choice falls back to Alipay if it is bound, else to -1,
        // and the layout is updated. A successful bind sets the field to 0.
        if (!bindAliResult) {
            //是否已经绑定 支付宝
            val isBindAli: Boolean = viewModel.homeState.value?.getOrNull()?.bind_ali == true
            //下发的内容包含或者APP 内提交的结果
            selectedWay = if (isBindAli || viewModel.alipayBindState.value == true) {
                1
            } else {
                -1
            }
            binding?.selectedWay = selectedWay
        } else {
            selectedWay = 0
        }
        ToastHelper.showToast(if (bindAliResult) "绑定微信成功" else "绑定微信失败")
    }

    /**
     * 绑定微信回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(bindWXEvent: BindWXEvent?) {
        // Null events are ignored. The code is used only when it is non-empty and the event's
        // position equals BIND_WX_POSITION as a string, so events for other positions are ignored.
        // ThreadMode.MAIN delivers on the main thread.
        bindWXEvent?.let {
            if (!TextUtils.isEmpty(it.code) && TextUtils.equals(
                    it.position, "" + AdPositionConstants.BIND_WX_POSITION
                )
            ) {
                viewModel.loadWechatUserInfo(it.code)
            }
        }
    }

    /**
     * Pairs with the register call in onCreate; without it the default bus would keep a reference
     * to this dialog.
     */
    override fun onDestroy() {
        //反注册eventBus
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    inner class ProxyClick {

        fun onCloseClick() {
            dismiss()
        }

        /**
         * 微信绑定
         */
        fun onWxBindClick() {
            // The field and the binding are set to 0 only when WeChat is already bound; otherwise
            // the authorization result decides the selection.
            //是否已经绑定 微信
            val isBindWx: Boolean = viewModel.homeState.value?.getOrNull()?.bind_wx == true
            //下发的内容包含或者APP 内提交的结果
            if (isBindWx || viewModel.wechatAuthState.value == true) {
                selectedWay = 0
                binding?.selectedWay = 0
                return
            }
            // Starts WeChat authorization with the dialog's context; the resulting code is picked
            // up by onBindWxEvent.
            viewModel.sendWechatAuthRequest(context)
        }

        /**
         * 支付宝绑定
         */
        fun onAliBindClick() {
            //是否已经绑定 支付宝
            val isBindAli: Boolean = viewModel.homeState.value?.getOrNull()?.bind_ali == true
            //下发的内容包含或者APP 内提交的结果
            if (isBindAli || viewModel.alipayBindState.value == true) {
                selectedWay = 1
                binding?.selectedWay = 1
                return
            }
            viewModel.requestAlipayAuth()
        }

        /**
         * 立即提现
         */
        fun onWithdrawClick() {
            // While no way is chosen (-1), the request is blocked with a prompt.
            if (selectedWay == -1) {
                ToastHelper.showToast("请选择提现方式授权绑定")
                return
            }
            // Way 0 is sent as "1" and way 1 as "2"; the first argument falls back to an empty
            // string when sessionText is null.
            viewModel.requestApplyWithdraw(
                viewModel.sessionText.value ?: "",
                if (selectedWay == 0) "1" else "2",
            )
        }
    }
}
