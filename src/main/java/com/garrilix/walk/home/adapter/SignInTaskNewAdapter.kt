package com.garrilix.walk.home.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.walk.R

/**
 * The days of the sign-in task dialog with their rewards: today stands out, signed days are
 * dimmed, and the last day (itemType 1) is the big reward.
 */
class SignInTaskNewAdapter :
    BaseQuickAdapter<SignInDataHomeBean.DailyGold, BaseViewHolder>(R.layout.item_sign_in_task_new) {

    fun setData(list: List<SignInDataHomeBean.DailyGold>) = setList(list)

    override fun convert(holder: BaseViewHolder, item: SignInDataHomeBean.DailyGold) {
        holder.setText(R.id.tv_sign_day, if (item.day == item.today) "今天" else "第${item.day}天")
        holder.setText(R.id.tv_sign_money, item.money ?: "")
        holder.itemView.alpha = if (item.is_signed == 1) 0.5f else 1f
        holder.itemView.setBackgroundColor(
            Color.parseColor(
                when {
                    item.day == item.today -> "#FFE7A3"
                    item.itemType == 1 -> "#FFD0C4"
                    else -> "#F5F5F5"
                }
            )
        )
    }
}
