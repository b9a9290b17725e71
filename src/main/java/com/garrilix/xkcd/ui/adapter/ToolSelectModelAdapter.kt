/*
 * Binds each ToolUseTimeModel to a tool_item_select_model row with its title, time and image
 * through GlideUtils.loadCircle. The check icon is selected only on the row whose layout position
 * equals the int stored in KvStore under SELECT_MODEL_POSITION. The -1 default matches no bound
 * row.
 */
package com.garrilix.xkcd.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolUseTimeModel
import com.garrilix.xkcd.R
import unnamed.GlideUtils
import unnamed.KvStore

class ToolSelectModelAdapter : BaseQuickAdapter<ToolUseTimeModel, BaseViewHolder>(
    R.layout.tool_item_select_model
){
    override fun convert(holder: BaseViewHolder, item: ToolUseTimeModel) {
        val checkIcon = holder.getView<ImageView>(R.id.check_icon)
        holder.setText(R.id.tvMainTitle,item.title)
        holder.setText(R.id.tvMainContent,item.time)
        GlideUtils.loadCircle(context,item.image,holder.getView<ImageView>(R.id.ivMain))
        checkIcon.isSelected = holder.layoutPosition == KvStore.getInt("SELECT_MODEL_POSITION",-1)
    }
}
