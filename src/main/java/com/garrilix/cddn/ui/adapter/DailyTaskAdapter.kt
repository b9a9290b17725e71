package com.garrilix.cddn.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.cddn.DailyTaskBean
import com.garrilix.walk.R

/**
 * One daily task: its title, its progress (finish_num/need_num) and a button for what a click does:
 * take it (no progress yet), do it, withdraw its money, or nothing once withdrawn.
 */
class DailyTaskAdapter : BaseQuickAdapter<DailyTaskBean.ItemBean, BaseViewHolder>(R.layout.item_daily_task) {

    override fun convert(holder: BaseViewHolder, item: DailyTaskBean.ItemBean) {
        val finish = item.finish_num
        val need = item.need_num ?: 0
        holder.setText(R.id.tv_daily_task_title, "${item.title ?: ""} ${item.money ?: 0.0}元")
        holder.setText(R.id.tv_daily_task_progress, if (finish == null) "" else "$finish/$need")
        holder.setText(R.id.tv_daily_task_btn, when {
            finish == null -> "领任务"
            finish < need -> "去完成"
            item.is_tx == false -> "提现"
            else -> "已提现"
        })
    }
}
