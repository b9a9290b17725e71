package com.garrilix.walk.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.walk.R
import unnamed.GlideUtils

/** The wallpaper grid; pages after the first load as the list scrolls to its end. */
class WallpaperListAdapter :
    BaseQuickAdapter<WallpaperListModel.Result.MyList, BaseViewHolder>(R.layout.item_wallpaper), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: WallpaperListModel.Result.MyList) {
        GlideUtils.loadPlain(context, item.img ?: "", holder.getView<ImageView>(R.id.ivWallpaper))
    }
}
