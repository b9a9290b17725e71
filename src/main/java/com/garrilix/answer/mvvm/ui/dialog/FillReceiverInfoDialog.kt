/*
 * Collects a receiver's name, phone number and ID card number through an AnswerHomeViewModel bound
 * to the layout. The viewModel and activity fields must be assigned before onCreate runs, or
 * reading them throws. Submit checks the fields in order and shows a toast for the first one that
 * fails. When all three pass, it only hides the keyboard and leaves the dialog open.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogFillReceiverInfoBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppContext
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.KeyboardUtils
import com.garrilix.common.utils.PhoneValidator

@SuppressLint("ViewConstructor")
class FillReceiverInfoDialog protected constructor() : BaseCenterPopupView(AppContext.instance){
    private lateinit var viewModel: AnswerHomeViewModel
    private lateinit var activity: Activity
    private var binding: DialogFillReceiverInfoBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_fill_receiver_info
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.click = ClickProxy()
        binding?.viewModel = viewModel
    }

    inner class ClickProxy {
        fun submit(){
            if (!ClickUtil.allowDobberClick5()) {
                return
            }
            // messageLiveData is checked as the name field, going by the toast text.
            if (TextUtils.isEmpty(viewModel.messageLiveData.value)) {
                ToastHelper.showToast("姓名不能为空")
                return
            }
            // A null sessionText is already caught by isEmpty, so the ?: "" fallback only keeps
            // the validator call non-null.
            if (TextUtils.isEmpty(viewModel.sessionText.value)
                || !PhoneValidator.isValidPhone(viewModel.sessionText.value?:"")){
                ToastHelper.showToast("手机号不正确")
                return
            }
            // noticeText is checked as the ID card number with the same empty-then-format pattern
            // as the phone.
            if (TextUtils.isEmpty(viewModel.noticeText.value)
                || !PhoneValidator.isValidIdCard(viewModel.noticeText.value?:"")){
                ToastHelper.showToast("身份证号码不正确")
                return
            }
            // Hiding the keyboard needs the activity because the dialog's own context is the
            // application.
            KeyboardUtils.hideKeyboard(activity)
        }
        fun close(){
            dismiss()
        }
    }

}
