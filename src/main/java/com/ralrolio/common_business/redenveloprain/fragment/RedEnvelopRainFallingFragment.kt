/*
 * Drives one red-envelope-rain round: a three-step countdown animation, the falling-packet game,
 * the result dialogs and the cash withdrawal. initView starts the countdown, and its end posts
 * RedRainRefreshTask to request rain data. The observers registered in createObserver then move
 * the round along as the view model publishes rain info, end-of-fall info, task data, withdraw
 * info, bind results and withdraw results. Withdrawal details come from either the separate
 * withdraw info or the rain info's txInfo, chosen by the useWithdrawInfo flag. Bind and
 * verification results loop back into startWithdraw or openRequestWithdraw until a request is
 * sent.
 */
package com.ralrolio.common_business.redenveloprain.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.FragmentRedEnvelopRainFallingBinding
import com.ralrolio.common_business.redenveloprain.dialog.MakePaymentDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultCoinDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultCoinDiffDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultCoinDiffFirstDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultCoinFinishDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultContinueDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultMoneyDiffDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedWaitFirstWithdrawDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedWaitWithdrawDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedWithdrawDialog
import com.ralrolio.common_business.redenveloprain.view.RedPacketFallingView
import com.ralrolio.common_business.redenveloprain.viewmodel.RedEnvelopRainFallingViewModel
import com.garrilix.common.bean.RedFallInfoBean
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.EventSource
import com.garrilix.common.event.RedRainExitEvent
import com.garrilix.common.event.WithdrawSuccessEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import unnamed.AdCacheManager
import unnamed.EmptyPlaceholder
import unnamed.JsonUtil
import unnamed.KvStore
import unnamed.MainThreadHelper
import unnamed.PermissionManager
import unnamed.StatusBarUtils
import unnamed.ViewHeightHelper

class RedEnvelopRainFallingFragment : BaseVmDbFragment<RedEnvelopRainFallingViewModel,FragmentRedEnvelopRainFallingBinding>() {

    /**
     * Only showContinueDialog sets this, and handleCoinDialogResult action 2 uses it before
     * restarting the page.
     */
    private var currentPopup: BasePopupView? = null
    /**
     * 1 is WeChat and 2 is Alipay: 2 triggers bindAlipay and pairs with isZf, while 1 pairs with
     * isWx. openRequestWithdraw forces 1, and the Alipay paths in startWithdraw force 2.
     */
    var payType = 2//默认支付宝
    /**
     * Set only by a successful withdraw on the withdraw-info path, and reported in
     * RedRainExitEvent by onLeavePage.
     */
    private var withdrawSucceeded = false//是否提现成功过

    /**
     * Used when the yuan difference is above 0.01 and the round did not qualify for
     * showCoinResultDialog; CoinResultDiffFirstAction runs on close. Guide mode here means is_type
     * == 2 in the task data, not the stored flag. result_gold and goldYuan must be non-null.
     */
    fun showCoinResultDiffFirstDialog() {
        val resultBean=mViewModel.getGetTaskData().value
        var activity = getActivity() ?: return
        val popupBuild = XPopup.Builder(activity)
        popupBuild.ሼ(false)
        popupBuild.ᜡ(false)
        val totalMoney = mViewModel.getRedCoinData()
        val level_money = resultBean?.result_gold
        val goldYuan = resultBean?.goldYuan
        val isGuide = resultBean?.is_type==2
        val callback =CoinResultDiffFirstAction(resultBean,this)
        popupBuild.asCustom(RedFallResultCoinDiffFirstDialog(activity,totalMoney,level_money!!,goldYuan!!,isGuide, callback))
            .ᓒ()
    }

    /**
     * On close it clears the container and picks the wait dialog from the task data's chaGold, not
     * from diffMoney.
     */
    fun showMoneyDifferDialog(topMoney:String,totalMoney:String,diffMoney:String,isVg:Boolean) {
        val resultBean=mViewModel.getGetTaskData().value
        var activity = getActivity() ?: return
        val popupBuild = XPopup.Builder(activity)
        popupBuild.ሼ(false)
        popupBuild.ᜡ(false)
        popupBuild.asCustom(RedFallResultMoneyDiffDialog(
            activity, topMoney, totalMoney, diffMoney, isVg
        ) {
            mDatabind.flContainer.removeAllViews()
            mDatabind.flContainer.background=null
            // chaGold is parsed as a whole number, and null counts as 0. For example, "8" shows
            // the wait dialog with 8 unless is_last is 1, in which case the activity finishes,
            // while "25" shows the first-withdraw wait dialog. Text with decimals throws
            // NumberFormatException.
            val rainMoneyInt=resultBean?.chaGold?.toInt() ?: 0
            if(rainMoneyInt<=10){
                val isLast = mViewModel.getGetTaskData().value?.is_last
                if(isLast==1){
                    getActivity()?.finish()
                }else{
                    showWaitWithdrawResultDialog(rainMoneyInt)
                }
            }else{
                showWaitWithdrawFirstDialog()
            }
        }).ᓒ()
    }

    /**
     * Shown by handleUpdateResult for task data with is_type 2, gold_yu_shu 0 and a yuan
     * difference above 0.01. goldYuan must be non-null.
     */
    fun showCoinResultDialog() {
        val resultBean=mViewModel.getGetTaskData().value
        var activity = getActivity() ?: return
        val popupBuild = XPopup.Builder(activity)
        popupBuild.ሼ(false)
        popupBuild.ᜡ(false)
        val leftStr = mViewModel.getRedCoinData()
        val level_money = resultBean?.goldYuan
        val setAAction =CoinResultAction(resultBean,this)

        popupBuild.asCustom(RedFallResultCoinDialog(activity, leftStr, level_money!!, setAAction))
            .ᓒ()
    }

    /**
     * Shown when the yuan difference is at most 0.01. chaGold must be non-null, and
     * CoinDiffResultAction decides what follows.
     */
    fun showCoinDiffResultDialog() {
        val resultBean=mViewModel.getGetTaskData().value
        var activity = getActivity() ?: return
        val popupBuild = XPopup.Builder(activity)
        popupBuild.ሼ(false)
        popupBuild.ᜡ(false)
        val leftStr = mViewModel.getRedCoinData()
        val level_money = resultBean?.chaGold
        val setAAction =CoinDiffResultAction(resultBean,this)

        popupBuild.asCustom(RedFallResultCoinDiffDialog(activity, leftStr, level_money!!, setAAction))
            .ᓒ()
    }

    /**
     * Both wait dialogs do nothing on close except finish the activity.
     */
    private fun showWaitWithdrawFirstDialog() {
        var activity = getActivity() ?: return
        val popupBuild = XPopup.Builder(activity)
        popupBuild.ሼ(false)
        popupBuild.ᜡ(false)
        popupBuild.asCustom(RedWaitFirstWithdrawDialog(activity) {
            getActivity()?.finish()
        }).ᓒ()
    }

    private fun showWaitWithdrawResultDialog(diffGold:Int) {
        var activity = getActivity() ?: return
        val popupBuild = XPopup.Builder(activity)
        popupBuild.ሼ(false)
        popupBuild.ᜡ(false)
        popupBuild.asCustom(
            RedWaitWithdrawDialog(
                activity,
                diffGold
            ) {
                getActivity()?.finish()
            }
        ).ᓒ()
    }

    /**
     * Clearing the stored guide flag first means every later handleFallInfo call and result action
     * in this process takes the non-guide path. Callback 0 finishes, and any other value continues
     * the task through the view model.
     */
    fun showContinueDialog(moneyStr:String,isMoney:Boolean) {
        KvStore.putBoolean("is_red_sign_in_guide", false)
        Log.e("RedRainFall","是否在导航--设置为false")
        AdCacheManager.preload(AdCacheManager.resultScene())
        var activity = getActivity() ?: return
        val popupBuild = XPopup.Builder(activity)
        popupBuild.ሼ(false)
        popupBuild.ᜡ(false)
        val popupView = RedFallResultContinueDialog(activity, moneyStr, isMoney) {
            if(it==0){
                getActivity()?.finish()
            }else{
                //继续任务
                mViewModel.continueTask(this.requireActivity(), EventSource.RED_RAIN_CONTINUE)
            }
        }
        popupBuild.asCustom(popupView)
        popupView.ᓒ()
        // Kept so handleCoinDialogResult action 2 can act on this popup before relaunching the
        // page.
        currentPopup = popupView
    }

    /**
     * Shown when u_gold is exactly 100; closing it hands over to the view model's onCoinFinish.
     */
    private fun showCoinFinishDialog() {
        var activity = getActivity() ?: return
        val popupBuild = XPopup.Builder(activity)
        popupBuild.ሼ(false)
        popupBuild.ᜡ(false)
        val leftStr = mViewModel.getRedCoinData()

        popupBuild.asCustom(RedFallResultCoinFinishDialog(activity, leftStr) {
            mViewModel.onCoinFinish()
        }).ᓒ()
    }

    /**
     * Shown after a successful withdraw on the withdraw-info path. Button 0 finishes, and any
     * other value opens the stored "ke_fu_url" (empty if never stored) in a WebViewActivity.
     */
    private fun showCoinFinishWithdrawDialog() {
        var activity = getActivity() ?: return
        val popupBuild = XPopup.Builder(activity)
        popupBuild.ሼ(false)
        popupBuild.ᜡ(false)
        popupBuild.asCustom(RedWithdrawDialog(activity, payType) {
            if(it==0){
                //完成
                getActivity()?.finish()
            }else{
                //联系客服
                val url = KvStore.getString("ke_fu_url", "")
                WebViewActivity.start(context, url, "客服", false)
            }
        }).ᓒ()
    }

    fun logWithdrawEvent(des:String){
        //仅判断提现模式，未做上报
        if(mViewModel.getUseWithdrawInfo().value==false){
        }
    }

    /**
     * Holds the time an Alipay bind starts; handleZfBindResult turns it into the elapsed
     * milliseconds on success.
     */
    private var startTime=0L

    /**
     * The first callback receives the chosen channel: 2 stamps startTime and binds Alipay, and
     * anything else binds WeChat. Results arrive through handleZfBindResult or
     * handleBindWechatResult. The second callback finishes the activity.
     */
    fun showPayBindDialog() {
        var activity = getActivity() ?: return
        val popupBuild = XPopup.Builder(activity)
        popupBuild.asCustom(PayBindDialog(activity,payType, {
            logWithdrawEvent("打款失败-立即绑定")
            if(it==2){
                startTime = TimeUtils.currentTimeMillis()
                mViewModel.bindAlipay()
            }else{
                mViewModel.bindWechat(EventSource.RED_RAIN_BIND_WECHAT)
            }
        }, {
            getActivity()?.finish()
            logWithdrawEvent("打款失败-关闭")
        })).ᓒ()
    }

    /**
     * topMoney must be non-null. The choice is stored in payType; an unbound account on the chosen
     * channel opens the bind dialog, otherwise openRequestWithdraw runs.
     */
    private fun showPayTypeSelectDialog(topMoney:Double?){
        var activity = getActivity() ?: return
        val popupBuild = XPopup.Builder(activity)
        popupBuild.asCustom(WithdrawSelectPayTypeDialog(activity, topMoney!!) {
            payType=it
            val txInfo= if(mViewModel.getUseWithdrawInfo().value==true) mViewModel.getWithdrawInfo().value else mViewModel.getRedFallInfo().value?.txInfo
            // && binds tighter than ||, so this reads as (Alipay and isZf false) or (WeChat and
            // isWx false). A null txInfo makes both sides false and goes straight to the request.
            if(payType==2&&txInfo?.isZf==false||payType==1&&txInfo?.isWx==false){
                //未绑定账号
                showPayBindDialog()
            }else{
                openRequestWithdraw()
            }
        }).ᓒ()
    }

    /**
     * Both init calls receive the activity before the countdown starts; the countdown, started
     * last, ends in the rain data request.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.initWithdraw( this.requireActivity())
        mViewModel.initRedFall( this.requireActivity())

        val activity=getActivity()
        if(activity!=null){
            StatusBarUtils.setActivityStatusBarTranslucent(activity)
            StatusBarUtils.setStatusBarDarkMode(activity)
            ViewHeightHelper.setHeight(mDatabind.flStatusBar,StatusBarUtils.getStatusBarHeight(getActivity()))
        }

        mDatabind.ivBack.setOnClickListener{
            onBackClick(it)
        }
        AdCacheManager.preload(AdCacheManager.startScene())
        startCountdown()
    }

    /**
     * Shared with RedRainAnimRunnable, which replays it at each step. onLeavePage nulls it, so a
     * pending step skips the replay.
     */
    var scaleAnimation:Animation?=null
        private set
    /**
     * Steps left in the countdown; RedRainAnimRunnable reads it to pick the digit image.
     */
    var animCount=3

    /**
     * Each animation end lowers animCount. Going 3→2 shows the tip and posts the next step after
     * 500 ms, and 2→1 hides the tip and posts the last step. Going 1→0 stops the animation and
     * posts RedRainRefreshTask after 300 ms, so the scale animation plays three times.
     */
    private fun startCountdown() {
        scaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.red_fall_number_scale_anim)
        mDatabind.ivCountDown.startAnimation(scaleAnimation)
        scaleAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animCount--
                if (animCount == 0) {
                    scaleAnimation?.cancel()
                    scaleAnimation?.setAnimationListener(null)
                    mDatabind.ivCountDown.clearAnimation()
                    //开始请求红包雨数据
                    MainThreadHelper.postDelayed(
                        RedRainRefreshTask(this@RedEnvelopRainFallingFragment),
                        300L
                    )
                    return
                }
                mDatabind.tvCountDownTip.visibility =
                    if (animCount != 1 && animCount != 0) View.VISIBLE else View.GONE
                MainThreadHelper.postDelayed(
                    RedRainAnimRunnable(this@RedEnvelopRainFallingFragment),
                    500L
                )
            }
        })
    }

    /**
     * Chooses the withdraw path from the amount. Below 0.3 with isZf false, it forces Alipay and
     * asks to bind. Any other amount below 0.3, or at least 0.3 with Alipay bound, sends an Alipay
     * request unless verification starts first. At least 0.3 without Alipay lets the user pick.
     * For example, money "0.2" with isZf false opens the bind dialog, and "0.5" with isZf false
     * opens the pay-type picker.
     */
    private fun startWithdraw() {//最终的提现方式
        // The withdraw info replaces the rain info's txInfo while useWithdrawInfo is true. Each
        // handler repeats this choice, so they all read and update the same object.
        val txInfo = if (mViewModel.getUseWithdrawInfo().value == true) mViewModel.getWithdrawInfo().value else mViewModel.getRedFallInfo().value?.txInfo
        // A missing or unparsable amount counts as 0 and so takes the below-0.3 branches.
        val money = txInfo?.money?.toFloatOrNull() ?: 0f
        if (money < 0.3 && txInfo?.isZf == false) {
            payType = 2
            showPayBindDialog()
            return
        }
        if (money < 0.3) {
            if (!handleVerifyIfNeeded()) {
                payType = 2
                mViewModel.requestWithdraw(
                    txInfo?.money.toString(),
                    txInfo?.tid.toString(),
                    txInfo?.type.toString(),
                    "2",
                    payType.toString()
                )
            }
            return
        }
        //都满0.3
        if (txInfo?.isZf == true) {
            if (!handleVerifyIfNeeded()) {
                payType = 2
                mViewModel.requestWithdraw(
                    txInfo.money.toString(),
                    txInfo.tid.toString(),
                    txInfo.type.toString(),
                    "2",
                    payType.toString()
                )
            }
        } else {
            showPayTypeSelectDialog(txInfo?.money!!.toDouble())
        }
    }

    /**
     * Returns true when a verification was started, telling the caller to stop; captcha is checked
     * before phone. The captcha result comes back through handleWithdrawResult and the phone
     * result through handleVerifyPhoneResult. Each clears its flag and re-enters the withdraw
     * flow, so the next pass skips that check.
     */
    private fun handleVerifyIfNeeded(): Boolean {
        val txInfo = if (mViewModel.getUseWithdrawInfo().value == true) mViewModel.getWithdrawInfo().value else mViewModel.getRedFallInfo().value?.txInfo
        when {
            txInfo?.isVerifyCaptcha == true -> {
                mViewModel.verifyCaptcha(requireActivity(), txInfo.captchaId, txInfo.verifyMode)
                return true
            }
            txInfo?.isVerifyPhone == true -> {
                mViewModel.verifyPhone(requireActivity())
                return true
            }
            else -> return false
        }
    }

    /**
     * After the verification check it always sends with payType 1 (WeChat), whatever payType held
     * before.
     */
    private fun openRequestWithdraw() {//调用接口进行提现
        if (handleVerifyIfNeeded()) return
        payType = 1
        val txInfo = if (mViewModel.getUseWithdrawInfo().value == true) mViewModel.getWithdrawInfo().value else mViewModel.getRedFallInfo().value?.txInfo
        mViewModel.requestWithdraw(
            txInfo?.money.toString(),
            txInfo?.tid.toString(),
            txInfo?.type.toString(),
            "2",
            payType.toString()
        )
    }

    /**
     * Runs for every rain info value, resetting the collected coins to 0 before the packets become
     * clickable and polling begins.
     */
    private fun startRedFall(info: RedFallInfoBean?){
        Log.e("RedRainFall","红包雨信息:${JsonUtil.toJson(info)}")
        mDatabind.ivCountDown.visibility=View.GONE
        mDatabind.groupRain.visibility=View.VISIBLE
        mDatabind.tvCountDownTip.visibility=View.GONE
        mDatabind.redPacketFallingView.visibility=View.VISIBLE
        mViewModel.setRedCoinData(0)
        // isType 1 switches the falling view into its moreBuy mode.
        setupRedPacketClick(info?.isType==1)
        //发起轮询更新金币数据
        mViewModel.startUpdatePolling()
    }

    private fun setupRedPacketClick(moreBuy: Boolean) {
        mDatabind.redPacketFallingView.apply {
            setMoreBuyMode(moreBuy)
            setOnRedPacketClickListener(object : RedPacketFallingView.OnRedPacketClickListener {
                // A cash packet ends the round early: redCount 1 makes handleFallInfo take the
                // withdraw path, and the timer is cancelled before the count is consumed.
                override fun onCashPacketClick(tag: Int, points: Int, moreBuy: Boolean) {
                    AdCacheManager.preload(AdCacheManager.clickScene())
                    activity?.runOnUiThread {
                        setRedCount(1)//消耗
                        mDatabind.tvCountDown.text="0"
                        val value=mViewModel.getCountDownTimer()
                        value?.cancel()
                        Log.e("RedRainFall","点击现金请求-消耗次数")
                        mViewModel.consumeCount()
                    }
                }

                override fun onRedPacketClick(
                    itemView: RedPacketFallingView.FallingItem,
                    tag: Int,
                    points: Int
                ) {
                    AdCacheManager.preload(AdCacheManager.clickScene())
                    val data = mViewModel.getRedFallInfo().value
                    val random = mViewModel.getRandom()
                    // nextInt(10) yields 0..9 and 0..6 counts as a hit, so about 7 in 10 taps add
                    // oneGolds. Once the collected coins reach maximumAvailable, they are pinned
                    // to it and i is forced to 7, so every later tap shows a miss. For example,
                    // with a maximum of 50 and 50 collected, the total stays 50. maximumAvailable
                    // and the random source must be non-null.
                    var i = random?.nextInt(10)
                    val moneyInt = mViewModel.getRedCoinData()
                    if (moneyInt >= data?.maximumAvailable!!) {//大于最大数
                        mViewModel.setRedCoinData(data!!.maximumAvailable!!)
                        i = 7
                    }
                    if (i!! in 0..6) {
                        //转盘中
                        mViewModel.setRedCoinData(mViewModel.getRedCoinData() + data?.oneGolds!!)
                        mDatabind.clickResultView.showResult(
                            itemView.positionX(),
                            itemView.positionY(),
                            tag,
                            points,
                            mViewModel.getRedFallInfo().value?.oneGolds.toString(),
                            true
                        )
                    } else {
                        //未转中
                        mDatabind.clickResultView.showResult(
                            itemView.positionX(),
                            itemView.positionY(),
                            tag,
                            points,
                            "空",
                            false
                        )
                    }
                }
            })
        }
    }

    /**
     * Action 0 uploads a zero result, and 1 starts withdrawal. Action 2 uses the popup saved by
     * showContinueDialog, finishes, and starts a fresh copy of this fragment. Other values and
     * null do nothing.
     */
    private fun handleCoinDialogResult(value: Int?) {
        when (value) {
            0 -> {
                mViewModel.uploadFallResult(0)
            }
            1 -> {
                startWithdraw()
            }
            2 -> {
                currentPopup?.ឮ()
                getActivity()?.finish()
                BaseReplaceFragmentActivity.start(RedEnvelopRainFallingFragment(), getActivity())
            }
        }
    }

    fun setRedCount(count: Int) {
        redCount = count
    }

    /**
     * Set to 1 by a cash packet tap and back to 0 when the countdown sends -1; handleFallInfo
     * reads it to choose between uploading and withdrawing.
     */
    private var redCount = 0

    /**
     * A non-empty list holds two entries, granted then denied, as built in
     * onRequestPermissionsResult. An empty list asks the view model to request the data again.
     */
    private fun onPermissionsChanged(list: List<String>) {
        if (list.isNotEmpty()) {
            mViewModel.submitPermissionData(list[0], list[1])
        } else {
            mViewModel.requestPermissionData(requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun onBackClick(it: View) {
        EventBus.getDefault().post(EmptyPlaceholder())
        getActivity()?.finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1000 -> {
                // Assigning the list fires the getPermissions observer, which calls
                // onPermissionsChanged.
                PermissionManager.getInstance().fetchResult { onPermissionArrived, onPermissionDenied ->
                    val list = mutableListOf<String>()
                    // The list gets two entries only when both strings are non-empty; otherwise
                    // the empty list leads to a fresh request.
                    if (onPermissionArrived.isNotEmpty() && onPermissionDenied.isNotEmpty()) {
                        list.apply {
                            add(onPermissionArrived)
                            add(onPermissionDenied)
                        }
                        mViewModel.getPermissions().value = list
                    } else {
                        mViewModel.getPermissions().value = list
                    }

                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Runs when the fall ends. In guide mode redCount is uploaded as is. Otherwise a cash-packet
     * tap (redCount 1) goes to withdrawal, and any other case uploads 0. The task result is
     * queried in every case, which feeds onTaskResult.
     */
    private fun handleFallInfo( info:RedFallInfoBean?) {
        val isSign=KvStore.getBoolean("is_red_sign_in_guide", false)
        Log.e("RedRainFall","获取--is-guide:${isSign}")
        //签到引导
        if(isSign){
            mViewModel.uploadFallResult(redCount)
        }else{
            if (redCount==1){
                startWithdraw()
            }else{
                mViewModel.uploadFallResult(0)
            }
        }
        mViewModel.queryTaskResult()
    }

    /**
     * Toasts once the hbyrwtx task reaches its needed count with is_tx false, for example
     * finish_num 3 of need_num 3. The 500 ms delay is posted on the root view.
     */
    private fun onTaskResult(fragment:RedEnvelopRainFallingFragment,it: DailyTaskResultBean.Result?) {
        if (fragment.isViewDetached()) return
        if (it == null) return

        it.hbyrwtx?.let { bean ->
            val finishNum=bean.finish_num
            Log.e("RedRainFall","task-finishNum:$finishNum")
            Log.e("RedRainFall","task-need_num:${bean.need_num}")
            if (finishNum>0&&finishNum==bean.need_num&&!bean.is_tx){
                fragment.mDatabind.root.postDelayed({
                    showTaskCompleteToast()
                },500)
            }
        }
    }

    /**
     * On success it marks WeChat bound on the shared txInfo, so the retried request does not go
     * back to binding. Any other value reopens the bind dialog.
     */
    private fun handleBindWechatResult(it: Any?) {
        if (it is WechatBean) {
            val txInfo= if(mViewModel.getUseWithdrawInfo().value==true) mViewModel.getWithdrawInfo().value else mViewModel.getRedFallInfo().value?.txInfo
            txInfo?.isWx=true
            ToastHelper.show("微信绑定成功")
            openRequestWithdraw()
        } else {
            showPayBindDialog()
            ToastHelper.show("绑定失败，请稍后再试！")
        }
    }

    private fun handleZfBindResult(it: Any?) {
        // The Alipay bind reports success as the value 200; anything else reopens the bind dialog.
        if (it == 200) {
            // startTime changes from the start stamp to the elapsed milliseconds of the bind.
            startTime = TimeUtils.currentTimeMillis() - startTime
            val txInfo= if(mViewModel.getUseWithdrawInfo().value==true) mViewModel.getWithdrawInfo().value else mViewModel.getRedFallInfo().value?.txInfo
            // Setting isZf before startWithdraw lets it skip the bind branch and send the Alipay
            // request.
            txInfo?.isZf=true
            ToastHelper.show("支付宝绑定成功")
            startWithdraw()
        } else {
            showPayBindDialog()
            ToastHelper.show("支付宝绑定失败")
        }
    }

    /**
     * A WithdrawResult on the withdraw-info path clears useWithdrawInfo, records success and shows
     * the finish dialog; on the rain-info path it shows the payment-success dialog with the
     * amount. A YiDunVerifyBean clears the captcha flag and re-runs the flow for the current
     * payType. A RequestFailModel finishes and shows its errMsg.
     */
    private fun handleWithdrawResult(it: Any?) {
        val txInfo= if(mViewModel.getUseWithdrawInfo().value==true) mViewModel.getWithdrawInfo().value else mViewModel.getRedFallInfo().value?.txInfo
        if (it is WithdrawResult) {
            if(mViewModel.getUseWithdrawInfo().value==true){
                mViewModel.getUseWithdrawInfo().value=false
                withdrawSucceeded=true
                showCoinFinishWithdrawDialog()
            }else{
                showPaymentSuccessDialog(txInfo?.money?.toDouble())
            }
        }else if (it is YiDunVerifyBean) {
            //是验证码提现
            txInfo?.isVerifyCaptcha=false
            if(payType==1){
                //微信
                openRequestWithdraw()
            }else{
                //支付宝
                startWithdraw()
            }
        }
        else if (it is RequestFailModel) {
            getActivity()?.finish()
            ToastHelper.show(it.errMsg)
        }
    }

    private fun showTaskCompleteToast() {
        ToastHelper.show("恭喜完成提现任务！\n返回每日任务列表可领取提现奖励")
    }

    /**
     * payType 2 maps to channel 0 and anything else to 1. Dismissing finishes the activity and
     * posts WithdrawSuccessEvent.
     */
    private fun showPaymentSuccessDialog(topMoney:Double?) {
        logWithdrawEvent(if(payType==2) "到账弹窗-支付宝" else "到账弹窗-微信")
        var activity = getActivity() ?: return
        val popupBuild = XPopup.Builder(activity)
        popupBuild.`₤`(Color.parseColor("#cc000000"))
        popupBuild.asCustom(MakePaymentDialog.Build().run {
            setTitle(true, "")
            setChannel(if(payType==2) 0 else 1)//支付宝为0，微信为1
            setContent("")
            setTip("提现成功")
            setTopImage(R.mipmap.icon_red_fall_withdraw_success_top)
            setOnDismiss {
                Log.e("RedRainFall","dismiss--type:$it")
                getActivity()?.finish()
                EventBus.getDefault().post(WithdrawSuccessEvent())
            }
            build(activity,topMoney.toString())
        }).ᓒ()
    }

    private fun onFinishEvent(it: Boolean?) {
        getActivity()?.finish()
    }

    private fun onCloseEvent(it: Boolean?) {
        getActivity()?.finish()
    }

    /**
     * -1 marks the end of the timer: the packets stop, redCount resets and the count is consumed.
     * Any other value is shown as the remaining count.
     */
    private fun onCountdownTick(it: Long?) {

        if (it == -1L) {
            redCount = 0
            mDatabind.redPacketFallingView.stopFalling()
            Log.e("RedRainFall","倒计时结束-消耗次数")
            mViewModel.consumeCount()
        } else {
            mDatabind.tvCountDown.text = it.toString()
        }
    }

    /**
     * Every observer is tied to this fragment's lifecycle. The host must be a
     * BaseReplaceFragmentActivity, otherwise the cast throws.
     */
    override fun createObserver() {
        mViewModel.getRedFallInfo().observe(this) {
            startRedFall(it)
        }
        mViewModel.getFallEndInfo().observe(this) {
            handleFallInfo(it)
        }
        mViewModel.getTaskResult().observe(this) {
            onTaskResult(this,it)
        }
        mViewModel.getGetTaskData().observe(this) {
            handleUpdateResult()
        }
        mViewModel.getWithdrawInfo().observe(this) {
            handleWithdrawInfoChanged(it)
        }
        mViewModel.getCountdown().observe(this) {
            onCountdownTick(it)
        }
        mViewModel.getCoinDialogAction().observe(this) {
            handleCoinDialogResult(it)
        }
        mViewModel.getCloseEvent().observe(this) {
            onCloseEvent(it)
        }
        (getActivity() as BaseReplaceFragmentActivity).finishLiveData().observe(this) {
            onLeavePage(it)
        }
        observeViewModel()
    }

    /**
     * Any withdraw info value switches the flow to that source and starts withdrawal at once.
     */
    private fun handleWithdrawInfoChanged(it: RedWithdrawInfoBean?) {
        mViewModel.getUseWithdrawInfo().value=true
        startWithdraw()
    }

    /**
     * Runs on the host's finish signal. It reports whether a withdraw succeeded, clears the view
     * model and detaches the countdown animation, so a pending RedRainAnimRunnable skips its
     * replay.
     */
    private fun onLeavePage(it: Boolean?) {
        EventBus.getDefault().post(RedRainExitEvent(withdrawSucceeded))
        mViewModel.clear()
        scaleAnimation?.run {
            setAnimationListener(null)
            scaleAnimation=null
        }
    }

    private fun observeViewModel(){
        mViewModel.getFinishEvent().observe(this) {
            onFinishEvent(it)
        }
        mViewModel.getWechatBindResult().observe(this) {
            handleBindWechatResult(it)
        }
        mViewModel.getAlipayBindResult().observe(this) {
            handleZfBindResult(it)
        }
        mViewModel.getWithdrawResult().observe(this) {
            handleWithdrawResult(it)
        }

        mViewModel.getPermissions().observe(this) {
            onPermissionsChanged(it)
        }
        mViewModel.getVerifyPhoneResult().observe(this) {
            handleVerifyPhoneResult(it)
        }
    }

    /**
     * Any result clears the phone flag and re-runs the flow for the current payType.
     */
    private fun handleVerifyPhoneResult(it: Any?) {
        val txInfo= if(mViewModel.getUseWithdrawInfo().value==true) mViewModel.getWithdrawInfo().value else mViewModel.getRedFallInfo().value?.txInfo
        txInfo?.isVerifyPhone=false
        if(payType==1){
            //微信
            openRequestWithdraw()
        }else{
            //支付宝
            startWithdraw()
        }
    }

    /**
     * Picks the result dialog from the task data. A u_gold of exactly 100 shows the finish dialog.
     * Otherwise a chaYuan of at most 0.01 shows the difference dialog, is_type 2 with gold_yu_shu
     * 0 shows the plain result dialog, and anything else shows the first-difference dialog. For
     * example, u_gold "80" and chaYuan "0.5" with is_type 1 reach showCoinResultDiffFirstDialog.
     * u_gold and chaYuan must be non-null.
     */
    fun handleUpdateResult() {
        val updateInfo = mViewModel.getGetTaskData().value
        AdCacheManager.preload(AdCacheManager.resultScene())
        val coin = updateInfo?.u_gold!!.toFloatOrNull() ?: 0F
        if (coin == 100F) {
            showCoinFinishDialog()
        } else {
            val diffYuan = updateInfo?.chaYuan!!.toFloatOrNull() ?: 0F
            if (diffYuan <= 0.01F) {
                showCoinDiffResultDialog()
            } else {
                if (updateInfo?.is_type == 2 && updateInfo?.gold_yu_shu == 0) {
                    showCoinResultDialog()
                    return
                }
                showCoinResultDiffFirstDialog()
            }
        }
    }

    /** True once the page's view is gone; posted steps then do nothing. */
    fun isViewDetached() = view == null

    override fun layoutId(): Int {
        return R.layout.fragment_red_envelop_rain_falling
    }

}
