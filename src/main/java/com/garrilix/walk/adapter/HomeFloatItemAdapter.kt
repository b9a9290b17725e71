package com.garrilix.walk.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.HomeFloatItemBean
import com.garrilix.walk.R

/**
 * The task rows of the floating red-packet dialog: the task's name (by ruleId), its progress
 * (finishNum/needNum) and an action button (R.id.item_action_tv) that reads "去提现" when the task is
 * ready to withdraw (status 1), "已完成" when its sign-up is done (bmCgStatus 2), else "去完成".
 */
class HomeFloatItemAdapter : BaseQuickAdapter<HomeFloatItemBean, BaseViewHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        val dp = context.resources.displayMetrics.density
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding((16 * dp).toInt(), (10 * dp).toInt(), (16 * dp).toInt(), (10 * dp).toInt())
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        texts.addView(TextView(context).apply {
            id = TITLE_ID; textSize = 15f; setTextColor(Color.parseColor("#333333")); setTypeface(typeface, Typeface.BOLD)
        })
        texts.addView(TextView(context).apply {
            id = PROGRESS_ID; textSize = 12f; setTextColor(Color.parseColor("#999999"))
        })
        row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(TextView(context).apply {
            id = R.id.item_action_tv
            textSize = 14f
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#FA6134"))
            setPadding((14 * dp).toInt(), (6 * dp).toInt(), (14 * dp).toInt(), (6 * dp).toInt())
        })
        return BaseViewHolder(row)
    }

    override fun convert(holder: BaseViewHolder, item: HomeFloatItemBean) {
        holder.setText(TITLE_ID, titleOf(item.ruleId))
        val need = item.needNum ?: 0
        holder.setText(PROGRESS_ID, if (need > 0) "进度 ${item.finishNum ?: 0}/$need" else "")
        holder.setText(
            R.id.item_action_tv, when {
                item.status == 1 -> "去提现"
                item.bmCgStatus == 2 -> "已完成"
                else -> "去完成"
            }
        )
    }

    private fun titleOf(ruleId: Int?): String = when (ruleId) {
        1 -> "成语闯关"
        3 -> "红包雨"
        4 -> "群红包"
        5 -> "看视频领奖励"
        6 -> "九宫格抽现金"
        else -> "任务"
    }

    companion object {
        private val TITLE_ID = android.R.id.title
        private val PROGRESS_ID = android.R.id.summary
    }
}
