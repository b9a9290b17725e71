/*
 * Binds ToolWalkUserModel.Result.About entries to tool_item_user rows with their text and their
 * image through GlideUtils.loadCircle. A red dot is shown only when notice is non-null and
 * non-blank.
 */
package com.garrilix.xkcd.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.xkcd.R
import unnamed.GlideUtils

class ToolUserAdapter : BaseQuickAdapter<
        ToolWalkUserModel.Result.About, BaseViewHolder>(R.layout.tool_item_user){
    override fun convert(holder: BaseViewHolder, item: ToolWalkUserModel.Result.About) {
        holder.setVisible(R.id.stv_red_dot,!item.notice.isNullOrBlank())
        holder.setText(R.id.tvUserTitle,item.text)
        GlideUtils.loadCircle(context,item.img,holder.getView<ImageView>(R.id.ivUserSetting))
         // Hides the divider on the last row only, so with 5 items position 4 hides it. With no
         // bindingAdapter the target is -1, so every row shows its divider.
         if (holder.layoutPosition == (holder.bindingAdapter?.itemCount ?: 0) - 1){
            holder.setVisible(R.id.view_line,false)
        }else{
             holder.setVisible(R.id.view_line,true)
        }
    }
}
