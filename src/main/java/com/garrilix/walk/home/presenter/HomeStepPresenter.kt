/*
 * Coordinates the home step screen by building a NewHomeStepView and a set of request models, most
 * of which take this presenter as their result sink. Their results come back through onSuccess and
 * onError3, where each model's request type picks the branch. A branch then updates the view,
 * calls the fragment, writes KvStore values or posts an EventBus event. Gold rewards from several
 * models pass through anonymous GoldCallback wrappers that stamp a type number on the GoldBean
 * before handing it to goldListener. Charge reward state lives in a companion LiveData that
 * callers can read and that the presenter observes to refresh the header.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.MainHeaderTaskBeanList
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.OneKeyLoginEvent
import com.garrilix.common.event.WithdrawResultEvent
import com.garrilix.common.event.YiDunVerifyResultEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.gold.model.ChargeRewardBean
import com.garrilix.walk.gold.model.NewHomeBatteryModel
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.model.ActivityModel
import com.garrilix.walk.home.model.AddGoldReceiveModel
import com.garrilix.walk.home.model.HomeGoldModel
import com.garrilix.walk.home.model.NewHomeMainHeaderTaskModel
import com.garrilix.walk.home.model.HomeMainRewardModel
import com.garrilix.walk.home.model.HomeNetFlowModel
import com.garrilix.walk.home.model.HomeTaskModel
import com.garrilix.walk.home.model.HomeYunDongModel
import com.garrilix.walk.home.model.NewHomeStepModel
import com.garrilix.walk.home.model.RandomTxModel
import com.garrilix.walk.home.model.ShouQiViewModel
import com.garrilix.walk.home.model.SignSubsidyModel
import com.garrilix.walk.home.model.TiXianModel
import com.garrilix.walk.home.model.TypedRequestModel
import com.garrilix.walk.home.model.WithdrawMoneyModel
import com.garrilix.walk.home.model.WithdrawPayModel
import com.garrilix.walk.home.model.YiDunVerifyModel
import com.garrilix.walk.home.model.YunDongModel
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.utils.BatteryUtils
import org.greenrobot.eventbus.EventBus
import unnamed.GoldCallback
import unnamed.HomeTaskListener
import unnamed.KvStore
import unnamed.Logger
import unnamed.MainThreadHelper
import unnamed.ModelRequestCallback
import unnamed.NamedRunnable
import unnamed.ModelResultCallback
import unnamed.RtaListener
import unnamed.RtaTargetCallback
import unnamed.StepListener
import unnamed.UidManager
import unnamed.ValueCallback
import unnamed.ValueSink
import unnamed.WithdrawPayCallback

/**
 * Implements four callback interfaces so that one instance can be handed to models as the listener
 * for plain results, home task selection, withdraw payment and RTA target checks.
 */
class HomeStepPresenter(
    context: Activity,
    private val fragment: NewHomeStepFragment,
    listener: StepListener,
    private val goldListener: GoldCallback
) : ModelResultCallback<Any>, HomeTaskListener, WithdrawPayCallback, RtaListener {

    private val activity = context
    /**
     * Read once when the presenter is built and reused for every uid-based request below.
     */
    private val uid = UidManager.getInstance().getUid()
    /**
     * The view gets this presenter and the step listener, so view actions can call back into the
     * presenter.
     */
    private val stepView: NewHomeStepView = NewHomeStepView(context, this, listener)
    private val signRewardModel: HomeNetFlowModel = HomeNetFlowModel(this)
    private val taskListModel: NewHomeMainHeaderTaskModel = NewHomeMainHeaderTaskModel(this)
    private val stepModel: NewHomeStepModel = NewHomeStepModel(this)
    private val rewardModel: RandomTxModel = RandomTxModel(this)
    private val withdrawModel: WithdrawMoneyModel = WithdrawMoneyModel(this)
    private val captchaModel: YiDunVerifyModel = YiDunVerifyModel(this)
    private val oneKeyLoginModel: ModelRequestCallback = ModelRequestCallback(this)
    private val withdrawResultModel: TiXianModel = TiXianModel(this)
    private val goldRewardModel: SignSubsidyModel = SignSubsidyModel(this)
    private val baiYuanModel: ActivityModel = ActivityModel(this)
    /**
     * Unlike the wrapped models below, this model reports straight to goldListener, so its
     * GoldBean reaches the listener without a type stamp from this class.
     */
    private val mainRewardModel: HomeMainRewardModel = HomeMainRewardModel(goldListener)
    private var listTaskModel: HomeTaskModel = HomeTaskModel(this)
    private var payModel: WithdrawPayModel = WithdrawPayModel(this)
    var source: String = ""
    /**
     * Stays -1 until setCurrentPosition is called, and getTabIndex returns it unchanged.
     */
    private var currentPosition = -1
    private val shouQiViewModel = ShouQiViewModel()
    /**
     * Constructed with this presenter, so a finished fetch arrives in onTarget.
     */
    private var pollingHelper: RtaTargetCallback? = RtaTargetCallback(this)
    /**
     * Guards startPolling: it is set before fetch and cleared in onTarget, so extra startPolling
     * calls while a fetch is outstanding do nothing.
     */
    private var isRtaRunning: Boolean = false
    /**
     * Written only through setPending and read through isRequesting; the presenter itself never
     * changes it.
     */
    private var pending: Boolean = false
    companion object RewardHelper {
        /**
         * Kept in the companion, so one value is shared by every presenter instance and by static
         * callers of the helpers below.
         */
        val chargeRewardLiveData = MutableLiveData<ChargeRewardBean>()

        @JvmStatic
        fun hasRewardGold():Boolean{
            chargeRewardLiveData.value?.let {
                if (it.reward_gold > 0){
                    return true
                }
            }
            return false
        }

        /**
         * Returns -1 when no value has been posted, and otherwise remain_reward_gold as it stands,
         * including 0.
         */
        fun getRemainRewardGold():Int{
            chargeRewardLiveData.value?.let {
                return it.remain_reward_gold
            }
            return -1
        }
    }

    init {
        // Observed with the fragment as lifecycle owner, so results are delivered only while the
        // fragment's lifecycle allows it.
        shouQiViewModel.resultLiveData.observe(fragment) {
            it?.let {
                // Type 3 marks these results for goldListener; a null result goes to onMessage
                // with an empty message instead.
                it.type = 3
            }
            if (it != null) {
                goldListener.onGoldReward(it, "")
            } else {
                goldListener.onMessage("")
            }
        }
        chargeRewardLiveData.observe(fragment){
            // A null value is skipped, so only a posted bean triggers a header refresh.
            it ?: return@observe
            stepView.notifyHeaderChanged()
        }
    }

    private fun isActivityGone(): Boolean {
        // True once the activity is finishing or destroyed; onSuccess checks it to drop results
        // that would otherwise touch a dead screen.
        return (activity is Activity && activity.isFinishing) || activity.isDestroyed
    }

    fun isRequesting() = pending

    /** The charging state ("1" charging, "2" not) last recorded for the charge reward. */
    private var chargeStatus: String = ""

    fun getChargeStatus(): String = chargeStatus

    fun setChargeStatus(status: String) {
        chargeStatus = status
    }
    /**
     * Receives the countdown from the time request, already converted to milliseconds in
     * onSuccess.
     */
    private var timerCallback: ValueCallback<Long>? = null

    fun getStepView(): View? {
        return stepView.getRootView()

    }


    /**
     * Each wrapper stamps its own type before forwarding: 0 for this one, 1 for task completion, 2
     * for eCPM and bind, while the battery model forwards beans unchanged.
     */
    private val dailyRewardModel = YunDongModel(object : GoldCallback {
        override fun onMessage(message: String) {
            goldListener.onMessage(message)
        }

        override fun onGoldReward(bean: GoldBean?, goldType: String) {
            bean?.type = 0
            goldListener.onGoldReward(bean, goldType)
        }

    })  //每日运动
    private val taskCompleteModel =
        HomeYunDongModel(object : GoldCallback {
            override fun onMessage(message: String) {
                goldListener.onMessage(message)
            }

            override fun onGoldReward(bean: GoldBean?, goldType: String) {
                bean?.type = 1
                goldListener.onGoldReward(bean, goldType)
            }

        })
    private val ecpmModel =
        HomeGoldModel(object : GoldCallback {
            override fun onMessage(message: String) {
                goldListener.onMessage(message)
            }

            override fun onGoldReward(bean: GoldBean?, goldType: String) {
                bean?.type = 2
                goldListener.onGoldReward(bean, goldType)
            }

        })   //上报广告eCPM
    /**
     * Uses type 2, the same as the eCPM model, so goldListener cannot tell these two sources apart
     * by type alone.
     */
    private var bindModel =
        AddGoldReceiveModel(object : GoldCallback {
            override fun onMessage(message: String) {
                goldListener.onMessage(message)
            }

            override fun onGoldReward(bean: GoldBean?, goldType: String) {
                bean?.type = 2
                goldListener.onGoldReward(bean, goldType)
            }

        })
    /**
     * Forwards beans without setting a type, so whatever type the model returned is kept.
     */
    private val batteryModel = NewHomeBatteryModel(object : GoldCallback {
        override fun onMessage(message: String) {
            goldListener.onMessage(message)
        }

        override fun onGoldReward(bean: GoldBean?, goldType: String) {
            goldListener.onGoldReward(bean, goldType)
        }

    })

    fun bindDid(did: String) {
        bindModel.requestAddGold(did, uid)
    }

    fun dismissStepView() {
        stepView.onRefreshDone()
    }

    fun onRestoreState(savedInstanceState: Bundle?) {
        stepView.onCreate(savedInstanceState)
    }

    fun reportEcpm(ecpm: String) {
        ecpmModel.requestGold(ecpm)
    }

    fun completeTask(taskId: String) {
        taskCompleteModel.requestGold(taskId)
    }

    /**
     * Starts at most one RTA fetch at a time; the flag is cleared only in onTarget.
     */
    fun startPolling() {
        if (isRtaRunning) {
            return
        }
        isRtaRunning = true
        pollingHelper?.fetch()
    }

    fun loadGoldInfo() {
        goldRewardModel.request(uid)
    }

    /**
     * Ignores the message text and only re-runs the view's guide check.
     */
    override fun onMessage(errMsg: String) {
        stepView.checkGuideOnResume()
    }

    fun reloadRewards() {
        rewardModel.request()
    }

    fun requestDailyReward() {
        dailyRewardModel.requestYunDong()
    }

    fun showStepSummary() {
        stepView.onAdClosed()
    }

    fun setTimerCallback(callback: ValueCallback<Long>?) {
        this.timerCallback = callback
    }

    fun showPopup() {
        stepView.onAdLoaded()
    }

    fun showStepLoading() {
        stepView.onDestroy()
    }

    fun showRewardBubble() {
        stepView.notifyHeaderChanged()
    }

    fun loadTasks() {
        taskListModel.loadTasks(uid)
    }

    override fun onTarget(bean: RtaIsTargetBean?) {
        isRtaRunning = false
        stepView.showRtaTargetDialog()
    }

    fun refreshCaptcha() {
        captchaModel.requestVerify()
    }

    fun refreshStepView() {
        stepView.notifyHeaderChanged()
    }

    /**
     * Routes a successful result by the request type of the model that sent it. Results are
     * dropped once the activity is gone, and types that match no branch are ignored.
     */
    override fun onSuccess(data: Any?, requestType: Int) {
        if (isActivityGone()) {
            return
        }
        when (requestType) {
            stepModel.dataRequestType -> {
                // When the list holds a MainHeaderTaskBeanList, it is split out. For example
                // [userBean, taskList] gives showUserInfo([userBean]) and
                // updateTaskBeanList(taskList.data). Without one, the task list is fetched
                // separately 300 ms later through loadTasks.
                if (data is List<*>) {
                    val tmp = data.firstOrNull { it is MainHeaderTaskBeanList }
                    val taskItem = tmp as? MainHeaderTaskBeanList
                    if (taskItem != null) {
                        // Copied because the incoming List is read-only; remove drops the first
                        // element equal to taskItem.
                        val realData = data.toMutableList()
                        realData.remove(taskItem)
                        stepView.showUserInfo(realData.filterNotNull())
                        stepView.updateTaskBeanList(taskItem.data)
                    }else{
                        MainThreadHelper.postDelayed(object : NamedRunnable() {
                            override fun run() {
                                loadTasks()
                            }
                        }, 300)
                        stepView.showUserInfo(data.filterNotNull())
                    }
                }
            }

            stepModel.timeRequestType -> {
                data?.let {
                    // The value is taken as whole seconds, so 90 becomes 90000L before it is
                    // handed to the timer callback.
                    timerCallback?.onValue((it as Int) * 1000L, requestType)
                }
            }

            taskListModel.getRequestType() -> {
                if (data is List<*>) {
                    stepView.updateTaskBeanList(data.filterIsInstance<MainHeaderTaskBean>())
                }
            }

            signRewardModel.getSignType() -> {
                if (data is SignRewardBean) {
                    stepView.showRewardDialog(data)
                }
            }

            signRewardModel.getFlowRewardType() -> {
                if (data is FlowRewardBean) {
                    stepView.showRewardDialog(data)
                    // The stored flow gold and count are reset to zero after the dialog is shown,
                    // so the next flow reward starts counting from scratch.
                    KvStore.putDouble("KEY_FLOW_REWARD_GOLD", 0.0)
                    KvStore.putLong("KEY_FLOW_COUNT", 0L)
                }
            }

            rewardModel.requestType -> {
                stepView.requestRefresh()
            }

            withdrawModel.requestType -> {
                if (data is HomeWithdrawMoneyInfo) {
                    stepView.showWithdrawInfo(data)
                }
            }

            captchaModel.verifyRequestType -> {
                if (data is YiDunVerifyBean) {
                    EventBus.getDefault().post(YiDunVerifyResultEvent(data.isResult))
                }
            }

            oneKeyLoginModel.modelType -> {
                Log.d("一键登录请求", (data == null).toString())
                // A null payload posts nothing; a false OneKeyLoginEvent is posted only from
                // onError3.
                if (data != null) {
                    EventBus.getDefault().post(OneKeyLoginEvent(true))
                }
            }

            withdrawResultModel.requestType -> {

                if (data is WithdrawResult) {
                    EventBus.getDefault().post(WithdrawResultEvent().apply {
                        result = data
                        isSuccess = true
                    })
                }
            }
            goldRewardModel.requestType -> {
                if (data is GoldBean) {
                    // Marks sign tips on the view's cached user info and stores the new user gold
                    // as a string for later readers.
                    stepView.userInfo?.data?.sign_tips = true
                    com.garrilix.walk.utils.ToastUtils.show(activity, "恭喜获得${data.gold}金币补贴！")
                    KvStore.putString("KEY_USER_GOLD", data.getUser_gold().toString())
                }
                // Posted whether or not the payload was a GoldBean, so listeners refresh gold even
                // when no toast was shown.
                EventBus.getDefault().post(GoldUpdateEvent())

            }

            baiYuanModel.requestType -> {
                if (data is BaiYuanListBean) {
                    EventBus.getDefault().post(BaiYuanTKEvent(data))
                }
            }


        }
    }

    /**
     * Empty messages are suppressed instead of showing a blank toast.
     */
    override fun showError(errMsg: String) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastHelper.show(errMsg)
        }
    }

    fun changeStatus() {
        // Sends "1" while charging and "2" otherwise, the same codes that chargeStatus records.
        if (BatteryUtils.isCharging(activity)) {
            batteryModel.requestChangeStatus("1")
        } else {
            batteryModel.requestChangeStatus("2")
        }
    }

    fun onResume() = stepView.onResume()

    fun onVisible() = stepView.checkGuideOnResume()

    /** The home view keeps no work across start and stop. */
    fun onStart() {}

    fun onStop() {}

    fun resetStepView() {
        stepView.onPause()
    }

    fun refreshStepData() {
        stepView.onHidden()
    }

    fun setPending(isPending: Boolean) {
        pending = isPending
    }

    override fun onTaskSelected(bean: HomeTask.DataBean.ListBean?) {
        //首页任务处理
        fragment.handleTaskRecord(bean)
    }

    fun setCurrentPosition(offset: Int) {
        currentPosition = offset
    }

    fun loadPageData() {
        Logger.log("HomeStepView", "loadPageData--presenter")
        stepModel.loadData(uid)
    }


    //获取签到奖励
    fun requestSignReward(id: Int) {
        signRewardModel.requestExchange(uid, id.toString())
    }

    fun requestReward(is_reward_all: String) {
        if (BatteryUtils.isCharging(activity)) {
            batteryModel.requestReward("1",is_reward_all)
        }else{
            batteryModel.requestReward("2",is_reward_all)
        }
    }

    fun requestTaskReward(taskId: String) {
        mainRewardModel.requestReward(uid, taskId)
    }

    /**
     * Handles failures for only five request types, and others are silently ignored. Unlike
     * onSuccess, this path does not check whether the activity is gone.
     */
    override fun onError3(msg: String?, requestType: Int) {
        when (requestType) {
            stepModel.dataRequestType -> {
                stepView.showLoadFailed(msg)
            }

            rewardModel.requestType -> {
                ToastUtils.show(msg)
            }
            captchaModel.verifyRequestType -> {
                EventBus.getDefault().post(YiDunVerifyResultEvent(false))
            }
            oneKeyLoginModel.modelType -> {
                EventBus.getDefault().post(OneKeyLoginEvent(false).apply {
                    // A null message becomes an empty string so the event never carries null.
                    message = msg ?: ""
                })
            }
            withdrawResultModel.requestType -> {
                EventBus.getDefault().post(WithdrawResultEvent().apply {
                    isSuccess = false
                    message = msg ?: ""
                })
            }
        }
    }

    fun loadWithdrawInfo() {
        withdrawModel.request()
    }

    fun requestOneKeyLogin(aliAppId: String?, phoneBeanStr: String?) {
        oneKeyLoginModel.requestSubmit(uid, aliAppId, phoneBeanStr)
    }

    fun requestPay(pay_type: String, prepay: String, rule_id: String, money: String) {
        payModel.requestPay(pay_type, prepay, rule_id, money)
    }
    fun loadShouQi(qpgg: String) {
        shouQiViewModel.requestShouQiResult(qpgg)
    }


    /**
     * Withdraw payment failure: shows the message and tells the fragment the result failed, with
     * no WithdrawResult.
     */
    override fun onError(errMsg: String) {
        ToastHelper.show(errMsg)
        fragment.onWithdrawResultAfter(false, null)
    }

    /**
     * Withdraw payment success: passes the result, which may be null, to the fragment.
     */
    override fun onSuccess(data: WithdrawResult?) {
        fragment.onWithdrawResultAfter(true, data)
    }

    fun verifyCaptcha(validate: String,captcha_id: String) {
        captchaModel.verifyCaptcha(validate,captcha_id)
    }

    fun requestWithdrawResult(money: String?,out_trade_no: String?) {
        // Either value being null or empty ends the call without a request, so the non-null
        // assertions below always hold.
        if (TextUtils.isEmpty(money) || TextUtils.isEmpty(out_trade_no)){
            return
        }
        withdrawResultModel.requestWithdraw(uid,money!!,out_trade_no!!)

    }

    fun getTabIndex(): Int {
        return currentPosition
    }

    fun loadBaiYuanList() {
        baiYuanModel.request(uid)
    }

    fun getNewHomeStepView(): NewHomeStepView {
        return stepView
    }

    fun requestBaseModel(
        type: String,
        callBack: ValueSink<BaseRequestModel>
    ) {
        // A new model is built on each call with the caller's sink, so its result goes to callBack
        // and never passes through onSuccess.
        TypedRequestModel(callBack).request(type)
    }

    fun requestListTask(mListBean: HomeTask.DataBean.ListBean) {
        // Passes the whole selected list item to the task model; the model decides which of its
        // fields the request uses.
        listTaskModel.requestRule(mListBean)
    }


}
