package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.GridView
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerHomeSignInBinding
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.lxj.xpopup.core.CenterPopupView

/**
 * The quiz home's daily sign-in: the cycle's days in two rows (days 1–4 above, the rest below)
 * and a button that signs today in through the view model.
 */
@SuppressLint("ViewConstructor")
class AnswerHomeSignInDialog(
    activity: Activity,
    private val viewModel: AnswerHomeViewModel,
    private val gold: MutableList<AnswerSignInBean.Result.Daily_gold>?
) : CenterPopupView(activity) {

    /** What the layout shows: today's entry of the cycle, if the server marked one. */
    class SignInState(val today: AnswerSignInBean.Result.Daily_gold?)

    private var binding: DialogAnswerHomeSignInBinding? = null

    override fun getImplLayoutId() = R.layout.dialog_answer_home_sign_in

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        val days = gold.orEmpty()
        val today = days.firstOrNull { it.is_today == true }
        binding?.setSignInState(SignInState(today))
        binding?.gridFirst?.let { fill(it, days.take(4)) }
        binding?.gridSecond?.let { fill(it, days.drop(4)) }
        binding?.stvText?.text = if (today?.is_signed == 1) "今日已签到" else "立即签到"
        binding?.stvText?.setOnClickListener {
            val day = today ?: return@setOnClickListener
            if (day.is_signed == 1) return@setOnClickListener
            viewModel.requestAnswerSignIn("1", day.day.toString())
        }
        popupImplView.findViewById<android.view.View>(R.id.return_home_text).setOnClickListener { dismiss() }
    }

    private fun fill(grid: GridView, days: List<AnswerSignInBean.Result.Daily_gold>) {
        grid.numColumns = days.size.coerceAtLeast(1)
        grid.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1,
            days.map { "第${it.day}天\n${it.status ?: ""}" })
    }
}
