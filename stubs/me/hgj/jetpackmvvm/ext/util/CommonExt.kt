// Stand-in for me.hgj.jetpackmvvm.ext.util.CommonExt (JetpackMvvm library).
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.view.LayoutInflater

/** The LayoutInflater of this context. */
val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)
