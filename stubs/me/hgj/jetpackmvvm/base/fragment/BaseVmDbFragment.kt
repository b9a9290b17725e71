// Stand-in for me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment (JetpackMvvm library).
package me.hgj.jetpackmvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * A fragment with a view model of type VM (made from the first type argument) and a data binding of
 * type DB. Order: view model, initView, createObserver, loading observers, initData; on the first
 * resume, after lazyLoadTime, lazyLoadData and the network state observer.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    private val handler = Handler(Looper.getMainLooper())

    /** True until the first resume has run lazyLoadData. */
    private var isFirst: Boolean = true

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    lateinit var mActivity: AppCompatActivity

    /** The layout to bind; 0 binds the layout of DB, found from the type arguments. */
    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun lazyLoadData()

    abstract fun createObserver()

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    open fun initData() {}

    open fun onNetworkStateChanged(netState: NetState) {}

    open fun lazyLoadTime(): Long = 300

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mDatabind = if (layoutId() != 0) {
            DataBindingUtil.inflate(inflater, layoutId(), container, false)
        } else {
            inflateBindingWithGeneric(inflater, container)
        }
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        registerDefUIChange()
        initData()
    }

    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz<Class<VM>>(this))
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    private fun onVisible() {
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            handler.postDelayed({
                if (view == null) return@postDelayed
                lazyLoadData()
                NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(this, Observer {
                    if (!isFirst) {
                        onNetworkStateChanged(it)
                    }
                })
                isFirst = false
            }, lazyLoadTime())
        }
    }

    private fun registerDefUIChange() {
        mViewModel.loadingChange.showDialog.observeInFragment(this, Observer {
            showLoading(it)
        })
        mViewModel.loadingChange.dismissDialog.observeInFragment(this, Observer {
            dismissLoading()
        })
    }

    /**
     * Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the first ViewDataBinding
     * class among the type arguments of this class or of its superclasses.
     */
    @Suppress("UNCHECKED_CAST")
    private fun inflateBindingWithGeneric(inflater: LayoutInflater, container: ViewGroup?): DB {
        var type = javaClass.genericSuperclass
        var superclass: Class<*>? = javaClass.superclass
        while (superclass != null) {
            if (type is ParameterizedType) {
                for (argument in type.actualTypeArguments) {
                    if (argument is Class<*> && ViewDataBinding::class.java.isAssignableFrom(argument)) {
                        try {
                            return argument.getMethod(
                                "inflate", LayoutInflater::class.java,
                                ViewGroup::class.java, Boolean::class.javaPrimitiveType
                            ).invoke(null, inflater, container, false) as DB
                        } catch (e: InvocationTargetException) {
                            throw e.targetException
                        }
                    }
                }
            }
            type = superclass.genericSuperclass
            superclass = superclass.superclass
        }
        throw IllegalArgumentException("No ViewDataBinding type argument in ${javaClass.name}")
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }
}
