package unnamed

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean

/** The host of the home step page (the home fragment): what the home views ask of it. */
interface StepListener {
    fun onLoadData()
    fun onStepReady()
    fun onRefreshRequest()
    fun onFloatClick()
    fun onThousandsPassClick()
    fun onTaskClick(bean: MainHeaderTaskBean)
    fun onGoldCollected(gold: String)
    fun showRewardDialog(gold: Int, isSign: Boolean)
    fun showWithdraw(info: HomeWithdrawMoneyInfo)

    // Asked by the older home view (HomeStepView).
    fun onGoldUpdated(gold: String)
    fun onRewardEnd()
    fun onStepRefresh()
    fun onToolClicked()
    fun showGold(gold: Int, isSign: Boolean)
}
