/*
 * Holds the lottery screen's state as LiveData and fills it from network calls made through
 * RequestManager bound to this view model. Each request method writes its success result into one
 * LiveData: the page load into lotteryPage, the result fetch into lotteryResult and the detail
 * fetch into lotteryResultDetail. Only the page load reports failures, into requestFail. No method
 * here writes the three text fields, which start as empty strings.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.network.RequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiCallback
import unnamed.ResultCallbackAdapter

class AnswerLotteryViewModel : BaseViewModel() {
    private val _inputHint = MutableLiveData("")
    private val _prizeText = MutableLiveData("")
    private val _statusText = MutableLiveData("")
    /**
     * The getters expose the mutable objects themselves, so observers can also write them.
     */
    val prizeText: MutableLiveData<String>
        get() = _prizeText
    val statusText: MutableLiveData<String>
        get() = _statusText
    val inputHint: MutableLiveData<String>
        get() = _inputHint
    private val _lotteryPage = MutableLiveData<AnswerLotteryPageBean>()
    val lotteryPage: MutableLiveData<AnswerLotteryPageBean>
        get() = _lotteryPage
    private val _requestFail = MutableLiveData<RequestFailModel>()
    val requestFail: MutableLiveData<RequestFailModel>
        get() = _requestFail
    private val _lotteryResult = MutableLiveData<AnswerLotteryResultBean>()
    val lotteryResult: MutableLiveData<AnswerLotteryResultBean>
        get() = _lotteryResult
    private val _lotteryResultDetail = MutableLiveData<AnswerLotteryResultBean>()
    val lotteryResultDetail: MutableLiveData<AnswerLotteryResultBean>
        get() = _lotteryResultDetail

    fun requestLotteryPage() {
        // Assigning value rather than postValue needs these callbacks to run on the main thread.
        RequestManager.of(this)
            .load(
                ResultCallbackAdapter(
                    {
                        lotteryPage.value = it
                    },
                    {
                        requestFail.value = it
                    })
            )
    }

    fun requestLotteryResultGet(jp_str: String, extra: String?) {
        // Both null and "" send an empty string, so the request always gets a non-null extra.
        if (extra.isNullOrEmpty()) {
            RequestManager.of(this)
                .lotteryResultGet(jp_str, "", ApiCallback {
                    lotteryResultDetail.value = it
                })
        }else{
            RequestManager.of(this)
                .lotteryResultGet(jp_str, extra, ApiCallback {
                    lotteryResultDetail.value = it
                })
        }
    }


    /**
     * No failure handler is given, so errors here never reach requestFail.
     */
    fun requestLotteryResult() {
        RequestManager.of(this)
            .lotteryResult(
                ApiCallback {
                    lotteryResult.value = it
                })
    }


}
