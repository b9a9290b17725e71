/*
 * Shows the user's profile screen. It requests the profile on start, then fills the avatar, the id
 * text and a list of about entries from the result. Taps on an entry open another screen, open a
 * web page or start a version check. SettingViewModel makes both requests, and this fragment
 * observes its two LiveData, so results arrive asynchronously after initView returns.
 */
package com.garrilix.xkcd.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.common.utils.AppUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.xkcd.databinding.FragmentToolUserBinding
import com.garrilix.xkcd.ui.adapter.ToolUserAdapter
import com.garrilix.xkcd.viewmodel.SettingViewModel
import unnamed.GlideUtils
import unnamed.KvStore
import unnamed.UidManager
import unnamed.UpdateDialogHelper

class ToolUserFragment: BaseDbFragment<SettingViewModel, FragmentToolUserBinding>()
{
    /**
     * Lazy, so the same adapter instance is attached by setup and later filled by the profile
     * observer.
     */
    private val toolUserAdapter by lazy { ToolUserAdapter() }

    private fun initRecyclerView(){
        mDatabind.rclData.setup(
                layoutManager = LinearLayoutManager(context),
                adapter = toolUserAdapter,
                enableLoadMore = false
        )

        // Every list item is cast to About, so an item of another type would throw on tap. The
        // label text picks the action, and any unmatched label opens the entry's url in a web view
        // titled with that label.
        toolUserAdapter.setOnItemClickListener { _, _, position ->
            when ((toolUserAdapter.data[position] as ToolWalkUserModel.Result.About).text) {
                "注销账户" -> BaseReplaceFragmentActivity.start(ToolLogOutFragment(), mActivity)
                "关于我们" -> BaseReplaceFragmentActivity.start(ToolAboutUsFragment(), mActivity)
                "版本更新" -> mViewModel.requestNewVersion()
                else -> {
                    WebViewActivity.start(mActivity, (toolUserAdapter.data[position] as ToolWalkUserModel.Result.About).url, (toolUserAdapter.data[position] as ToolWalkUserModel.Result.About).text, true)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.requestMine()
        initRecyclerView()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.updateInfoLiveData.observe(viewLifecycleOwner) {
            // A null result from the version request is treated as already up to date.
            if (it == null) {
                ToastUtils.showShort("当前已是最新版本")
            }
            it?.let { updateInfoBean ->
                if (updateInfoBean.version != AppUtils.getVersionCode()) {
                    UpdateDialogHelper().checkUpdate(this, updateInfoBean)
                } else {
                    ToastUtils.showShort("当前已是最新版本")
                }
            }
        }

        mViewModel.mineLiveData.observe(viewLifecycleOwner) {
            it.aboutList.forEach { about ->
                // Keep the link of entry 9 under the "注销" key
                if (about.id == 9) {
                    KvStore.putString("注销",about.url)
                }

            }
            GlideUtils.loadCircle(this.context, it.userImg,mDatabind.ivAvatar)
            // The id shown comes from UidManager, not from the profile response.
            mDatabind.idTextView.text = UidManager.getInstance().uid
            // Replaces the whole list on each emission.
            toolUserAdapter.setNewData(it.aboutList)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
