package unnamed

import com.garrilix.common.bean.walk.HomeTask

/** Hears the answer to a home task's rule request. */
interface HomeTaskListener {
    fun onTaskSelected(bean: HomeTask.DataBean.ListBean?)
    fun showError(errMsg: String)
}
