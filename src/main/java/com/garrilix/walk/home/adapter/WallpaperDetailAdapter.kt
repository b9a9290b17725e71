package com.garrilix.walk.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.walk.R
import unnamed.GlideUtils

/**
 * One full-screen page per wallpaper: the picture, a report button and a download button. In
 * full-screen mode the buttons are hidden; a saved wallpaper says so on its button.
 */
class WallpaperDetailAdapter :
    BaseQuickAdapter<WallpaperListModel.Result.MyList, BaseViewHolder>(R.layout.item_wallpaper_detail) {

    init {
        addChildClickViewIds(R.id.llDownload, R.id.ivWallpaperDetail, R.id.ivReport)
    }

    override fun convert(holder: BaseViewHolder, item: WallpaperListModel.Result.MyList) {
        GlideUtils.loadPlain(context, item.img ?: "", holder.getView<ImageView>(R.id.ivWallpaperDetail))
        holder.setGone(R.id.llDownload, item.isShowAllScreen)
        holder.setGone(R.id.ivReport, item.isShowAllScreen)
        holder.setText(R.id.tvDownload, if (item.isDownload) "已下载" else "下载壁纸")
    }
}
