/*
 * Base fragment for withdrawal screens that turns WithdrawBaseViewModel LiveData signals into UI
 * steps: a bind-account popup, captcha or a verification dialog, a phone-permission request, a tip
 * popup, and an ad dialog followed by a rewarded ad. initView must run before the phone flow,
 * because it registers the permission launcher and the EventBus subscription. When the rewarded ad
 * finishes, a ContinueEvent with code 999 arrives on the main thread and requests the withdrawal
 * with the view model's current txInfoBean. onDestroy unregisters from EventBus and clears the
 * view model.
 */
package com.common.withdraw.tixian

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.common.withdraw.R
import com.common.withdraw.dialog.AtmWithDrawADDialogFragment
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawTipDialog
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.dialog.VerifyDialog
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.utils.ClickUtil
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.RewardAdListener
import unnamed.RewardAdRequest

open class WithdrawBaseFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM,DB>(){
    /**
     * Assigned in initView. While it is still null, requestPhonePermission launches nothing.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Created on the first showRewardAd call and reused after that.
     */
    private var adPresenter: BestInterFullRewardAdPresenter? = null
    /**
     * Created once and reused, so repeated video signals do not build new dialog fragments.
     */
    private var atmDialog: AtmWithDrawADDialogFragment? = null
    override fun initData() {
    }

    override fun lazyLoadData() {
    }


    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.attachActivity(requireActivity())
        // EventBus rejects registering the same subscriber twice, so this check lets initView run
        // again safely.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }

        // Runs verifyPhoneByYiDun whatever the grant result, so a denial still goes on to
        // verification.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            mViewModel.verifyPhoneByYiDun()
        }

    }


    private fun requestPhonePermission(){
        activity?.let {
            val needGrantPermissions = mutableListOf<String>()
            val readPhonePermission = ContextCompat.checkSelfPermission(it, Manifest.permission.READ_PHONE_STATE)
            //判断是否已经打开该权限
            if (readPhonePermission != PackageManager.PERMISSION_GRANTED) {
                Log.e("chenmo","授权..")
                needGrantPermissions.add(Manifest.permission.READ_PHONE_STATE)
            }
            // An empty list means READ_PHONE_STATE is already granted, so verification starts
            // without a permission prompt.
            if(needGrantPermissions.size==0){
                Log.e("chenmo","校验..")
                mViewModel.verifyPhoneByYiDun()
            }else{
                permissionLauncher?.launch(needGrantPermissions.toTypedArray())
            }
        }
    }


    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun createObserver() {
        Log.e("chenmo","base-createObserver")
        mViewModel.bindTypeLive.observe(this) {bindType->
            showPayBindDialog(bindType)
        }


        mViewModel.verifyCaptchaLive.observe(this){
            // Big withdrawals first show a verification dialog whose button starts the captcha.
            // Other withdrawals go straight to the captcha, and the verify content is asserted
            // non-null.
            if(mViewModel.txInfoBean?.isBig() == true){
                showVerifyDialog(mViewModel.txInfoBean?.getBigVerifyContent()!!)
            }else{
                mViewModel.startCaptchaVerify()
            }
        }

        mViewModel.verifyPhoneLive.observe(this){
            Log.e("chenmo","校验手机号..")
            requestPhonePermission()
        }

        mViewModel.nextStepLive.observe(this){
            // Every nextStep signal shows tip type 0, the balance message.
            showWithdrawTipDialog(0)
        }

        mViewModel.withdrawVideoLive.observe(this){
            // The money value is converted to a string even when it is null, giving "null". txType
            // sets the dialog's button flag, which is true only for 2.
            showAdDialog(mViewModel.txInfoBean?.getMoney().toString(),mViewModel.txInfoBean?.getTxType()!!)
        }

        mViewModel.txInfoLive.observe(this){
        }
    }



    private fun showAdDialog(amount:String,buttonType:Int){
        // The ClickUtil throttle can drop this call entirely.
        if(!ClickUtil.allowShowDialogRetry()){
            return
        }
        if(null == atmDialog){
            atmDialog = AtmWithDrawADDialogFragment.newInstance()
        }
        // The dialog is shown only when isAdReady returns false. The callback below is set in
        // either case.
        if(atmDialog?.isAdReady() == false){
            atmDialog?.show(childFragmentManager,javaClass.simpleName,amount,buttonType==2)
        }

        atmDialog?.setCallback {
            // 999 is the code that onContinueEvent matches to resume the withdrawal.
            showRewardAd(requireActivity(), 999)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        if (event?.code== 999) {
            mViewModel.requestWithdraw(mViewModel.txInfoBean)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mViewModel.clear()
    }

    fun showRewardAd(activity:Activity, requestCode:Int){
        if(null == adPresenter){
            adPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        val rewardAdRequest = RewardAdRequest(activity,5000)
        rewardAdRequest.setParams(requestCode,"","")
        rewardAdRequest.setGoldCallback(null)
        adPresenter?.showAd(activity,rewardAdRequest.build(),RewardAdListener(rewardAdRequest))
    }


    open fun showVerifyDialog(verifyContent:String) {
        val dialog = VerifyDialog(activity, true)
        dialog.setCanceledOnTouchOutside(true)
        val view = View.inflate(activity, R.layout.dialog_withdraw_verify, null)
        val msgTv = view.findViewById<TextView>(R.id.tv_msg)
        val verifyBtn = view.findViewById<TextView>(R.id.verify_btn)
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        // verifyContent is parsed as HTML, so any markup in it is rendered.
        msgTv.text = Html.fromHtml(verifyContent)
        verifyBtn.setOnClickListener {
            dialog.dismiss()
            mViewModel.startCaptchaVerify()
        }
        closeIv.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setView(view)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun showWithdrawTipDialog(tipType:Int) {
        val activity = activity ?: return
        XPopup.Builder(activity)
                .ሼ(false)
                .ᜡ(false)
                .asCustom(WithdrawTipDialog(activity,tipType) {

                }).show()
    }

    fun showPayBindDialog(payType:Int) {
        val activity = activity ?: return
        val xPopupBuilder = XPopup.Builder(activity)
            val view = PayBindDialog(activity,payType, {bindType->
                if(bindType == 2){
                    mViewModel.bindAlipay()
                }else{
                    mViewModel.bindWeChat()
                }
            })
        xPopupBuilder.asCustom(view)
            view.show()
    }


}
