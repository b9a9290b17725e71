package unnamed

import androidx.lifecycle.MutableLiveData

/** Set true when the user comes back to the home page from one of these pages, so it can show an ad. */
object FragmentBackAdLiveData {
    val hbyBack = MutableLiveData<Boolean>()
    val xjcjBack = MutableLiveData<Boolean>()
    val hbqBack = MutableLiveData<Boolean>()
    val ttchbBack = MutableLiveData<Boolean>()
}
