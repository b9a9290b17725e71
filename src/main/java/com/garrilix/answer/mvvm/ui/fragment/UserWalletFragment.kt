package com.garrilix.answer.mvvm.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentUserWalletBinding
import com.garrilix.answer.databinding.ItemWithdrawTaskBinding
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.DefaultPageState
import com.garrilix.mvvm.base.BaseVmDbFragment

/**
 * The quiz wallet: the challenge money that can be withdrawn and the withdraw steps with their
 * progress. A finished step is picked and withdrawn in two calls, a check (prepay 1) and the
 * withdrawal itself (prepay 2).
 */
class UserWalletFragment : BaseVmDbFragment<UserWalletViewModel, FragmentUserWalletBinding>(), DefaultPageState {

    private var selectedRule: AnswerWithdrawBean.Result.Rule_list? = null

    private val ruleAdapter = object :
        BaseQuickAdapter<AnswerWithdrawBean.Result.Rule_list, BaseDataBindingHolder<ItemWithdrawTaskBinding>>(R.layout.item_withdraw_task) {
        override fun convert(holder: BaseDataBindingHolder<ItemWithdrawTaskBinding>, item: AnswerWithdrawBean.Result.Rule_list) {
            val binding = holder.dataBinding ?: return
            binding.setRuleList(item)
            binding.cashText.text = "${item.money}元"
            binding.passNumBar.setMax(item.need_num ?: 0)
            binding.passNumBar.setProgress(item.finish_num ?: 0)
            binding.stvStatusBtn.text = when {
                item.is_tx == 1 -> "已提现"
                item === selectedRule -> "已选择"
                (item.finish_num ?: 0) >= (item.need_num ?: 0) -> "可提现"
                else -> "${item.finish_num ?: 0}/${item.need_num ?: 0}"
            }
            binding.executePendingBindings()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_user_wallet

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setPageState(this)
        mDatabind.ivBack.setOnClickListener { activity?.finish() }
        mDatabind.pullRefreshLayout.setOnRefreshListener { onUserRefresh() }
        mDatabind.rvTask.layoutManager = LinearLayoutManager(context)
        mDatabind.rvTask.adapter = ruleAdapter
        ruleAdapter.setOnItemClickListener { _, _, position ->
            selectedRule = ruleAdapter.getItem(position)
            ruleAdapter.notifyDataSetChanged()
        }
        mDatabind.tvBtnWithdraw.setOnClickListener { withdraw() }
    }

    override fun createObserver() {
        mViewModel.answerWithdrawData.observe(this) { result ->
            mDatabind.pullRefreshLayout.isRefreshing = false
            mDatabind.setWalletState(result)
            val data = result?.data ?: return@observe
            mDatabind.tvWithdrawAbleNum.text = "¥${data.user_money ?: "0"}"
            selectedRule = data.rule_list?.firstOrNull { it.id == selectedRule?.id }
            ruleAdapter.setList(data.rule_list)
        }
        mViewModel.withdrawResult.observe(this) { result ->
            val rule = selectedRule ?: return@observe
            result ?: return@observe
            if (result.prepay == "1") {
                mViewModel.requestWithdrawResult("2", rule.id ?: "", PAY_TYPE)
            } else {
                ToastHelper.showToast(if (TextUtils.isEmpty(result.withdraw_tips)) "提现成功" else result.withdraw_tips)
                mViewModel.requestWithdrawData()
            }
        }
    }

    override fun initData() {
        mViewModel.requestWithdrawData()
    }

    private fun withdraw() {
        val rule = selectedRule
        if (rule == null) {
            ToastHelper.showToast("请选择提现金额")
            return
        }
        mViewModel.requestWithdrawResult("1", rule.id ?: "", PAY_TYPE)
    }

    override fun onUserRefresh() {
        mViewModel.requestWithdrawData()
    }

    companion object {
        /** The quiz wallet pays to WeChat. */
        private const val PAY_TYPE = "1"
    }
}
