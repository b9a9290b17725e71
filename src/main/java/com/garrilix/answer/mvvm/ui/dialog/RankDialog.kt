package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.Status
import com.lxj.xpopup.core.CenterPopupView

/** The quiz ranking: asks the view model for the rank list each time it shows, and lists it. */
@SuppressLint("ViewConstructor")
class RankDialog(
    activity: Activity,
    private val viewModel: AnswerHomeViewModel
) : CenterPopupView(activity) {

    private val rankObserver = Observer<ApiResult<RankBean.Result>?> { show(it) }

    override fun getImplLayoutId() = R.layout.dialog_rank

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<View>(R.id.iv_rank_close).setOnClickListener { dismiss() }
    }

    override fun onShow() {
        super.onShow()
        viewModel.rankState.observeForever(rankObserver)
        viewModel.requestRank("1")
    }

    override fun onDismiss() {
        super.onDismiss()
        viewModel.rankState.removeObserver(rankObserver)
    }

    private fun show(result: ApiResult<RankBean.Result>?) {
        val mine = popupImplView.findViewById<TextView>(R.id.tv_my_rank)
        val list = popupImplView.findViewById<ListView>(R.id.lv_rank)
        when (result?.status) {
            Status.SUCCESS -> {
                val data = result.data
                mine.text = if ((data?.my_rank ?: 0) > 0) "我的排名：${data?.my_rank}" else "我的排名：未上榜"
                list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1,
                    data?.list.orEmpty().map { "${it.rank}  ${it.name ?: it.uid}  ${it.level}关" })
            }
            Status.ERROR -> mine.text = result.message
            else -> {}
        }
    }
}
