// Stand-in for me.hgj.jetpackmvvm.ext.GetViewModelExt (JetpackMvvm library).
package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType

/** The class of the first type argument of obj's generic superclass: the view model type. */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}
