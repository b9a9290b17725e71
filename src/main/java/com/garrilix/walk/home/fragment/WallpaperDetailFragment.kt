/*
 * Shows wallpapers passed in the arguments in a RecyclerView that snaps to one item at a time,
 * starting at a given position. initView reads the arguments, asks the view model for stored
 * downloads and builds the list. The wallpapers observer then marks matching items as downloaded
 * and fills the adapter. A download tap stores the item's id, URL and index in fields, checks the
 * storage permission, and startDownload reads those fields. isDownloading blocks a second download
 * until the first one succeeds or fails.
 */
package com.garrilix.walk.home.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentWallpaperDetailBinding
import com.garrilix.walk.home.activity.WebReportActivity
import com.garrilix.walk.home.adapter.WallpaperDetailAdapter
import com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel
import unnamed.ImageDownloader
import unnamed.LoadCallback
import unnamed.StatusBarUtils
import unnamed.ViewHeightHelper

class WallpaperDetailFragment : BaseDbFragment<WallpaperDetailViewModel, FragmentWallpaperDetailBinding>() {

    /**
     * Index scrolled to whenever the list is refreshed, read from "POSITION" with a default of 0.
     */
    private var initialPosition = 0
    private var reportUrl = ""
    private var wallpaperList = ArrayList<WallpaperListModel.Result.MyList>()
    private val wallpaperDetailAdapter by lazy { WallpaperDetailAdapter() }
    private val rvWallpaper by lazy { RecyclerView(mActivity) }
    private val snapHelper by lazy { PagerSnapHelper() }

    /**
     * Set true when a download starts and false in both the success and error callbacks.
     */
    private var isDownloading = false
    /**
     * These three fields hold the item picked for download and are overwritten only when no
     * download is running.
     */
    private var position = 0
    private var wallpaperId: String = ""
    private var imageUrl: String = ""

    // 权限处理
    private lateinit var diyPermissionLauncher: ActivityResultLauncher<Array<String>>

    companion object {
        // Packs the arguments under the keys that initView reads back; the list travels as a
        // Serializable ArrayList.
        fun newInstance(pos: Int, reportUrl: String, list: ArrayList<WallpaperListModel.Result.MyList>): WallpaperDetailFragment {
            return WallpaperDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("POSITION", pos)
                    putString("REPORT_URL", reportUrl)
                    putSerializable("WALLPAPER_LIST", list)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecycler() {
        rvWallpaper.setupRecyclerView(LinearLayoutManager(context), wallpaperDetailAdapter, false)
        mDatabind.pagerWrap.addView(rvWallpaper)

        // 将RecyclerView和SnapHelper绑定,实现自动吸附效果
        snapHelper.attachToRecyclerView(rvWallpaper)

        wallpaperDetailAdapter.setOnItemChildClickListener { _, view, pos ->
            when (view.id) {
                R.id.llDownload -> {
                    // Already-downloaded items warn before the busy check, so they never reach the
                    // permission request.
                    if (wallpaperDetailAdapter.data[pos].isDownload) {
                        ToastUtils.showWarning("该图片已下载，请到相册内查看")
                    } else {
                        if (isDownloading) {
                            ToastUtils.showWarning("下载中，请稍后")
                            return@setOnItemChildClickListener
                        }
                        this.wallpaperId = wallpaperDetailAdapter.data[pos].id
                        this.imageUrl = wallpaperDetailAdapter.data[pos].img
                        this.position = pos
                        checkPermissionAndDownload()
                    }
                }
                R.id.ivWallpaperDetail -> {
                    // The new value comes from the tapped item and is written to every item, so
                    // all pages share one full-screen state; the loading LiveData gets the same
                    // value.
                    val isShowAll = !wallpaperDetailAdapter.data[pos].isShowAllScreen
                    mViewModel.loading.value = isShowAll
                    wallpaperDetailAdapter.data.forEachIndexed { index, it ->
                        it.isShowAllScreen = isShowAll
                    }
                    wallpaperDetailAdapter.notifyDataSetChanged()
                }
                R.id.ivReport -> {
                    // This local shadows the field, so a report tap leaves the pending download
                    // selection unchanged.
                    val wallpaperId = wallpaperDetailAdapter.data[pos].id
                    val intent = Intent(activity, WebReportActivity::class.java)
                    val data = bundleOf("url" to reportUrl,"id" to wallpaperId)
                    intent.putExtras(data)
                    startActivity(intent)
                }
            }
        }

    }

    private fun refreshList() {
        // Replaces the adapter's data and then scrolls to the initial position, so each refresh
        // jumps back to that index.
        wallpaperDetailAdapter.setList(wallpaperList)
        rvWallpaper.scrollToPosition(initialPosition) //定位到指定的初始位置
    }

    /**
     * 点击事件的代理类
     */
    inner class ClickProxy {

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun startDownload() {
        ToastUtils.showToast("开始下载")
        isDownloading = true
        val downloader = ImageDownloader(mActivity)
        downloader.downloadImage(imageUrl)
        downloader.setCallback(object : LoadCallback {
            override fun onSuccess() {
                mViewModel.saveDataBase(wallpaperId)
                // Uses the index saved at tap time to mark that item as downloaded and redraw it.
                wallpaperDetailAdapter.data[position].isDownload = true
                wallpaperDetailAdapter.notifyDataSetChanged()
                isDownloading = false
                ToastUtils.showToast("下载成功，请到相册内查看")
            }

            override fun onError() {
                isDownloading = false
                ToastUtils.showToast("下载失败")
            }

        })
    }

    private fun checkPermissionAndDownload() {
        // Only READ_EXTERNAL_STORAGE is checked; if it is granted, the download starts at once,
        // otherwise the launcher registered in initView decides.
        val hasPermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
        if (hasPermission == PackageManager.PERMISSION_GRANTED) {
            startDownload()
        } else {
            diyPermissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    override fun createObserver() {
        super.createObserver()

        mViewModel.wallpapers.observe(viewLifecycleOwner) {
            // Marks a wallpaper as downloaded when its id appears in the stored list. For example,
            // ids [a, b, c] with stored [c] mark only c.
            for (i in 0 until wallpaperList.size) {
                for (j in it.indices) {
                    if (wallpaperList[i].id == it[j]) {
                        wallpaperList[i].isDownload = true
                    }
                }
            }
            refreshList()
        }

        // The empty case still fills the adapter, leaving no item marked as downloaded.
        mViewModel.emptyFlag.observe(viewLifecycleOwner) {
            refreshList()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setEventHandler(ClickProxy())

        StatusBarUtils.setActivityStatusBarTranslucent(mActivity)
        ViewHeightHelper.setHeight(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(mActivity))
        // With no arguments, the defaults remain: an empty list, position 0 and an empty report
        // URL.
        arguments?.let {
            initialPosition = it.getInt("POSITION", 0)
            reportUrl = it.getString("REPORT_URL", "")
            wallpaperList = it.getSerializable("WALLPAPER_LIST") as ArrayList<WallpaperListModel.Result.MyList>
        }
        // The stored result arrives through the wallpapers observer, which fills the list, so the
        // recycler is only set up here.
        mViewModel.getDataBase()
        initRecycler()

        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })

        // checkPermissionAndDownload uses this launcher, so it must be registered before any
        // download tap.
        diyPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { list ->
            val permissionList = list.filter { it.value }.mapNotNull { it.key }
            // Downloading starts only when every requested permission is granted; with the single
            // permission asked for, both sizes are 1.
            if (permissionList.size == list.size) {
                startDownload()
            } else {
                ToastUtils.showLong("下载图片需要读取多媒体文件才能正常使用！")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
