package com.garrilix.answer.mvvm.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerSignInBean

/** One row of the quiz sign-in cycle: each day with its status; the selected day is highlighted. */
class SignInQYAdapter :
    BaseQuickAdapter<AnswerSignInBean.Result.Daily_gold, BaseViewHolder>(R.layout.item_sign_in_qy) {

    override fun convert(holder: BaseViewHolder, item: AnswerSignInBean.Result.Daily_gold) {
        holder.setText(R.id.tv_sign_day, if (item.day == item.today) "今天" else "第${item.day}天")
        holder.setText(R.id.tv_sign_status, item.status ?: "")
        holder.itemView.setBackgroundColor(if (item.isSelect) Color.parseColor("#FFE7A3") else Color.WHITE)
    }
}
