package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.utils.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AnswerPresenter
import unnamed.ValueSink

/** The challenge answering page's data: the question due with lives and challenge, and each answer's result. */
class AnswerQYViewModel : BaseViewModel(), ValueSink<AnswerResultBean> {

    val questionState = MutableLiveData<QuestionIdiomBean?>()
    val answerState = MutableLiveData<AnswerResultBean?>()

    private val client = NetworkClient()
    private val answerPresenter = AnswerPresenter(this)

    fun requestQuestion() {
        client.post("Answer/question", object : NetworkClient.ResponseCallback<QuestionIdiomBean> {
            override fun onSuccess(result: QuestionIdiomBean?, code: Int, msg: String?) {
                questionState.value = result
            }

            override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String?) {
                ToastUtils.showToast(errMsg)
            }
        })
    }

    fun submitAnswer(level: String, questionId: String, answer: String) {
        answerPresenter.submitAnswer(level, questionId, answer)
    }

    override fun accept(obj: AnswerResultBean?, i: Int) {
        answerState.value = obj
    }

    /** A refused answer, such as no lives left: the server's message is shown. */
    override fun acceptKey(str: String?, i: Int) {
        ToastUtils.showToast(str)
    }
}
