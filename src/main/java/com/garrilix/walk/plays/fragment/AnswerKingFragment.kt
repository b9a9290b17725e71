package com.garrilix.walk.plays.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.ccy.QuestionsBean
import com.garrilix.common.bean.walk.AnswerKingAnswerBean
import com.garrilix.common.bean.walk.AnswerKingPageBean
import com.garrilix.common.bean.walk.AnswerKingRedBean
import com.garrilix.common.utils.ToastUtils
import unnamed.AnswerKingPresenter

/**
 * 答题王: one idiom question at a time; a pick is checked by the server, and each right answer
 * earns a red packet to open.
 */
class AnswerKingFragment : Fragment() {

    private var presenter: AnswerKingPresenter? = null
    private lateinit var idiomText: TextView
    private lateinit var resultText: TextView
    private lateinit var options: LinearLayout
    private lateinit var redButton: Button
    private var question: QuestionsBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) }
        idiomText = TextView(context).apply { textSize = 28f }
        options = LinearLayout(context)
        resultText = TextView(context)
        redButton = Button(context).apply { text = "拆红包" }
        redButton.setOnClickListener { presenter?.requestRedPacket(true) }
        listOf(idiomText, options, resultText, redButton).forEach { root.addView(it) }
        presenter = AnswerKingPresenter(context, this)
        presenter?.requestPageList()
        return root
    }

    override fun onDestroyView() {
        presenter?.cancelAll()
        super.onDestroyView()
    }

    private fun showQuestion(bean: QuestionsBean?) {
        question = bean ?: return
        idiomText.text = bean.idiom
        options.removeAllViews()
        bean.options?.forEach { option ->
            options.addView(Button(requireContext()).apply {
                text = option
                setOnClickListener { presenter?.requestAnswer(bean.id, option) }
            })
        }
    }

    fun showPageList(bean: AnswerKingPageBean?) {
        bean ?: return
        showQuestion(bean.question)
        redButton.isEnabled = bean.red_num > 0
    }

    fun showAnswer(bean: AnswerKingAnswerBean?) {
        bean ?: return
        resultText.text = if (bean.right) "答对了！已答对${bean.right_num}题" else "答错了，正确答案是${bean.answer}"
        if (bean.right) redButton.isEnabled = true
        showQuestion(bean.next)
    }

    fun showRedPacket(bean: AnswerKingRedBean?) {
        bean ?: return
        ToastUtils.showToast("恭喜获得${bean.red}元")
        presenter?.requestPageList()
    }

    fun onRequestError(code: Int, msg: String?) {
        ToastUtils.showToast(msg)
    }
}
