/*
 * A DialogFragment base that inflates a data-binding layout, creates a fragment-scoped view model
 * and turns the view model's LiveData events into withdrawal steps: a pay-account binding popup,
 * an optional large-amount verification dialog before the captcha, a phone-state permission
 * request and a reward ad. When the ad flow posts a ContinueEvent over EventBus, the matching code
 * resumes the withdrawal in the way withdrawSource selects. onViewCreated fixes the setup order:
 * create the view model, then initView (EventBus registration, attachActivity, the permission
 * launcher), then createObserver, then initData. Network-state observing starts lazily through a
 * delayed post on the first resume, and the optional Task listener runs before the dialog is
 * dismissed.
 */
package com.common.withdraw.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.common.withdraw.R
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.dialog.VerifyDialog
import com.garrilix.common.event.ContinueEvent
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.RewardAdListener
import unnamed.RewardAdRequest
import unnamed.Task

/**
 * VM must extend WithdrawBaseViewModel so the base class can drive the withdrawal calls; DB is the
 * binding type of the layout that subclasses return from layoutId.
 */
abstract class BaseWithdrawDialogFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    /**
     * Obtained on the first showRewardAd call and reused by later calls.
     */
    private var adPresenter: BestInterFullRewardAdPresenter? = null

    lateinit var mDatabind: DB

    lateinit var mViewModel: VM

    private var dismissListener: Task? = null
    /**
     * While isDismissLocked returns true, onDismiss returns before calling super, so the fragment
     * stays attached after its dialog is dismissed.
     */
    private var dismissLocked = false

    private var dialogResult: Any? = null

    /**
     * Created during construction with the no-argument constructor, so it posts to the looper of
     * the constructing thread; onDestroy clears every pending callback.
     */
    private val mHandler = Handler()

    /**
     * Registered in initView; its result callback calls verifyPhoneByYiDun whatever the user
     * granted or denied.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Stays true until observeNetworkState registers its observer, and onViewCreated sets it back
     * to true each time a view is created.
     */
    private var needsLazyLoad = true

    /**
     * Applied to the window attributes in configureWindow.
     */
    private var gravity = Gravity.CENTER

    /**
     * 返回DataBiding布局的id
     */
    abstract fun layoutId(): Int

    /**
     * Notifies the listener before dismissing. An exception from dismissAllowingStateLoss is
     * printed and swallowed, so the listener has already run even when dismissal fails.
     */
    open fun dismissWithResult(result: Any? = null) {
        dialogResult = result
        notifyDismissListener()
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The isRegistered check avoids registering twice, which EventBus rejects. The launcher is
     * registered here, during onViewCreated, which comes before the fragment is started.
     */
    open fun initView(savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mViewModel.attachActivity(requireActivity())
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            mViewModel.verifyPhoneByYiDun()
        }
    }

    /**
     * Every observer uses the fragment itself as owner, not the view lifecycle owner, so updates
     * stop only when the fragment is destroyed.
     */
    open fun createObserver() {
        Log.e("devlog", "base-createObserver")
        mViewModel.bindTypeLive.observe(this){
            Log.e("devlog", "base-收到事件")
            showPayBindDialog(it)
        }
        mViewModel.verifyCaptchaLive.observe(this){
           onWithdrawCheck(it)
        }
        mViewModel.verifyPhoneLive.observe(this){
            onPermissionRequest(it)
        }
        mViewModel.withdrawResultLive.observe(this){
        }
        mViewModel.nextStepLive.observe(this){
            onRequireAd(it)
        }
        mViewModel.txInfoLive.observe(this){
            onSuccessDialogType(it)
        }
    }

    private fun onSuccessDialogType(it: WithdrawInfoBean?) {
        Log.e("devlog","successDialogType:${mViewModel.entryPosition}")
        mViewModel.entryPosition
    }

    /**
     * Every emission of nextStepLive shows an ad, whatever the Boolean value is.
     */
    private fun onRequireAd(it:Boolean) {
        showRewardAd(requireActivity(),999)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the Dialog is created so that the no-title style and the theme apply to
        // it.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentStyle);
    }

    private fun onPermissionRequest(it:Boolean?){
        requestPhoneStatePermission()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window setup runs before the root view is returned, so requestFeature comes before
        // any dialog content is set.
        configureWindow()
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        //刷新ui
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    private fun showPayBindDialog(bindType:Int){
        val activity = activity
        if (activity != null) {
            XPopup.Builder(activity)
                .asCustom(PayBindDialog(activity,bindType, {
                    // The popup passes back its own bindType: 2 calls bindAlipay, and any other
                    // value calls bindWeChat.
                    if (it == 2){
                        mViewModel.bindAlipay()
                    }else{
                        mViewModel.bindWeChat()
                    }
                }))
                .ᓒ()
        }
    }
    open fun isDismissLocked(): Boolean {
        return dismissLocked
    }

    private fun configureWindow() {
        val window = if (dialog != null) dialog!!.window else null
        // Does nothing when there is no dialog or activity. Otherwise it makes the dialog ignore
        // outside touches and back presses, and it makes the window full screen with a transparent
        // background.
        if (activity != null && window != null) {
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
            val params = window.attributes
            params.gravity = gravity
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setBackgroundColor(Color.TRANSPARENT)
            window.setDimAmount(0.82f)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
    }


    /**
     * Delay in milliseconds before observeNetworkState runs after a resume; subclasses may
     * override it.
     */
    open fun lazyLoadTime(): Long {
        return 300
    }


    open fun initData() {}

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * 懒加载
     */
    private fun onVisible() {
        // While onResume runs, the fragment lifecycle still reports STARTED, because ON_RESUME is
        // dispatched after the callback returns. So on the first resume this posts the observer
        // setup after 300 ms, and later resumes skip it once needsLazyLoad is false.
        if (lifecycle.currentState == Lifecycle.State.STARTED && needsLazyLoad) {
            mHandler.postDelayed({ observeNetworkState(this) },lazyLoadTime())
        }
    }



    private fun createViewModel(): VM {
        // ViewModelProvider(this) scopes the instance to this fragment, so it survives
        // configuration changes but not the fragment's removal.
        return ViewModelProvider(this).get(getVmClazz<Class<VM>>(this))
    }

    /**
     * 网络变化监听 子类重写
     * @param netState NetState
     */
    open fun onNetworkStateChanged(netState: NetState) {}

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending lazy-load post so that it cannot run after destruction.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
    }

    override fun dismiss() {
        // dismissWithResult goes through dismissAllowingStateLoss instead, so it notifies the
        // listener itself.
        notifyDismissListener()
        super.dismiss()
    }

    private fun notifyDismissListener() {
        dismissListener?.execute()
    }

    fun setDismissListener(dismissListener: Task) {
        this.dismissListener = dismissListener
    }

    private fun onWithdrawCheck(isBigSum:Boolean) {
        // A null txInfoBean, or one that is not large, goes straight to the captcha. A large one
        // first shows bigVerifyContent, and the !! throws if that content is null.
        if(mViewModel.txInfoBean?.isBig() == true){
            showVerifyDialog(mViewModel.txInfoBean?.bigVerifyContent!!)
        }else{
            mViewModel.startCaptchaVerify()
        }
    }


    /**
     * The content is rendered as HTML. The verify button dismisses the dialog and starts the
     * captcha, while the close icon only dismisses it, so the withdrawal goes no further.
     */
    open fun showVerifyDialog(verifyContent:String){
        val dialog = VerifyDialog(activity,true)
        dialog!!.setCanceledOnTouchOutside(true)
        val contentView = View.inflate(activity, R.layout.dialog_withdraw_verify, null)
        val tvMsg = contentView.findViewById<TextView>(R.id.tv_msg)
        val verifyBtn = contentView.findViewById<TextView>(R.id.verify_btn)
        val closeIv = contentView.findViewById<ImageView>(R.id.closeIv)
        tvMsg.text = Html.fromHtml(verifyContent)
        verifyBtn.setOnClickListener {
            dialog.dismiss()
            mViewModel.startCaptchaVerify()
        }
        closeIv.setOnClickListener { dialog.dismiss() }
        dialog.setView(contentView)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (isDismissLocked()) return
        super.onDismiss(dialog)
    }

    private fun observeNetworkState(baseWithdrawDialogFragment: BaseWithdrawDialogFragment<*, *>) {
        // If the callback receives a value during registration, needsLazyLoad is still true, so
        // that value is dropped. Only later network changes reach onNetworkStateChanged.
        if (baseWithdrawDialogFragment.isActivityGone()) return
        NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(this, Observer {
            if (!needsLazyLoad) {
                baseWithdrawDialogFragment.onNetworkStateChanged(it)
            }
        })
        baseWithdrawDialogFragment.needsLazyLoad = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fixed order: the view model must exist before initView and createObserver use it, and
        // initData runs last.
        needsLazyLoad = true
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    open fun isActivityGone():Boolean {
        // Also true when the fragment is not added or is detached, not only when the activity is
        // finishing or destroyed.
        return activity == null || activity?.isFinishing == true || activity?.isDestroyed == true || !isAdded || isDetached
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Queues removal of this instance before showing it, so a dialog that was shown before
            // can be added again. An exception from either step is printed and swallowed.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val permissionsToRequest: Array<String>
        get() {
            val permissionsNeeded = ArrayList<String>()

            if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(android.Manifest.permission.READ_PHONE_STATE)
            }

            return permissionsNeeded.toTypedArray()
        }

    private fun requestPhoneStatePermission() {
       // Does nothing without an activity. If nothing needs to be requested, verification starts
       // at once instead of going through the launcher.
       activity?.let {
           val permissionsToRequest = permissionsToRequest
           if (permissionsToRequest.isEmpty()) {
               mViewModel.verifyPhoneByYiDun()
               return
           }
           permissionLauncher?.launch(permissionsToRequest)
       }
    }

    // 999 is the request code passed to showRewardAd by onRequireAd
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(continueEvent: ContinueEvent?) {
        // Null events and other codes are ignored. For example, code 999 with withdrawSource 0
        // calls withdrawAuto, with 1 calls startWithdraw, and with any other source does nothing.
        val code = continueEvent?.code
        if (code != null) {
            if (code == 999){
                when(mViewModel.withdrawSource){
                    0 -> {
                        mViewModel.withdrawAuto(mViewModel.txInfoBean)
                    }
                    1 -> {
                        mViewModel.startWithdraw(mViewModel.txInfoBean)
                    }
                }
            }
        }
    }

    /**
     * requestCode goes into the request parameters, and it is the value that onContinueEvent later
     * matches. No gold callback is set, and the listener is built from the same request builder.
     */
    fun showRewardAd(
        activity: Activity,
        requestCode:Int
    ) {
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }

        //构建广告请求体
        val builder = RewardAdRequest(activity, 5000)
        builder.setParams(requestCode,"","")
        builder.setGoldCallback(null)

        adPresenter?.showAd(activity,builder.build(), RewardAdListener(builder))
    }

}
