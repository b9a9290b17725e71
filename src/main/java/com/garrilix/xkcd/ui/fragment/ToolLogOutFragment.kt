package com.garrilix.xkcd.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garrilix.common.app.AccountManager
import com.garrilix.common.app.AppApplication
import com.garrilix.jxcd.ui.dialog.LogOutSuccessDialog
import com.garrilix.jxcd.ui.dialog.LogOutTipsDialog
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.xkcd.databinding.FragmentLogOutBinding
import com.garrilix.xkcd.viewmodel.LogOutViewModel
import unnamed.KvStore

/**
 * The destroy-account page, opened from the "注销账户" entry of the "me" page: it shows the terms
 * kept under "注销" (the link of about entry 9); once they are shown, ticking the agreement
 * enables the button, which asks once more, deletes the user on the server and, after the
 * success dialog, forgets the account and starts the app afresh as a new user.
 */
class ToolLogOutFragment : BaseDbFragment<LogOutViewModel, FragmentLogOutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setProxyClick(ProxyClick())
        mViewModel.enabledLiveData.value = false
        val url = KvStore.getString("注销", "")
        if (url.isBlank()) {
            mViewModel.loadingLiveData.value = true
        } else {
            mDatabind.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    mViewModel.loadingLiveData.value = true
                }
            }
            mDatabind.webView.loadUrl(url)
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.clearUserLiveData.observe(viewLifecycleOwner) {
            LogOutSuccessDialog(mActivity) { restartAsNewUser() }.show()
        }
    }

    private fun restartAsNewUser() {
        val context = mActivity.applicationContext
        AccountManager.getInstance().logout()
        AppApplication.instance.requestAppConfig()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(launch)
    }

    inner class ProxyClick {
        /** Ticks or unticks the agreement. */
        fun logOut() {
            mViewModel.enabledLiveData.value = mViewModel.enabledLiveData.value != true
        }

        /** The destroy-account button: confirm, then ask the server to delete the user. */
        fun register() {
            LogOutTipsDialog(mActivity) { mViewModel.requestClearUser() }.show()
        }
    }
}
