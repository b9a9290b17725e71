package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentAnswerQyBinding
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.mvvm.base.BaseVmDbFragment

/**
 * The quiz-challenge answering page: the idiom with its blank and a key for each choice. A right
 * answer pays, a wrong one costs a life; the server checks each one, then the next question loads.
 */
class AnswerQYFragment : BaseVmDbFragment<AnswerQYViewModel, FragmentAnswerQyBinding>() {

    /** One choice of the question; a disabled key takes no tap. */
    class Key(val word: String) {
        var keyEnable = true
    }

    val keyList = mutableListOf<Key>()
    var questionBean: QuestionIdiomBean? = null
    /** While the page holds the user back from leaving, keys stay usable without lives. */
    var isRetainMode = false

    override fun layoutId(): Int = R.layout.fragment_answer_qy

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setFragment(this)
        mDatabind.setViewModel(mViewModel)
        mDatabind.ivBack.setOnClickListener { activity?.finish() }
        mDatabind.rvList1.layoutManager = GridLayoutManager(context, 4)
        mDatabind.rvList1.adapter = KeyAdapter()
    }

    override fun createObserver() {
        mViewModel.questionState.observe(this) { showQuestion(it) }
        mViewModel.answerState.observe(this) { showAnswer(it) }
    }

    override fun initData() {
        mViewModel.requestQuestion()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun showQuestion(bean: QuestionIdiomBean?) {
        if (isPageInvalid() || bean?.questions == null) return
        questionBean = bean
        mDatabind.tvTitle.text = bean.questions.idiom
        mDatabind.tvSubtitle.text = "第${bean.questions.question_num}题"
        keyList.clear()
        bean.questions.options?.forEach { keyList.add(Key(it)) }
        showLives()
    }

    private fun showAnswer(result: AnswerResultBean?) {
        if (isPageInvalid() || result == null) return
        questionBean?.live = result.user_live
        mDatabind.tvTitle2.text = result.withdraw_rule_msg
        showLives()
        mViewModel.requestQuestion()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun showLives() {
        mDatabind.tvCount.text = "体力 ${questionBean?.live?.lives ?: 0}"
        updateKeyEnable()
        mDatabind.rvList1.adapter?.notifyDataSetChanged()
    }

    private fun onKeyClick(key: Key) {
        val question = questionBean?.questions ?: return
        if (!key.keyEnable) return
        mViewModel.submitAnswer(question.question_num.toString(), question.id.toString(), key.word)
    }

    private inner class KeyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                textSize = 24f
                setPadding(0, 24, 0, 24)
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val key = keyList[position]
            (holder.itemView as TextView).apply {
                text = key.word
                isEnabled = key.keyEnable
                setOnClickListener { onKeyClick(key) }
            }
        }

        override fun getItemCount(): Int = keyList.size
    }
}
