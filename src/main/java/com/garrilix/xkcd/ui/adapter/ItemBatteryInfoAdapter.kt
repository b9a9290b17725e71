/*
 * Binds each BatteryInfo to an item_battery_information row: the item's icon goes through
 * GlideUtils.loadCircle into the iv_info image view, and its name goes into tv_info.
 */
package com.garrilix.xkcd.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.BatteryInfo
import com.garrilix.xkcd.R
import unnamed.GlideUtils

class ItemBatteryInfoAdapter : BaseQuickAdapter<BatteryInfo, BaseViewHolder>(R.layout.item_battery_information) {
    override fun convert(holder: BaseViewHolder, item: BatteryInfo) {
        GlideUtils.loadCircle(context, item.icon, holder.getView<ImageView>(R.id.iv_info))
        holder.setText(R.id.tv_info, item.name)
    }
}
