package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.databinding.FragmentWallpaperListBinding
import com.garrilix.walk.home.adapter.WallpaperListAdapter
import com.garrilix.walk.home.viewmodel.WallpaperListViewModel

/**
 * 壁纸列表: the server's wallpapers a page at a time; a tap opens them in WallpaperDetailFragment
 * at the one tapped.
 */
class WallpaperListFragment : BaseDbFragment<WallpaperListViewModel, FragmentWallpaperListBinding>() {

    private val wallpaperAdapter by lazy { WallpaperListAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
        mDatabind.rvWallpaper.setup(GridLayoutManager(context, 3), wallpaperAdapter)
        wallpaperAdapter.loadMoreModule.setOnLoadMoreListener { mViewModel.getWallpaperList(false) }
        wallpaperAdapter.setOnItemClickListener { _, _, position ->
            val detail = WallpaperDetailFragment.newInstance(
                position, mViewModel.reportUrl.value ?: "", ArrayList(wallpaperAdapter.data)
            )
            BaseReplaceFragmentActivity.start(detail, mActivity)
        }
        mViewModel.getWallpaperList(true)
    }

    override fun createObserver() {
        mViewModel.wallpaperList.observe(viewLifecycleOwner) { state ->
            val list = state.listData ?: emptyList()
            if (state.isRefresh) wallpaperAdapter.setList(list) else wallpaperAdapter.addData(list)
            mDatabind.tvEmpty.visibility = if (state.isFirstEmpty) View.VISIBLE else View.GONE
            if (list.isEmpty()) {
                wallpaperAdapter.loadMoreModule.loadMoreEnd(state.isFirstEmpty)
            } else {
                wallpaperAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }
}
