package com.garrilix.cddn.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.google.gson.Gson
import unnamed.ApiRequester
import unnamed.ResultCallbackAdapter

/** The home page's sign-in week, fetched for the sign-in popup of the home flow. */
class HomeViewModel : ViewModel() {
    val signInData = MutableLiveData<SignInDataHomeBean>()

    /** [isHomeFlow] is kept on the answer, so the popup knows to go on with the home flow after it. */
    fun requestSignIn(isHomeFlow: Boolean) {
        ApiRequester().fetchSectionC(ResultCallbackAdapter<Any?>({ result ->
            val gson = Gson()
            val bean = gson.fromJson(gson.toJson(result), SignInDataHomeBean::class.java) ?: return@ResultCallbackAdapter
            bean.homeFlow = isHomeFlow
            signInData.value = bean
        }, {}))
    }
}
