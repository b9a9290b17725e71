package com.garrilix.xkcd.ui.fragment

import android.os.Bundle
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.xkcd.databinding.ToolAboutUsFragmentBinding
import com.garrilix.xkcd.viewmodel.ToolAboutUsModel

/** The tool mode's "about us" page, opened from the "关于我们" entry of the "me" page. */
class ToolAboutUsFragment : BaseDbFragment<ToolAboutUsModel, ToolAboutUsFragmentBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setModel(mViewModel)
        mDatabind.setProxyClick(ProxyClick())
    }

    inner class ProxyClick {
        /** The top bar row leads back to the "me" page. */
        fun onAboutUsLayoutClick() {
            mActivity.finish()
        }
    }
}
