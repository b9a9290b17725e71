/*
 * Binds each Renwu task into an item_red_task row for a BaseQuickAdapter list. The task's status
 * string sets the action button's background, label and enabled state together: "0" gives the
 * orange image, "1" the green one, and any other value, null included, the gray one. Progress
 * reads finished over total, so 2 of 5 shows "(2/5)".
 */
package com.ralrolio.common_business.redenveloprain.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrolio.common_business.R
import com.garrilix.common.bean.Renwu
import unnamed.GlideUtils

class RedTaskItemAdapter :
    BaseQuickAdapter<Renwu, BaseViewHolder>(R.layout.item_red_task) {
    override fun convert(
        holder: BaseViewHolder,
        item: Renwu
    ) {
        val ivLeft =
            holder.getView<ImageView>(R.id.left_icon)
        val viewLine =
            holder.getView<View>(R.id.line)
        val ivGuide =
            holder.getView<LottieAnimationView>(R.id.item_guide_anim)
        val tv =
            holder.getView<TextView>(R.id.item_action_tv)
        holder.setText(
            R.id.item_content_tv,
            item.renWuName
        )
            .setText(
                R.id.item_progress_tv,
                "(" + item.finishNums + "/" + item.renWuNum + ")"
            )
            .setBackgroundResource(
                R.id.item_action_tv,
                if (item.status == "0") R.mipmap.item_red_task_orange else if (item.status == "1") R.mipmap.item_red_task_green else R.mipmap.item_red_task_gray
            )
            .setText(
                R.id.item_action_tv,
                if (item.status == "0") "去玩玩" else if (item.status == "1") "领取奖励" else "明日再来"
            )
        // Only statuses "0" and "1" leave the button clickable, matching the two colored
        // backgrounds.
        tv.setEnabled(item.status == "0" || item.status == "1")
        // img_url is forced non-null here, so a task without an image URL throws during binding.
        GlideUtils.loadWhite(
            context,
            item.img_url!!,
            ivLeft
        )
        val position = holder.adapterPosition
        // The divider is hidden only on the last row: with 3 items, position 2 hides it while 0
        // and 1 show it.
        viewLine.setVisibility(if (position == data.size - 1) View.GONE else View.VISIBLE)
        // isShowGuide is nullable, and null hides the guide animation the same as false.
        ivGuide.setVisibility(if (item.isShowGuide == true) View.VISIBLE else View.GONE)
    }
}
