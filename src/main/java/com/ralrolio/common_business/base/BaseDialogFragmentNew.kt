/*
 * Base class for data-bound dialog fragments that pairs each dialog with a fragment-scoped
 * ViewModel and a transparent, dimmed, full-width window. Creation runs in a fixed order: onCreate
 * drops the title, onCreateView styles the window and inflates the binding, and onViewCreated
 * builds the ViewModel and then calls the initView, initData and createObserver hooks. On the
 * first resume, a delayed task registers a network-state observer, and isLoderd limits that
 * registration to once per view. Both dismissal paths run the cached task first, and subclasses
 * can block onDismiss by overriding isDismissIntercepted.
 */
package com.ralrolio.common_business.base

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import org.greenrobot.eventbus.EventBus
import unnamed.Task

abstract class BaseDialogFragmentNew<VM : BaseViewModel, DB : ViewDataBinding> :
    DialogFragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    private val handler = Handler()
    /**
     * True from onViewCreated until the network observer is registered; it gates both the one-time
     * registration and the skipping of values delivered during registration.
     */
    private var isLoderd = true

    private var gravity = Gravity.CENTER

    abstract fun layoutId(): Int

    /**
     * 缓存需要请求的task
     */
    private var requestJob: Task? = null

    /**
     * dismiss结果。
     */
    private var dismissResult: Any? = null

    /**
     * 是否拦截dismiss调用。
     */
    private var dismissIntercepted = false


    open fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * Delay, in milliseconds, between the first resume and the registration of the network
     * observer.
     */
    open fun lazyLoadTime(): Long {
        return 300
    }


    open fun onNetworkStateChanged(netState: NetState) {
    }


    open fun initData() {
    }


    open fun createObserver() {}

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        // ViewModelProvider(this) scopes the ViewModel to this fragment rather than to the host
        // activity.
        val viewModel = ViewModelProvider(this).get(getVmClazz(this) as Class<ViewModel>)
        return viewModel as VM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isLoderd = true
        mViewModel = createViewModel()
        initView(savedInstanceState)
        initData()
        createObserver()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }


    private fun onVisible() {
        //视图处于STARTED状态且首次加载时，延迟注册网络状态监听
        if (lifecycle.currentState == Lifecycle.State.STARTED && isLoderd) {
            // Posted to the handler so that registration waits lazyLoadTime; onDestroy removes the
            // task if the fragment goes away first.
            handler?.postDelayed({
                startObserver()
            }, lazyLoadTime())
        }
    }

    private fun startObserver() {
        // The delayed task can run after the host has finished or the fragment has been removed,
        // so registration stops there.
        if (isHostGone()) {
            return
        }
        NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(
            this, Observer {
                // Values delivered before isLoderd is cleared below are ignored, so only later
                // changes reach onNetworkStateChanged.
                if (!isLoderd) {
                    onNetworkStateChanged(it)
                }
            }
        )
        isLoderd = false
    }

    override fun dismiss() {
        cancelRequest()
        super.dismiss()
    }

    open fun isHostGone(): Boolean {
        val hostActivity = activity
        return hostActivity == null || hostActivity.isFinishing ||
            hostActivity.isDestroyed || !this.isAdded || this.isDetached
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // The fragment is removed from the manager before it is shown; any exception from
            // either step is printed, and the dialog simply does not appear.
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 记录结果并关闭弹窗
     * @param result 返回结果
     */
    open fun dismissWithResult(result: Any? = null) {
        dismissResult = result
        cancelRequest()
        try {
            // The state-loss variant lets the dialog close even after the host has saved its
            // state; any failure is printed and swallowed.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 取这个值来判断是否拦截dismiss操作。
     */
    open fun isDismissIntercepted(): Boolean {
        return dismissIntercepted
    }

    private fun cancelRequest() {
        requestJob?.execute()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // While dismissal is intercepted, the base onDismiss is skipped entirely.
        if (isDismissIntercepted()) {
            return
        }
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token clears every pending message, including a startObserver that has not yet
        // run.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog and its window already exist at this point, so initWindow can style them
        // before the content is inflated.
        initWindow()
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    private fun initWindow() {
        val window = dialog?.window
        if (activity == null || window == null) return
        dialog?.setCanceledOnTouchOutside(false)
        // Neither an outside touch nor the back key dismisses the dialog; only calls from code
        // close it.
        dialog?.setCancelable(false)
        val params = window.attributes
        params.gravity = gravity
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        window.decorView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        window.setDimAmount(0.82f)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
    }
}
