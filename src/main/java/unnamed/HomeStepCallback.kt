package unnamed

import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.MainHeaderTaskBean

/** What the home header tells the home view: ready, a header task slot or the sign slot tapped. */
interface HomeStepCallback {
    fun onStepReady()
    fun onTaskSelected(bean: MainHeaderTaskBean)
    fun onSignTask(task: HomeSignTask?)
}
