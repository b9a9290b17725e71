/*
 * Base class for one view type in a multi-layout list adapter. A subclass supplies the layout
 * resource and the convert binding, and onCreateViewHolder inflates getLayoutId() into the parent
 * to build a BaseViewHolder. Every other hook does nothing or returns false until it is
 * overridden. The context is lateinit and must be assigned before any member reads it.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.inflate

/**
 *
 * Multiple布局的Provider
 */
abstract class BaseItemProvider<T> {
    /**
     * The context
     */
    lateinit var context: Context

    /**
     * The list is created on first access with no locking, so it should only be first touched from
     * one thread. The getter returns this same mutable list, so callers add child view IDs to it
     * directly.
     */
    private val clickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    /**
     * This list is created lazily without locking, like clickViewIds, and its Int element type is
     * inferred from arrayListOf<Int>().
     */
    private val longClickViewIds by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    /**
     * 创建ViewHolder，若有特殊需求，可复写此函数
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(parent.inflate(getLayoutId()))

    /**
     * 获取BaseViewHolder的ItemView中Child点击的ids
     */
    fun getChildClickViewIds() = clickViewIds

    /**
     * 获取BaseViewHolder的ItemView中Child长按的ids
     */
    fun getChildLongClickViewIds() = longClickViewIds

    /**
     * ViewHolder回调，默认不处理
     */
    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {

    }

    /**
     * 绑定数据
     */
    abstract fun convert(holder: BaseViewHolder, data: T)

    /**
     * 带payloads的数据绑定，默认不处理
     */
    open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {

    }

    /**
     * 点击回调，默认不处理
     */
    open fun ష(helper: BaseViewHolder, view: View, data: T, position: Int) {

    }

    /**
     * 点击回调，默认不处理
     */
    open fun จ(helper: BaseViewHolder, view: View, data: T, position: Int) {

    }

    /**
     * 默认不处理，返回false
     */
    open fun ଘ(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    /**
     * 默认不处理，返回false
     */
    open fun ဏ(
        helper: BaseViewHolder,
        view: View,
        data: T,
        position: Int
    ): Boolean {
        return false
    }

    /**
     * 获取该Provider对应的布局
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * ViewHolder回调，默认不处理
     */
    open fun ᝥ(holder: BaseViewHolder) {

    }

    /**
     * ViewHolder回调，默认不处理
     */
    open fun ᯁ(holder: BaseViewHolder) {

    }

}
